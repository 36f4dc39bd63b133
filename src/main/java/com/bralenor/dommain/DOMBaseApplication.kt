package com.bralenor.dommain

import android.app.Application
import com.bralenor.domanalyticssdk.infrastructure.AnalyticsDI
import com.bralenor.domcart.infrastructure.DOMCartDI
import com.bralenor.domcommons.infrastructure.di.DOMCommonsDI
import com.bralenor.domdeals.infrastructure.DOMDealsDI
import com.bralenor.domhomepage.infrastructure.HomePageDI
import com.bralenor.dommain.infrastructure.di.debugModule
import com.bralenor.dommain.infrastructure.di.imageLoaderModule
import com.bralenor.dommain.infrastructure.di.networkKey
import com.bralenor.dommain.infrastructure.di.providers
import com.bralenor.dommain.infrastructure.di.repositories
import com.bralenor.dommain.infrastructure.di.useCases
import com.bralenor.domproduct.infrastructure.DOMProductDI
import com.bralenor.domprofile.infrastructure.DOMProfileDI
import com.bralenor.domservicemethod.infrastructure.ServiceMethodDI
import com.bralenor.domsettings.infrastructure.DOMSettingsDI
import com.bralenor.loyalty.infrastructure.DOMLoyaltyDI
import com.bralenor.domgooglepaysdk.infrastructure.DOMGooglePayDI
import com.bralenor.domlocationsdk.infrastructure.DOMLocationDI
import com.bralenor.domnetworksdk.di.NetworkDI
import com.bralenor.dompazesdk.infrastructure.DOMPazeDI
import com.bralenor.domstoragesdk.infrastructure.di.DOMStorageDI
import com.bralenor.domtogglesdk.infrastructure.di.DOMToggleDI
import com.google.firebase.FirebaseApp
import com.bralenor.domcheckout.infrastructure.DOMCheckoutDI
import com.bralenor.domtracker.infrastructure.di.DOMTrackerDI
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * The feature modules of [com.bralenor.dommain.infrastructure.di.MainDI.module] that are in the build: a part joins
 * by adding its module here; once every part is in, this list becomes MainDI.module.
 */
private val mainModules: List<Module> =
    DOMStorageDI.module + DOMToggleDI.module + NetworkDI.module + DOMPazeDI.module + DOMGooglePayDI.module + AnalyticsDI.module +
        DOMLocationDI.module + DOMCommonsDI.module +
        listOf(networkKey, debugModule, useCases, providers, repositories, imageLoaderModule) +
        HomePageDI.module + DOMSettingsDI.module + DOMDealsDI.module + DOMCartDI.module + ServiceMethodDI.module +
        DOMProductDI.module + DOMProfileDI.module + DOMLoyaltyDI.module + DOMCheckoutDI.module + DOMTrackerDI.module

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
