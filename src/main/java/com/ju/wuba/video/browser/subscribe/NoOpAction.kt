/*
 * Singleton zero-argument function whose invoke does nothing.
 */
package com.ju.wuba.video.browser.subscribe

internal object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
