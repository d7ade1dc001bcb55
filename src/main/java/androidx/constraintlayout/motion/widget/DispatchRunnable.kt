package androidx.constraintlayout.motion.widget

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.browser.MediaExtractActivity
import com.ju.wuba.video.browser.browser.ShuffnicActivity
import com.ju.wuba.video.browser.databinding.ActivityNewSecondSubscribeBinding
import com.ju.wuba.video.browser.feedback.view.decoration.VerticalDividerItemDecoration
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import com.ju.wuba.video.browser.mockabs.MockRewardVideoActivity
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.subscribe.`SubscribeSecondActivity$initSubVideo$1`
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.u.visible
import futures.BuyUserVisibilitySetter
import futures.Callback
import futures.PangleSdkState
import app.config.AppConfig
import app.datastore.Logger2
import app.datastore.PayOptions
import app.datastore.VideoCacheHelper
import app.datastore.clickable
import app.datastore.lifecycleOwner
import app.initializer.FunctionConsumer
import app.media.extract.MediaResult
import app.privacy.ui.MultiTargetCallback
import app.subscribe.SecondPageAgreementLink
import app.subscribe.SecondPageAgreementLinkAlt
import app.subscribe.SubscribeLayoutRunnable2
import app.subscribe.SubscribeSecondClickAction
import app.subscribe.SubscribeSecondEventCoroutine
import app.subscribe.SubscribeSecondRenderCoroutine
import app.subscribe.WechatLoginResultHandler2
import billing.isAliPayAvailable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import data.Payload

/**
 * Runnable that performs one of several deferred actions, chosen by [opcode],
 * on [target] with [argument].
 */
class DispatchRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Each opcode expects a fixed pair of runtime types. A mismatch fails with ClassCastException
     * when the task runs, not when it is created. Any opcode other than 0 to 22 falls through to
     * the last branch, so it must then carry a SubscribeSecondActivity and its binding.
     */
    override fun run() {
        when (opcode) {
            0 -> ViewTransition.a(target as ViewTransition, argument as Array<out View>)

            1 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, argument as Typeface)

            2 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)

            // Here target and argument are swapped compared with most branches: the String comes
            // first and the Violation second.
            3 -> FragmentStrictMode.a(
                target as String,
                argument as Violation
            )

            4 -> DispatchQueue.a(
                target as DispatchQueue,
                argument as Runnable
            )

            5 -> SimpleBasePlayer.d0(
                target as SimpleBasePlayer,
                argument as Callback
            )

            6 -> NetworkTypeObserver.a(
                target as NetworkTypeObserver,
                argument as NetworkTypeObserver.Listener
            )

            7 -> Util.c(
                target as PangleSdkState,
                argument as Callback
            )

            8 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )

            9 -> SphericalGLSurfaceView.b(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )

            10 -> ProfileInstallerInitializer.a(
                target as ProfileInstallerInitializer,
                argument as Context
            )

            11 -> `MultiInstanceInvalidationClient$callback$1`.a(
                target as MultiInstanceInvalidationClient,
                argument as Array<out String>
            )

            // The order is swapped here too: the Runnable is the target and the executor is the
            // argument.
            12 -> TransactionExecutor.a(
                target as Runnable,
                argument as TransactionExecutor
            )

            13 -> WorkerWrapper.a(
                target as WorkerWrapper,
                argument as Callback
            )

            14 -> TimeLimiter.a(
                target as TimeLimiter,
                argument as StartStopToken
            )

            // The list is the target and the tracker is the argument, the reverse of the usual
            // order.
            15 -> ConstraintTracker.a(
                target as List<Nothing>,
                argument as ConstraintTracker
            )

            16 -> WorkForegroundRunnable.a(
                target as WorkForegroundRunnable,
                argument as SettableFuture<Void?>
            )

            17 -> ConstraintTrackingWorker.b(
                target as ConstraintTrackingWorker,
                argument as Callback
            )

            18 -> {
                val setter = target as BuyUserVisibilitySetter
                val payload = argument as Payload
                val logger = BuyUserVisibilitySetter.logger
                setter.handle(payload)
            }

            19 -> {
                val activity = target as MediaExtractActivity
                val result = argument as MediaResult
                activity.showResults(result)
            }

            20 -> {
                val activity = target as ShuffnicActivity
                val url = argument as String
                val flag = ShuffnicActivity.flag
                activity.showMediaDialog(url, "")
            }
            21 -> {
                val playerView = target as PlayerView
                val activity = argument as MockInteractActivity
                playerView.player = activity.player
            }
            22 -> {
                val playerView = target as PlayerView
                val activity = argument as MockRewardVideoActivity
                playerView.player = activity.player
            }


            else -> {
                // Sets up the second subscribe screen, using the same payment and agreement steps
                // as the normal screen.
                val activity = target as SubscribeSecondActivity
                val binding = argument as ActivityNewSecondSubscribeBinding
                val companion = SubscribeSecondActivity.Companion
                binding.cbAlipay.isSelected = true
                binding.cbWxpay.isSelected = false
                binding.llAlipay.visibility =
                    if (isAliPayAvailable() && PayOptions.showAliPay()) 0 else 8
                binding.llWxpay.visibility = 8
                // As on the normal screen, this must follow the Alipay visibility assignment it
                // reads.
                binding.llPayType.visibility = if (binding.llAlipay.visibility == 0) 0 else 8
                binding.tvSubPolicyPay.visible()
                binding.tvSubPolicy.gone()

                activity.binding?.rvSubSkuList?.apply {
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                        activity,
                        androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = activity.productAdapter
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(activity)
                            .sizeResId(R.dimen.vip_space_12dp)
                            .colorResId(android.R.color.transparent)
                            .build()
                    )
                    activity.productAdapter.setOnItemClickListener(MultiTargetCallback(activity, 6))
                }

                val agreement = activity.getString(R.string.vip_agree)
                val privacy = activity.getString(R.string.vip_agree_protocol)
                // vip_agree_protocol must contain the vip_agree text, or the span start is -1.
                val privacyIndex = privacy.indexOf(agreement)
                val spannable = SpannableStringBuilder(privacy)
                spannable.clickable(
                    privacyIndex,
                    privacyIndex + agreement.length,
                    R.color.icon_color,
                    SecondPageAgreementLink(activity),
                    true
                )

                // Needed so taps reach the agreement span.
                activity.binding?.tvSubPolicy?.movementMethod = LinkMovementMethod.getInstance()
                activity.binding?.tvSubPolicy?.text = spannable

                val agreement2 = activity.getString(R.string.vip_agree)
                val privacy2 = activity.getString(R.string.vip_agree_protocol_alt)
                val privacyIndex2 = privacy2.indexOf(agreement2)
                val spannable2 = SpannableStringBuilder(privacy2)
                spannable2.clickable(
                    privacyIndex2,
                    privacyIndex2 + agreement2.length,
                    R.color.icon_color,
                    SecondPageAgreementLinkAlt(activity),
                    true
                )
                activity.binding?.tvSubPolicyPay?.movementMethod = LinkMovementMethod.getInstance()
                activity.binding?.tvSubPolicyPay?.text = spannable2

                // isNewSub picks which title group is shown. In the new layout the second logo is
                // also hidden.
                if (AppConfig.subControl.isNewSub()) {
                    activity.binding?.groupVipNewTitle?.visible()
                    activity.binding?.groupVipTitle?.gone()
                    activity.binding?.ivSubLogo2?.gone()
                } else {
                    activity.binding?.groupVipNewTitle?.gone()
                    activity.binding?.groupVipTitle?.visible()
                }

                activity.binding?.tvSubRenewDetail?.setTextSize(11f)
                // 0x80 alpha is 128 of 255, so this is white at about 50% opacity.
                activity.binding?.tvSubRenewDetail?.setTextColor(Color.parseColor("#80FFFFFF"))
                activity.binding?.tvSubRenewDetail?.gone()
                // Image precedence: isNewSub wins over xNewSub, and the frame image is the
                // fallback. The video name below follows the same order, so the image and the
                // video stay paired.
                if (AppConfig.subControl.isNewSub()) {
                    activity.binding?.ivFirstFrame?.setImageResource(R.drawable.new_sub_2_pic)
                } else if (com.ju.wuba.video.browser.u.xNewSub) {
                    activity.binding?.ivFirstFrame?.setImageResource(R.drawable.new_sub_x_pic)
                } else {
                    activity.binding?.ivFirstFrame?.setImageResource(R.drawable.pic_buy_vip_frame)
                }

                // Both coroutines are cancelled with the activity's lifecycle.
                activity.lifecycleScope.launch(block = SubscribeSecondRenderCoroutine(activity, null))

                activity.lifecycleScope.launch(block = SubscribeSecondEventCoroutine(activity, null))

                // Observed on the main thread and handled by this screen's own handler.
                LoginHelper.wxLoginState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FunctionConsumer(10, WechatLoginResultHandler2(activity)))
                    .lifecycleOwner(activity)

                // Requested after the collectors and the subscription above are running.
                activity.viewModel.loadProducts()

                binding.btnSub.setOnSingleClickListener(onSingleClick = SubscribeSecondClickAction(activity))

                // Same precedence as the first-frame image: the new-sub video, then the x video,
                // then the default.
                val videoName = if (AppConfig.subControl.isNewSub()) {
                    "buy_new_sub_video_two.mp4"
                } else if (com.ju.wuba.video.browser.u.xNewSub) {
                    "buy_new_sub_x.mp4"
                } else {
                    "buy_sub_new_video.mp4"
                }

                val videoFile = VideoCacheHelper.getVideoFile(videoName)
                // Playback needs an existing cached file. Otherwise only a debug line is logged.
                if (videoFile != null && videoFile.exists()) {
                    activity.lifecycleScope.launch(
                        block = `SubscribeSecondActivity$initSubVideo$1`(activity, videoFile, null)
                    )
                } else {
                    Logger2.debug("SubscribeNewActivity", "video file not ready")
                }

                // When xNewSub is set, neither the content-area runnable nor the logo runnable is
                // queued. Only the scroll runnable below always runs.
                if (!com.ju.wuba.video.browser.u.xNewSub) {
                    activity.binding?.clSubContent?.post(
                        SubscribeLayoutRunnable2(
                            activity,
                            0
                        )
                    )
                    activity.binding?.ivSubLogo?.post(SubscribeLayoutRunnable2(activity, 1))
                }
                activity.binding?.llSubscriptionScroll?.post(
                    SubscribeLayoutRunnable2(
                        activity,
                        2
                    )
                )
            }
        }
    }

}
