package com.bralenor.helper

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.PushNotify
import com.bralenor.factory.Factory
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * The older screens' push settings: the app's notification switch and marketing opt-in (kept in the shared
 * preferences, as the current app reads them), the device's notification permission, and the push details an
 * order carries so the tracker can notify the phone.
 */
object PushHelper {

    /** Java callers of the older version take the helper as an instance. */
    @JvmStatic
    fun getInstance(): PushHelper = this

    /** The app's own notification switch (on unless the customer turned it off). */
    @JvmStatic
    fun isNotificationSettingEnabled(): Boolean = PreferenceProvider.getPreferencesHelper().isNotificationSettingsEnabled

    @JvmStatic
    fun setNotificationSettings(enabled: Boolean) {
        PreferenceProvider.getPreferencesHelper().isNotificationSettingsEnabled = enabled
    }

    /** The device lets this app post notifications. */
    @JvmStatic
    fun isDeviceNotificationSettingsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun isMarketingPushEnabled(): Boolean = PreferenceProvider.getPreferencesHelper().isMarketingPushEnabled

    @JvmStatic
    fun setMarketingPushSubscriptionStatus(optedIn: Boolean) {
        PreferenceProvider.getPreferencesHelper().isMarketingPushEnabled = optedIn
    }

    @JvmStatic
    fun setMarketingPushSubscriptionStatus(context: Context, optedIn: Boolean) = setMarketingPushSubscriptionStatus(optedIn)

    /**
     * The push details for an order: the device's push token and, for a signed-in customer, the customer id;
     * null while the device has no push token.
     */
    @JvmStatic
    fun getPushNotifyObject(session: MobileAppSession): PushNotify? {
        val token = Factory.appManager.pushToken
        if (token.isNullOrBlank()) return null
        return PushNotify().apply {
            this.token = token
            externalUserId = (CustomerAgent.getCustomer(session) as? AuthorizedCustomer)?.customerId
        }
    }

    /** Puts the push details on the session's order (none while the device has no push token). */
    @JvmStatic
    fun addPushNotifyToOrder(session: MobileAppSession) {
        session.orderData.pushNotify = getPushNotifyObject(session)
    }

    /** No in-app message shows over this screen while it is open (the tracker's kiosk dialog). */
    @JvmStatic
    fun stopInAppMessage(activity: Activity) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                pushModule.inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {
                    override fun shouldShowMessage(message: InAppMessage): Boolean = activity.isFinishing || activity.isDestroyed
                    override fun didShowMessage(message: InAppMessage) {}
                    override fun didCloseMessage(message: InAppMessage) {}
                })
            }
        }
    }
}
