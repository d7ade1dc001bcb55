/*
 * Reads the resources that ExtractLinkActivity left in AppConfig.webResourceList and turns them
 * into header, video and image items with buildMediaList. They are shown in a three-column grid.
 * Taps go to previewMedia and selection count changes go to ExtractSuccessCountUpdater. The save
 * button hands the adapter's selection to startDownload, which downloads and saves the items one
 * after another in lifecycleScope and reports the outcome in a toast.
 */
package com.ju.wuba.video.browser.extract.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdConstants
import app.ads.SimpleInterAdHelper
import app.config.AppConfig
import app.extract.ui2.ExtractSuccessCountUpdater
import app.extract.ui2.loadNativeAd
import app.media.ToastHelper
import app.media2.MediaDownloadHelper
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

    /**
     * lazy creates the helper on first access and reuses it afterwards.
     */
    internal val interAdHelper by lazy { SimpleInterAdHelper(this, AdConstants.EXTRACT_SAVE_INTERACT) }

    private lateinit var mAdapter: ExtractMediaAdapter

    override fun ActivityExtractResultSucBinding.init() {
        ivBack.setOnClickListener { finish() }

        val items = buildMediaList(AppConfig.webResourceList)
        // Headers count toward neither total; for example, items [Header, Video, Header, Image,
        // Image] give 1 video and 2 images.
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
            // Uses items by position, so the adapter's positions must match this list. For
            // example, a header at position 0 fills all 3 spans, so the first video starts the
            // next row.
            override fun getSpanSize(position: Int) = if (items[position] is MediaItem2.Header) 3 else 1
        }
        rvExtractResourceList.layoutManager = layoutManager
        rvExtractResourceList.adapter = mAdapter
        // Called with 0 so the selection count shows its empty state before any item is picked.
        ExtractSuccessCountUpdater(this@ExtractSuccessActivity).invoke(0)

        btnMultiSave.setOnClickListener {
            // The helper is called on every tap before the download starts, even when nothing is
            // selected.
            interAdHelper.loadInterAdCallback()
            startDownload(mAdapter.getSelectedItems())
        }

        // The native ad loads in lifecycleScope, so it is cancelled with the activity.
        lifecycleScope.launch { loadNativeAd() }
    }

    /** Opens a video in the preview player and an image in the system's viewer. */
    private fun previewMedia(item: MediaItem2) {
        // runCatching swallows the ActivityNotFoundException thrown when no app can view the image
        // address; headers do nothing.
        when (item) {
            is MediaItem2.Video -> startActivity(VideoPreviewActivity.newIntent(this, item.url))
            is MediaItem2.Image -> runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url))) }
            is MediaItem2.Header -> {}
        }
    }

    internal fun startSingleDownload(item: MediaItem2) {
        // Goes through startDownload so a single item gets the same blank check and toasts.
        startDownload(listOf(item))
    }

    /**
     * Fetches each selected video and image into the app's files (MediaDownloadHelper) and saves it
     * to the album (videos under DCIM); headers are skipped.
     */
    internal fun startDownload(items: List<MediaItem2>) {
        // Each item becomes (url, isVideo). Headers and blank addresses are dropped, so a
        // selection of only headers counts as empty.
        val media = items.mapNotNull {
            when (it) {
                is MediaItem2.Video -> it.url to true
                is MediaItem2.Image -> it.url to false
                is MediaItem2.Header -> null
            }
        }.filter { it.first.isNotBlank() }
        if (media.isEmpty()) {
            ToastHelper.showExtractToast(this, "请先选择要保存的资源")
            return
        }
        // The start toast shows the count after filtering, which can be below the number selected.
        ToastHelper.showExtractToast(this, "已开始保存${media.size}个资源到相册")
        lifecycleScope.launch {
            var saved = 0
            // Downloads run one after another, not in parallel, and the progress callback is
            // ignored.
            media.forEach { (url, isVideo) ->
                val file = MediaDownloadHelper.downloadToAppDir(isVideo, url) {}
                // An item counts only when the download returned a file and saving to the gallery
                // reported true.
                if (file != null && MediaDownloadHelper.saveToGallery(this@ExtractSuccessActivity, file, isVideo)) saved++
            }
            // For example, 3 items with 2 saved reports 保存失败1个; the saved count is reported only
            // when all succeed.
            ToastHelper.showExtractToast(this@ExtractSuccessActivity, if (saved == media.size) "已保存${saved}个资源到相册" else "保存失败${media.size - saved}个")
        }
    }
}
