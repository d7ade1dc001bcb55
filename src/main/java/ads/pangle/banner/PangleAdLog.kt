/*
 * Writes one info-level line per ad event under a single tag; a missing trace id prints as null.
 */
package ads.pangle.banner

import android.util.Log

/**
 * Log of the Pangle ad managers: one line per event, tagged with the slot and the trace id of the
 * request it belongs to.
 */
internal object PangleAdLog {
    private const val TAG = "PangleAd"

    fun event(adIndex: Int, traceId: String?, message: String) {
        Log.i(TAG, "adIndex=$adIndex traceId=$traceId $message")
    }
}
