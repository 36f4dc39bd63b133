/*
 * Pairs a nullable question with a nullable Answer, so either may be missing.
 */
package com.bralenor.loyalty.presentation.viewModel.models

data class InfoItem(
    val question: String?,
    val answer: Answer?
)
