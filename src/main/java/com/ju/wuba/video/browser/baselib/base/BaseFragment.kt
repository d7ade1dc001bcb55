/*
 * Inflates the fragment's ViewBinding by reflection in onCreateView and returns its root as the
 * fragment's view. onViewCreated then drives a fixed start-up order: arguments to onBundle, then
 * init, then createObserver. The binding is released in onDestroyView.
 */
package com.ju.wuba.video.browser.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Fragment whose view is the ViewBinding named by the first type argument. Once the view exists
 * the arguments go to onBundle, then init and createObserver run.
 */
abstract class BaseFragment<V : ViewBinding?, VM : AndroidViewModel?> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that span it is null, so late
     * callbacks must check it.
     */
    var binding: V? = null

    abstract fun onBundle(bundle: Bundle)

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun createObserver()

    // Inflates through the static inflate(LayoutInflater, ViewGroup, boolean) of the first type
    // argument; only the direct superclass is read, so a subclass must name a concrete binding.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val vbClass = types[0] as Class<*>
        val bind: Method = vbClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the container only supplies layout params.
        @Suppress("UNCHECKED_CAST")
        binding = bind.invoke(null, inflater, container, false) as V?
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are passed on only when present; without them onBundle is not called.
        arguments?.let {
            onBundle(it)
        }
        // init runs after onBundle, so it can use values taken from the arguments; observers are
        // registered last, once the views are set up.
        init(savedInstanceState)
        createObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is torn down, since the fragment can live on without a view and
        // must not keep the old one.
        binding = null
    }
}
