/*
 * Holds two optional lists of InfoItem entries: program details and FAQs.
 */
package com.bralenor.loyalty.domain.models

data class LoyaltyQuestionsAndAnswers(
    val programDetails: List<InfoItem>?,
    val faqs: List<InfoItem>?
)
