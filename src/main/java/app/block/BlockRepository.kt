/*
 * Gives one entry point for block data: the block list and IP info come through the remote source,
 * and block flags are read and written through the local store.
 */
package app.block

import com.ju.wuba.video.browser.block.data.BlockList
import com.ju.wuba.video.browser.block.data.IPLocationBean

class BlockRepository(
    private val local: BlockFlagStore,   // 本地
    private val remote: RemoteDataSource // 网络
) {
    suspend fun fetchBlockList(): BlockList? = remote.getBlockList()
    suspend fun fetchIpInfo(): IPLocationBean? = remote.getIpInfo()

    fun hasFlags(): Boolean = local.hasBlockFlags()
    fun saveFlags(ops: List<String>) = local.saveBlockFlags(ops)
}
