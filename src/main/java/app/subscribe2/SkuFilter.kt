/*
 * Picks the SkuItems to show in different places from a list, using display flags, position tags,
 * IAP or renewal types, and amounts. The functions share no state and can be called in any order.
 * filterMainSKU keeps displayable items and narrows them by a plan code parsed from the keyword
 * campaign, falling back to position main_sku. It then adjusts for AliPay availability, sorts the
 * result and keeps at most three.
 */
package app.subscribe2

import app.json.JsonUtils
import com.ju.wuba.video.browser.billing.data.SkuItem
import app.campaign.CampaignProvider
import billing.isAliPayAvailable
import app.datastore.Logger
import java.util.Locale

/**
 * SKU过滤工具类
 */
object SkuFilter {

    /**
     * Keeps items whose skuId is 4000, 4001 or 4002 (an inclusive range), in input order.
     */
    fun filterLocalSku(list: List<SkuItem>): MutableList<SkuItem> {
        val selected = mutableListOf<SkuItem>()
        Logger.debug("LOG_SKU", "filterLocalSku")
        for (item in list) {
            Logger.debug("LOG_SKU", "sku: $item")

        }
        for (item in list) {
            if (item.skuId in 4000..4002) {
                selected.add(item)
            }
        }
        Logger.debug("LOG_SKU", "sku filterLocalSku 命中记录")
        for (item in selected) {
            Logger.debug("LOG_SKU", "sku: $item")
        }
        return selected
    }
    /**
     * Returns the first item with display exactly 1 that is IAP and has validityType forever, or
     * null if no item matches.
     */
    fun filterForeverSku(list: List<SkuItem>): SkuItem? {
        for (item in list) {
            if (item.display == 1 && item.isIAP() && item.validityType == "forever") {
                return item
            }
        }
        return null
    }

    /**
     * 获取测试订阅页的SKU
     *
     * 过滤规则：
     * 1. display >= 1
     * 2. 按金额从小到大排序，取前2个
     */
    fun filterTestSku(list: List<SkuItem>): List<SkuItem> {
        val filtered = mutableListOf<SkuItem>()

        // 1. 筛选display >= 1的sku
        for (item in list) {
            if (item.display >= 1) {
                filtered.add(item)
            }
        }

        // 2. 按金额从小到大排序并取前2个
        return filtered.sortedBy { it.amount }.take(2)
    }

