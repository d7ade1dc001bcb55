/*
 * Gson-mapped lock setting for one entrance. adUnLock defaults to 1, and only exactly 1 counts as
 * ad-unlocked.
 */
package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FuncLockBean(@SerializedName("entrance") val entrance: String, @SerializedName("ad_unLock") val adUnLock: Int = 1) {
    fun isAdUnLock() = adUnLock == 1
}
