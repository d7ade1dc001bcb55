package app.billing

class ApiResponse<T>(
    val data: T? = null,
    val status: ApiStatus = ApiStatus.Success
) {
    /**
     * A null result can mean a failed status or null data.
     */
    fun toData(): T? = if (isSuccess()) data else null

    fun isSuccess(): Boolean = status == ApiStatus.Success || status == ApiStatus.Ok

    /** The same check in property form, as most callers read it. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()
}
