package app.switches

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.lv.LVideoPlayActivity
import com.ju.wuba.video.browser.lv.LocalVideoActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import feedad.AdRemoveListener

/** Item clicks and ad removal of the local video list in [LocalVideoActivity]. */
class AdSwitches(private val activity: LocalVideoActivity) :
    AdRemoveListener, BaseQuickAdapter.OnItemClickListener<PrivacyMedia> {

    /** The slot is recorded before the ad is removed, so the tracker keeps it after rows shift. */
    override fun onAdRemove(adIndex: Int, raw: Any) {
        activity.adPlaceInterceptor?.record(adIndex)
        activity.adAdapter?.removeAd(adIndex)
    }

    /** Click positions count ad rows; they are mapped back to the video index for the player. */
    override fun onClick(adapter: BaseQuickAdapter<PrivacyMedia, *>, view: View, position: Int) {
        val target = activity.adAdapter?.getOriginalPosition(position) ?: position
        activity.startActivity(LVideoPlayActivity.newInstance(activity, "", target))
    }
}
