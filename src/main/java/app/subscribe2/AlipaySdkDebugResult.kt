package app.subscribe2

/**
 * Holds one SDK payment outcome, with every field defaulting to empty or false.
 */
data class AlipaySdkDebugResult(
    val resultStatus: String = "",
    val memo: String = "",
    val rawResult: String = "",
    val sanitizedResult: String = "",
    val isSuccessOrWaiting: Boolean = false,
)
