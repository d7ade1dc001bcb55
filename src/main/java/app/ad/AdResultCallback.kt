/*
 * Receives cold-start results keyed by slot, plus the low-ecpm and timeout flags.
 */
package app.ad

interface AdResultCallback {
    fun onResult(result: Map<String, ColdAdResult>, isAllLowEcpm: Boolean, isFromTimeout: Boolean = false)
}
