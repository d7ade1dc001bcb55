package app.datastore

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import com.ju.wuba.video.browser.u.StartForResultObserver1
import com.ju.wuba.video.browser.u.StartForResultObserver2
import kotlin.jvm.internal.Ref

class StartForResultCallback(
    val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>,
    val target: Any,
    val observer: LifecycleEventObserver,
    val callback: ActivityResultCallback<ActivityResult>,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val fragment = target as Fragment
                val observer1 = observer as StartForResultObserver1
                launcher.element?.unregister()
                fragment.lifecycle.removeObserver(observer1)
                callback.onActivityResult(result)
            }
            else -> {
                val activity = target as FragmentActivity
                val observer2 = observer as StartForResultObserver2
                launcher.element?.unregister()
                activity.lifecycle.removeObserver(observer2)
                callback.onActivityResult(result)
            }
        }
    }
}
