/*
 * Holds the marked text, its shadow and the number of stacked copies.
 */
package com.bralenor.dompiecraftdsm.components.annotatedTag

import androidx.compose.ui.graphics.Shadow

data class AnnotatedTagData(
    val text: String,
    val shadow: Shadow?,
    val numberOfShadows: Int = 1,
)
