/*
 * Holds the display settings for a full-screen bottom sheet header and body as one immutable
 * value. Only title is required; every other field has a default taken from DomColor or a fixed
 * flag.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Marked for exclusion from JaCoCo coverage reports. Variants are made with named arguments or
 * copy(), as the blue preset in this package does.
 */
@ExcludeFromJacocoGeneratedReport
data class FullScreenDataState(
    val title: String,
    val subTitle: String? = null,
    val titleColor: Color = DomColor.text300,
    val showBack: Boolean = false,
    val showClose: Boolean = false,
    val heightFraction: Float? = null,
    val headerColor: Color = DomColor.regularSecondaryBackground,
    val headerDividerColor: Color = DomColor.coolGray200,
    val contentColor: Color = DomColor.regularPrimaryBackground,
    val closeButtonBackgroundColor: Color = DomColor.transparent,
    val showDismissButton: Boolean = true,
    val backText: String? = null
)
