/*
 * Checks a block condition against the client's country: true when condition.value contains it. No
 * trimming or case change is applied, and the result is logged.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class CountryMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val boolean = condition.value.contains(clientInfo.country)

        Logger2.info("BlockManager", "Country命中$boolean")

        return boolean
    }
}
