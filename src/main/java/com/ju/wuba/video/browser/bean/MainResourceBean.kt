package com.ju.wuba.video.browser.bean

import androidx.annotation.Keep

import g7.c_2

@Keep
data class MainResourceBean(@c_2("type") val type: String = PRIVACY_VIDEO,
                            @c_2("resource") val resource: String) {
    companion object {
        const val PRIVACY_VIDEO = "影视库"
        const val PRIVACY_PICTURE = "图库"
    }
}
