/*
 * Groups program detail items and FAQ items as two nullable lists of InfoItem.
 */
package com.bralenor.domcommons.domain.models.loyalty

data class LoyaltyQuestionsAndAnswers(
    val programDetails: List<InfoItem>?,
    val faqs: List<InfoItem>?
)
