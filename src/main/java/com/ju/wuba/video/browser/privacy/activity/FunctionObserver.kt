/*
 * Lets a plain lambda act as an androidx Observer, taking its identity from the lambda so that
 * separate wrappers of one function are interchangeable.
 */
package com.ju.wuba.video.browser.privacy.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 Observer，值变化时调用该函数；相等性按包装的函数判断
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that exposes a function delegate, not only instances of this class.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
