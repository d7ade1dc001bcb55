/*
 * Routes a user's tap on a subscription entry to one of three outcomes, for either an activity or
 * a fragment caller. The startUserClickSubscription extensions launch a coroutine in the caller's
 * lifecycle scope and call handleSubscriptionEntry. That function gets an action from
 * resolveCurrentSubscriptionEntryAction, which is based on login and VIP state. It then shows the
 * login dialog, runs success at once, or opens SubscribeNewActivity and maps its result to success
 * or fail. The dialog's onLogin is a launcher object that carries the same entrance, offer and
 * callbacks.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.LoginManager
import app.config.isVip
import app.media.PermissionResultCallback
import app.subscribe.FragmentLoginLauncher
import app.subscribe.LoginEntryLauncher
import app.subscribe.SubscriptionEntryAction
import app.subscribe.SubscriptionEntryActionResolver.resolveSubscriptionEntryAction
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.u.startForResult
import kotlinx.coroutines.launch

suspend fun resolveCurrentSubscriptionEntryAction(fragment: Fragment): SubscriptionEntryAction {
    val loggedIn = LoginManager.isRealLogIn()
    // Because of short-circuiting, VIP status is read only for a logged-in user whose fragment is
    // added, so requireContext is never reached on a detached fragment.
    val isVip = loggedIn && fragment.isAdded && fragment.requireContext().isVip()
    return resolveSubscriptionEntryAction(loggedIn, isVip)
}

suspend fun resolveCurrentSubscriptionEntryAction(activity: FragmentActivity): SubscriptionEntryAction {
    val loggedIn = LoginManager.isRealLogIn()
    // A logged-out user counts as non-VIP without querying activity.isVip().
    val isVip = loggedIn && activity.isVip()
    return resolveSubscriptionEntryAction(loggedIn, isVip)
}

fun showLoginRequiredDialog(activity: FragmentActivity, onLogin: () -> Unit) {
    // No dialog is attached to an activity that is already going away.
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }

    // The tag is used as a guard: repeated taps do not stack a second dialog, and the dialog
    // already showing keeps its original onLogin.
    if (activity.supportFragmentManager.findFragmentByTag("SubscriptionLoginRequiredDialog") != null) {
        return
    }

    val dialog = SubscriptionLoginRequiredDialog.newInstance()
    dialog.onLogin = onLogin
    dialog.show(activity.supportFragmentManager, "SubscriptionLoginRequiredDialog")
}

fun FragmentActivity.startUserClickSubscription(
    entrance: String,
    retainOffer: RetainOfferUiModel? = null,
    success: (() -> Unit)? = null,
    fail: (() -> Unit)? = null
) {
    lifecycleScope.launch {
        handleSubscriptionEntry(
            activity = this@startUserClickSubscription,
            entrance = entrance,
            retainOffer = retainOffer,
            success = success,
            fail = fail
        )
    }
}

fun Fragment.startUserClickSubscription(
    entrance: String,
    retainOffer: RetainOfferUiModel? = null,
    success: (() -> Unit)? = null,
    fail: (() -> Unit)? = null
) {
    // Uses the view lifecycle, so the coroutine is cancelled when the fragment's view is
    // destroyed; calling this while the fragment has no view throws.
    viewLifecycleOwner.lifecycleScope.launch {
        handleSubscriptionEntry(
            fragment = this@startUserClickSubscription,
            entrance = entrance,
            retainOffer = retainOffer,
            success = success,
            fail = fail
        )
    }
}

internal suspend fun handleSubscriptionEntry(
    fragment: Fragment,
    entrance: String,
    retainOffer: RetainOfferUiModel?,
    success: (() -> Unit)?,
    fail: (() -> Unit)?
) {
    // A fragment detached while the coroutine was starting returns here without calling either
    // success or fail.
    if (!fragment.isAdded) return

    when (resolveCurrentSubscriptionEntryAction(fragment)) {
        SubscriptionEntryAction.OPEN_LOGIN -> {
            showLoginRequiredDialog(
                activity = fragment.requireActivity(),
                onLogin = FragmentLoginLauncher(
                    fragment = fragment,
                    entrance = entrance,
                    retainOffer = retainOffer,
                    success = success,
                    fail = fail
                )
            )
        }

        // Runs success at once without opening any screen; fail is never called on this path.
        SubscriptionEntryAction.OPEN_PROTECTED_CONTENT -> {
            success?.invoke()
        }

        SubscriptionEntryAction.OPEN_SUBSCRIBE -> {
            // The result callback calls success when accepted and fail when rejected; either one
            // may be null, in which case nothing runs.
            fragment.startForResult(
                SubscribeNewActivity.newIntent(fragment.requireContext(), entrance, retainOffer),
                null,
                PermissionResultCallback(
                    onAccepted = success,
                    onRejected = fail
                )
            )
        }
    }
}

internal suspend fun handleSubscriptionEntry(
    activity: FragmentActivity,
    entrance: String,
    retainOffer: RetainOfferUiModel?,
    success: (() -> Unit)?,
    fail: (() -> Unit)?
) {
    // Unlike the fragment variant, there is no lifecycle check before resolving; only the login
    // path checks for a finishing or destroyed activity, inside showLoginRequiredDialog.
    when (resolveCurrentSubscriptionEntryAction(activity)) {
        SubscriptionEntryAction.OPEN_LOGIN -> {
            showLoginRequiredDialog(
                activity = activity,
                onLogin = LoginEntryLauncher(
                    activity = activity,
                    entrance = entrance,
                    retainOffer = retainOffer,
                    success = success,
                    fail = fail
                )
            )
        }

        SubscriptionEntryAction.OPEN_PROTECTED_CONTENT -> {
            success?.invoke()
        }

        SubscriptionEntryAction.OPEN_SUBSCRIBE -> {
            activity.startForResult(
                SubscribeNewActivity.newIntent(activity, entrance, retainOffer),
                null,
                PermissionResultCallback(
                    onAccepted = success,
                    onRejected = fail
                )
            )
        }
    }
}
