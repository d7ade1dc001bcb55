/*
 * Drives a hand-built LifecycleOwner through its states to test lifecycleOwner(). The bound
 * disposable must survive a drop to CREATED. Once DESTROYED is reached it must be disposed, which
 * also detaches it from the PublishSubject.
 */
package app.datastore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A subscription bound with lifecycleOwner lives until its owner is destroyed, then is disposed. */
@RunWith(RobolectricTestRunner::class)
class LifecycleBindingTest {

    @Test
    fun subscriptionIsDisposedWhenOwnerIsDestroyed() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // Moves the owner up to RESUMED first, so the later steps down through CREATED and
        // DESTROYED are real transitions.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val subject = PublishSubject.create<Int>()
        val disposable = lifecycleOwner(subject.subscribe(), owner)

        // A stop (CREATED) must not dispose; only destruction ends the binding.
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(disposable.isDisposed)
        assertTrue(subject.hasObservers())

        owner.registry.currentState = Lifecycle.State.DESTROYED
        // Both checks together show the subscription was really removed, not just flagged.
        assertTrue(disposable.isDisposed)
        assertFalse(subject.hasObservers())
    }
}
