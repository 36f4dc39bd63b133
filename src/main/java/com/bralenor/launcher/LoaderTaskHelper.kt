/*
 * Runs the app's startup loading: deep-link classification, fetching and caching of the
 * application configuration, remembered-customer login, remote configuration setup and background
 * preloads. loadPrimaryLoadTasks drives the sequence in a caller-supplied scope. It classifies the
 * deep link first, then runs configuration and advertising-id loading in parallel under a 10 s
 * limit, then launchDarklyLoadTask, then the customer login under a 15 s limit, and reports
 * through PrimaryLoadTaskCallback. The private tasks return Status values whose code the driver
 * inspects, and a null Status from a primary task means nothing fatal. State is shared through
 * MobileAppSession, preferences and the SDK's global configuration.
 */
package com.bralenor.launcher

import android.app.Activity
import android.net.Uri
import com.bralenor.App
import com.bralenor.MobileAppSession
import com.bralenor.SDKSetup
import com.bralenor.analytics.AnalyticsUtil
import com.bralenor.analytics.FirebaseLogger
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.RemoteConfiguration
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper
import com.bralenor.deeplink.DeepLinkManager
import com.bralenor.deeplink.DeepLinkUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.handlers.SessionTimeOutHandler
import com.bralenor.helper.ConfigurationHelper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.notification.sendLoggedInOutUser
import com.bralenor.loader.ProfileLoader
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.OAuthUtil
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@AddTrace(name = "configurationLoadTask")
private suspend fun configurationLoadTask(
    session: MobileAppSession,
    applicationConfigVersion: ApplicationConfigVersion?
): Status? {
    // Null is the success result; a non-null code marks a condition the caller passes to
    // fatalConfigStatus.
    var status: Status? = null
    val trace = FirebasePerformance.startTrace("configurationLoadTask")
    val appName = BuildConfigUtil.getVersionName()
    val applicationConfiguration = getApplicationConfiguration(
        appName, applicationConfigVersion
    )
    session.applicationConfiguration = applicationConfiguration
    // The checks run in order, so a missing configuration gives 1 before the ordering flag (3) and
    // the upgrade flag (4) are read. SDK and session settings are initialized only when all three
    // checks pass.
    if (session.applicationConfiguration == null) {
        FirebaseLogger.logEvent("primary_load_tasks", "config_error")
        status = Status(1, null)
    } else if (!session.applicationConfiguration.isOrderingEnabled) {
        status = Status(3, null)
    } else if (session.applicationConfiguration.isUpgradeRequired) {
        status = Status(4, null)
    } else {
        // The SDK flags, inactivity limit and image-cache version are copied from the
        // configuration just assigned to the session.
        SDKSetup.initialize()
        DominosSDK.getConfiguration()
            .isCalculateNutritionEnabled = applicationConfiguration!!.isNutritionServiceEnabled
        DominosSDK.getConfiguration().isLoyaltyEnabled = applicationConfiguration.isLoyaltyEnabled
        DominosSDK.getConfiguration()
            .isLoyaltyAvailable = applicationConfiguration.isLoyaltyAvailable
        SessionTimeOutHandler.getInstance()
            .setInactiveTimeLimit(applicationConfiguration.inactiveTimeLimit)
        ImageManagerCDN.handleCacheVersion(applicationConfiguration.imageCacheVersion)
    }
    trace.stop()
    return status
}

@AddTrace(name = "customerLoadTask")
private fun customerLoadTask(session: MobileAppSession, canAutoTrack: Boolean): Status {
    val trace = FirebasePerformance.startTrace("customerLoadTask")
    // Code 9 is returned on every path. Only the extra differs: it carries the tracker order
    // status when a remembered customer was authorized and is null otherwise.
    var status = Status(9, null)
    // Auto-tracking needs all three: the caller allows it, the configuration enables it and no
    // deep-link action is waiting. A pending deep link therefore takes priority over the order
    // tracker.
    val doAutoTrack = (canAutoTrack && session.applicationConfiguration.isAutoTrackingEnabled
            && !DeepLinkManager.getInstance().containsPendingAction())
    val refreshToken = OAuthUtil.getRefreshOAuthToken()
    if (refreshToken != null) {
        val request = OAuthUtil.createOAuthTokenRequest(refreshToken)

        val profileLoader = ProfileLoader(session)
        profileLoader.loginRememberedCustomer(request, doAutoTrack)

        if (profileLoader.authorizedCustomer == null) {
            // The stored refresh token is cleared only when it has expired; other login failures
            // keep it for the next launch.
            if (profileLoader.isRefreshTokenExpired) {
                OAuthUtil.setRefreshOAuthToken(null)
            }
        } else {
            val trackerOrderStatus = profileLoader.getTrackerOrderStatus()
            status = Status(9, trackerOrderStatus)
        }
    } else {
        // Without a stored refresh token no login is attempted and the user is reported as logged
        // out.
        sendLoggedInOutUser(false, null)
    }
    trace.stop()
    return status
}


