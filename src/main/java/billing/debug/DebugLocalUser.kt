/*
 * Plain record of a debug user; vipExpireTime and openId are nullable.
 */
package billing.debug

data class DebugLocalUser(
    val id: Long,
    val nickname: String,
    val avatarUrl: String,
    val isVip: Boolean,
    val vipExpireTime: Long?,
    val openId: String?,
)
