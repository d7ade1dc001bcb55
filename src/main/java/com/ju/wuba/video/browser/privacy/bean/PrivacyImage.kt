package com.ju.wuba.video.browser.privacy.bean

/**
 * A picture of the library or of the import lists: a PrivacyMedia of type 2. The kind is told by
 * [PrivacyMedia.type], so a picture is no class of its own.
 */
typealias PrivacyImage = PrivacyMedia
