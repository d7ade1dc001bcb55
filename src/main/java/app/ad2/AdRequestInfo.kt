package app.ad2

import com.google.gson.annotations.SerializedName

/**
 * 广告请求信息数据类
 */
data class AdRequestInfo(
    @SerializedName("localIndex") val localIndex: Int,      // 本地存储key
    @SerializedName("remoteIndex") val remoteIndex: Int,    // 远程服务索引
    @SerializedName("name") val name: String? = null, // 业务名称/备注
)
