package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

/**
 * Data class for loyalty FAQ item.
 *
 * @property question Question text
 * @property answer Answer data with hyperlinks
 * @property contentType Type of content (program details or FAQs)
 */
data class LoyaltyQuestionsAndAnswersItemData(
    val question: String,
    val answer: Answer,
    val contentType: ContentType
)
