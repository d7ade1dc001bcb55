/*
 * A settings screen whose rows all hand their clicks to ClickListener, told apart by an index. The
 * record number row is the exception and goes to LinkClickListener.
 */
package com.ju.wuba.video.browser.main

import android.content.Context
import android.content.Intent
import app.privacy.ui.ClickListener
import app.privacy.ui.LinkClickListener
import com.ju.wuba.video.browser.databinding.ActivitySettingBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/**
 * 设置：隐私政策、用户协议、个人信息收集清单、第三方 SDK 清单、关于我们和备案号。
 */
class SettingActivity : BaseBindActivity<ActivitySettingBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SettingActivity::class.java)
    }

    override fun ActivitySettingBinding.init() {
        // The indices run from -1 for back to 4 for about us, and each must stay matched to what
        // ClickListener does with it.
        ivSettingBack.setOnClickListener(ClickListener(this@SettingActivity, -1))
        tvPrivacyPolicy.setOnClickListener(ClickListener(this@SettingActivity, 0))
        tvUserPolicy.setOnClickListener(ClickListener(this@SettingActivity, 1))
        tvUserCollection.setOnClickListener(ClickListener(this@SettingActivity, 2))
        tvThirdCollection.setOnClickListener(ClickListener(this@SettingActivity, 3))
        tvAboutUs.setOnClickListener(ClickListener(this@SettingActivity, 4))
        // LinkClickListener is created and invoked inside a lambda on every tap instead of being
        // set as the listener itself.
        tvBeian.setOnClickListener { LinkClickListener(this@SettingActivity).invoke() }
    }
}
