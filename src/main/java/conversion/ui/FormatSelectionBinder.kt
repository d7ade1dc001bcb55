/*
 * Observes the selected format. Once the format is non-null, the import and preview buttons are
 * enabled at full opacity only if a video is also selected; otherwise they are dimmed to half
 * opacity and disabled.
 */
package conversion.ui

import com.selneno.video.conversion.VideoConversionFragment

class FormatSelectionBinder(
    private val fragment: VideoConversionFragment
) : (String?) -> Unit {
    override fun invoke(format: String?) {
        // A null format leaves the buttons exactly as they are.
        if (format != null) {
            val selectedVideo = fragment.viewModel.selectedMedia.value
            if (selectedVideo != null) {
                fragment.binding?.tvImport?.alpha = 1f
                fragment.binding?.tvPreview?.alpha = 1f
                fragment.binding?.tvPreview?.isEnabled = true
                fragment.binding?.tvImport?.isEnabled = true
            } else {
                fragment.binding?.tvImport?.alpha = 0.5f
                fragment.binding?.tvPreview?.alpha = 0.5f
                fragment.binding?.tvPreview?.isEnabled = false
                fragment.binding?.tvImport?.isEnabled = false
            }
        }
    }
}
