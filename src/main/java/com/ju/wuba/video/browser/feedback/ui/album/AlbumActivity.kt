/*
 * Shows the device's media in a list and returns the tapped item to the caller. The adapter is
 * built over mediaList, and loading is started only after the adapter and its click listener are
 * in place. A tap puts the item's uri and video flag into a RESULT_OK intent and finishes the
 * activity, so callers must launch it for a result.
 */
package com.ju.wuba.video.browser.feedback.ui.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.feedback.album.AlbumListUpdater
import app.feedback.input.MediaLoader
import com.ju.wuba.video.browser.databinding.ActivityAlbumMediaBinding
import com.ju.wuba.video.browser.feedback.adapter.MediaAdapter
import com.ju.wuba.video.browser.feedback.data.MediaData
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class AlbumActivity : BaseBindActivity<ActivityAlbumMediaBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(
            context,
            AlbumActivity::class.java
        )

        const val DEFAULT_VALUE = 0
    }

    internal val mediaList = ArrayList<MediaData>()

    /**
     * Built on first use, and over mediaList.
     */
    internal val adapter by lazy { MediaAdapter(mediaList) }

    override fun ActivityAlbumMediaBinding.init() {
        ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding?.rvVideo?.adapter = adapter
        // The view and position are ignored; only the item's uri and isVideo are returned.
        adapter.setOnItemClickListener { view, data, position ->
            val uri = data.uri
            val isVideo = data.isVideo
            onActivityMedia(uri, isVideo)
        }
        // The activity is passed as both arguments, plus an AlbumListUpdater tied to it.
        MediaLoader.load(this@AlbumActivity, this@AlbumActivity, AlbumListUpdater(this@AlbumActivity))
    }

    // Hands the picked media back to the caller and closes the album
    private fun onActivityMedia(uri: Uri?, isVideo: Boolean) {
        val intent = Intent()
        val bundle = Bundle().apply {
            // The caller must read the result with these same keys, "EXTRA_PATH" and "IS_VIDEO".
            putParcelable("EXTRA_PATH", uri)
            putBoolean("IS_VIDEO", isVideo)
        }
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
