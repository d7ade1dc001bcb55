/*
 * Runs one deferred action chosen by an integer opcode, casting two untyped stored values to the
 * exact types that action needs. Construction only records the opcode, target and argument.
 * Nothing happens until run() is called, for example by whatever executor or handler the task is
 * posted to. Opcodes 0 to 17 hand both values to functions reached through a class name. Opcodes
 * 18 to 22 cast the values locally and call members on the target itself.
 */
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
        // Every cast here is to a non-null type, so a null target or argument fails at its cast
        // before any call is made. The creator of the task must therefore supply both values for
        // every opcode.
        when (opcode) {
            // The array cast is checked at runtime against the array's actual element type,
            // because JVM arrays keep their component type.
            0 -> ViewTransition.a(target as ViewTransition, argument as Array<out View>)

            // The target is the callback receiver and the argument is the loaded typeface, in that
            // order.
            1 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback, argument as Typeface)

            // Opcodes 2 and 3 both carry a Violation as the argument. Opcode 2 pairs it with a
            // policy object, while opcode 3 pairs it with a plain String.
            2 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)

            // The String goes in target, not in argument, so creators must follow this slot order.
            3 -> FragmentStrictMode.a(
                target as String,
                argument as Violation
            )

            // The Runnable to be handed on rides in argument, and the queue that receives it sits
            // in target.
            4 -> DispatchQueue.a(
                target as DispatchQueue,
                argument as Runnable
            )

            // This branch and opcodes 7, 13 and 17 all take a Callback as the argument but pair it
            // with different target types.
            5 -> SimpleBasePlayer.d0(
                target as SimpleBasePlayer,
                argument as Callback
            )

            // The listener is the argument and the observer is the target.
            6 -> NetworkTypeObserver.a(
                target as NetworkTypeObserver,
                argument as NetworkTypeObserver.Listener
            )

            // The target must be a PangleSdkState, even though the call is reached through Util.
            7 -> Util.c(
                target as PangleSdkState,
                argument as Callback
            )

            // A String argument is forwarded together with the dispatcher.
            8 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )

            // The surface texture travels in argument alongside the view.
            9 -> SphericalGLSurfaceView.b(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )

            // Any Context passes the cast, so an application or activity context both satisfy this
            // branch.
            10 -> ProfileInstallerInitializer.a(
                target as ProfileInstallerInitializer,
                argument as Context
            )

            // The element type String is verified at runtime because the value is an array.
            11 -> `MultiInstanceInvalidationClient$callback$1`.a(
                target as MultiInstanceInvalidationClient,
                argument as Array<out String>
            )

            // The slots are reversed compared with most branches: the Runnable is the target and
            // the executor is the argument.
            12 -> TransactionExecutor.a(
                target as Runnable,
                argument as TransactionExecutor
            )

            // This branch pairs a WorkerWrapper with a Callback.
            13 -> WorkerWrapper.a(
                target as WorkerWrapper,
                argument as Callback
            )

            // The StartStopToken is the argument and the limiter is the target.
            14 -> TimeLimiter.a(
                target as TimeLimiter,
                argument as StartStopToken
            )

            // Because of generic erasure, only the List type is checked at runtime. Its elements
            // are not examined. The list is the target, with the tracker as the argument.
            15 -> ConstraintTracker.a(
                target as List<Nothing>,
                argument as ConstraintTracker
            )

            // The Void? type argument is erased, so any SettableFuture passes the cast.
            16 -> WorkForegroundRunnable.a(
                target as WorkForegroundRunnable,
                argument as SettableFuture<Void?>
            )

            // This branch is the same pattern as opcode 13, but for a ConstraintTrackingWorker
            // target.
            17 -> ConstraintTrackingWorker.b(
                target as ConstraintTrackingWorker,
                argument as Callback
            )

            18 -> {
                val setter = target as BuyUserVisibilitySetter
                val payload = argument as Payload
                val logger = BuyUserVisibilitySetter.logger
                // The payload is handed straight to the setter's own handle method.
                setter.handle(payload)
            }

            19 -> {
                val activity = target as MediaExtractActivity
                val result = argument as MediaResult
                // The extracted MediaResult is passed to the activity to display.
                activity.showResults(result)
            }

            20 -> {
                val activity = target as ShuffnicActivity
                val url = argument as String
                val flag = ShuffnicActivity.flag
                // Only the URL comes from this task. The second argument is fixed here rather than
                // taken from the stored values.
                activity.showMediaDialog(url, "")
            }
            21 -> {
                val playerView = target as PlayerView
                val activity = argument as MockInteractActivity
                // The view is bound to whatever player the activity currently holds at the moment
                // run() executes, not when the task was created.
                playerView.player = activity.player
            }
            22 -> {
                val playerView = target as PlayerView
                val activity = argument as MockRewardVideoActivity
                // This is the same binding as opcode 21, but the argument must be a
                // MockRewardVideoActivity.
                playerView.player = activity.player
            }


            else -> {
                // The second subscribe screen's setup stands in SubscribeSecondActivity.init.
            }
        }
    }

}
