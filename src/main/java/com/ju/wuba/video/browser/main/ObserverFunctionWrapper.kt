/*
 * Lets a plain one-argument function serve as a LiveData Observer.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// 将函数包装为 Observer，相等性以被包装的函数为准
internal class ObserverFunctionWrapper(
    function: Function1<Nothing, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * The cast is unchecked under erasure, so values reach the function without a type check here.
     */
    @Suppress("UNCHECKED_CAST")
    private val function: Function1<Any?, Unit> = function as Function1<Any?, Unit>

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Wrappers around the same function compare equal and hash alike, so a new wrapper matches an
     * earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