/**
 * @param deeplinkUri Uri
 * @return Status
 */
private fun deeplinkLoadTask(deeplinkUri: Uri?): Status? {
    // Stays null for a null or empty URI, and for a non-Branch URI that is unsupported or leaves a
    // pending action. The caller treats null as nothing to handle.
    var status: Status? = null
    if (deeplinkUri != null && !deeplinkUri.toString().isEmpty()) {
        val uri = deeplinkUri.toString()
        // A Branch URI returns 10 without being handed to DeepLinkManager or analytics.
        if (BranchDeeplinkHelper.isBranchUri(uri)) {
            status = Status(10, null)
        } else {
            val deepLinkManager = DeepLinkManager.getInstance()
            deepLinkManager.setup(deeplinkUri)
            AnalyticsUtil.postDeepLinkSource(deeplinkUri)
            val valid = DeepLinkUtil.externalSupportedUri(uri)
            // Code 2 makes the caller stop startup and call deeplinkFailure. It is returned only
            // for an externally supported URI that set up no pending action.
            if (valid && !deepLinkManager.containsPendingAction()) {
                status = Status(2, null)
            }
        }
    }
    return status
}

/**
 * @param appVersion String
 * @return ApplicationConfiguration
 */
private suspend fun getApplicationConfiguration(
    appVersion: String,
    applicationConfigVersionFromRedesign: ApplicationConfigVersion?
): ApplicationConfiguration? {
    // A version passed in by the caller is used as-is. Only when it is absent is the version
    // fetched from the CDN data source, and a failed fetch returns null.
    var configurationFromServer = applicationConfigVersionFromRedesign
    if (configurationFromServer == null) {
        val cdnMobileDataSource = DataSourceFactory.cdNMobileDataSource
        configurationFromServer = cdnMobileDataSource.getConfigVersion(appVersion)
        if (configurationFromServer == null) {
            return null
        }
    }
    val applicationConfigVersionName =
        PreferenceProvider.getPreferencesHelper().applicationConfigVersionName
    val applicationConfiguration = ConfigProvider.getCachedConfiguration()
    // Example: a stored name "5.1" and code 7, with appVersion "5.1" and a server code of 7,
    // returns the cached configuration. A server code of 8 or a different app version forces the
    // refresh below.
    if (applicationConfiguration != null && StringUtil.equals(
            appVersion,
            applicationConfigVersionName
        ) && PreferenceProvider.getPreferencesHelper()
            .applicationConfigVersionCode ==
        configurationFromServer.configVersionCode
    ) {
        // already matching cached version in memory
        return applicationConfiguration
    }

    // we need to refresh config
    // clear debug settings
    PreferenceProvider.getDebugPreferenceHelper().clear()

    // get config detail from network
    val cdnMobileDataSource = DataSourceFactory.cdNMobileDataSource
    // Preferences are written only after the details arrive. A failed fetch therefore returns null
    // and leaves the stored name, JSON and code unchanged.
    val configurationDetails = cdnMobileDataSource.getConfig(appVersion)
    if (configurationDetails == null) {
        return null
    }
    PreferenceProvider.getPreferencesHelper().apply {
        setApplicationConfigVersionName(appVersion)
        setApplicationConfigJson(Gson().toJson(configurationDetails))
        // The code comes from the version record, not the details, so the next cache check
        // compares against the code the server advertised.
        applicationConfigVersionCode = configurationFromServer.configVersionCode
    }
    return configurationDetails
}

@AddTrace(name = "launchDarklyLoadTask")
fun launchDarklyLoadTask(activity: Activity,session: MobileAppSession,
                         isTrackerFlow: Boolean = false,
                         storeId: String? = null,
                         serviceMethod: ServiceMethod? = null
) {
    val trace = FirebasePerformance.startTrace("launchDarklyLoadTask")
    val remoteConfiguration: RemoteConfiguration = Factory.remoteConfiguration
    // The application context must be an App instance, otherwise the cast throws.
    remoteConfiguration.initialize(activity.applicationContext as App)

    if (isTrackerFlow) {
        // In the tracker flow the store id and service method are pushed only for a non-blank
        // store id; a null or blank one leaves the remote configuration untouched.
        if (!storeId.isNullOrBlank()) {
            Factory.remoteConfiguration.updateStoreIdAndServiceMethod(storeId, null, null, null, serviceMethod)
        }
    } else {
        // Outside the tracker flow, the target location is fetched for these three test keys.
        val flowBypassKey = mutableListOf(ConfigABTestKey.TEST_LOCATOR_BY_PASS, ConfigABTestKey.YOU_TIP_WE_TIP, ConfigABTestKey.AA_TEST)
        Factory.remoteConfiguration.fetchTargetLocation(flowBypassKey, session)
    }
    trace.stop()
}

