/*
 * Tracks one network request as in flight, finished with a result, or failed with an exception,
 * and the factory functions build each state.
 */
package app.billing

/**
 * 网络请求状态
 */
data class DataStatus<T> (
        var isProcessing: Boolean = false,
        var result: T? = null,
        var exception: Throwable? = null,
) {
    /**
     * These are computed once at construction, so later writes to the var fields don't change
     * them; for example, PROCESSING() keeps both false.
     */
    val isSuccess = !isProcessing && result != null
    val isError = !isProcessing && exception != null

    companion object DataStatusFactory {
        const val DEFAULT_CODE = 0

        /**
         * Builds a value identical to SUCEESS, and no field marks the result as expired.
         */
        fun <T> EXPIRED(result: T): DataStatus<T> {
            return DataStatus(false, result)
        }

        fun <T> PROCESSING(): DataStatus<T> {
            return DataStatus(true)
        }

        fun <T> SUCEESS(result: T): DataStatus<T> {
            return DataStatus(false, result)
        }

        fun  <T> FAILED(exception: Throwable): DataStatus<T> {
            return DataStatus(false, null, exception)
        }
    }

    override fun toString(): String {
        return "DataStatus(isProcessing=$isProcessing, result=$result, exception=$exception)"
    }
}
