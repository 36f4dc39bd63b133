/*
 * Keeps program-detail entries and FAQ entries as two separate nullable lists of InfoItem.
 */
package com.bralenor.loyalty.presentation.viewModel.models

data class LoyaltyQuestionsAndAnswersUiModel(
    val programDetails: List<InfoItem>?,
    val faqs: List<InfoItem>?,
)
