/*
 * Routes each condition to the matcher registered for its type; a type with no registered matcher
 * counts as not matched.
 */
package app.block

import app.block.match.MatcherRegistry
import com.ju.wuba.video.browser.block.data.BlockClientInfo
import com.ju.wuba.video.browser.block.data.Condition

/**
 * 将条件的类型{Condition} 映射到对应的匹配器
 */
class ConditionMatcher {
    fun matches(condition: Condition, info: BlockClientInfo): Boolean {
        val handler = MatcherRegistry.get(condition.type)
        return handler?.match(condition, info) ?: run {
            // todo 需要打印一个异常日志
            false
        }
    }
}
