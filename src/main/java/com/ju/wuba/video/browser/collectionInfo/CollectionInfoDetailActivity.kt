/*
 * Shows the collected items for one category. The type code from the intent selects
 * ShowContentHelper entries, which are grouped into scenes by item type. Within each scene,
 * entries are grouped again by a shared mark. The result goes to CollectInfoAdapter. Callers
 * should open the screen through start() so the type extra is present.
 */
package com.ju.wuba.video.browser.collectionInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import bindings.viewbinding
import app.collection.CollectionScene
import app.collection.InfoShow
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.collectionInfo.adapter.CollectInfoAdapter
import com.ju.wuba.video.browser.databinding.ActivityCollectionInfoDetailBinding
import kotlinx.coroutines.launch
import app.content.ShowContentHelper

/**
 * 信息采集详情
 */
class CollectionInfoDetailActivity : AppCompatActivity(R.layout.activity_collection_info_detail) {

    companion object {
        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(context, CollectionInfoDetailActivity::class.java)
                    .apply {
                        putExtra("type", type)
                    })
        }
    }

    private val binding by viewbinding<ActivityCollectionInfoDetailBinding>()

    private val typeInfo by lazy {
        // When the extra is absent, this reads -2, and the filter below uses that value as the
        // parent type.
        intent.getIntExtra("type", -2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置沉浸式
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }

        binding.ivSettingBack.setOnClickListener {
            finish()
        }

        //获取标题
        binding.tvTitle.text = ShowContentHelper.getTitleParent(typeInfo)


        // The grouping runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed before the adapter is set.
        lifecycleScope.launch {
            val collectInfoList = ShowContentHelper.data.filter {
                it.value.typeParent == typeInfo
            }.values.toMutableList()

            val showList = mutableListOf<CollectionScene>()

            collectInfoList.forEach { info ->
                var scene = showList.find { it.type == info.typeItem }
                // A scene is made the first time an item type appears, so entries sharing a
                // typeItem merge into one scene. For example, two entries with typeItem 3 give one
                // scene holding both entries' contents.
                if (scene == null) {
                    scene = CollectionScene(
                        info.typeItem,
                        ShowContentHelper.getTitle(info.typeItem),
                        ShowContentHelper.getPurpose(info.typeItem),
                        ShowContentHelper.getScene(info.typeItem),
                        false,
                        arrayListOf()
                    )

                    showList.add(scene)
                }

                info.contents.forEach { content ->
                    val showInfo = scene.infoArray.find {
                        // Contents with a null or empty mark never match an existing group. Each
                        // such content gets its own InfoShow, even when its mark equals another's.
                        !it.tag.isNullOrEmpty() && it.tag == content.mark
                    }
                    if (showInfo == null) {
                        scene.infoArray.add(
                            InfoShow(
                                arrayListOf(content),
                                content.mark
                            )
                        )
                    } else {
                        showInfo.info.add(content)
                    }
                }

                // A scene counts as collected when any of its entries has a value
                var collect = false
                // The flag is recomputed over the whole scene after each merged entry. Once every
                // entry has been merged, it reflects them all.
                scene.infoArray.forEach { infoShow ->
                    infoShow.info.forEach {
                        if (it.value.isNotEmpty()) {
                            collect = true
                        }
                    }
                }
                scene.isCollect = collect
            }

            // The list stays empty until all grouping has finished.
            binding.rvInfo.adapter = CollectInfoAdapter(showList)
        }

    }
}
