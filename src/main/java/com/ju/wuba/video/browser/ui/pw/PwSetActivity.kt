/*
 * Collects a password through a code-entry view and decides where it goes. On the first
 * completion, the code is encrypted and stored at once, and the user moves on to a new-user
 * screen. On later completions, a confirmation dialog stands between entry and storage. The
 * entrance extra is attached to both analytics events, so each can be traced to the screen that
 * opened this one.
 */
package com.ju.wuba.video.browser.ui.pw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.ThinkingTracker
import app.channel.ChannelConfig
import app.config.AppConfig
import app.datastore.CipherHelper
import com.ju.wuba.video.browser.databinding.ActivitySettingPasswordBinding
import com.ju.wuba.video.browser.u.isXX
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.nu.FirstSetIconActivity
import com.ju.wuba.video.browser.ui.nu.NewUserActivity
import com.ju.wuba.video.browser.ui.view.passwordEdit.VCodeView

class PwSetActivity : BaseBindActivity<ActivitySettingPasswordBinding>() {

    companion object IntentFactory {

        fun newIntent(context: Context, entrance: String): Intent {
            val intent = Intent(context, PwSetActivity::class.java)
            val bundle = Bundle()
            bundle.putString("entrance", entrance)
            intent.putExtras(bundle)
            return intent
        }

    }

    /**
     * A missing extra is logged as an empty entrance.
     */
    private val entrance by lazy { intent.getStringExtra("entrance") ?: "" }

    override fun ActivitySettingPasswordBinding.init() {
        ThinkingTracker.uploadEvent("password_set_page", mapOf("entrance" to entrance))
        ivBack.setOnClickListener {
            onBackPressed()
        }

        passwordView.setOnVCodeCompleteListener(object : VCodeView.VCodeInputListener {

            // Called by the code view once a full code has been entered.
            override fun vCodeComplete(verificationCode: String) {
                ThinkingTracker.uploadEvent("password_set_success", mapOf("entrance" to entrance))
                // The first password goes straight on to the new-user flow; later ones are confirmed in a dialog
                if (AppConfig.firstSettingPassword) {
                    // Cleared before storing, so later completions take the dialog branch.
                    AppConfig.firstSettingPassword = false
                    // Only the encrypted form is stored. The plain code still goes to the next
                    // screen as an extra for display.
                    AppConfig.settingPassword = CipherHelper.encrypt(verificationCode)
                    // isXX() or the channel check chooses the text-only screen. Otherwise the user
                    // goes to the icon picker.
                    if (isXX() || ChannelConfig.isTencentChannel()) {
                        startActivity(NewUserActivity.newIntent(this@PwSetActivity, verificationCode))
                    } else {
                        startActivity(FirstSetIconActivity.newIntent(this@PwSetActivity, verificationCode))
                    }
                    // Finishing removes this screen from the back stack, so pressing back on the
                    // next screen does not return to entry.
                    this@PwSetActivity.finish()
                } else {
                    val dialog = EncryptSuccessDialog.newInstance(verificationCode)
                    // Going back clears the entry for another try and leaves the stored password
                    // unchanged.
                    dialog.onRebackCallback = {
                        passwordView.restart()
                    }
                    // Storage happens only on confirm. The plain password is also handed to
                    // CalculatorActivity along with a fixed entrance label.
                    dialog.onConfirmCallback = { password ->
                        AppConfig.settingPassword = CipherHelper.encrypt(password)
                        dialog.startActivity(CalculatorActivity.newIntent(this@PwSetActivity, password, true, entrance = "设置密码成功弹窗"))
                        this@PwSetActivity.finish()
                    }
                    dialog.show(supportFragmentManager, "encrypt_suc")
                }
            }

            override fun vCodeIncomplete(verificationCode: String) {

            }

        })
    }

}
