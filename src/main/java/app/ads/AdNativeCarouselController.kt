/*
 * Drives a rotating native feed ad inside one container of an activity. start resets the index and
 * requests an ad through FeedAds.loadAndShow. After a show or an error, and only if more than one
 * slot is configured, a lifecycle-scoped job waits the interval, advances the index and requests
 * again. This repeats until stop. The requesting and stopped flags and the two jobs are the shared
 * state that keep at most one request and one timer held at a time.
 */
package app.ads

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.pangle.FeedAds
import app.datastore.Logger2
import com.ju.wuba.video.browser.u.screenWidthDp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * container is preferred over containerTop: only the first non-null one receives ads, while stop
 * clears both.
 */
internal class AdNativeCarouselController(
    private val act: FragmentActivity,
    private val adSlotId: Int,
    private val container: FrameLayout? = null,
    private val containerTop: FrameLayout? = null,
    interval: Int,
    count: Int,
    private val sceneTag: String,
    private var requireReadyContainer: Boolean = false
) {
    /**
     * Non-positive values fall back to defaults: an interval of 0 becomes 60 seconds, a count of
     * -3 becomes 1, and a count of 1 turns off both rotation and retries.
     */
    private val intervalSeconds = if (interval <= 0) 60 else interval
    private val realCount = if (count <= 0) 1 else count
    private val logPrefix = "[$sceneTag] "
    /**
     * Position in the rotation, from 0 to realCount-1. It appears only in logs and is not passed
     * to the load call, so every request uses the same slot id.
     */
    private var carouselIndex = 0
    private var requestJob: Job? = null
    private var nextShowJob: Job? = null
    /**
     * True from the moment a request is issued until onShow, onError, onAdFailed or stop; start
     * and onAdFailed read it to avoid duplicate requests or retries.
     */
    private var requesting = false
    private var stopped = false
    /**
     * A new id is made for each request and cleared by stop, so currentTraceId returns the id of
     * the latest request or null.
     */
    private var traceId: String? = null
    private var requestFailedListener: ((Throwable) -> Unit)? = null

    fun currentTraceId(): String? = traceId

    fun setOnRequestFailedListener(listener: ((Throwable) -> Unit)?) {
        requestFailedListener = listener
    }

    fun setRequireReadyContainerBeforeShow(require: Boolean) {
        requireReadyContainer = require
    }

    fun start() {
        // Ignored while a timer is pending or a request is in flight, so repeated calls do not
        // stack loops; start works again after stop because stop cancels the timer and clears
        // requesting.
        if (nextShowJob?.isActive == true || requesting) return
        stopped = false
        carouselIndex = 0
        Logger2.info(
            "LOG_AD_CAROUSEL",
            "${logPrefix}start carousel realCount=$realCount interval=$intervalSeconds"
        )
        requestAd()
    }

    fun onAdFailed() {
        // Lets the caller report a failure from outside the loader; when no request is pending it
        // returns, so a report after onShow or onError does not schedule a second retry.
        if (!requesting) return

        Logger2.info(
            "LOG_AD_CAROUSEL",
            "${logPrefix}manual fail callback index=$carouselIndex"
        )

        requesting = false
        scheduleRetryAfterInterval()
    }

    fun stop() {
        // Setting stopped first makes any timer or callback that still runs return without
        // requesting again.
        stopped = true
        requesting = false
        carouselIndex = 0
        traceId = null
        nextShowJob?.cancel()
        nextShowJob = null
        requestJob?.cancel()
        requestJob = null
        container?.removeAllViews()
        containerTop?.removeAllViews()
        // Also releases the loaded ad for this slot, not just the views.
        FeedAds.destroy(adSlotId)
        Logger2.info("LOG_AD_CAROUSEL", "${logPrefix}stop carousel")
    }

    private fun requestAd() {
        if (stopped) {
            Logger2.info("LOG_AD_CAROUSEL", "${logPrefix}request skipped because stopped")
            return
        }
        val target = container ?: containerTop
        // When container and containerTop are the same object, the container label wins because it
        // is checked first.
        val targetName = when (target) {
            container -> "container"
            containerTop -> "containerTop"
            else -> "unknown"
        }
        val appCompatActivity = act as? AppCompatActivity
        // Loading needs an AppCompatActivity and a container; when either is missing the request
        // is skipped and no retry is scheduled, so the loop ends here.
        if (target == null || appCompatActivity == null) {
            Logger2.info(
                "LOG_AD_CAROUSEL",
                "${logPrefix}request skipped because target missing lifecycle=${
                    ViewDebugger.lifecycleState(act.lifecycle)
                } ${ViewDebugger.snapshot("container", container)} ${
                    ViewDebugger.snapshot("containerTop", containerTop)
                }"
            )
            return
        }

        traceId = ViewDebugger.newTraceId(adSlotId)
        requesting = true
        // Cancels the previous load job before starting a new one, so requestJob holds only the
        // newest.
        requestJob?.cancel()
        Logger2.info(
            "LOG_AD_CAROUSEL",
            buildString {
                append("${logPrefix}request ad index=$carouselIndex traceId=$traceId target=$targetName")
                append(" lifecycle=").append(ViewDebugger.lifecycleState(act.lifecycle))
                append(' ').append(ViewDebugger.snapshot(targetName, target))
                append(' ').append(ViewDebugger.snapshot("container", container))
                append(' ').append(ViewDebugger.snapshot("containerTop", containerTop))
            }
        )
        requestJob = FeedAds.loadAndShow(
            activity = appCompatActivity,
            slotId = adSlotId,
            container = target,
            widthDp = screenWidthDp.toInt(),
            placement = sceneTag,
            waitForContainer = requireReadyContainer,
            onShow = {
                requesting = false
                Logger2.info(
                    "LOG_AD_CAROUSEL",
                    "${logPrefix}show success index=$carouselIndex traceId=$traceId target=$targetName ${ViewDebugger.snapshot(targetName, target)}"
                )
                if (realCount > 1 && !stopped) {
                    nextShowJob?.cancel()
                    nextShowJob = act.lifecycleScope.launch {
                        // Seconds are converted to milliseconds, e.g. 60 becomes 60000. The delay
                        // runs in the activity's lifecycle scope, so it ends when the activity is
                        // destroyed.
                        delay(intervalSeconds * 1000L)
                        if (stopped) return@launch
                        // The index wraps around, e.g. with realCount 3 it goes 0, 1, 2, 0.
                        carouselIndex = (carouselIndex + 1) % realCount
                        requestAd()
                    }
                }
            },
            onDismiss = {
                Logger2.info(
                    "LOG_AD_CAROUSEL",
                    "${logPrefix}dismiss index=$carouselIndex traceId=$traceId target=$targetName ${ViewDebugger.snapshot(targetName, target)}"
                )
            },
            onError = { error ->
                requesting = false
                Logger2.info(
                    "LOG_AD_CAROUSEL",
                    "${logPrefix}request failed index=$carouselIndex traceId=$traceId target=$targetName error=${error.message} ${
                        ViewDebugger.snapshot(targetName, target)
                    }"
                )
                requestFailedListener?.invoke(error)
                scheduleRetryAfterInterval()
            },
        )
    }

    private fun scheduleRetryAfterInterval() {
        // A failure is retried with the next index only after one full interval; with a single
        // slot there is no retry, so the loop stops after the first failure.
        if (stopped || realCount <= 1) return
        nextShowJob?.cancel()
        nextShowJob = act.lifecycleScope.launch {
            delay(intervalSeconds * 1000L)
            if (stopped) return@launch
            carouselIndex = (carouselIndex + 1) % realCount
            requestAd()
        }
    }
}
