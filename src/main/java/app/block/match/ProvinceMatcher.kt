/*
 * Checks a block condition against the client's province: true when condition.value contains it.
 * No normalisation is applied, and the hit result is logged.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class ProvinceMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val boolean = condition.value.contains(clientInfo.province)

        Logger2.info("BlockManager", "province命中$boolean")

        return boolean
    }
}
