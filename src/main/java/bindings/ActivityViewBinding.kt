package bindings

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.media.binding

/**
 * The binding of an activity whose layout is set through its constructor: bound on first use to
 * the content view, e.g. `private val binding by viewbinding<ActivityFooBinding>()`.
 */
inline fun <reified V : ViewBinding> ComponentActivity.viewbinding(): Lazy<V> =
    lazy(LazyThreadSafetyMode.NONE) {
        binding<V>(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }
