package com.bralenor.dommain

import android.app.Application
import com.bralenor.dommain.infrastructure.di.MainDI
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/** The modules of every part of the app, in the order Koin is handed them. */
private val mainModules: List<Module> = MainDI.module

/**
 * Base of the application classes: makes sure of the default Firebase app, starts Koin with the feature modules
 * plus the modules the app adds, then starts the app's background work; keeps the push token in Koin.
 */
abstract class DOMBaseApplication : Application() {

    open fun getAppModule(): Module? = null

    open fun getExtraModules(): List<Module> = emptyList()

    open fun loadAppConfigModule(): Module? = null

    open fun startBackgroundTasks() {}

    override fun onCreate() {
        super.onCreate()
        // FirebaseInitProvider makes the default app before this runs; hosts that start no providers get it here
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@DOMBaseApplication)
            modules(mainModules + listOfNotNull(getAppModule(), loadAppConfigModule()) + getExtraModules())
        }
        startBackgroundTasks()
    }

    /**
     * Keeps the token under the key the features read it by (`push_token_key`); a newer token replaces the old one.
     */
    fun setPushToken(token: String?) {
        if (token.isNullOrBlank()) return
        GlobalContext.getOrNull()?.declare(token, named(PUSH_TOKEN_KEY), allowOverride = true)
    }

    open fun handlePushToken(token: String) {
        setPushToken(token)
    }

    private companion object {
        const val PUSH_TOKEN_KEY = "push_token_key"
    }
}
