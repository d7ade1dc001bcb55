package app.stat

import app.analytics.ThinkingTracker

/**
 * Reports the texts a user enters on a form (the feedback contact, the kind of attachment) as
 * user properties "info_text_<type>"; a null text is not reported.
 */
object StatHelper {
    fun putInfoText(type: Int, text: String?) {
        if (text == null) return
        ThinkingTracker.uploadUserProperty(mapOf("info_text_$type" to text))
    }
}