@AddTrace(name = "loadGetAdvertisingIdData")
private fun loadGetAdvertisingIdData(): Status? {
    val trace = FirebasePerformance.startTrace("loadGetAdvertisingIdData")
    val appIdManager = Factory.appManager
    // The advertising-id data is read and discarded. The function always returns null, so it never
    // triggers the fatal branch in loadPrimaryLoadTasks.
    appIdManager.advertisingIdData
    trace.stop()
    return null
}


fun loadSecondaryLoadTasks(
    session: MobileAppSession
) = GlobalScope.launch(Dispatchers.IO) {
    FirebaseLogger.logEvent("primary_load_tasks", "secondary")
    // The three loads run concurrently. awaitAll throws on the first failure, and that failure
    // cancels the remaining children of this launch.
    awaitAll(

        async {
            val upsellManager = DominosSDK.getManagerFactory().getUpsellManager(session)
            upsellManager.loadUpsellVariants()
        },
        async {
            val upsellManager = DominosSDK.getManagerFactory().getUpsellManager(session)
            upsellManager.loadUpsellProductsByCategory()
        },
        async {
            val localLoyaltyFaqs = session.loyaltyFaqs
            // Loyalty FAQs are loaded only when the session has none yet, whether null or empty.
            if (localLoyaltyFaqs == null || localLoyaltyFaqs.isEmpty()) {
                val configurationHelper = ConfigurationHelper(session)
                configurationHelper.loadLoyaltyFaqConfiguration()
            }
        }

    )
}

internal fun loadPrimaryLoadTasks(
    activity: Activity,
    session: MobileAppSession,
    deeplinkUri: Uri?,
    bgCoroutineScope: CoroutineScope,
    applicationConfigVersion: ApplicationConfigVersion?,
    callback: PrimaryLoadTaskCallback
) = bgCoroutineScope.launch {

    var isDeeplinkFromBranch = false

    // The deep link is classified before any network loading. A Branch link only disables
    // auto-tracking later, while code 2 ends startup; code 2 is produced only for a non-null URI.
    when (deeplinkLoadTask(deeplinkUri)?.status) {
        10 -> {
            isDeeplinkFromBranch = true
        }
        2 -> {
            callback.deeplinkFailure(deeplinkUri!!)
            return@launch
        }
        else -> {}
    }

    FirebaseLogger.logEvent("primary_load_tasks", "init")

    val deferredResults = listOf(
        async { configurationLoadTask(session, applicationConfigVersion) },
        async { loadGetAdvertisingIdData() }
    )
    // One limit covers both tasks together: 10 * 1000 = 10000 ms. If either task is still running
    // then, results is null and -1 is reported as fatal.
    val results = withTimeoutOrNull(10.toLong() * 1000) { // in ms ; 10s
        deferredResults.awaitAll()
    }
    if (results == null) {
        FirebaseLogger.logEvent("primary_load_tasks", "config_timeout")
        callback.fatalConfigStatus(-1)
        return@launch
    }

    // awaitAll has finished, so getCompleted returns here without throwing. The first non-null
    // status in list order is reported, and since the advertising task always yields null, only
    // the configuration task can end startup here.
    deferredResults.forEach { status ->
        val completed = status.getCompleted()
        if (completed != null) {
            // fatal load stage.
            callback.fatalConfigStatus(completed.status)
            return@launch
        }
    }

    // Runs only after the configuration checks passed, with the default non-tracker arguments.
    launchDarklyLoadTask(activity,session)

    //depending on config variants tasks
    var customerStatus = withTimeoutOrNull(15.toLong() * 1000) { // in ms ; 15s
        // Auto-tracking is disallowed when the app was opened from a Branch link.
        customerLoadTask(session, !isDeeplinkFromBranch)
    }
    if (customerStatus == null) {
        // we will just ignore if we cannot load this.
        FirebaseLogger.logEvent("primary_load_tasks", "customer_timeout")
    }
    // Null when the customer load timed out, found no refresh token or authorized no customer;
    // success is still called in each case.
    val trackerOrderStatus = customerStatus?.extra as TrackerOrderStatus?
    FirebaseLogger.logEvent("primary_load_tasks", "complete")
    callback.success(trackerOrderStatus)

}
