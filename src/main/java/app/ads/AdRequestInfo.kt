/*
 * collect is an empty call, so whatever path invokes it changes nothing.
 */
package app.ads

/**
 * Hands the ad SDK the device information it asks for once privacy is accepted. This build
 * carries no ad SDK (see AdSdkGate), so there is no SDK to hand it to and nothing is collected.
 */
object AdRequestInfo {
    fun collect() {
    }
}
