/*
 * Adapts one object to several callback interfaces at once: Activity results, a service starter,
 * ad removal, two list-click listener types, an OkHttp event-listener factory and jsoup traversal.
 * Each callback casts target to the type it expects, so a mismatched target fails with
 * ClassCastException when called. For result and click callbacks the kind number picks the
 * receiver, and every unlisted kind falls into that method's else branch. The jsoup methods use
 * target as shared mutable state: an AtomicBoolean flag for filterHead and a StringBuilder for
 * head.
 */
package app.privacy.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import feedad.AdRemoveListener
import app.datastore.LiveWallpaperUtils
import app.datastore.RomDetector
import app.media.ToastHelper
import app.datastore.toast
import app.feedback.album.IntentCompat
import app.analytics.ThinkingTracker
import app.wallpaper2.ServiceStarter
import app.subscribe.ParcelableCompat
import app.subscription.SubscriptionProductUiModel
import com.chad.library.adapter.base.BaseQuickAdapter as BaseQuickAdapterV3
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.bean.AppIconBean
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper
import com.ju.wuba.video.browser.privacy.fragment.ImportMediaFragment
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.base.BaseLazyFragment
import com.ju.wuba.video.browser.ui.changeicon.SetIconDialog
import com.ju.wuba.video.browser.ui.nu.FirstSetIconActivity
import com.ju.wuba.video.browser.wallpaper.WallpaperDetailActivity
import com.selneno.bravedor.BraveDorFragment
import com.selneno.bravedor.vm.BraveDorViewModel
import kotlin.collections.firstOrNull
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.EventListener
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeVisitor

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class MultiTargetCallback(
    val target: Any,
    val kind: Int
) :
    ActivityResultCallback<ActivityResult>,
    ServiceStarter,
    AdRemoveListener,
    OnItemClickListener,
    BaseQuickAdapter.OnItemClickListener<AppIconBean>,
    EventListener.Factory,
    NodeVisitor {

    /**
     * Hands out the same target listener for every call, so events from all calls made with this
     * factory reach one object.
     */
    override fun create(call: Call): EventListener = target as EventListener

    // NodeFilter and NodeVisitor both declare head(Node, Int) with different return types,
    // so the filter variant is a plain function, usable as NodeFilter(::filterHead).
    fun filterHead(node: Node, depth: Int): NodeFilter.FilterResult = target.let {
        // Cast only for the smart cast below; the flag is written at most once per walk because
        // traversal stops right after.
        it as AtomicBoolean
        // The first text node holding non-whitespace sets the flag and ends the walk; blank text
        // and all other node types let it continue, so a tree of only tags and whitespace leaves
        // the flag untouched.
        if (node is TextNode && !node.isBlank) {
            it.set(true)
            NodeFilter.FilterResult.STOP
        } else {
            NodeFilter.FilterResult.CONTINUE
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Kind 0 only shows the new-user dialog and ignores the result; kinds 1 and 2 run the same
        // import logic on different fragments.
        when (kind) {
            0 -> (target as MainActivity).showNewUserDialogIfNeeded()

            1 -> (target as PrivacyPicFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the parcelable list stored under RESULT_DATES, through the compat
                    // helper on API 33 and later; a missing intent gives a null list.
                    val list = result.data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentCompat.getResultDatesExtra(it)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableArrayListExtra("RESULT_DATES")
                        }
                    }
                    if (isVideo) {
                        ThinkingTracker.uploadEvent("video_library_add_success")
                    } else {
                        ThinkingTracker.uploadEvent("image_library_add_success")
                    }

                    // Each returned item is unchecked before insertion, so for example three
                    // selected items reach insertMedia together, all with checked false.
                    list?.forEach {
                        it.checked = false
                    }
                    list?.let { viewModel.insertMedia(it) }
                }
            }

            2 -> (target as PrivacyVideoFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    val list = result.data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            IntentCompat.getResultDatesExtra(it)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableArrayListExtra("RESULT_DATES")
                        }
                    }
                    if (isVideo) {
                        ThinkingTracker.uploadEvent("video_library_add_success")
                    } else {
                        ThinkingTracker.uploadEvent("image_library_add_success")
                    }

                    list?.forEach {
                        it.checked = false
                    }
                    list?.let { viewModel.insertMedia(it) }
                }
            }

            // The nullable callback is skipped when unset and may receive null data, unlike kinds
            // 8 and 9, which substitute an empty Intent.
            7 -> (target as BaseBindActivity<*>).resultCallback?.invoke(
                result.resultCode,
                result.data
            )

            8 -> (target as BaseFragment<*>).resultCallback.invoke(result.resultCode, result.data ?: Intent())

            9 -> (target as BaseLazyFragment<*>).resultCallback.invoke(result.resultCode, result.data ?: Intent())

            12 -> (target as WallpaperDetailActivity).run {
                // On these ROMs the result code is ignored; success is judged by whether this
                // package's live wallpaper service is running, and only the not-running case shows
                // a toast.
                if (RomDetector.isOppo() || RomDetector.isVivo()) {
                    val component = ComponentName(packageName, LiveWallPaper::class.java.name)
                    if (!LiveWallpaperUtils.isLiveWallpaperRunning(target, component)) {
                        toast("设置失败")
                    }
                } else if (result.resultCode == Activity.RESULT_OK) {
                    ToastHelper.showSettingSucToast(target, "设置成功")
                } else {
                    // Elsewhere a non-OK result shows a HyperOS-specific message, or the same text
                    // as the Oppo/Vivo branch on other systems.
                    if (RomDetector.isHyperOs) {
                        toast("请打开系统设置，允许动态壁纸服务")
                    } else {
                        toast("设置失败")
                    }
                }
            }

            else -> (target as BraveDorFragment).run {
                // Every remaining kind lands here; only the first returned item goes to the player
                // view model, and a null or empty list changes nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val list = result.data?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ParcelableCompat.getResultDatesExtra(it)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableArrayListExtra("RESULT_DATES")
                        }
                    }

                    list?.firstOrNull()?.let {
                        (this.playerViewModelLazy.value as BraveDorViewModel).selectMedia(it)
                    }
                }
            }
        }
    }

    /**
     * Records the position with the ad placer, then removes the ad from the adapter; either step
     * is skipped when its object is null.
     */
    override fun onAdRemove(position: Int, layoutRes: Any) {
        with(target as ImportMediaFragment) {
            adPlacer?.record(position)
            adAdapter?.removeAd(position)
        }
    }

    /**
     * Reads the item from the target's own adapter rather than the adapter parameter; getOrNull
     * ignores out-of-range positions, and an item whose appName is null selects nothing.
     */
    override fun onClick(adapter: BaseQuickAdapter<AppIconBean, *>, view: View, position: Int) {
        when (kind) {
            10 -> with(target as SetIconDialog) {
                mChooseAdapter.items.getOrNull(position)?.appName?.let { mChooseAdapter.setSelectIcon(it) }
            }

            else -> with(target as FirstSetIconActivity) {
                iconAdapter.items.getOrNull(position)?.appName?.let { iconAdapter.setSelectIcon(it) }
            }
        }
    }

    /**
     * Kind 5 targets the normal subscribe screen and any other kind the second one; both select a
     * product by its id.
     */
    override fun onItemClick(adapter: BaseQuickAdapterV3<*, *>, view: View, position: Int) {
        when (kind) {
            5 -> with(target as SubscribeNormalActivity) {
                productAdapter.getItemOrNull(position)?.let {
                    // Items must be SubscriptionProductUiModel or this cast throws; positions
                    // outside the adapter select nothing.
                    it as SubscriptionProductUiModel
                    viewModel.selectProduct(it.productId)
                }
            }

            else -> with(target as SubscribeSecondActivity) {
                productAdapter.getItemOrNull(position)?.let {
                    it as SubscriptionProductUiModel
                    viewModel.selectProduct(it.productId)
                }
            }
        }
    }

    /**
     * The Int parameter is not used; the intent is launched for a result with request code 293,
     * which returns through the target activity's onActivityResult.
     */
    override fun startService(intent: Intent, packageName: Int) {
        val t = target as Activity
        t.startActivityForResult(intent, 293)
    }

    /**
     * Appends the raw content of data, comment and CDATA nodes to the shared StringBuilder with no
     * separators; elements and ordinary text add nothing, so a comment holding a followed by a
     * script holding b yields ab.
     */
    override fun head(node: Node, depth: Int): Unit = target.let {
        it as StringBuilder
        when (node) {
            is DataNode -> {
                it.append(node.wholeData)
            }

            is Comment -> {
                it.append(node.data)
            }

            is CDataNode -> {
                it.append(node.wholeText)
            }
        }
    }
}