    /**
     * 获取主订阅页的SKU
     *
     * 过滤规则：
     * 1. display >= 1
     * 2. campaign中带plan时取position为main_sku_plan_xx的sku，没有则取main_sku
     * 3. 按sort排序（sort相同时金额大的在前），最多3个
     *
     * @return 处理后的SKU列表（最多3个）
     */
    fun filterMainSKU(list: List<SkuItem>): List<SkuItem> {
        // 1. 筛选display >= 1的sku
        val filtered = mutableListOf<SkuItem>()
        for (item in list) {
            if (item.display >= 1) {
                filtered.add(item)
            }
        }

        Logger.debug(
            "LOG_SKU", "filterMainSKU"
        )
        for (item in filtered) {
            Logger.debug("LOG_SKU", "sku: $item")
        }

        val campaign: String = CampaignProvider.getKeyWordCampaign()
        var planSkuArray: MutableList<SkuItem>? = null

        if (campaign.isNotEmpty()) {
            var plan: String? = null
            // 2.1 尝试解析campaign中的两字母plan：如_plan_ab
            for (c in 'a'..'z') {
                for (s in 'a'..'z') {
                    val path = c.toString() + s.toString()
                    if (campaign.lowercase(Locale.ROOT).contains(String.format("_plan_%s", path))) {
                        plan = path
                        break
                    }
                }
                // 2.2 尝试解析campaign中的单字母plan：如_plan_b
                if (plan.isNullOrEmpty() && campaign.lowercase(Locale.ROOT)
                        .contains(String.format("_plan_%s", c))
                ) {
                    plan = c.toString()
                }
                // The break above leaves only the second-letter loop; this check stops the outer
                // loop so the first match is kept.
                if (!plan.isNullOrEmpty()) break
            }

            // 3. 如果解析到plan，筛选对应plan的SKU
            if (!plan.isNullOrEmpty()) {
                planSkuArray = mutableListOf()
                for (item in filtered) {
                    // position等于 "main_sku_plan_xx" 的sku
                    if (item.position == "main_sku${String.format("_plan_%s", plan)}"
                        ) {
                        planSkuArray.add(item)
                    }
                }
            }
        }

        Logger.debug(
            "LOG_SKU", String.format(
                "sku  命中记录,  campaign=%s  主订阅页 %s",
                campaign,
                JsonUtils.getJsonString(planSkuArray)
            )
        )

        // 4. 如果没有对应plan的SKU，则取main_sku
        val mainSkuArray = mutableListOf<SkuItem>()
        // A plan that matched no items is handled the same as having no plan: the code falls back
        // to main_sku items.
        if (planSkuArray.isNullOrEmpty()) {
            for (item in filtered) {
                if (item.position == "main_sku") {
                    mainSkuArray.add(item)
                }
            }
        } else {
            mainSkuArray.addAll(planSkuArray)
        }

        // 是否有renewal sku
        var hasPayType = false
        // This is checked before renewal items are removed, so the WeChat item is appended only
        // when a renewal item was among the candidates.
        for (item in mainSkuArray) {
            if (item.isRenewal()) {
                hasPayType = true
                break
            }
        }

        // 5. 支付宝不可用且有renewal sku时，追加main_sku_wechat_1
        if (isAliPayAvailable().not() && hasPayType) {
            // This searches the unfiltered list, but the display >= 1 check keeps the same
            // visibility rule; only the first wechat sku is appended.
            for (item in list) {
                if (item.position == "main_sku_wechat_1" && item.display >= 1) {
                    mainSkuArray.add(item)
                    break
                }
            }
        }

        // 6. 支付宝不可用时去掉renewal sku
        val list = mutableListOf<SkuItem>()
        // From here on, list is the local copy that shadows the parameter.
        for (item in mainSkuArray) {
            if (!isAliPayAvailable() && item.isRenewal()) {
                continue
            }
            list.add(item)
        }

        // 7. 按sort排序（如果sort相同，按金额从大到小），最多3个
        val selected = list.sortedWith(FunctionComparator<SkuItem>(0) { lhs, rhs ->
            if (lhs.sort == rhs.sort) {
                // Equal sort values put the larger amount first: with amounts 30 and 10, rhs minus
                // lhs is 10 - 30 = -20, so 30 comes first. Different sort values are ordered
                // ascending.
                rhs.amount - lhs.amount
            } else {
                lhs.sort.compareTo(rhs.sort)
            }
        }).take(3)

        Logger.debug(
            "LOG_SKU", "sku filterMainSKU 命中记录"
        )
        for (item in selected) {
            Logger.debug("LOG_SKU", "sku: $item")
        }
        return selected
    }

    /**
     * 获取press_icon位置的SKU
     *
     * 过滤规则：
     * 1. display = 1
     * 2. 优先选择position=press_icon的
     * 3. 如果没有press_icon，取第一个IAP类型的sku
     */
    fun filterPressSku(list: List<SkuItem>): SkuItem? {
        var select: SkuItem? = null

        // 1. 查找display=1且position=press_icon的sku
        for (item in list) {
            // A press_icon item is chosen even if an IAP item comes earlier in the list.
            if (item.display == 1 && item.position == "press_icon") {
                select = item
                break
            }
        }
        if (select != null) {
            return select
        }
        //否则取第一个display=1的IAP sku
        for (item in list) {
            if (item.display == 1 && item.isIAP()) {
                return item
            }
        }
        return null
    }
}
