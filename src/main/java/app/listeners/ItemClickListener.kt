/*
 * Routes a view click to one of many handlers picked by a numeric kind, so one class can replace
 * many separate click lambdas. Whoever builds it picks the kind and supplies a target and an
 * argument of the types that branch expects; onClick casts them and calls into list adapters,
 * dialogs, players or activities. Kinds 0 and 1 turn the holder's position into a data index and
 * forward the click to the item binder or item provider for that row. Other kinds toggle
 * selection, start playback, confirm or close dialogs, drive an APK download, or count taps. A
 * kind outside 0–19 falls through to the about-page tap counter.
 */
package app.listeners

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import app.analytics.ThinkingTracker
import app.browser.HistoryGroup
import app.datastore.toast
import app.download.DownloadController
import app.state.DownloadState
import app.galronex.DownloadErrorListener as DownloadFailureCallback
import app.galronex.DownloadProgressListener as DownloadProgressCallback
import app.galronex.DownloadCompleteListener as DownloadSuccessCallback
import app.galronex.PauseDownloadJob
import app.galronex.StartDownloadJob
import com.chad.library.adapter.base.provider.BaseItemProvider as ItemProvider
import app.reminder.AboutDebugResolver
import billing.debug.DebugSubscriptionProductDto
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.baselib.widget.BaseConversionPlayer
import com.ju.wuba.video.browser.baselib.widget.BaseExtractPlayer
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.startWXLogin
import com.ju.wuba.video.browser.billing.login.LogoutDialog
import com.ju.wuba.video.browser.billing.pay.dialog.ConfirmSubscriptionDialog
import com.ju.wuba.video.browser.browser.adapter.HistoryListItemAdapter
import com.ju.wuba.video.browser.capture.adapter.IntrusionCaptureAdapter
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.databinding.ActivityAboutUsBinding
import com.ju.wuba.video.browser.databinding.ActivityTutorialBinding
import com.ju.wuba.video.browser.databinding.DialogSubConfirmBinding
import com.ju.wuba.video.browser.databinding.FragmentMineBinding
import com.ju.wuba.video.browser.databinding.ItemMoveFileBinding
import com.ju.wuba.video.browser.extract.adapter.ExtractMediaAdapter
import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import com.ju.wuba.video.browser.main.MineFragment
import com.ju.wuba.video.browser.mockabs.GalroNexDownloadBottomSheetDialog
import com.ju.wuba.video.browser.playlist.adapter.PlayListAdapter
import com.ju.wuba.video.browser.playlist.adapter.PlayListVideoAdapter
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import com.ju.wuba.video.browser.subscribe.SubscriptionDebugActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.ui.TutorialActivity
import com.ju.wuba.video.browser.ui.dialog.MoveFileDialog
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog
import com.ju.wuba.video.browser.ui.mine.AboutActivity
import kotlinx.coroutines.launch
import media.preview.MediaItem2

/**
 * kind selects the branch in onClick, while target and argument are untyped and must hold exactly
 * the types that branch casts to; a wrong pairing is only caught at click time, as a
 * ClassCastException.
 */
