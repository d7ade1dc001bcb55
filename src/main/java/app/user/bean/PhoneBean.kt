/*
 * Wraps a single nullable phone number that Gson maps to the JSON key phone.
 */
package app.user.bean

import com.google.gson.annotations.SerializedName

data class PhoneBean(
    @SerializedName("phone")
    val phone: String?// 手机号
)
