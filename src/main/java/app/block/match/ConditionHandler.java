/*
 * Contract for checking whether a Condition holds for the given BlockClientInfo.
 */
package app.block.match;

import com.ju.wuba.video.browser.block.data.BlockClientInfo;
import com.ju.wuba.video.browser.block.data.Condition;

public interface ConditionHandler {
    boolean match(Condition condition, BlockClientInfo blockClientInfo);
}
