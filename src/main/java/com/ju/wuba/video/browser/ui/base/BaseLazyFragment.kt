/*
 * Fragment base with ViewBinding inflation and result launching like BaseFragment, plus one-shot
 * lazy loading. onVisible fires from onResume when the fragment is not hidden, and from
 * onHiddenChanged when it is shown while resumed. The loaded flag lets onLazyLoad run only the
 * first time. onHidden fires from onPause only while the fragment is visible. Because loaded lives
 * on the fragment rather than the view, a view rebuilt after onDestroyView does not reload.
 */
package com.ju.wuba.video.browser.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 通用 BaseLazyFragment，支持懒加载、ViewBinding
 */
abstract class BaseLazyFragment<VB : ViewBinding> : Fragment() {

    /**
     * Never reset in this class, so lazy loading happens once per fragment instance.
     */
    private var loaded: Boolean = false

    private var viewBinding: VB? = null

    var binding: VB?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    fun binding(block: VB.() -> Unit) {
        binding?.let(block)
    }

    /**
     * 懒加载时调用，由子类实现真正的数据加载逻辑
     */
    open fun onLazyLoad() {
        // 子类实现
    }

    /**
     * Fragment 可见时调用（包括 resume）
     */
    open fun onVisible() {
        // Subclasses overriding onVisible must call super to keep the one-time onLazyLoad.
        if (loaded) return
        loaded = true
        onLazyLoad()
    }

    /**
     * Fragment 不可见时调用（包括 pause）
     */
    open fun onHidden() {
        // 可选：子类实现
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a view already exists, no new binding is inflated and null is returned.
        if (view == null) {
            @Suppress("UNCHECKED_CAST")
            val clazz =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
            // Requires a direct subclass with a concrete binding type. Only Error is caught, so
            // exceptions from getDeclaredMethod or invoke propagate.
            try {
                val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                @Suppress("UNCHECKED_CAST")
                viewBinding = method.invoke(null, layoutInflater) as VB?
                return viewBinding?.root
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onPause() {
        // isVisible is false for hidden fragments, so they get no onHidden on pause. Hiding
        // through onHiddenChanged does not call onHidden either.
        if (isVisible) {
            onHidden()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments, for example those hidden in a FragmentTransaction, do not trigger
        // loading on resume; showing them later calls onVisible from onHiddenChanged.
        if (isAdded && !isHidden) {
            onVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // If the fragment is shown before it resumes, this check fails and onResume performs the
        // call instead.
        if (!hidden && isResumed) {
            onVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs only when the binding was inflated.
        binding {
            init(savedInstanceState)
        }
    }

    /**
     * 子类实现此方法作为主逻辑入口
     */
    abstract fun VB.init(savedInstanceState: Bundle?)

    /**
     * Stays assigned after a result, so the last callback is reused until replaced. Before the
     * first startForResult it is uninitialized.
     */
    internal lateinit var resultCallback: (Int, Intent) -> Unit

    fun startForResult(
        intent: Intent,
        onResult: (Int, Intent) -> Unit
    ) {
        resultCallback = onResult
        activityResultLauncher.launch(intent)
    }

    /**
     * Registered during construction through the property initializer, before the fragment is
     * created.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val code = result.resultCode
            // Uses an empty Intent when the result carries none, which is common on cancel.
            val data = result.data ?: Intent()
            resultCallback.invoke(code, data)
        }

    companion object {
        const val INITIAL_CODE = 0
    }
}
