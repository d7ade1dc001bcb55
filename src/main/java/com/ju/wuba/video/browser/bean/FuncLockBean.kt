package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import g7.c_2

@Keep
data class FuncLockBean(@c_2("entrance") val entrance: String, @c_2("ad_unLock") val adUnLock: Int = 1) {
    fun isAdUnLock() = adUnLock == 1
}
