package com.bralenor.analytics.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Starts the older app's crash reporting (App.onCreate): Crashlytics collects crashes from then on.
 */
object CrashlyticsHandler {

    @JvmStatic
    fun start() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
