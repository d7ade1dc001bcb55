/*
 * Holds the login state that the screens share. A volatile one-shot flag marks a hand-off to a
 * payment app: moveToThirdApp sets it before leaving, and AppForegroundTracker reads and clears it
 * on the next return. WeChat login progress is pushed through a serialized PublishSubject, so
 * emissions from any thread are delivered one at a time. userInfoFlow bridges
 * AppConfig.loginObservable into coroutines.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.DataStatus
import app.billing.LoginInfo
import app.config.AppConfig
import app.datastore.Logger2
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Login state as the screens read it: who is logged in comes from AppConfig.loginInfo, and the
 * progress of a WeChat login is published on wxLoginState.
 */
object LoginHelper {

    /** Callers reach the object also as LoginHelper.instance. */
    val instance: LoginHelper
        get() = this

    /**
     * Set just before a payment hands over to Alipay or WeChat, so that coming back from it is not
     * taken for a return from the background (see AppForegroundTracker); read once.
     */
    @Volatile
    private var movedToThirdApp = false

    fun moveToThirdApp() {
        movedToThirdApp = true
    }

    /** Whether the app left for a payment app; clears the mark. */
    fun consumeMoveToThirdApp(): Boolean {
        val moved = movedToThirdApp
        movedToThirdApp = false
        return moved
    }

    /**
     * Progress and result of the WeChat login/bind: processing, then the login or the error. Only
     * states published after subscribing arrive, so a screen never acts on an earlier login.
     */
    val wxLoginState: Subject<DataStatus<LoginInfo>> = PublishSubject.create<DataStatus<LoginInfo>>().toSerialized()

    /**
     * The JVM name is changed because the property's own getter already compiles to
     * getWxLoginState.
     */
    @JvmName("wxLoginStateValue")
    fun getWxLoginState(): Subject<DataStatus<LoginInfo>> = wxLoginState

    /**
     * The stored login on collection, then each change of it; collection stops the underlying
     * subscription when cancelled.
     */
    val userInfoFlow: Flow<LoginInfo> = callbackFlow {
        // trySend is used because the Rx callback cannot suspend.
        val disposable = AppConfig.loginObservable.subscribe { trySend(it) }
        // awaitClose keeps the producer running until the collector cancels, and only then
        // disposes the Rx subscription.
        awaitClose { disposable.dispose() }
    }

    /**
     * Delegates to LoginInfo, so the rule for anonymous-like logins stays in one place.
     */
    fun isAnonymousLikeLogin(loginInfo: LoginInfo): Boolean = loginInfo.isAnonymousLikeLogin()

}
