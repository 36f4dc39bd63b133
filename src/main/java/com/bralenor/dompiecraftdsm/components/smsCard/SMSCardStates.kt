/*
 * Immutable display data for an SMS card, with spacing taken from DomSize tokens.
 */
package com.bralenor.dompiecraftdsm.components.smsCard

import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Callers must pass only the first five fields; the three flags default to false, and the paddings
 * default to DomSize medium and zero.
 */
@ExcludeFromJacocoGeneratedReport
data class SMSCardStates(
    val title: String,
    val address: String,
    val serviceMethodTypeTitle: String,
    val serviceMethodTypeIcon: Int,
    val eta: String,
    val showLoadingState: Boolean = false,
    val isCarryout: Boolean = false,
    val horizontalPadding: Dp = DomSize.medium,
    val addressTopPadding: Dp = DomSize.zero,
    val shouldUseV2: Boolean = false
)
