/*
 * Startup chain link that prints the app signature, installs the natively supplied AES key and IV
 * as defaults, and pre-initializes analytics. It then hands off to mNext.
 */
package app.initializer

import android.app.Application
import analytics.AnalyticsTracker
import app.datastore.AesCipher
import app.datastore.AppSignature
import app.security.NativeKeys

class InitializerDelegate (mNext: AppCreateListener) : AppInitializer(mNext) {

    override fun initialize(appContext: Application) {
        AppSignature.printSignature(appContext)
        AesCipher.setDefaultKeyIv(NativeKeys.aes_key(),NativeKeys.aes_iv())
        AnalyticsTracker.preInit(appContext)
    }
}
