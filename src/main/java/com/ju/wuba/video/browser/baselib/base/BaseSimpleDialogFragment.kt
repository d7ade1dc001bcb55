/*
 * Inflates the dialog's ViewBinding by reflection, finding the binding type anywhere up the class
 * chain. The dialog's window is styled from a DialogDimAmount annotation read once per instance:
 * cancelability in onCreate, and outside-touch cancel, transparent background, dim and optional
 * animation in onCreateDialog. onStart then widens the window to full width. show is overridden so
 * that the dialog is made and shown before it returns.
 */
package com.ju.wuba.video.browser.baselib.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import dialog.DialogDimAmount
import java.lang.reflect.ParameterizedType

/**
 * Dialog whose content is the ViewBinding named by the type argument and whose window follows the
 * [DialogDimAmount] declared on the dialog class (defaults when there is none).
 *
 * A subclass sets itself up in [build], which runs in onCreate; what needs the view goes into
 * [onView], which runs once the view is created.
 */
abstract class BaseSimpleDialogFragment<V : ViewBinding> : DialogFragment() {

    private var viewBinding: V? = null

    /**
     * Same storage as viewBinding, and so null again after onDestroyView; use it only while the
     * view exists.
     */
    var binding: V?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    /**
     * Not cleared with the view, so a view created again later runs the same block again.
     */
    private var viewBlock: (View.() -> Unit)? = null

    /**
     * Lazy, so the annotation is read on first use in onCreate and then reused by onCreateDialog.
     */
    private val windowConfig: DialogDimAmount by lazy {
        javaClass.getAnnotation(DialogDimAmount::class.java) ?: DialogDimAmount()
    }

    abstract fun build(savedInstanceState: Bundle?)

    /**
     * Keeps block to run on the root view in onViewCreated; a later call replaces an earlier one.
     */
    fun onView(block: View.() -> Unit) {
        viewBlock = block
    }

    /**
     * Shown at once: the transaction runs now rather than on a later pass of the main thread (inside
     * another transaction, right after that one), and before its host has started the dialog is made
     * and shown here rather than at that start, so a dismiss that follows (a page's work ending
     * quickly) finds the dialog shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Any exception from forcing the pending transaction is caught and ignored, so show itself
        // does not throw here.
        runCatching { manager.executePendingTransactions() }
        // Acts only when the fragment is added but its dialog has not yet been made, as when the
        // host has not started.
        if (isAdded && dialog == null) {
            layoutInflater // makes the dialog (DialogFragment.onGetLayoutInflater)
            dialog?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before build, so build may still change cancelability.
        isCancelable = windowConfig.canceled
        build(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Covers only taps outside the panel, taken from the annotation.
        dialog.setCanceledOnTouchOutside(windowConfig.outSideCanceled)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // setDimAmount also turns on FLAG_DIM_BEHIND.
            window.setDimAmount(windowConfig.dimAmount)
            // An animation resource of 0 leaves the window's default animations in place.
            if (windowConfig.animRes != 0) {
                window.setWindowAnimations(windowConfig.animRes)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        @Suppress("UNCHECKED_CAST")
        val clazz = bindingClass() as Class<V>
        // Same three-argument inflate as the other bases; attachToParent is false because
        // DialogFragment sets the returned root as the dialog's content.
        val method = clazz.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        viewBinding = method.invoke(null, inflater, container, false) as V?
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after viewBinding is set, so the block can reach views through binding as well as
        // through the root it receives.
        viewBlock?.invoke(view)
    }

    override fun onStart() {
        super.onStart()
        // The content fills the width; its own layout draws the visible panel on the transparent
        // window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, since the fragment and its viewBlock can outlive it.
        viewBinding = null
    }

    /**
     * The ViewBinding type argument, looked up from the concrete class towards this one, so a
     * subclass may extend an intermediate base such as SimpleDialogFragment.
     */
    private fun bindingClass(): Class<*> {
        // Starts at the runtime class and climbs superclasses; the first ViewBinding class among
        // the type arguments wins, so the nearest declaration takes precedence.
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach {
                    // Type variables and non-binding arguments, such as a view model type, are
                    // passed over.
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            type = type.superclass
        }
        // Reached only when no class in the chain passes a concrete ViewBinding type.
        throw IllegalStateException("${javaClass.name} names no ViewBinding type")
    }
}
