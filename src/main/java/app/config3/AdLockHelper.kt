/*
 * Tells whether a string contains an ad-locked keyword; getLocalAdMap replaces the keyword map
 * with fixed entries, all set to 1.
 */
package app.config3

import app.config.KeywordConfig

fun String.getFuncAdLockStatus(): Boolean {
    // Only the first contained key in map iteration order counts; no match or a value other than 1
    // gives false.
    return KeywordConfig.keyAdLocks.keys.firstOrNull {
        this.contains(it)
    }?.let {
        KeywordConfig.keyAdLocks[it]
    } == 1
}

fun getLocalAdMap() {
    KeywordConfig.keyAdLocks = hashMapOf(
        "图库" to 1,
        "播放器加密" to 1,
        "影视库" to 1,
        "文件夹" to 1,
        "伪装计算器" to 1
    )
}
