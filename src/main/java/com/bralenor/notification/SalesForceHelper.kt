package com.bralenor.notification

import android.app.Application
import androidx.core.app.NotificationCompat
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.domprofile.domain.interactor.SalesforcePushNotificationInteractorImpl
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import unnamed.SfmcEnvironment

/*
 * The older app's Salesforce Marketing Cloud calls: push registration at start (App), the signed-in
 * customer as the contact (PushAnalyticsProcessor, ProfileLoader), the logged-in state, and the in-app
 * message whose display the home screen asks for (HomeActivity; AppLifecycleHandler keeps its id).
 */

private const val TAG = "SF-PUSH"

/**
 * Configures the Marketing Cloud SDK for push the way the current application does; without an access
 * token for the environment it is not configured and only the environment's name is logged.
 */
fun registerSalesForcePush(application: Application) {
    val environment = SfmcEnvironment.PROD
    if (environment.accessToken.isNullOrBlank()) {
        LogUtil.d(TAG, environment.name)
        return
    }
    val pushConfig = MarketingCloudConfig.builder()
        .setApplicationId(environment.applicationId)
        .setAccessToken(environment.accessToken)
        .setMarketingCloudServerUrl("https://YOUR_TENANT_SUBDOMAIN.device.marketingcloudapis.com/")
        .setMid("YOUR_MID")
        .setAnalyticsEnabled(true)
        .setNotificationCustomizationOptions(NotificationCustomizationOptions.create { ctx, message ->
            NotificationCompat.Builder(ctx, "SFMC").setSmallIcon(ctx.applicationInfo.icon)
                .setContentTitle(message.title()).setContentText(message.alert()).setAutoCancel(true)
        })
        .build(application)
    SFMCSdk.configure(application, SFMCSdkModuleConfig.Builder().apply { pushModuleConfig = pushConfig }.build()) {
        LogUtil.d(TAG, it.toString())
    }
}

/** The signed-in customer becomes the Marketing Cloud contact; a blank id changes nothing. */
fun registerCustomerId(customerId: String?) {
    if (customerId.isNullOrBlank()) return
    SFMCSdk.requestSdk { sdk -> applyCustomerId(customerId, sdk) }
}

fun applyCustomerId(customerId: String, sdk: SFMCSdk) {
    sdk.identity.setProfileId(customerId)
}

/** The logged-in state (and the customer id, when known) as profile attributes. */
fun sendLoggedInOutUser(loggedIn: Boolean, customerId: String?) {
    SalesforcePushNotificationInteractorImpl().sendLoggedInOutUser(loggedIn, customerId)
}

/** Shows the in-app message the SDK held back while another screen was in front; none for a null id. */
fun handleInAppMessaging(messageId: String?) {
    if (messageId.isNullOrBlank()) return
    SFMCSdk.requestSdk { sdk -> applyInAppMessage(messageId, sdk) }
}

fun applyInAppMessage(messageId: String, sdk: SFMCSdk) {
    sdk.mp { pushModule -> pushModule.inAppMessageManager.showMessage(messageId) }
}
