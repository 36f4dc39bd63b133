/*
 * Input object for one rating answer; phoneExtension defaults to Optional.Absent, so it is left
 * out of the request unless a value is set.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class RatingAnswerInput(
    val storeId: String,
    val storeOrderId: String,
    val questionId: String,
    val feedbackResponse: String,
    val phoneNumber: String,
    val phoneExtension: Optional<String?> = Optional.Absent
)
