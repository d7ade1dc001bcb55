/*
 * Adds a small close button over ad activities when remote config allows it. showCloseIfNeed
 * checks the activity's class through PopupActivityMatcher. On the main coroutine scope it then
 * reads the interstitial and reward close flags. If either is on, it inflates the button, places
 * it near the top of the content view and wires it to ActionClickListener(0), which closes all
 * open interstitial and reward ads.
 */
package app.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config3.AdCloseConfig
import app.datastore.Logger2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import app.util3.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdCloseHelper {
    private const val TAG = "AdCloseHelper"

    /**
     * Lazily created main-thread scope shared by every call; nothing here cancels it, so launched
     * work runs until it finishes.
     */
    val scope: CoroutineScope by lazy { MainScope() }

    fun isInterAdAct(activity: Activity): Boolean {
        Logger2.debug(TAG, "isShowAdAct clazzName = $activity")
        return PopupActivityMatcher.isInterstitialPopupActivity(activity)
    }

    fun isVideoAct(activity: Activity): Boolean {
        Logger2.debug(TAG, "isShowVideoAct clazzName = $activity")
        return PopupActivityMatcher.isRewardOrFullscreenActivity(activity)
    }

    fun showCloseIfNeed(activity: Activity) {
        val showAd = isInterAdAct(activity)
        val showVideo = isVideoAct(activity)
        Logger2.debug(TAG, "showOnTop activity = $showAd $showVideo")

        // An activity matching either list qualifies; the config flags are read only inside the
        // coroutine.
        if (showAd || showVideo) {
            scope.launch {
                val inter = AdCloseConfig.isInterAdCloseShow()
                val reward = AdCloseConfig.isRewardAdCloseShow()
                Logger2.debug(TAG, "showOnTop showInterAd = $inter showRewardAd = $reward")
                // Either flag alone shows the button, and the button does not tell which kind of
                // ad is open because its click closes both.
                if (inter || reward) {
                    // Inflates with the application context rather than the activity, and throws
                    // if that context has not been set yet.
                    val context = requireNotNull(PrivacyPlayerApplication.Companion.context)
                    val closeAdView = View.inflate(context, R.layout.layout_close, null)
                    if (closeAdView.parent != null) {
                        (closeAdView.parent as ViewGroup).removeView(closeAdView)
                    }

                    val viewRoot = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    // android.R.id.content is the activity's content FrameLayout, which is why
                    // FrameLayout params with gravity apply; the index check only stops this same
                    // view instance from being added twice.
                    if (viewRoot != null && viewRoot.indexOfChild(closeAdView) == -1) {
                         // Sizes are given in dp and converted to pixels for the screen density,
                         // e.g. 28dp becomes 84px at density 3.
                         val closeWidth = 28f.dp.toInt()
                        val closeHeight = 28f.dp.toInt()
                        val marginTop = 48f.dp.toInt()
                        val layoutParams = FrameLayout.LayoutParams(closeWidth, closeHeight).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = marginTop
                        }
                        viewRoot.addView(closeAdView, layoutParams)
                        closeAdView.setOnClickListener(ActionClickListener(0))
                    }
                }
            }
        }
    }
}
