package privacy.activity.support

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

// Orders by type descending, then by add date, newest first.
object PrivacyMediaComparator : (PrivacyMedia, PrivacyMedia) -> Int {
    override fun invoke(left: PrivacyMedia, right: PrivacyMedia): Int {
        // Arguments are swapped in each compare, so higher type values and later addDate values
        // sort first.
        return if (left.type != right.type) {
            right.type.compareTo(left.type)
        } else {
            right.addDate.compareTo(left.addDate)
        }
    }
}
