/*
 * Shows the freshly set password in a tip, with that password highlighted as a span. PwSetActivity
 * opens this screen instead of the icon picker when isXX() or its channel check is true. The
 * password comes from the "password" extra written by newIntent.
 */
package com.ju.wuba.video.browser.ui.nu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.channel.ChannelConfig
import app.datastore.clickable
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityNewUserBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class NewUserActivity : BaseBindActivity<ActivityNewUserBinding>() {

    companion object IntentFactory {

        fun newIntent(context: Context, password: String): Intent {
            val intent = Intent(context, NewUserActivity::class.java)
            val bundle = Bundle()
            bundle.putString("password", password)
            intent.putExtras(bundle)
            return intent
        }

    }

    /**
     * A missing extra falls back to an empty string. In that case indexOf returns 0 and the span
     * is empty.
     */
    internal val password by lazy { intent.getStringExtra("password") ?: "" }

    override fun ActivityNewUserBinding.init() {
        val string = getString(R.string.new_password_tip, password)
        // start and end bound the first occurrence of the password in the formatted string, as on
        // the icon-picker screen.
        val start = string.indexOf(password)
        val end = start + password.length
        val spannable = SpannableStringBuilder(string)
        spannable.clickable(start, end, R.color.color_56C1FF, {

        })
        tvPasswordTip.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
        if (ChannelConfig.isVivoChannelNative()) {
            tvOpenPrivate.setText(getString(R.string.setting_password_native_success))
        }
        tvOpenPrivate.setOnClickListener {

        }
    }

}
