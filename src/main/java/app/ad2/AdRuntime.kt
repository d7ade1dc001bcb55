/*
 * Holds one shared delegate; get() returns null until register runs, and a later registration
 * replaces the earlier one.
 */
package app.ad2

object AdRuntime {

    @Volatile
    private var delegate: AdRuntimeDelegate? = null

    fun register(runtimeDelegate: AdRuntimeDelegate) {
        delegate = runtimeDelegate
    }

    @JvmStatic
    fun get(): AdRuntimeDelegate? = delegate
}
