package app.remoteconfig

import app.config.NormalConfigHandler

object ConfigManager {
    /**
     * Asks the server again for every registered config, so that it sees the user's current
     * state (e.g. after privacy was accepted).
     */
    suspend fun updateConfig() {
        val configs = synchronized(NormalConfigHandler.mConfigList) { NormalConfigHandler.mConfigList.toList() }
        configs.forEach { it.refresh() }
    }
}
