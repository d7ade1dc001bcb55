/*
 * Handles taps on the reminder settings screen by action code. It either closes the screen, or
 * sends a verification code after a phone-format check and starts a one-minute countdown on the
 * send button, or hands off to the activity's bind submission.
 */
package app.reminder

import android.graphics.Color
import android.view.View
import app.datastore.PhoneValidator
import app.datastore.toast
import com.ju.wuba.video.browser.ui.mine.RenReminderSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// action: 0 closes the screen, 1 sends a verification code, anything else submits the binding.
internal class ReminderClickListener(private val activity: RenReminderSettingActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // If binding or the field is null, the safe-call chain ends in null, and toString
                // turns that into the text "null".
                val phoneText: String = activity.binding?.edReminderPhone?.text.toString();
                val pass = PhoneValidator.validateInput(phoneText)
                if (!pass) {
                    activity.toast("请输入正确的手机号码")
                    return
                }
                // The button stays disabled until resetTextView runs after the countdown, which
                // blocks repeat requests.
                activity.binding?.tvSendCode?.isEnabled = false
                activity.binding?.tvSendCode?.setTextColor(Color.parseColor("#FFFFFFFF"))
                // 60-second countdown before the code can be requested again.
                activity.pendingJob = CoroutineScope(Dispatchers.Main).launch {
                    // Shows 60s, 59s … 1s, one per second, so resetTextView runs about 60 seconds
                    // after the tap.
                    for (i in 60 downTo 1) {
                        activity.binding?.tvSendCode?.text = "${i}s"
                        delay(1000)
                    }
                    activity.resetTextView()
                }
                // Sent right after the countdown starts; the countdown runs whatever the request
                // returns.
                activity.phoneViewModel.sendVerificationCode(phoneText)
            }
            else -> {
                activity.submitBindPhone()
            }
        }
    }
}
