/*
 * Sorts the higher type first, then the later addDate first: type 3 comes before type 1, and
 * within one type addDate 200 comes before 100.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

object PrivacyMediaComparator2: (PrivacyMedia, PrivacyMedia) -> Int {
    override fun invoke(o1: PrivacyMedia, o2: PrivacyMedia): Int {
        return if (o1.type != o2.type) {
            o2.type.compareTo(o1.type) // 3>2>1
        } else {
            o2.addDate.compareTo(o1.addDate) // 越后添加的，越靠前
        }
    }
}
