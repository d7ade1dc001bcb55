/*
 * Returns the operation of the first rule, in list order, that has a filter whose conditions pass,
 * or null if none does.
 */
package app.block

import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.BlockList

class BlockEvaluator(private val matcher: ConditionMatcher) {

    fun evaluate(blockList: BlockList, clientInfo: BlockClientInfo): List<String>? {
        // todo 需要打印日志
        blockList.blockList.forEach { rule ->
            rule.filter.forEach { filter ->
                val orMatch = filter.or?.any { matcher.matches(it, clientInfo) } ?: true
                val andMatch = filter.and?.all { matcher.matches(it, clientInfo) } ?: true

                // todo 需要打印日志
                if (orMatch && andMatch) return rule.operation
            }
        }
        // todo 需要打印日志
        return null
    }
}
