package com.ju.wuba.video.browser.ui.base

import androidx.viewbinding.ViewBinding
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment

/**
 * The app's dialogs: the same binding, [dialog.DialogDimAmount] window settings, build and onView
 * as [BaseSimpleDialogFragment].
 */
abstract class SimpleDialogFragment<V : ViewBinding> : BaseSimpleDialogFragment<V>()
