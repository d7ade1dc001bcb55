/*
 * Checks a block condition against the client's distinct field: true exactly when condition.value
 * contains it. The outcome is logged before it is returned.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class DistinctMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val boolean = condition.value.contains(clientInfo.distinct)
        Logger2.info("BlockManager", "Distinct命中$boolean")

        return boolean
    }
}
