/*
 * Attaches a teardown action, dismissing a Dialog or disposing a Disposable, to a LifecycleOwner
 * by registering a ClearLifecycleObserver built around that action; each call adds a new observer.
 */
package app.datastore

import android.app.Dialog
import androidx.lifecycle.LifecycleOwner
import com.ju.wuba.video.browser.baselib.ClearLifecycleObserver
import io.reactivex.rxjava3.disposables.Disposable

/** 绑定 [dismiss] 销毁的生命周期 */
fun Dialog.lifecycleOwner(owner: LifecycleOwner? = null) = apply {
    val observer = ClearLifecycleObserver { dismiss() }
    (owner ?: context as? LifecycleOwner ?: error("$context is not a LifecycleOwner.")).lifecycle.addObserver(observer)
}

/** 绑定 [dispose] 销毁的生命周期 */
fun Disposable.lifecycleOwner(owner: LifecycleOwner) = apply {
    val observer = ClearLifecycleObserver { dispose() }
    owner.lifecycle.addObserver(observer)
}

/** The same, called as lifecycleOwner(disposable, owner) */
@JvmName("disposableLifecycleOwner")
fun lifecycleOwner(disposable: Disposable, owner: LifecycleOwner) = disposable.lifecycleOwner(owner)
