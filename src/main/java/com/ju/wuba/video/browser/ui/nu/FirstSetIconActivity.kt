/*
 * Shows a three-column grid of selectable app icons after the first password is set, along with a
 * tip that embeds that password as a highlighted span. The password arrives as an intent extra
 * written by newIntent and read lazily under the same "password" key. init logs a show event,
 * wires the grid to the adapter and its click handler, builds the tip, and hands the bottom button
 * to a click handler of kind 11.
 */
package com.ju.wuba.video.browser.ui.nu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.ThinkingTracker
import icon.getNewUserLocalIconList
import app.channel.ChannelConfig
import app.datastore.clickable
import app.privacy.ui.MultiTargetCallback
import app.subscribe.ViewClickHandler
import app.util3.dp
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.decoration.GridSpaceItemDecoration
import com.ju.wuba.video.browser.databinding.ActivityNewUserChangeiconBinding
import com.ju.wuba.video.browser.ui.adapter.ChooseAppIconAdapter
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class FirstSetIconActivity : BaseBindActivity<ActivityNewUserChangeiconBinding>() {

    companion object IntentFactory {

        fun newIntent(context: Context, password: String): Intent {
            val intent = Intent(context, FirstSetIconActivity::class.java)
            val bundle = Bundle()
            bundle.putString("password", password)
            intent.putExtras(bundle)
            return intent
        }

    }

    /**
     * Read on first use from the launch extras. A missing extra becomes an empty string, so the
     * tip and the span math below never see null.
     */
    internal val password by lazy { intent.getStringExtra("password") ?: "" }

    internal val iconAdapter: ChooseAppIconAdapter by lazy {
        ChooseAppIconAdapter()
    }

    override fun ActivityNewUserChangeiconBinding.init() {
        ThinkingTracker.uploadEvent("new_replace_icon_show")
        rvIconList.apply {
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    21.dp.toInt()
                )
            )
            adapter = iconAdapter
            // With no item animator, list updates redraw cells without change animations.
            itemAnimator = null
            // Three columns, matching the 3 passed to the spacing decoration above.
            layoutManager = GridLayoutManager(this@FirstSetIconActivity, 3)
        }
        // The icon choices come from the local new-user icon list.
        iconAdapter.submitList(getNewUserLocalIconList())
        // Kind 11 marks the tapped icon as chosen.
        iconAdapter.setOnItemClickListener(MultiTargetCallback(this@FirstSetIconActivity, 11))

        val string = getString(R.string.new_password_tip, password)
        // The span covers the first match of the password in the formatted tip. For example, if
        // the tip reads "Your password: 1234", start is 15 and end is 19.
        val start = string.indexOf(password)
        val end = start + password.length
        val spannable = SpannableStringBuilder(string)
        spannable.clickable(start, end, R.color.color_56C1FF, {

        })
        tvPasswordTip.apply {
            // LinkMovementMethod lets clickable spans in the text receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }

        // On the native channel the button label is replaced with an alternate success text.
        if (ChannelConfig.isVivoChannelNative()) {
            tvOpenPrivate.setText(getString(R.string.setting_password_native_success))
        }

        // Kind 11 stores the chosen icon and opens the calculator.
        tvOpenPrivate.setOnClickListener(ViewClickHandler(this@FirstSetIconActivity, 11))
    }

}
