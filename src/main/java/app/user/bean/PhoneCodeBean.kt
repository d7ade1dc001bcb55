package app.user.bean

import com.google.gson.annotations.SerializedName

/**
验证验证码请求参数
phone
        接收验证码的手机号
verificationCode
        接收到的验证码
 */
class PhoneCodeBean(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("verificationCode")
    val verificationCode: String
)
