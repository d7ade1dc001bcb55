/*
 * A fixed list of six entries, each wrapping one drawable resource. Callers index it by tab
 * position, so position 0 gets the first picture.
 */
package preview

import app.settings.HotPreviewBean
import com.ju.wuba.video.browser.R

/**
 * The bundled pictures that stand for a hot-video tab whose server entry has no entrance image
 * (and show while one loads), by tab position.
 */
object PreviewConfig {
    val previewList: List<HotPreviewBean> = listOf(
        HotPreviewBean(R.drawable.hot_video_preview_1),
        HotPreviewBean(R.drawable.hot_video_preview_2),
        HotPreviewBean(R.drawable.hot_video_preview_3),
        HotPreviewBean(R.drawable.hot_video_preview_4),
        HotPreviewBean(R.drawable.hot_video_preview_5),
        HotPreviewBean(R.drawable.hot_video_preview_6),
    )
}
