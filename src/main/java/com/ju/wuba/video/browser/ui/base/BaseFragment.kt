/*
 * Base fragment that inflates the ViewBinding named by its type argument through reflection in
 * onCreateView. onViewCreated runs the subclass's init with the binding as receiver, and
 * onDestroyView drops the binding while the fragment itself may live on. startForResult stores a
 * callback and launches through a launcher registered when the fragment is constructed. That
 * callback is not cleared after use and always gets a non-null Intent.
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
 * 通用 BaseFragment，支持 ViewBinding
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var viewBinding: VB? = null

    var binding: VB?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    /**
     * No-op while no view binding exists, for example after onDestroyView.
     */
    fun binding(block: VB.() -> Unit) {
        binding?.let(block)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast requires the concrete class to extend BaseFragment directly with a concrete
        // binding type.
        @Suppress("UNCHECKED_CAST")
        val clazz =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            viewBinding = method.invoke(null, layoutInflater) as VB?
            return viewBinding?.root
        } catch (e: Error) {
            e.printStackTrace()
        }
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops it from holding a destroyed view while the fragment
        // waits on the back stack.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init is skipped if inflation left the binding null.
        binding {
            init(savedInstanceState)
        }
    }

    abstract fun VB.init(savedInstanceState: Bundle?)


    /**
     * If a result is delivered before any startForResult call, this throws
     * UninitializedPropertyAccessException. After delivery the last callback stays assigned.
     */
    internal lateinit var resultCallback: (Int,Intent)->Unit

    fun startForResult(
        intent: Intent,
        onResult: (Int, Intent) -> Unit
    ) {
        resultCallback = onResult
        activityResultLauncher.launch(intent)
    }

    /**
     * Running this as a property initializer registers the launcher during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val code = result.resultCode
            // An empty Intent stands in when the launched activity returns no data, for example a plain cancel.
            val data = result.data ?: Intent()
            resultCallback.invoke(code, data)
        }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
