package app.config

import app.datastore.Logger2

/**
 * Refreshes every config that is still unfilled and has used at most twice DEFAULT_TRY_MILLION
 * tries; does nothing when none qualify.
 */
suspend fun runQueryForEmpty() {
    // configs that are still unfilled and have not used up their retry budget
    val emptyConfig =
        synchronized(NormalConfigHandler.mConfigList) { NormalConfigHandler.mConfigList.toList() }.filter {
            !it.getConfigFillState() && it.getConfigTryMillions() <= NormalConfigBase.DEFAULT_TRY_MILLION * 2
        }
    if (emptyConfig.isNotEmpty()) {
        Logger2.debug("NormalConfigHandler", "try to query data which is empty")
    }
    emptyConfig.forEach {
        Logger2.debug("NormalConfigHandler", "refresh config ${it.javaClass}")
        it.refresh()
    }
}
