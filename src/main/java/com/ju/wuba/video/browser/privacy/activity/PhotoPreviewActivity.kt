/*
 * Shows one PrivacyMedia image full screen. start() puts the media into the intent under
 * "EXT_PICTURE", the lazy property reads it back on first use in init, Glide loads its path, and
 * the close button finishes the activity.
 */
package com.ju.wuba.video.browser.privacy.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.databinding.ActivityPicturePreviewBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

/*
 *图片预览
 */
class PhotoPreviewActivity : BaseBindActivity<ActivityPicturePreviewBinding>() {
    private val pictureLazy = lazy {
        // API 33 offers a class-typed getParcelableExtra; older levels fall back to the untyped
        // call.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXT_PICTURE", PrivacyMedia::class.java)
        } else {
            // A missing extra, or one of another type, gives null rather than a cast failure.
            intent.getParcelableExtra<Parcelable>("EXT_PICTURE").takeIf { it is PrivacyMedia }?.let { it as PrivacyMedia }

        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context, picture: PrivacyMedia) {
            context.startActivity(Intent(context, PhotoPreviewActivity::class.java).putExtra("EXT_PICTURE", picture))
        }
    }

    override fun ActivityPicturePreviewBinding.init() {
        //展示图片
        pictureLazy.value?.path?.let {
            Glide.with(imageView).load(it).into(imageView)
        }

        //点击关闭
        ivClose.setOnClickListener { finish() }
    }


}
