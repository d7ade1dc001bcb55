package db

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

/**
 * One tab of the import screen: its title and its media.
 */
data class ImportTab(val tabName: String, val tabDates: List<PrivacyMedia>) {
    /**
     * The indexes of [tabDates] whose check mark the last check changed; only these cells are
     * redrawn.
     */
    var updateCheckPosition: MutableList<Int> = mutableListOf()
}
