/*
 * Mirrors an animator's integer value into the conversion progress bar and its percentage title on
 * every frame.
 */
package conversion.ui

import android.animation.ValueAnimator
import com.selneno.video.conversion.R
import com.selneno.video.conversion.VideoConversionProgressActivity
import com.selneno.video.conversion.databinding.ConversionDialogVideoConversionProgressBinding

class ProgressAnimationListener(
    private val binding: ConversionDialogVideoConversionProgressBinding,
    private val activity: VideoConversionProgressActivity,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The two mode branches run identical updates, so mode has no effect on what is shown.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The cast requires an animator built with integer values; any other value type
                // throws ClassCastException. A value of 42 sets the bar to 42 and formats the
                // title with "42%".
                val value = animation.animatedValue as Int
                binding.progressBar.progress = value
                binding.tvProgressTitle.text = activity.getString(R.string.conversion_format_progress, "$value%")
            }
            else -> {
                val value = animation.animatedValue as Int
                binding.progressBar.progress = value
                binding.tvProgressTitle.text = activity.getString(R.string.conversion_format_progress, "$value%")
            }
        }
    }
}
