/*
 * Allows one run at a time with an atomic flag: compareAndSet lets exactly one caller through
 * until finish resets the flag.
 */
package com.ju.wuba.video.browser.billing.login

import java.util.concurrent.atomic.AtomicBoolean

/** One run at a time: tryStart succeeds again only after finish. */
internal class RunGuard {
    private val running = AtomicBoolean(false)

    /**
     * Returns false while a run is active; every run has to end with finish, or all later tryStart
     * calls fail.
     */
    fun tryStart(): Boolean = running.compareAndSet(false, true)

    fun finish() {
        running.set(false)
    }
}
