/*
 * Wraps a lambda as an RxJava Consumer whose type selects which class is referenced before the
 * lambda receives the emitted item. Every branch ends by passing the item to accp unchanged, so
 * the lambda's result is the same for each type. Naming an object or companion as a bare statement
 * makes the JVM load and initialize that class first, if it has not been already.
 */
package app.initializer

import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.feedback.ui.FeedbackTypeDialog
import com.ju.wuba.video.browser.main.MineFragment
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.subscribe.SubscribeActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.ui.mine.AboutActivity
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity
import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(
    val type: Int,
    val accp: (Any?) -> Unit,
) : Consumer<Any> {

    override fun accept(t: Any) {
        // Type 0 skips the class reference, and 1 to 11 each name one class. Any other value, such
        // as 12 or -1, falls to the else branch.
        when (type) {
            0 -> {
                accp.invoke(t)
            }
            1 -> {
                LoginHelper
                accp.invoke(t)
            }

            2 -> {
                LoginActivity.Companion
                accp.invoke(t)
            }

            3 -> {
                FeedbackTypeDialog.Companion
                accp.invoke(t)
            }

            4 -> {
                MineFragment.Companion
                accp.invoke(t)
            }

            5 -> {
                // This line is named without .Companion, so the expression resolves to the
                // companion or object declaration of PrivacyPicFragment.
                PrivacyPicFragment
                accp.invoke(t)
            }

            6 -> {
                PrivacyVideoFragment.Companion
                accp.invoke(t)
            }

            7 -> {
                SubscribeActivity.Companion
                accp.invoke(t)
            }

            8 -> {
                SubscribeNewActivity.Companion
                accp.invoke(t)
            }

            9 -> {
                SubscribeNormalActivity.Companion
                accp.invoke(t)
            }

            10 -> {
                SubscribeSecondActivity.Companion
                accp.invoke(t)
            }

            11 -> {
                AboutActivity.Companion
                accp.invoke(t)
            }

            else -> {
                RenReminderSettingActivity.Companion
                accp.invoke(t)
            }
        }
    }
}
