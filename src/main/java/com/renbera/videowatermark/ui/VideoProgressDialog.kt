/*
 * A dialog that shows watermarking progress as a text label and a progress bar, with rounded
 * backgrounds. Its close and cancel buttons report through a callback before closing it, and
 * setProgress updates it while work runs.
 */
package com.renbera.videowatermark.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import com.renbera.videowatermark.R
import com.renbera.videowatermark.databinding.WaterDialogVideoProgressBinding
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.theme.ThemeResource
import app.drawable.RoundedGradientDrawable
import dialog.DialogDimAmount
import app.theme.drawable.ThemeDrawables
import app.util3.getDp
import java.text.MessageFormat

@DialogDimAmount(dimAmount = 0.7f, outSideCanceled = false)
class VideoProgressDialog : BaseSimpleDialogFragment<WaterDialogVideoProgressBinding>() {

    /**
     * The dialog invokes this before dismissing, so the owner can stop its work; if it is null,
     * the dialog only closes.
     */
    var clickCancel: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.clConfig?.background = RoundedGradientDrawable(
                16f.getDp(),
                arrayListOf(Color.parseColor("#474568"), Color.parseColor("#474568")),
                0
            )
            binding?.clRoot?.background = RoundedGradientDrawable(
                16f.getDp(),
                arrayListOf(Color.parseColor("#474568"), Color.parseColor("#474568")),
                0
            )
            // The close icon and the cancel button behave the same way: callback first, then
            // dismiss.
            binding?.ivClose?.setOnClickListener {
                clickCancel?.invoke()
                dismiss()
            }
            // The label starts at 0 and is built from the same string resource that setProgress
            // formats, so it reads the same before the first update.
            binding?.tvVideoLoading?.text = MessageFormat.format(context?.getString(R.string.f_video_watermark_videoing), 0)
            binding?.tvCancel?.setOnClickListener {
                clickCancel?.invoke()
                dismiss()
            }
            binding?.tvConfig?.setOnClickListener {
            }
            binding?.tvCancel?.background =
                RoundedGradientDrawable(
                    24f.getDp(),
                    arrayListOf(Color.parseColor("#4CFFFFFF"), Color.parseColor("#4CFFFFFF")),
                    0
                ).apply {
                    // With the STROKE style, only a 1dp outline in the translucent white is drawn,
                    // not a filled pill.
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 1.getDp()
                }
            binding?.tvConfig?.background = ThemeDrawables.getCustomGradientDrawable(
                ThemeResource(cornerRadius = 24.getDp())
            )
        }
    }

    fun setProgress(progress: Int) {
        // Updates that arrive before the view exists or after it is destroyed are ignored instead
        // of touching a missing binding.
        if (context == null || binding == null) return
        binding?.tvVideoLoading?.text = MessageFormat.format(context?.getString(R.string.f_video_watermark_videoing), progress)
        // One value drives both the label and the bar, so they stay in step.
        binding?.pb?.progress = progress
    }
}
