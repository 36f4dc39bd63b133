/*
 * UI-side lockup data, where every field is nullable and defaults to null.
 */
package com.bralenor.domdeals.presentation.uiModel

data class LockupUIModel(
    val vertical: String? = null,
    val description: String? = null,
    val descriptionMarkdown: String? = null
)
