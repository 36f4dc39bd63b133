package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.f0
import com.apollographql.apollo.api.i0

/**
 * Only phoneExtension has a default, so callers may omit it. The other five arguments are
 * required.
 */
data class RatingAnswerInput(
    val storeId: String,
    val storeOrderId: String,
    val questionId: String,
    val feedbackResponse: String,
    val phoneNumber: String,
    val phoneExtension: i0 = f0.b
)
