/*
 * Wraps a payload with an optional message and code, and the factory sets data after private
 * construction.
 */
package app.model

class ApiResult<T> private constructor(val msg: String?, val code: String?) : Holder<T>() {
    companion object FACTORY {
        fun <T> new(data: T?, msg: String? = null, code: String? = null) =
            ApiResult<T>(msg, code).apply {
                this.data = data
            }
    }

}
