package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

/**
 * State class for loyalty FAQ item.
 *
 * @property isExpanded Whether the item is expanded
 */
data class LoyaltyQuestionsAndAnswersItemState(
    val isExpanded: Boolean
)
