/*
 * Base activity that turns the subclass's ViewBinding type argument into a live binding:
 * initContentView finds the binding class through reflection, calls its static inflate, and sets
 * the binding root as the content view. onCreate sets a light-content status bar before
 * super.onCreate, then inflates, then runs the subclass's init with the binding as receiver. The
 * binding is held until onDestroy. startForResult stores one callback and launches through a
 * launcher built when the activity is constructed; the launcher's result lambda calls that
 * callback once and then clears it.
 */
package com.ju.wuba.video.browser.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import app.datastore.Logger2
import app.media.registerForActivitResult
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindActivity<VB : ViewBinding> : AppCompatActivity() {

    private var viewBinding: VB? = null

    var binding: VB?
        get() = viewBinding
        set(value) {
            viewBinding = value
        }

    /**
     * Does nothing when no binding exists, which is the case before inflation, after a failed
     * inflation, or after onDestroy.
     */
    fun binding(block: VB.() -> Unit) {
        viewBinding?.let(block)
    }

    abstract fun VB.init()

    /**
     * The concrete activity must extend BaseBindActivity directly with a concrete binding type.
     * With an intermediate non-generic class, genericSuperclass is not a ParameterizedType, and
     * the cast fails outside the try.
     */
    open fun initContentView() {
        @Suppress("UNCHECKED_CAST")
        val clazz =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), so the method is
            // invoked with a null receiver.
            val method: Method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            val invoke = method.invoke(null, layoutInflater) as VB?
            viewBinding = invoke
            super.setContentView(invoke?.root)
        } catch (e: Exception) {
            Logger2.error("BaseActivity", "错误", e)
            e.printStackTrace()
        }
    }

    fun systemBarStatus(root: View) {
        // The insets listener (SystemBarInsetsListener) replaces any listener already set on root.
        ViewCompat.setOnApplyWindowInsetsListener(root, SystemBarInsetsListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar appearance is set before super.onCreate and before the content view
        // exists.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .init()
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = false
        super.onCreate(savedInstanceState)
        initContentView()
        // The subclass's init only runs when inflation produced a binding.
        binding?.let {
            it.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    // ⭐ 封装结果回调
    internal var resultCallback: ((Int, Intent?) -> Unit)? = null

    fun startForResult(
        intent: Intent,
        onResult: (Int, Intent?) -> Unit
    ) {
        // There is a single callback slot, so a second launch before the first result arrives
        // replaces the first callback.
        resultCallback = onResult
        activityResultLauncher.launch(intent)
    }

    /**
     * A call that passes only an intent and a lambda resolves to the overload above. This one
     * forwards launch options such as transition animations.
     */
    fun startForResult(
        intent: Intent, compat: ActivityOptionsCompat? = null, onResult: (Int, Intent?) -> Unit
    ) {
        resultCallback = onResult
        activityResultLauncher.launch(intent, compat)
    }

    // ⭐ 真正的代理器，直接调用 onResult
    private val activityResultLauncher =
        registerForActivitResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val code = result.resultCode
            val data = result.data
            resultCallback?.invoke(code, data)
            // The callback is cleared after one delivery, so a result with no pending launch
            // invokes nothing.
            resultCallback = null
        }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
