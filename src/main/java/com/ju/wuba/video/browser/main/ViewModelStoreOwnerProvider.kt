/*
 * Calls ownerProducer on each call and casts its result; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
