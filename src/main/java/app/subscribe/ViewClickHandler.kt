/*
 * Shared click listener for many screens: the action code decides both the cast applied to the
 * target and the behaviour, so a code paired with a target of another type throws
 * ClassCastException. Many codes close, dismiss or go back from a screen; others open the icon
 * dialog, finish the new-user flow by launching the calculator, open password setup or toggle a
 * checkable layout. Any code from 16 up takes the else branch, which expects a
 * VideoConversionProgressActivity.
 */
package app.subscribe

import android.view.View
import app.analytics.ThinkingTracker
import icon.getNewUserLocalIconList
import icon.switchLauncherIcon
import app.config.AppConfig
import com.ju.wuba.video.browser.databinding.ActivityCalculatorBinding
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.NewTutorialActivity
import com.ju.wuba.video.browser.ui.TutorialActivity
import com.ju.wuba.video.browser.ui.changeicon.ChangeIconFragment
import com.ju.wuba.video.browser.ui.changeicon.SetIconDialog
import com.ju.wuba.video.browser.ui.dialog.InputNameDialog
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog
import com.ju.wuba.video.browser.ui.dialog.SaveSuccessDialog
import com.ju.wuba.video.browser.ui.mine.AboutActivity
import com.ju.wuba.video.browser.ui.mine.NormalWebActivity
import com.ju.wuba.video.browser.ui.nu.FirstSetIconActivity
import com.ju.wuba.video.browser.ui.nu.NewUserActivity
import com.ju.wuba.video.browser.ui.pw.PwGuideFragment
import com.ju.wuba.video.browser.ui.pw.PwSetActivity
import com.ju.wuba.video.browser.ui.view.CheckableFrameLayout
import com.selneno.video.conversion.VideoConversionProgressActivity

class ViewClickHandler(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // Codes 0, 1 and 10 go through the back dispatcher, so registered back callbacks run
            // instead of a plain finish.
            0 -> (target as SubscribeNormalActivity).onBackPressedDispatcher.onBackPressed()
            1 -> (target as SubscribeSecondActivity).onBackPressedDispatcher.onBackPressed()
            // Only hides the password toast in the calculator binding; no screen closes.
            2 -> (target as ActivityCalculatorBinding).rlPasswordToast.gone()
            3 -> (target as NewTutorialActivity).finishAfterTransition()
            4 -> (target as TutorialActivity).finishAfterTransition()
            5 -> {
                (target as ChangeIconFragment).let { host ->
                    SetIconDialog.newInstance().apply {
                        // The icon click callback is built around the dialog itself, and the
                        // dialog is shown in the fragment's child manager under the tag
                        // changeIcon.
                        onIconClick = ChangeIconFragment.IconClickCallback(this)
                    }.show(host.childFragmentManager, "changeIcon")
                }
            }
            6 -> (target as InputNameDialog).dismiss()
            7 -> (target as LockVideoResultDialog).apply {
                // The flag is cleared before dismissal so the host hears of the close through
                // the dialog's onDismiss callback.
                suppressDismiss = false
                dismissAllowingStateLoss()
            }
            8 -> (target as SaveSuccessDialog).dismissAllowingStateLoss()
            9 -> (target as AboutActivity).finish()
            10 -> (target as NormalWebActivity).onBackPressedDispatcher.onBackPressed()
            // When the adapter has a selected icon, its local entry is looked up by app name
            // before the calculator opens.
            11 -> {
                (target as FirstSetIconActivity).let { host ->
                    host.iconAdapter.selectIcon?.let { selectIcon ->
                        val bean = getNewUserLocalIconList().firstOrNull { it.appName == selectIcon }
                        // An unmatched icon stores the text "null"
                        AppConfig.changeAppIconName = bean?.componentName.toString()
                        // The launcher shows the chosen icon from now on.
                        bean?.let { switchLauncherIcon(host, it) }
                    }

                    // The calculator starts with the host's password and true, then the success
                    // event is logged and the picker closes; this happens even when no icon was
                    // selected.
                    host.startActivity(
                        CalculatorActivity.newIntent(
                            host,
                            host.password,
                            true,
                            entrance = "新手挑选图标页"
                        )
                    )
                    ThinkingTracker.uploadEvent("new_replace_icon_success")
                    host.finish()
                }
            }

            // The same calculator launch as code 11, with no icon change and no analytics event.
            12 -> {
                (target as NewUserActivity).let { host ->
                    host.startActivity(
                        CalculatorActivity.newIntent(
                            host,
                            host.password,
                            true,
                            entrance = "新手挑选图标页"
                        )
                    )
                    host.finish()
                }
            }

            // Opens password setup with its own entrance label; the fragment itself stays open.
            13 -> (target as PwGuideFragment).let { host ->
                host.startActivity(PwSetActivity.newIntent(host.requireContext(), "教程页"))
            }

            14 -> (target as PwSetActivity).finishAfterTransition()

            // Flips the layout's own checked state.
            15 -> (target as CheckableFrameLayout).toggle()

            else -> (target as VideoConversionProgressActivity).finish()
        }
    }
}
