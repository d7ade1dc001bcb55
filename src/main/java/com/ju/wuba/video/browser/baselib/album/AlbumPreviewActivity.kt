package com.ju.wuba.video.browser.baselib.album

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.ju.wuba.video.browser.baselib.databinding.BaseActivityAlbumPreviewBinding
import com.ju.wuba.video.browser.baselib.databinding.BaseFragmentPreviewPageBinding

/**
 * Pages through the chosen album media ("EXT_MEDIA_LIST"), one page each; the toolbar shows
 * "position/count" and a video's play button opens it in BaseVideoActivity.
 */
class AlbumPreviewActivity : BaseActivity<BaseActivityAlbumPreviewBinding>() {

    private val mediaList: ArrayList<AlbumMedia> by lazy {
        intent.getParcelableArrayListExtra<AlbumMedia>(EXT_MEDIA_LIST) ?: ArrayList()
    }

    override fun BaseActivityAlbumPreviewBinding.init() {
        ivBack.setOnClickListener { finish() }
        baseVpAlbum.adapter = PreviewPagesAdapter()
        toolbarPreview.title = "1/${mediaList.size}"
        baseVpAlbum.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                toolbarPreview.title = "${position + 1}/${mediaList.size}"
            }
        })
    }

    private inner class PreviewPagesAdapter : RecyclerView.Adapter<PreviewPagesAdapter.PageHolder>() {

        inner class PageHolder(val page: BaseFragmentPreviewPageBinding) : RecyclerView.ViewHolder(page.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = BaseFragmentPreviewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            page.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return PageHolder(page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val media = mediaList[position]
            Glide.with(holder.page.ivPreview)
                .load(media.uri ?: media.path)
                .into(holder.page.ivPreview)
            holder.page.playerView.visibility = View.GONE
            if (media.type == AlbumMedia.TYPE_VIDEO) {
                holder.page.ivPlay.visibility = View.VISIBLE
                holder.page.ivPlay.setOnClickListener {
                    startActivity(BaseVideoActivity.newIntent(this@AlbumPreviewActivity, media.name, media.path))
                }
            } else {
                holder.page.ivPlay.visibility = View.GONE
                holder.page.ivPlay.setOnClickListener(null)
            }
        }

        override fun getItemCount(): Int = mediaList.size
    }

    companion object {
        private const val EXT_MEDIA_LIST = "EXT_MEDIA_LIST"

        fun newIntent(context: Context, mediaList: ArrayList<AlbumMedia>): Intent {
            return Intent(context, AlbumPreviewActivity::class.java)
                .putParcelableArrayListExtra(EXT_MEDIA_LIST, mediaList)
        }
    }
}
