/*
 * Holds one info value with an optional mark and an image flag; beans that differ only in isImage
 * are equal and share a hash code.
 */
package com.ju.wuba.video.browser.collectionInfo.data

import androidx.annotation.Keep

@Keep
class InfoBean(
    val value: String,
    val mark: String? = null,
    val isImage: Boolean = false,
) {
    // Equality only looks at value and mark
    override fun equals(other: Any?): Boolean {
        val bean = other as? InfoBean ?: return false
        return value == bean.value && mark == bean.mark
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (mark?.hashCode() ?: 0)
        return result
    }
}
