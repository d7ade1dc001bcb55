/*
 * Adapts a suspending block into a function object that runs it on the passed scope.
 */
package app.userphone.repository

import kotlinx.coroutines.CoroutineScope

class LaunchIoSuspend(
    private val block: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block.invoke(scope)
    }
}
