/*
 * Holds an answer's text, which may be null.
 */
package com.bralenor.loyalty.presentation.viewModel.models

data class Answer(
    val text: String?
)
