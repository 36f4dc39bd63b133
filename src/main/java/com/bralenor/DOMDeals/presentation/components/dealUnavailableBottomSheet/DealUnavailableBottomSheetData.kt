/*
 * Pairs a required message with a required action label, both non-null strings with no defaults.
 */
package com.bralenor.domdeals.presentation.components.dealUnavailableBottomSheet

data class DealUnavailableBottomSheetData(
    val message: String,
    val actionText: String
)
