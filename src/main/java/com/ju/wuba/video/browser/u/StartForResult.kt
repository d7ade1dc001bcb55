/*
 * Lets a fragment or activity start an activity for a result at any point of its life by
 * registering straight with the ActivityResultRegistry under a new key for each call, instead of
 * going through registerForActivityResult. launchOnce registers, fills a shared Ref with the
 * launcher, adds a destroy observer, then launches. The callback receives the same Ref and
 * observer.
 */
package com.ju.wuba.video.browser.u

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.datastore.StartForResultCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * A process-wide counter: keys run startForResult#0, #1 and so on, so two pending launches never
 * share a key.
 */
private val startForResultKeys = AtomicInteger()

/**
 * Starts intent and hands its result to callback. The launcher is registered for this one call
 * and unregistered when the result arrives or the fragment is destroyed first.
 */
fun Fragment.startForResult(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    // Created empty because the observer and the callback need it before register returns the
    // launcher.
    val launcher = Ref.ObjectRef<ActivityResultLauncher<*>?>()
    // Registers on the host activity's registry, while the destroy observer goes on the fragment's
    // own lifecycle; kind 0 marks this path.
    launchOnce(requireActivity().activityResultRegistry, launcher, StartForResultObserver1(launcher), 0, intent, options, callback)
}

/** The same for an activity: one registration per call, gone with the result or the activity. */
fun FragmentActivity.startForResult(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    callback: ActivityResultCallback<ActivityResult>
) {
    val launcher = Ref.ObjectRef<ActivityResultLauncher<*>?>()
    // kind 1 marks the activity path.
    launchOnce(activityResultRegistry, launcher, StartForResultObserver2(launcher), 1, intent, options, callback)
}

private fun LifecycleOwner.launchOnce(
    registry: ActivityResultRegistry,
    launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>,
    observer: LifecycleEventObserver,
    kind: Int,
    intent: Intent,
    options: ActivityOptionsCompat?,
    callback: ActivityResultCallback<ActivityResult>
) {
    // This register overload has no STARTED-state check, but its launcher stays registered until
    // unregister is called.
    val registered = registry.register(
        "startForResult#" + startForResultKeys.getAndIncrement(),
        ActivityResultContracts.StartActivityForResult(),
        StartForResultCallback(launcher, this, observer, callback, kind)
    )
    // Filled before launch, so a result or destroy that arrives later finds the launcher.
    launcher.element = registered
    lifecycle.addObserver(observer)
    registered.launch(intent, options)
}

/** Unregisters a fragment's pending launcher when the fragment is destroyed before the result. */
class StartForResultObserver1(
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : LifecycleEventObserver {
    /**
     * Acts only on ON_DESTROY and removes itself, so the unregister runs once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.element?.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}

/** Unregisters an activity's pending launcher when the activity is destroyed before the result. */
class StartForResultObserver2(
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<*>?>
) : LifecycleEventObserver {
    /**
     * Acts only on ON_DESTROY and removes itself from the activity's lifecycle, so the unregister
     * runs once.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.element?.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}
