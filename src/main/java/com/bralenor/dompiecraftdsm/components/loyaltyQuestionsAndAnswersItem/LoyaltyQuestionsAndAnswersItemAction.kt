package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

/**
 * Action callbacks for loyalty FAQ item.
 *
 * @property onClick Callback when item is clicked
 * @property onDismiss Callback when item is dismissed
 */
data class LoyaltyQuestionsAndAnswersItemAction(
    val onClick: () -> Unit,
    val onDismiss: () -> Unit
)
