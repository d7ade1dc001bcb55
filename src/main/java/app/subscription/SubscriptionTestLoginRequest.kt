/*
 * Gson request body; by default a null nickname is left out of the JSON.
 */
package app.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionTestLoginRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String? = null
)
