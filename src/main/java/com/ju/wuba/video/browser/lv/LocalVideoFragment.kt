/*
 * Lists the device's local videos in a vertical RecyclerView with feed ads mixed in, and asks for
 * storage permission when it is missing. Each time the view reaches RESUMED, the view model
 * re-queries local videos, and every list it emits goes to the plain adapter, which the
 * RecyclerView shows through the ad-wrapping FeedAdAdapter. onResume checks permission on its own
 * and shows the dialog only when no dialog with its tag is already attached.
 */
package com.ju.wuba.video.browser.lv

import app.feed.visibility.PositioningBuilder as FeedPositionConfig
import app.ads.AdConstants
import adrequest.AdRequestInfo
import app.feed.ad.FeedAdPositionFilter as AdTracker
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDialog
import com.ju.wuba.video.browser.databinding.ActivityLocalVideoBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.ui.base.BaseFragment
import kotlinx.coroutines.launch
import app.datastore.toast
import app.media.DialogHolder

/**
 * 相册
 */
class LocalVideoFragment : BaseFragment<ActivityLocalVideoBinding>() {
    /**
     * Lazy, so the observer and the FeedAdAdapter wrapper share one instance.
     */
    private val adapter by lazy { LocalVideoAdapter().apply {
        setOnItemClickListener(AdRequestInfo(this@LocalVideoFragment))
    } }
    private val viewModel: ImportMediaViewModel by viewModels()
    internal var feedAdAdapter: FeedAdAdapter? = null
    internal var adPlaceInterceptor: AdTracker? = null

    override fun onResume() {
        super.onResume()
        var hasPermissions = true
        val context = requireContext()
        // Permission counts as held if either read or manage storage is granted, so the dialog
        // appears only when both are missing.
        if (!XXPermissions.isGranted(context,Permission.READ_EXTERNAL_STORAGE)&&
            !XXPermissions.isGranted(context,Permission.MANAGE_EXTERNAL_STORAGE)
            ) {
            hasPermissions = false
        }
        // The tag lookup keeps repeated onResume calls from stacking a second dialog while one is
        // still showing.
        val fragment = childFragmentManager.findFragmentByTag("PermissionDialog")
        if (!hasPermissions && fragment == null) {
            val dialog = BasePermissionDialog.newInstance()
            // Success reloads the video list; each of the two failure callbacks shows its own
            // toast, the second pointing the user to system settings.
            dialog.onConfirm = {
                DialogHolder.checkManageExternalPermission(dialog.requireContext(),{
                    viewModel.queryLocalVideos()
                },{
                    toast("授权失败")
                },{
                    toast("授权失败，请进入系统设置中允许权限")
                })
            }
            dialog.show(childFragmentManager,"PermissionDialog")
        }
    }

    override fun ActivityLocalVideoBinding.init(savedInstanceState: Bundle?) = init(this, savedInstanceState)

    @JvmName("initBinding")
    fun init(
        viewBinding: ActivityLocalVideoBinding,
        savedInstanceState: Bundle?,
    ) {
        viewLifecycleOwner.lifecycleScope.launch{
            // The query reruns on every return to RESUMED and is cancelled when the view drops
            // below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryLocalVideos()
            }
        }
        viewBinding.ivWebBack.gone()
        viewModel.localMedias.observe(viewLifecycleOwner) {
            // A new list always resets the scroll to the top.
            adapter.submitList(it)
            viewBinding.rvVideo.scrollToPosition(0)
        }
        viewBinding.rvVideo.run {
            setItemViewCacheSize(10)
            setHasFixedSize(true)
            // The wrapper gets the plain adapter as originalAdapter, with ads configured at fixed
            // position 3 and a repeating interval of 6.
            feedAdAdapter = FeedAdAdapter(
                lifecycleOwner = this@LocalVideoFragment, originalAdapter = this@LocalVideoFragment.adapter,
                feedAdPools = FeedAdPools.getInstance(AdConstants.ALBUM_LIST_FEED_AD),
                adPositioning = FeedPositionConfig()
                    .addFixedPosition(3)
                    .enableRepeatingPositions(6),
                adPositioningList = null, recyclerView = this,adScene = "本地视频信息流"
            )
            // The interceptor is built from the wrapper and then registered on it, so the wrapper
            // must exist first.
            adPlaceInterceptor = AdTracker(feedAdAdapter!!)
            feedAdAdapter?.setAdPlaceInterceptor(adPlaceInterceptor!!)
            feedAdAdapter?.registerAdRenderer(DefaultRender("本地视频信息流",AdRequestInfo(this@LocalVideoFragment)))
            adapter = feedAdAdapter
            layoutManager = LinearLayoutManager(this@LocalVideoFragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        fun newInstance() = LocalVideoFragment().apply {
            // Starts with an empty arguments bundle.
            arguments = Bundle()
        }
    }
}
