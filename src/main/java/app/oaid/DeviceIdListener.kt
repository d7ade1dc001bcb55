/*
 * The default body does nothing, so implementations may leave onComplete out.
 */
package app.oaid

/**
 * Told the device id (OAID) once the lookup ends: the id, or null with the reason.
 */
interface DeviceIdListener {
    fun onComplete(clientId: String?, exception: Exception?) {
    }
}
