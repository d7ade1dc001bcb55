/*
 * Helpers for common Android component tasks: a reflective factory for view bindings,
 * version-aware readers for Parcelable values from an Intent or a Bundle, and a shortcut that
 * registers an activity-result launcher on any Activity. The four Parcelable readers follow one
 * pattern. On API 33 (TIRAMISU) and above they call the class-typed getter. Below it they use the
 * older untyped getter. Reified type parameters give each generic helper its class object at the
 * call site, which is why those helpers are inline.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

 //泛型 的方法
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
inline fun <reified V : ViewBinding> binding(view: View): V? {
    var binding: V? = null
    val clazz = V::class.java
    if(ViewBinding::class.java.isAssignableFrom(clazz)){
        // bind is looked up by name with a single View parameter, the static factory of generated
        // binding classes. Because it is static, the clazz passed as receiver to invoke is
        // ignored. A missing method, or an exception thrown inside bind, reaches the caller as one
        // of the declared reflective exceptions rather than as null.
        val method = clazz.getDeclaredMethod("bind", View::class.java)
        val oo = method.invoke(clazz, view)
        binding = oo as V?
    }
    return binding
}


inline fun <reified T : Parcelable> Intent.parcelable(key:String): T? {
    val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java);
    } else {
       // The value is read as a plain Parcelable and then cast with as?, so a stored value of
       // another type yields null instead of throwing.
       this.getParcelableExtra<Parcelable>(key) as? T
    }
    return bundle
}


inline fun <reified T : Parcelable> Bundle.parcelable(key:String): T? {
    val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java);
    } else {
        this.getParcelable<Parcelable>(key) as? T
    }
    return bundle
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key:String): ArrayList<T>? {
    val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayListExtra(key, T::class.java);
    } else {
        // Below API 33 the element type is not checked when the list is read. A list holding other
        // Parcelable types comes back typed as ArrayList<T>, and a mismatch only shows when an
        // element is used.
        this.getParcelableArrayListExtra<T>(key)
    }
    return bundle
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key:String): ArrayList<T>? {
    val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayList(key, T::class.java);
    } else {
        this.getParcelableArrayList<T>(key)
    }
    return bundle
}


fun<I,O> Activity.registerForActivitResult(
        contract:ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ):ActivityResultLauncher<I>{
      // The cast throws ClassCastException if the receiver is not a ComponentActivity. As the
      // AndroidX result API requires, this must be called before the activity reaches STARTED.
      return (this as ComponentActivity)
        .registerForActivityResult(contract, callback)
    }
