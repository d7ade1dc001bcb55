/*
 * Adapts a TabListObserver into a LiveData Observer that passes each changed value to the wrapped
 * function.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.privacy.ui.TabListObserver

internal class FunctionObserver(function: TabListObserver) : Observer<Any?>, FunctionAdapter {

    @Suppress("UNCHECKED_CAST")
    private val function: (Any?) -> Any? = function as (Any?) -> Any?

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash both use the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
