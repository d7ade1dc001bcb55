/*
 * Hits when any one of the client's installed packages appears in condition.value. A null package
 * list returns false without logging.
 */
package app.block.match

import app.datastore.Logger2
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

class InstalledAppMatcher : ConditionHandler {
    override fun match(
        condition: Condition,
        clientInfo: BlockClientInfo,
    ): Boolean {
        val pkgList = clientInfo.pkgList ?: return false
        var hit = false
        for (pkg in pkgList) {
            if (condition.value.contains(pkg)){
                hit = true
                // One hit is enough, so the scan stops at the first match.
                break
            }
        }

        Logger2.info("BlockManager", "installed_app_match命中$hit")

        return hit
    }
}
