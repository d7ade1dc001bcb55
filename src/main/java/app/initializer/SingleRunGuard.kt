/*
 * Only the first run call executes the task. Every other call returns false, even if that task
 * threw.
 */
package app.initializer

import java.util.concurrent.atomic.AtomicBoolean

internal class SingleRunGuard {
    private val started = AtomicBoolean(false)

    fun run(task: Runnable): Boolean {
        if (!started.compareAndSet(false, true)) {
            return false
        }
        task.run()
        return true
    }
}
