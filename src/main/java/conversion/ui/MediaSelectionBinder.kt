/*
 * Observes the selected media. A non-null AlbumMedia shows the video panel with its file name and
 * a center-cropped Glide thumbnail, while null shows the empty panel. Button state matches
 * FormatSelectionBinder: enabled only when both media and format are set.
 */
package conversion.ui

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.selneno.video.conversion.VideoConversionFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class MediaSelectionBinder(
    private val fragment: VideoConversionFragment
) : (AlbumMedia?) -> Unit {
    override fun invoke(album: AlbumMedia?) {
        if (album != null) {
            fragment.binding?.flEmptyStatus?.isVisible = false
            fragment.binding?.flVideoStatus?.isVisible = true
            // The name and extension are joined with a dot, so clip and mp4 give clip.mp4.
            fragment.binding?.tvVideoName?.text = "${album.name}.${album.extension}"
            // The thumbnail is loaded only while the binding and its preview view exist.
            fragment.binding?.ivVideoPreview?.let {
                Glide.with(fragment.requireContext())
                    .load(album.uri())
                    .transform(CenterCrop())
                    .into(it)
            }
            if (fragment.viewModel.selectedFormat.value != null) {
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
        } else {
            fragment.binding?.flVideoStatus?.isVisible = false
            fragment.binding?.flEmptyStatus?.isVisible = true
            fragment.binding?.tvImport?.alpha = 0.5f
            fragment.binding?.tvPreview?.alpha = 0.5f
            fragment.binding?.tvPreview?.isEnabled = false
            fragment.binding?.tvImport?.isEnabled = false
            // Clearing the media also removes the adapter's row highlight by setting -1, but the
            // view model's selected format is not changed here.
            fragment.adapter.selectPosition = -1
        }
    }
}
