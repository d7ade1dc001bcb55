/*
 * Lists three information categories: basic, personal and device. Tapping one opens the detail
 * screen with the matching ShowContentHelper type code. The back icon forwards to the normal back
 * action.
 */
package com.ju.wuba.video.browser.collectionInfo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bindings.viewbinding
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityCollectionInfoBinding
import app.content.ShowContentHelper

/**
 * 信息采集
 */
class CollectionInfoActivity : AppCompatActivity(R.layout.activity_collection_info) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private val binding by viewbinding<ActivityCollectionInfoBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式
        ImmersionBar.with(this, false).apply {
            // With dark font off, the status bar keeps light icons. init() comes last so the
            // settings chained before it take effect.
            statusBarDarkFont(false)
            init()
        }

        binding.ivSettingBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvBaseInfo.setOnClickListener {
            //基础信息
            CollectionInfoDetailActivity.start(this, ShowContentHelper.TYPE_BASIC)
        }

        binding.tvPersonInfo.setOnClickListener {
            //个人信息
            CollectionInfoDetailActivity.start(this, ShowContentHelper.TYPE_PERSONNEL)
        }

        binding.tvDeviceInfo.setOnClickListener {
            //设备信息
            CollectionInfoDetailActivity.start(this, ShowContentHelper.TYPE_EQUIPMENT)
        }

    }

}
