/*
 * Follows which activities are visible by counting starts against stops, and on a real return from
 * the background opens the hot-start splash over the activity being started. onActivityStopped
 * sets the background mark only when the count reaches zero, and onActivityStarted uses up the
 * mark when the count comes back to one. The instance must be registered as the application's
 * activity lifecycle callbacks so that it sees every activity.
 */
package com.ju.wuba.video.browser.billing.login

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.config.AppConfig
import com.ju.wuba.video.browser.open.CalculatorEntryActivity
import com.ju.wuba.video.browser.open.OpenActivity
import com.ju.wuba.video.browser.open.OpenManagerActivity
import com.ju.wuba.video.browser.ui.CalculatorActivity

/**
 * Counts the started activities of the app. When the app comes back from the background (the
 * count goes from 0 to 1 again), the hot start splash (OpenActivity, start type 1) opens on top,
 * which leads to the calculator lock when a password is set. Launch screens themselves, and the
 * time before privacy is accepted, never trigger it.
 */
class AppForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var wentToBackground = false

    override fun onActivityStarted(activity: Activity) {
        // Example: one activity is visible (count 1); Home stops it, giving 0 and the mark;
        // reopening starts it, giving 1 with the mark set, so the splash check runs.
        startedCount++
        if (startedCount == 1 && wentToBackground) {
            // The mark is cleared before the checks, so a return that is skipped here can't fire
            // on a later start.
            wentToBackground = false
            // The && order matters: consumeMoveToThirdApp clears LoginHelper's mark, and it is
            // reached only when privacy is confirmed and the activity is not a launch screen; in
            // the other cases the mark stays set.
            if (AppConfig.isPrivacyConfirm && !isLaunchScreen(activity) && !LoginHelper.consumeMoveToThirdApp()) {
                activity.startActivity(OpenActivity.newIntent(activity, 1))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) {
            // Clamped so that a stop without a matching start can't push the count below zero,
            // which would keep the next start from reaching exactly 1.
            startedCount = 0
            // A configuration change stops and restarts the activity without leaving the app.
            if (!activity.isChangingConfigurations) wentToBackground = true
        }
    }

    private fun isLaunchScreen(activity: Activity): Boolean =
        activity is OpenActivity || activity is OpenManagerActivity ||
            activity is CalculatorEntryActivity || activity is CalculatorActivity

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
