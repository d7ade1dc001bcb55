/*
 * Shows one intrusion capture full screen. newIntent packs the capture as a parcelable "capture"
 * extra, init reads it back, and Glide loads the capture's file path into the preview image. The
 * return button and system back both just finish the activity.
 */
package com.ju.wuba.video.browser.capture

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import app.feedback.album.IntentCompat
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import com.ju.wuba.video.browser.capture.databinding.ActivityCapturePreviewBinding

class CapturePreviewActivity : BaseActivity<ActivityCapturePreviewBinding>() {
    /**
     * Stays null when the intent carries no capture or the extra has another type, and then no
     * image is loaded.
     */
    var capture: IntrusionCapture? = null

    override fun ActivityCapturePreviewBinding.init() {
        val intent: Intent? = intent
        if (intent != null) {
            // On API 33 and above the typed parcelable lookup goes through IntentCompat;
            // older versions use the untyped call with a cast.
            capture = if (Build.VERSION.SDK_INT >= 33) {
                IntentCompat.getCaptureExtra(intent)
            } else {
                // as? gives null instead of throwing when the extra is not an IntrusionCapture.
                intent.getParcelableExtra<Parcelable>("capture") as? IntrusionCapture
            }
        }
        ivReturn.setOnClickListener {
            finish()
        }
        // Sends system back through the same finish() as the return button.
        onBackPressedDispatcher.addCallback{
            finish()
        }
        if (capture != null) {
            // The image is loaded only when the binding and its preview view exist; otherwise the
            // capture is silently not shown.
            binding?.ivPreview?.let {
                Glide.with(this@CapturePreviewActivity)
                    .load(capture?.filePath)
                    .fitCenter()
                    .into(it)
            }
        }
    }

    /**
     * Reads the system display metrics rather than this activity's resources: widthPixels in
     * portrait, heightPixels in any other orientation.
     */
    val screenWidth: Int
        get() {
            val context: Context =
                requireNotNull(applicationContext)
            return if (context.resources.configuration.orientation 
                == Configuration.ORIENTATION_PORTRAIT
            ) {
                Resources.getSystem().displayMetrics.widthPixels
            } else Resources.getSystem().displayMetrics.heightPixels
        }


    companion object {
        fun newIntent(
            context: Context,
            capture: IntrusionCapture,
        ): Intent {
            // The capture travels in a Bundle added with putExtras, so init reads it as an
            // ordinary parcelable extra under the same key.
            return Intent(context, CapturePreviewActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putParcelable("capture", capture)
                putExtras(bundle)
            }
        }
    }
}
