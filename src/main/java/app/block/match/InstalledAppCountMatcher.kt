/*
 * Hits when at least three of the client's installed packages appear in condition.value. A null
 * package list returns false without logging.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class InstalledAppCountMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val pkgList = clientInfo.pkgList ?: return false
        var pkgCount = 0
        pkgList.forEach {
            if (condition.value.contains(it)){
                pkgCount += 1
            }
        }
        // The threshold is fixed at 3, and duplicate entries in pkgList each count toward it.
        val boolean = pkgCount >= 3
        Logger2.info("BlockManager", "installed_app_match_3命中$boolean")
        return boolean
    }
}
