/*
 * Holds the label and loading flag for the upsell button; onClickLabel defaults to that label.
 */
package com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA

import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Height defaults to XXLarge.
 */
@ExcludeFromJacocoGeneratedReport
public data class AddInlineUpsellCTAState(
    val actionString: String,
    val onClickLabel: String = actionString,
    val isLoading: Boolean = false,
    val height: Dp = DomSize.XXLarge
)
