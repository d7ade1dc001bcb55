/*
 * Orders image infos by fileSize, largest first, by swapping the arguments to compareValues, so a
 * null info sorts last.
 */
package com.ju.wuba.video.browser.extract.vm

import com.ju.wuba.video.browser.extract.data.ExtractImageInfo
import kotlin.comparisons.compareValues

/**
 * 按文件大小降序比较
 */
class FileSizeComparator : Comparator<ExtractImageInfo> {
    override fun compare(o1: ExtractImageInfo?, o2: ExtractImageInfo?): Int {
        return compareValues(o2?.fileSize, o1?.fileSize)
    }
}
