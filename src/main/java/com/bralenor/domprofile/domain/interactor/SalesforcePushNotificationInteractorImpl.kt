/*
 * Both opt-in setters pass through one private helper that turns true into OPTED_IN and false into
 * UNSUBSCRIBED, while the login call builds its own map. Each method fills a string-to-string
 * attribute map inside the SFMCSdk.requestSdk callback and passes it to the identity's
 * setProfileAttributes.
 */
package com.bralenor.domprofile.domain.interactor

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Implementation of PushNotificationInteractor that sends push preferences and the
 * logged in state to Salesforce Marketing Cloud as profile attributes.
 */
class SalesforcePushNotificationInteractorImpl : PushNotificationInteractor {

    override fun setMarketingPushSubscriptionStatus(optIn: Boolean) {
        setPushPreference(
            pushFlags = listOf(PushPref.MARKETING),
            value = if (optIn) PushValue.OPTED_IN else PushValue.UNSUBSCRIBED
        )
    }

    override fun setTrackerPushSubscriptionStatus(optIn: Boolean) {
        setPushPreference(
            pushFlags = listOf(PushPref.TRACKER),
            value = if (optIn) PushValue.OPTED_IN else PushValue.UNSUBSCRIBED
        )
    }

    override fun sendLoggedInOutUser(loggedIn: Boolean, customerId: String?) {
        SFMCSdk.requestSdk { sdk ->
            val profileAttributes = mutableMapOf<String, String>()
            val loggedInValue = if (loggedIn) LOGGED_IN_YES else LOGGED_IN_NO
            profileAttributes[LOGGED_IN_TAG] = loggedInValue
            // Without a customer id only the login attribute is sent; for example, logged out with
            // a null id sends is_logged_in=NO alone.
            customerId?.run { profileAttributes[ECOM_TAG] = customerId }
            sdk.identity.setProfileAttributes(profileAttributes)
        }
    }

    private fun setPushPreference(pushFlags: List<PushPref>, value: PushValue) {
        SFMCSdk.requestSdk { sdk ->
            val profileAttributes = mutableMapOf<String, String>()

            for (pushFlag in pushFlags) {
                // Every listed flag gets the same value; for example, opting in to MARKETING
                // writes MarketingPush=OPTED_IN.
                profileAttributes[pushFlag.attributeName] = value.name
            }

            sdk.identity.setProfileAttributes(profileAttributes)
        }
    }
}
