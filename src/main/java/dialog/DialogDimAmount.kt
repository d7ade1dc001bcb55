package dialog

import androidx.annotation.FloatRange
import androidx.annotation.StyleRes

/**
 * Window settings of a dialog, declared on the dialog class and read by SimpleDialogFragment /
 * BaseSimpleDialogFragment when its window is set up.
 *
 * dimAmount: how much the content behind is darkened (0 none, 1 black).
 * canceled: whether back (and any cancel) closes the dialog.
 * outSideCanceled: whether a tap outside the dialog closes it.
 * animRes: a window animation style, 0 for the default animation.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DialogDimAmount(
    @FloatRange(from = 0.0, to = 1.0) val dimAmount: Float = 0.5f,
    val canceled: Boolean = true,
    val outSideCanceled: Boolean = true,
    @StyleRes val animRes: Int = 0,
)
