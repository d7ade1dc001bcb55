/*
 * Tutorial screen that leads to password setup. On start it logs an analytics event and starts
 * loading an interstitial ad. Its setup button opens PwSetActivity.
 */
package com.ju.wuba.video.browser.ui.pw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ads.AdConstants
import app.ads.SimpleInterAdHelper
import app.analytics.ThinkingTracker
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityPasswordGuideBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class PwGuideActivity : BaseBindActivity<ActivityPasswordGuideBinding>() {

    companion object IntentFactory {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, PwGuideActivity::class.java)
            val bundle = Bundle()
            // The bundle is empty because this screen reads no extras.
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Created on first access in init, bound to this activity and the enter-function ad slot
     * constant.
     */
    private val adLoader: SimpleInterAdHelper by lazy {
        SimpleInterAdHelper(this, AdConstants.ENTER_FUNCTION_INTERACT)
    }

    override fun ActivityPasswordGuideBinding.init() {
        ThinkingTracker.uploadEvent("password_set_tutorial")
        adLoader.loadInterAdCallback()
        ivBack.setOnClickListener {
            onBackPressed()
        }

        if (ChannelConfig.isVivoChannelNative()) {
            tvDescription.setText(getString(R.string.open_click_private_space_native_tip))
        }
        tvSettingPassword.setOnClickListener {
            // This label becomes the entrance extra, which PwSetActivity attaches to its analytics
            // events.
            startActivity(PwSetActivity.newIntent(this@PwGuideActivity, "教程页"))
        }
    }

}
