package app.settings

import app.config.AppConfig

/**
 * Ad unlocks of the hot-video folders on the main page, counted per folder position for this run
 * of the app. A folder opens once its count reaches the server's unlock_time.
 */
object LockSettings {

    private val counts = HashMap<Int, Int>()

    /** Ads a folder needs before it opens; 0 means folders are not locked. */
    fun lockCount(): Int = AppConfig.dirControl.unlockTime

    fun getLockCount(index: Int): Int = counts[index] ?: 0

    fun incrementLock(index: Int) {
        counts[index] = getLockCount(index) + 1
    }

    /** True once the folder at index has had all the ads it needs. */
    fun canUnlock(index: Int): Boolean = lockCount() > 0 && getLockCount(index) >= lockCount()
}
