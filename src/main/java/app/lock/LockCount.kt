package app.lock

import app.settings.LockSettings

/**
 * Ads already watched for the hot-video folder at this position (the receiver), as LockSettings
 * counts them for this run of the app.
 */
val Int.lockCount: Int
    get() = LockSettings.getLockCount(this)
