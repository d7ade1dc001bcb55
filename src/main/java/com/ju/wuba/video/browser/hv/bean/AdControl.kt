/*
 * Holds the server's ad switches, parsed by Gson from snake_case keys with defaults for absent
 * values, and turns the numeric flags into Boolean checks.
 */
package com.ju.wuba.video.browser.hv.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdControl(
    // 动态广告开关
    @SerializedName("ad_switch")
    val adSwitch: String = "0",

    @SerializedName("ecpm")
    val ecpm: Int? = 0,

    @SerializedName("insert_release")
    val insertRelease: Int = 0,

    @SerializedName("upload_ad")
    val uploadAd: Int = 0,

    @SerializedName("splash_time")
    val splashTime: Int = 1,

    @SerializedName("native_carousel")
    val nativeCarousel: Int = 0,

    @SerializedName("carousel_interval")
    val carouselInterval: Int = 60
) {

    // 计算派生属性
    val isInsertRelease: Boolean get() = insertRelease == 1
    /**
     * Null, 0 and -1 all count as no eCPM; for example, ecpm = 5 gives false.
     */
    val isNoneEcpm: Boolean get() = ecpm == -1 || ecpm == 0 || ecpm == null
    val isShortCutAd: Boolean get() = uploadAd == 1
    fun showMultiSplashAd(): Boolean = splashTime == 2
    val isDynamicAdSwitch: Boolean get() = adSwitch == "1"
}
