/*
 * Contract for reporting login state and the marketing and tracker push opt-ins.
 */
package com.bralenor.domprofile.domain.interactor

interface PushNotificationInteractor {
    /**
     * customerId defaults to null, so callers may omit it.
     */
    fun sendLoggedInOutUser(
        loggedIn: Boolean,
        customerId: String? = null,
    )

    fun setMarketingPushSubscriptionStatus(optIn: Boolean)

    fun setTrackerPushSubscriptionStatus(optIn: Boolean)
}
