package com.ju.wuba.video.browser.ui.changeicon

import android.content.Context
import android.content.Intent
import com.ju.wuba.video.browser.databinding.ActivityChangeIconBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/**
 * 应用图标替换页。
 */
class SetIconActivity : BaseBindActivity<ActivityChangeIconBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SetIconActivity::class.java)
    }

    override fun ActivityChangeIconBinding.init() {
        ivBack.setOnClickListener { finish() }
    }
}
