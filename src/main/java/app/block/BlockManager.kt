/*
 * Works out which block flags apply to this device and saves them. It fetches a block list and the
 * IP location, gathers installed packages, runs the rules through BlockEvaluator and saves the
 * matches via BlockRepository. init must run before checkBlockAndIp, because a null repository
 * makes the check end without doing anything. The isX readers read the same preferences file and
 * return false until flags are saved.
 */
package app.block

import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.BlockList
import com.ju.wuba.video.browser.block.data.IPLocationBean
import app.analytics.ThinkingTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.datastore.Logger2
import app.datastore.getUserInstalledPackages
import org.json.JSONArray

object BlockManager {
    private val prefs by lazy { sharedPrefsInstance() }
    private var repository: BlockRepository? = null

    private val ruleEvaluator = BlockEvaluator(ConditionMatcher())

    fun init() {
        repository = BlockRepository(BlockFlagStore(prefs), RemoteDataSource())
    }

    fun checkBlockAndIp() {
        // Skips all network work once flags are stored. A null repository gives null here, so the
        // coroutine starts and then ends at the first fetch.
        if (repository?.hasFlags() == true) {
            Logger2.info("BlockManager", "Already has block flags in sp")
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取黑名单
                val blockList: BlockList = repository?.fetchBlockList() ?: return@launch
                // Either fetch returning null ends the check without saving, so a later call tries
                // again.
                val ipInfo: IPLocationBean = repository?.fetchIpInfo() ?: return@launch

                // Duplicate package names collapse in the set. A null result leaves pkgList null,
                // and BlockClientInfo receives it that way.
                val pkgList = getUserInstalledPackages()?.toHashSet()

                if (pkgList?.isNotEmpty() == true) {
                    // 将 pkgList 从 HashSet<String> 转换为 JSONArray
                    val pkgListArray = JSONArray().apply {
                        pkgList.forEach { put(it) }
                    }
                    Logger2.info("BlockManager", "pkgList = $pkgList")
                }

                Logger2.info("BlockManager", "blacklist = $blockList, ipInfo = $ipInfo")

                // Only a 200 code inside the response body leads to rule evaluation. Any other
                // code is logged and nothing is saved.
                if (ipInfo.code == 200) {
                    val locationMap = AddressParser.parse(ipInfo.addressData)
                    Logger2.info("BlockManager", "locationMap = $locationMap")
                    val thinkingUserProperty = mapOf<String, Any>(
                        "user_ip_address" to ipInfo.toString(),
                    )
                    ThinkingTracker.uploadUserProperty(thinkingUserProperty)
                    val blockClientInfo = BlockClientInfo(
                        city = locationMap["city"],
                        province = locationMap["province"],
                        distinct = locationMap["district"],
                        pkgList = pkgList,
                    )
                    Logger2.info("BlockManager", "blockClientInfo = $blockClientInfo")
                    // A null evaluation result becomes an empty list, so saveFlags still runs,
                    // just with no matched rules.
                    val result = ruleEvaluator.evaluate(blockList, blockClientInfo).orEmpty()
                    Logger2.info("BlockManager", "命中规则$result")
                    repository?.saveFlags(result)
                } else {
                    Logger2.info("BlockManager", "Request failed: ip=${ipInfo.code}")
                }

            } catch (e: Throwable) {
                // Any exception from the fetches, parsing or saving is logged here, and no flags
                // are saved.
                Logger2.error("BlockManager", "checkIpSdk() failed", e)
            }
        }
    }

    /**
     * Reads straight from the preferences and defaults to false until a save writes the key.
     */
    fun isBlockAdOnly(): Boolean = prefs.getBoolean("block_ad_only", false)
    fun isBlockVipOnly(): Boolean = prefs.getBoolean("block_vip_only", false)
    fun isMediaSourceNature(): Boolean = prefs.getBoolean("media_source_nature", false)
}
