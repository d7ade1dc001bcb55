package com.ju.wuba.video.browser.privacy.bean

/**
 * A video of the library or of the import lists: a PrivacyMedia of type 1. The kind is told by
 * [PrivacyMedia.type], so a video is no class of its own.
 */
typealias PrivacyVideo = PrivacyMedia
