/*
 * Gson-mapped auth response carrying an access token and user, keyed by the property names.
 */
package billing.debug

import com.google.gson.annotations.SerializedName

internal data class DebugSubscriptionAuthResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("user")
    val user: DebugSubscriptionUserDto,
)
