package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

/**
 * Content type for FAQ item.
 *
 * @property PROGRAM_DETAILS Program details content
 * @property FAQS FAQs content
 */
enum class ContentType {
    /**
     * Tags an item as belonging to the program details section.
     */
    PROGRAM_DETAILS,
    /**
     * Tags an item as belonging to the FAQs section.
     */
    FAQS
}
