/*
 * The listener is called synchronously, before register returns, always with a null id and an
 * UnsupportedOperationException.
 */
package app.oaid

import android.content.Context

/**
 * Looks up the device id (OAID). The device-id SDK behind it is not in this build, so every
 * lookup ends at once without an id.
 */
object DeviceIdRegistry {
    fun register(context: Context, listener: DeviceIdListener) {
        listener.onComplete(null, UnsupportedOperationException("no device-id SDK in this build"))
    }
}
