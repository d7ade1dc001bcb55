/*
 * Holds typefaces app-wide, so each font file is read from resources only once.
 */
package datastore

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.Utils
import com.ju.wuba.video.browser.R

/**
 * The app's fonts, each loaded once on first use.
 */
object FontStore {

    /** 阿里妈妈数黑体 (res/font/alimama_shuheiti). */
    val FONT_ALIMAMA: Typeface? by lazy {
        // Uses the application context, so no screen is held.
        ResourcesCompat.getFont(Utils.getApp(), R.font.alimama_shuheiti)
    }
}
