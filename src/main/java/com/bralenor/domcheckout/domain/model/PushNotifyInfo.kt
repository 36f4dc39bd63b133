/*
 * Carries a push token, external user id and two mutable, initially null opt-in flags.
 */
package com.bralenor.domcheckout.domain.model

data class PushNotifyInfo(
    val token: String?,
    val externalUserId: String?,
    var isTrackerPushOptIn: Boolean? = null,
    var isMarketingPushOptIn: Boolean? = null
)
