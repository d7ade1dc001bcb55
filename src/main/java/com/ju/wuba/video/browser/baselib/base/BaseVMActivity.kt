/*
 * Gives a base activity that builds its view binding and ViewModel from the concrete subclass's
 * generic type arguments. The final onCreate fixes the startup order: edge-to-edge, content view
 * from the reflected binding, intent extras to onBundle, then init. The ViewModel is created on
 * first access, and the binding is cleared in onDestroy. Both lookups read
 * javaClass.genericSuperclass, so a subclass must extend this class directly with concrete type
 * arguments.
 */
package com.ju.wuba.video.browser.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<V : ViewBinding, VM : AndroidViewModel> : AppCompatActivity() {

    /**
     * Null until initContentView succeeds and again after onDestroy, so readers must handle null.
     */
    var binding: V? = null

    /**
     * Hands the block the current binding, which may be null, without checking it.
     */
    fun binding(block: (V?) -> Unit) {
        block.invoke(binding)
    }

    // The ViewModel class is the second type argument of the concrete subclass
    private val viewModelLazy = lazy {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val vbClass = types[1] as Class<VM>
        // The factory passes application to the ViewModel constructor, which fits the
        // AndroidViewModel bound on VM.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val provider = ViewModelProvider(this.viewModelStore, factory)
        provider.get(vbClass)
    }

    open val viewModel: VM
        get() = viewModelLazy.value

    // Inflates the binding through the static inflate(LayoutInflater) of the first type argument
    open fun initContentView() {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val vbClass: Class<*> = types[0] as Class<*>
        try {
            val bind: Method =
                vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // inflate is static, so it is invoked with a null receiver.
            binding = bind.invoke(null, layoutInflater) as V?
            super.setContentView(binding?.root)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    // The content view comes from the inflated binding only
    override fun setContentView(layoutResID: Int) {}

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun onBundle(bundle: Bundle)

    /**
     * Final, so subclasses cannot reorder these steps. The binding exists before onBundle and init
     * run, and onBundle is skipped when the intent has no extras.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initContentView()
        intent.extras?.let {
            onBundle(it)
        }
        init(savedInstanceState)
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
