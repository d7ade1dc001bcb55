/*
 * Holds a fragment and a page index so that a pager page switch can be posted now and run later,
 * by which time the fragment's views may already be gone.
 */
package com.ju.wuba.video.browser.browser

/**
 * Posted by SearchFragment once its pager is laid out: moves the pager to the given tab's page
 * without animation, as BrowserSearchFragment does for its default tab. Does nothing once the
 * binding is gone. SearchFragment posts it with kind 2.
 */
class TabSelectRunnable(
    private val fragment: SearchFragment,
    private val index: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        fragment.binding?.vpBrowser?.setCurrentItem(index, false)
    }
}
