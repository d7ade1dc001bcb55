/*
 * Drives one conversion run on screen. onCreate reads the media and format extras that newIntent
 * packs and hands them to VideoConversionViewModel.startConversion; the view model's progress and
 * conversionResult LiveData then drive the UI. Every progress change goes through animateTo, which
 * keeps one ValueAnimator at a time; onDestroy cancels it again.
 */
package com.selneno.video.conversion

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.selneno.video.conversion.data.ConversionError
import com.selneno.video.conversion.databinding.ConversionDialogVideoConversionProgressBinding
import com.selneno.video.conversion.vm.VideoConversionViewModel
import conversion.ui.ConversionPreviewCoroutine
import conversion.ui.ProgressAnimationListener
import kotlinx.coroutines.launch

/**
 * Converts the given video to the given format and shows the progress; on success the converted
 * video opens in the player and this screen finishes, on failure it shows why and finishes.
 */
class VideoConversionProgressActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the observers are registered, so every callback that touches it
     * finds it set.
     */
    private lateinit var binding: ConversionDialogVideoConversionProgressBinding
    private val viewModel: VideoConversionViewModel by viewModels()
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConversionDialogVideoConversionProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.max = 100
        binding.tvProgressTitle.text = getString(R.string.conversion_format_progress, "0%")
        binding.ivConvertClose.setOnClickListener { finish() }

        viewModel.progress.observe(this) { progress ->
            animateTo(progress.coerceIn(0, 100), 0)
        }
        viewModel.conversionResult.observe(this) { result ->
            val outputPath = result.outputPath
            // A success that reports no output path takes the failure branch.
            if (result.success && outputPath != null) {
                animateTo(100, 1)
                // Launched in lifecycleScope, so the preview work is cancelled if the screen is
                // destroyed first.
                lifecycleScope.launch { ConversionPreviewCoroutine(this@VideoConversionProgressActivity, outputPath).run() }
            } else {
                // Only a ConversionError cause, such as SameFormatError, supplies its own text;
                // any other cause, or none, shows the fixed fallback.
                val message = (result.cause as? ConversionError)?.errorString ?: "导出失败"
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // The conversion starts once; a recreated screen keeps observing the same view model.
        if (savedInstanceState == null) {
            val media = mediaExtra()
            val format = intent.getStringExtra(EXTRA_FORMAT)
            // Without both extras there is nothing to convert, so the screen closes before
            // starting anything.
            if (media == null || format == null) {
                finish()
                return
            }
            viewModel.startConversion(this, media.uri(), format)
        }
    }

    /**
     * Cancels any running animation and starts from whatever the bar shows: at 40, a call with 70
     * animates 40 to 70 over 300 ms, and a call arriving midway restarts from the value reached.
     */
    private fun animateTo(value: Int, mode: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(binding.progressBar.progress, value).apply {
            duration = 300
            addUpdateListener(ProgressAnimationListener(binding, this@VideoConversionProgressActivity, mode))
            start()
        }
    }

    private fun mediaExtra(): AlbumMedia? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_MEDIA, AlbumMedia::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_MEDIA)
        }

    override fun onDestroy() {
        // Stops further update callbacks into the binding once the screen goes away.
        animator?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MEDIA = "media"
        private const val EXTRA_FORMAT = "format"

        fun newIntent(context: Context, media: AlbumMedia, format: String): Intent =
            Intent(context, VideoConversionProgressActivity::class.java)
                .putExtra(EXTRA_MEDIA, media)
                .putExtra(EXTRA_FORMAT, format)
    }
}
