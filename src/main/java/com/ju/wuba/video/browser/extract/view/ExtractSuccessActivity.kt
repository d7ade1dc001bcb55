package com.ju.wuba.video.browser.extract.view

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdConstants
import app.ads.SimpleInterAdHelper
import app.config.AppConfig
import app.extract.ui2.ExtractSuccessCountUpdater
import app.extract.ui2.loadNativeAd
import app.media.ToastHelper
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.ActivityExtractResultSucBinding
import com.ju.wuba.video.browser.extract.adapter.ExtractMediaAdapter
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.launch
import media.preview.MediaItem2
import media.preview.buildMediaList

/**
 * 提取成功：按视频、图片分组列出 [AppConfig.webResourceList] 中提取到的资源，可逐个预览、
 * 选中后一键保存到相册。
 */
class ExtractSuccessActivity : BaseBindActivity<ActivityExtractResultSucBinding>() {

    companion object {
        fun newIntent(context: Context) = Intent(context, ExtractSuccessActivity::class.java)
    }

    internal val interAdHelper by lazy { SimpleInterAdHelper(this, AdConstants.EXTRACT_SAVE_INTERACT) }

    private lateinit var mAdapter: ExtractMediaAdapter

    override fun ActivityExtractResultSucBinding.init() {
        ivBack.setOnClickListener { finish() }

        val items = buildMediaList(AppConfig.webResourceList)
        val videoCount = items.count { it is MediaItem2.Video }
        val imageCount = items.count { it is MediaItem2.Image }
        tvExtractDescOne.text = "提取成功"
        tvExtractDescTwo.text = "共提取到${videoCount}个视频、${imageCount}张图片"

        mAdapter = ExtractMediaAdapter(
            items = items,
            glide = Glide.with(this@ExtractSuccessActivity),
            onItemClick = this@ExtractSuccessActivity::previewMedia,
            onVideoClick = this@ExtractSuccessActivity::previewMedia,
            onSelectionCountChanged = ExtractSuccessCountUpdater(this@ExtractSuccessActivity),
            onMediaClick = this@ExtractSuccessActivity::previewMedia,
        )
        val layoutManager = GridLayoutManager(this@ExtractSuccessActivity, 3)
        // Headers span the whole row; videos and images sit three to a row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (items[position] is MediaItem2.Header) 3 else 1
        }
        rvExtractResourceList.layoutManager = layoutManager
        rvExtractResourceList.adapter = mAdapter
        ExtractSuccessCountUpdater(this@ExtractSuccessActivity).invoke(0)

        btnMultiSave.setOnClickListener {
            interAdHelper.loadInterAdCallback()
            startDownload(mAdapter.getSelectedItems())
        }

        lifecycleScope.launch { loadNativeAd() }
    }

    /** Opens a video in the preview player and an image in the system's viewer. */
    private fun previewMedia(item: MediaItem2) {
        when (item) {
            is MediaItem2.Video -> startActivity(VideoPreviewActivity.newIntent(this, item.url))
            is MediaItem2.Image -> runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url))) }
            is MediaItem2.Header -> {}
        }
    }

    internal fun startSingleDownload(item: MediaItem2) {
        startDownload(listOf(item))
    }

    /**
     * Saves each video to DCIM and each image to Pictures through the system download manager, so
     * they show in the album once done; headers are skipped.
     */
    internal fun startDownload(items: List<MediaItem2>) {
        val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var count = 0
        items.forEach { item ->
            val (url, dir) = when (item) {
                is MediaItem2.Video -> item.url to Environment.DIRECTORY_DCIM
                is MediaItem2.Image -> item.url to Environment.DIRECTORY_PICTURES
                is MediaItem2.Header -> return@forEach
            }
            if (url.isBlank()) return@forEach
            val name = url.substringAfterLast("/").substringBefore("?").ifBlank { "extract_${System.currentTimeMillis()}" }
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle("正在保存：$name")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(dir, name)
            dm.enqueue(request)
            count++
        }
        ToastHelper.showExtractToast(this, if (count > 0) "已开始保存${count}个资源到相册" else "请先选择要保存的资源")
    }
}