class ItemClickListener(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseBinderAdapter
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, returned while the holder is detached or its
                // position awaits a layout pass, so such a click is dropped.
                if (bindingAdapterPosition != -1) {
                    // Header rows come before the data, so they are subtracted: adapter position 3
                    // with one header gives data index 2.
                    val index = bindingAdapterPosition - adapter.headerLayoutCount
                    val itemBinder = adapter.getItemBinder(holder.itemViewType)
                    // getOrNull yields null for an index below zero or past the end, such as a
                    // header or footer row, so the binder only sees an existing item.
                    if (adapter.data.getOrNull(index) != null) {
                        itemBinder.onClick(holder, view, adapter.data[index], index)
                    }
                }
            }
            1 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseProviderMultiAdapter<Any>
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition != -1) {
                    val index = bindingAdapterPosition - adapter.headerLayoutCount
                    val itemViewType = holder.itemViewType
                    // providers are kept per view type in the adapter's lazily created array
                    val provider = ((BaseProviderMultiAdapter::class.java.getDeclaredField("mItemProviders\$delegate").apply { isAccessible = true }.get(adapter) as Lazy<*>).value as SparseArray<*>).get(itemViewType) as ItemProvider<Any>
                    provider.onClick(holder, view, adapter.data[index], index)
                }
            }
            // The supplied action runs first, then the snackbar that carried it is dismissed.
            2 -> { (argument as View.OnClickListener).onClick(view); (target as Snackbar).dismiss() }
            3 -> (target as BaseConversionPlayer).togglePlayPauseOnClick(argument as ImageView)
            4 -> (target as BaseExtractPlayer).togglePlaybackWithIcon(argument as ImageView)
            5 -> {
                val dialog = target as ConfirmSubscriptionDialog
                val binding = argument as DialogSubConfirmBinding
                // The checkbox's isSelected flag is what gets reported, and only if a confirm
                // callback is set.
                dialog.onConfirm?.invoke(binding.checkbox.isSelected)
                // dismissAllowingStateLoss closes the dialog even after the host has saved its
                // state, where plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            6 -> {
                val adapter = target as HistoryListItemAdapter
                val group = argument as HistoryGroup
                // The group is identified to the adapter's toggle callback by its date.
                adapter.onToggle.invoke(group.date)
            }
            7 -> {
                val adapter = target as IntrusionCaptureAdapter
                val capture = argument as IntrusionCapture
                adapter.onItemClick?.invoke(capture)
            }
            8 -> {
                val adapter = target as ExtractMediaAdapter
                val header = argument as MediaItem2.Header
                // Selection is toggled for every item of the header's type at once.
                adapter.toggleSelectAll(header.type)
            }
            9 -> {
                val vh = target as ExtractMediaAdapter.ImageVH
                val image = argument as MediaItem2.Image
                // The model flag is flipped first and then mirrored onto the check view, so data
                // and view agree before the adapter reports the selected count.
                image.isSelected = !image.isSelected
                vh.checkView.isSelected = image.isSelected
                (vh.bindingAdapter as ExtractMediaAdapter).reportSelectedCount()
            }
            10 -> {
                val vh = target as ExtractMediaAdapter.VideoVH
                val video = argument as MediaItem2.Video
                // Same order as for images: model, then check view, then count.
                video.isSelected = !video.isSelected
                vh.checkView.isSelected = video.isSelected
                (vh.bindingAdapter as ExtractMediaAdapter).reportSelectedCount()
            }
            11 -> {
                val activity = target as ExtractSuccessActivity
                val adapter = argument as ExtractMediaAdapter
                // The interstitial ad callback is set up before the download of the currently
                // selected items begins.
                activity.interAdHelper.loadInterAdCallback()
                activity.startDownload(adapter.getSelectedItems())
            }
            12 -> {
                val binding = target as FragmentMineBinding
                val fragment = argument as MineFragment
                // the login row is selected while a user is signed in
                if (binding.llSettingLogin.isSelected) {
                    // The logout dialog reports back through a listener that wraps the fragment,
                    // and is shown on the fragment's child manager under a fixed tag.
                    LogoutDialog.newInstance(MineFragment.LogoutListener(fragment))
                        .show(fragment.childFragmentManager, "logout dialog")
                } else {
                    LoginHelper.startWXLogin()
                }
            }
            13 -> {
                val url = target as String?
                val dialog = argument as GalroNexDownloadBottomSheetDialog
                // A null or blank URL only shows a toast: the state is left as it is and no
                // download starts.
                if (url.isNullOrBlank()) {
                    PrivacyPlayerApplication.context?.toast("\u4e0b\u8f7d\u94fe\u63a5\u4e0d\u5b58\u5728")
                } else {
                    // Branches on the current state's position in its enum: 0 starts a download, 1
                    // launches a pause job, 2 launches a start job, and 3 closes the dialog and
                    // hands over the APK path; any other ordinal does nothing.
                    when (dialog.downloadState.ordinal) {
                        0 -> {
                            // The tracking event goes out before the download starts; a missing ad
                            // bean turns the app name into the text null.
                            ThinkingTracker.uploadEvent(
                                "simulate_ad_download",
                                mapOf(
                                    "ad_type" to dialog.adType.toString(),
                                    "ad_name" to dialog.adBean?.appName.toString(),
                                ),
                            )
                            if (dialog.downloadState != DownloadState.DOWNLOAD_COMPLETED) {
                                // The state and button text are updated before the download call,
                                // so the dialog shows the new state at once.
                                dialog.downloadState = DownloadState.DOWNLOADING
                                dialog.updateDownloadButtonText()
                                // The progress, success and failure callbacks each wrap the
                                // dialog, so every outcome is reported back to it.
                                DownloadController.downloadApkResumedProcess(
                                    url,
                                    DownloadProgressCallback(dialog),
                                    DownloadSuccessCallback(dialog),
                                    DownloadFailureCallback(dialog),
                                )
                            }
                        }
                        // Jobs run in the dialog's lifecycleScope, so they are cancelled when that
                        // lifecycle ends.
                        1 -> dialog.lifecycleScope.launch(block = PauseDownloadJob(dialog, null))
                        2 -> dialog.lifecycleScope.launch(block = StartDownloadJob(dialog, null))
                        3 -> {
                            dialog.dismissAllowingStateLoss()
                            // The completion callback runs after dismissal; if apkPath is null,
                            // toString passes the text null.
                            dialog.onApkDownloadComplete?.invoke(dialog.apkPath.toString())
                        }
                    }
                }
            }
            14 -> {
                val adapter = target as PlayListAdapter
                val videos = argument as PlaylistWithVideos
                adapter.onItemClick?.invoke(videos)
            }
            15 -> {
                val adapter = target as PlayListVideoAdapter
                val media = argument as PlayMedia
                adapter.onItemClick?.invoke(media)
            }
            16 -> {
                val activity = target as SubscriptionDebugActivity
                val product = argument as DebugSubscriptionProductDto
                // An order is created through the activity's view model, keyed by the tapped
                // product's id.
                activity.viewModel.createOrder(product.id)
            }
            17 -> {
                val binding = target as ActivityTutorialBinding
                val activity = argument as TutorialActivity
                // The play overlay is hidden before playback; if player is null, every player call
                // is skipped and nothing plays.
                binding.ivPlay.gone()
                val item = MediaItem.fromUri(activity.videoUri)
                activity.player?.setMediaItem(item)
                activity.player?.prepare()
                activity.player?.play()
            }
            18 -> {
                val binding = target as ItemMoveFileBinding
                val dialog = argument as MoveFileDialog
                val ivChecked = binding.ivChecked
                // This row's check mark is flipped, the adapter's checked position is cleared, and
                // the row at lastPosition is rebound so it redraws against the cleared position.
                ivChecked.isSelected = !ivChecked.isSelected
                dialog.adapter.checkPosition = null
                dialog.adapter.notifyItemChanged(dialog.adapter.lastPosition)
            }
            19 -> {
                val binding = target as ItemMoveFileBinding
                val dialog = argument as NewMoveFileDialog
                val ivChecked = binding.ivChecked
                // Same steps as kind 18, applied to NewMoveFileDialog's adapter.
                ivChecked.isSelected = !ivChecked.isSelected
                dialog.adapter.checkPosition = null
                dialog.adapter.notifyItemChanged(dialog.adapter.lastPosition)
            }
            else -> {
                val binding = target as ActivityAboutUsBinding
                val activity = argument as AboutActivity
                // the icon's tag holds how many times it has been tapped so far
                val tapCount = binding.ivAppIcon.getTag(R.id.about_icon_tap_count) as? Int
                // A missing or non-Int tag counts as zero, so the first tap passes 0; the resolver
                // returns the next count and whether to open the debug page.
                val result = AboutDebugResolver.resolveAboutDebugTap(tapCount ?: 0)
                // The count is stored back on the view, so it lives exactly as long as the icon
                // view does.
                binding.ivAppIcon.setTag(R.id.about_icon_tap_count, result.nextTapCount)
                if (result.shouldOpenSubscriptionDebug) {
                    activity.toast("Opening subscription debug page")
                    SubscriptionDebugActivity.start(activity)
                }
            }
        }
    }
}
