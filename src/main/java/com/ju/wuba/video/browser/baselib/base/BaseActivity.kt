/*
 * Builds a ViewBinding by reflection from the subclass's type argument and sets its root as
 * content inside onCreate. Edge-to-edge is turned on first, and the subclass's init then runs with
 * the binding as receiver. The binding is released in onDestroy. startForResult adapts a helper
 * callback into a lambda taking the result code and data.
 */
package com.ju.wuba.video.browser.baselib.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ju.wuba.video.browser.u.startForResult
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Activity whose content is the ViewBinding named by the type argument; init runs on the binding
 * once it is set as content.
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    /**
     * Null before onCreate and after onDestroy; if inflation yields null it stays null, and init
     * is then skipped.
     */
    var binding: V? = null

    abstract fun V.init()

    // Inflates the binding through the static inflate(LayoutInflater) of the type argument; only
    // the direct superclass is read, so a subclass must name a concrete binding.
    open fun initContentView() {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val vbClass: Class<*> = types[0] as Class<*>
        val bind: Method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = bind.invoke(null, layoutInflater) as V?
        binding?.let { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so edge-to-edge drawing is set before any content view
        // exists.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        initContentView()
        // Runs only once the binding is the content view, so init can use every view in it.
        binding?.init()
    }

    /** Starts intent and hands its result code and data to onResult. */
    fun startForResult(intent: Intent, onResult: (Int, Intent?) -> Unit) =
        startForResult(intent, null, ActivityResultCallback { onResult(it.resultCode, it.data) })

    override fun onDestroy() {
        super.onDestroy()
        // Dropped after super so views are not reachable from this activity once destroyed.
        binding = null
    }
}
