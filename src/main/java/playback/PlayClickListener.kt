package playback

import android.view.View
import com.ju.wuba.video.browser.databinding.FragmentPreviewImportPageBinding
import com.ju.wuba.video.browser.lv.LocalVideoPreviewFragment
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.fragment.PreviewImportPageFragment

/**
 * The preview page's play button: plays the media from its start in the page's player, with the
 * title shown, and hides the cover. kind 0: the target is a LocalVideoPreviewFragment, 1: a
 * PreviewImportPageFragment.
 */
class PlayClickListener(
    private val target: Any,
    private val binding: FragmentPreviewImportPageBinding,
    private val title: String,
    private val media: PrivacyMedia,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.playerShell.setMetaInfo(title)
        binding.playerShell.prepare(media.uri(), 0L)
        when (kind) {
            0 -> {
                val fragment = target as LocalVideoPreviewFragment
                fragment.playbackHelper.startPlayback()
                fragment.updatePreviewVisibility(binding)
            }
            else -> {
                val fragment = target as PreviewImportPageFragment
                fragment.playback.startPlayback()
                with(fragment) { binding.updatePreviewVisibility() }
            }
        }
    }
}
