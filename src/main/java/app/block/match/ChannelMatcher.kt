/*
 * Checks a block condition against the client's channel: true when condition.value contains it.
 * The result is logged under BlockManager before it is returned.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class ChannelMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val boolean = condition.value.contains(clientInfo.channel)
        Logger2.info("BlockManager", "Channel命中$boolean")

        return boolean
    }
}
