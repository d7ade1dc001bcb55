/*
 * Process-wide holder for one settings value.
 */
package feedback

import app.bean.RefundReplyBean

/**
 * Holds the refund reply settings (service phone, refund window in days, refund button) that the
 * feedback screens read; null until they have been received.
 */
object ReplayBeanRepo {
    /**
     * Writes from one thread become visible to other threads' reads.
     */
    @Volatile
    var replayBean: RefundReplyBean? = null

    /**
     * Renamed on the JVM because the var's own getter is already getReplayBean.
     */
    @JvmName("replayBeanValue")
    fun getReplayBean(): RefundReplyBean? = replayBean
}
