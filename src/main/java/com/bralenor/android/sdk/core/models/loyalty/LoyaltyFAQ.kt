package com.bralenor.android.sdk.core.models.loyalty

import java.io.Serializable

/**
 * One question and answer of the loyalty programme's FAQ, held by the session (MobileAppSession.loyaltyFaqs).
 */
data class LoyaltyFAQ(
    var question: String? = null,
    var answer: String? = null
) : Serializable
