/*
 * Serves the local video fragment's list as both its ad-removal listener and its item-click
 * listener, so ad rows and video rows share one position space that this class translates.
 */
package adrequest

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.lv.LVideoPlayActivity
import com.ju.wuba.video.browser.lv.LocalVideoFragment
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import feedad.AdRemoveListener

/**
 * Item clicks and ad removal of the local video list in [LocalVideoFragment], as
 * app.switches.AdSwitches does for LocalVideoActivity.
 */
class AdRequestInfo(private val fragment: LocalVideoFragment) :
    AdRemoveListener, BaseQuickAdapter.OnItemClickListener<PrivacyMedia> {

    /** The slot is recorded before the ad is removed, so the tracker keeps it after rows shift. */
    override fun onAdRemove(adIndex: Int, raw: Any) {
        fragment.adPlaceInterceptor?.record(adIndex)
        fragment.feedAdAdapter?.removeAd(adIndex)
    }

    /** Click positions count ad rows; they are mapped back to the video index for the player. */
    override fun onClick(adapter: BaseQuickAdapter<PrivacyMedia, *>, view: View, position: Int) {
        // With no feed-ad adapter the raw position is used unchanged as the video index.
        val target = fragment.feedAdAdapter?.getOriginalPosition(position) ?: position
        // requireContext throws if the fragment is no longer attached when the click arrives.
        fragment.startActivity(LVideoPlayActivity.newInstance(fragment.requireContext(), "", target))
    }
}
