package importdata

import androidx.annotation.Keep
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia

/**
 * The items of one directory of the private library (folders and media), as the list screens show
 * them.
 */
@Keep
data class MediaDateGroup(var dirDates: List<PrivacyMedia>? = null)
