/*
 * A process-wide publish-subscribe hub on SharedFlow: post finds or creates the stream for the
 * event's class name and emits without suspending, and listen collects the same stream within the
 * owner's lifecycle, restarting each time the owner re-enters the given state. Streams are created
 * on first use by either side and are kept for the life of the process.
 */
package app.datastore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * In-process events, one stream per event class, keyed by the class's simple name. An event posted
 * while nobody collects its stream is dropped.
 */
object EventBus {

    /**
     * Keyed by simple name, so classes with the same simple name in different packages share one
     * stream.
     */
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(name: String): MutableSharedFlow<Any> = flows.getOrPut(name) {
        // No replay, so a collector that starts late misses earlier events; 16 spare slots let
        // tryEmit succeed without suspending, and on overflow the oldest buffered event is
        // dropped.
        MutableSharedFlow(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    /** Posts the event on the stream named after its class. */
    fun post(event: Any) {
        // tryEmit never suspends; with no subscriber the event is discarded.
        flowOf(event::class.java.simpleName).tryEmit(event)
    }

    /** The UiState events posted under name. */
    fun getFlowEvent(name: String): Flow<UiState> = flowOf(name).filterIsInstance<UiState>()

    /** Runs block for every T posted while owner is at least in state. */
    inline fun <reified T : Any> listen(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        context: CoroutineContext = EmptyCoroutineContext,
        noinline block: (T) -> Unit
    ): Job = listen(owner, state, context, T::class.java, block)

    fun <T : Any> listen(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        context: CoroutineContext,
        type: Class<T>,
        block: (T) -> Unit
    ): Job = owner.lifecycleScope.launch(context) {
        // repeatOnLifecycle cancels collection when the owner drops below state and restarts it on
        // return, so events posted in between are missed.
        owner.repeatOnLifecycle(state) {
            flowOf(type.simpleName).collect { event ->
                if (type.isInstance(event)) block(type.cast(event)!!)
            }
        }
    }
}
