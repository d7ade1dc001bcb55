/*
 * Orders media by type descending, then by addDate descending, because both compareValues calls
 * swap their arguments; since compareValues ranks null lowest, nulls sort last.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

object PrivacyMediaComparator : (PrivacyMedia, PrivacyMedia) -> Int {
    override fun invoke(value1: PrivacyMedia, value: PrivacyMedia): Int {
        if (value1.type != value.type) {
            return compareValues(value.type, value1.type)
        }
        return compareValues(value.addDate, value1.addDate)
    }
}
