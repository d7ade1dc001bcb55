/*
 * Base bottom-sheet fragment that shows its content in a BottomSheetDialog using a custom style.
 * onCreateView inflates the ViewBinding named by the subclass's type argument through reflection.
 * onViewCreated makes the sheet container transparent and then calls the subclass's init. Each
 * onStart passes the sheet's BottomSheetBehavior to a callback, which must be set with
 * bottomSheetBehavior before the dialog starts. The binding is dropped in onDestroyView.
 */
package com.ju.wuba.video.browser.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ju.wuba.video.browser.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialogFragment<V : ViewBinding> : BottomSheetDialogFragment() {

    private var viewBinding: V? = null

    /**
     * Stays null unless bottomSheetBehavior is called; onStart then skips the behavior step.
     */
    private var behaviorCallback:((BottomSheetBehavior<*>)->Unit)?=null

    /**
     * Returns this so it can be chained before showing. The callback is only read in onStart, so
     * it first takes effect on the next start.
     */
    fun bottomSheetBehavior(behavior: (BottomSheetBehavior<*>) -> Unit): BaseBottomSheetDialogFragment<V> {
        behaviorCallback = behavior
        return this
    }

    var binding: V?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    fun binding(block: V.() -> Unit) {
        viewBinding?.let(block)
    }

    // 界面初始化方法
    abstract fun init(savedInstanceState: Bundle?)

    // 生命周期入口（可自定义扩展）
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the custom style, not the default bottom-sheet theme.
        return BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return setContentView()
    }


    /**
     * Returns null when the fragment already has a view, and the binding root otherwise.
     */
    fun setContentView(): View? {
        var view: View? = view
        if (view != null) {
            return null
        }
        // Like the other bases, this requires the subclass to extend this class directly with a
        // concrete binding type.
        @Suppress("UNCHECKED_CAST")
        val clazz: Class<V> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>
        try {
            val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            viewBinding = method.invoke(null, layoutInflater) as V?
            return viewBinding?.root
        } catch (e: Error) {
            e.printStackTrace()
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The view's parent is expected to be the sheet container inside a CoordinatorLayout. A
        // null view or different params fails this non-null cast.
        val layoutParams = (view?.parent as View?)?.layoutParams as CoordinatorLayout.LayoutParams
        (layoutParams.behavior as BottomSheetBehavior<*>?)?.let { behavior ->
            behaviorCallback?.invoke(behavior)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        // init runs after the container is styled, with the view already attached.
        init(savedInstanceState)
    }
}
