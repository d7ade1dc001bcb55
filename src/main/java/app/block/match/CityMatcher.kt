/*
 * Checks a block condition against the client's city: true when condition.value contains it. The
 * hit result is logged under the BlockManager tag.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class CityMatcher: ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val boolean = condition.value.contains(clientInfo.city)

        Logger2.info("BlockManager", "City命中$boolean")

        return boolean

    }
}
