package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers

/**
 * Data model for loyalty questions and answers content.
 * Groups the program details and FAQs lists together.
 *
 * @property programDetails List of program details items
 * @property faqs List of FAQ items
 */
data class LoyaltyQuestionsAndAnswersContentData(
    val programDetails: List<InfoItem>,
    val faqs: List<InfoItem>
)
