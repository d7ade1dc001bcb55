package app.privacy.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Reads how often the entrance's lock was shown (MainFragment runs it on the IO dispatcher).
 */
class LockCountJob(private val entrance: String) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = getLockCount(entrance)
}
