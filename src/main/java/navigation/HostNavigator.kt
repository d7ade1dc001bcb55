/*
 * Forwards the fragment's simple name and optional bundle to BaseHostActivity.start unchanged, so
 * a null bundle is passed on as null.
 */
package navigation

import android.content.Context
import android.os.Bundle
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity

/**
 * Opens a registered fragment, named by its simple name, full screen in BaseHostActivity.
 */
object HostNavigator {

    fun startHostActivity(context: Context, fragmentSimpleName: String, bundle: Bundle? = null) {
        BaseHostActivity.start(context, fragmentSimpleName, bundle)
    }
}
