/*
 * Holds the settings for a full-screen top bar: the title, an optional subtitle, its color and
 * which back, close and dismiss controls appear.
 */
package com.bralenor.dompiecraftdsm.components.fullscreentopbar

import androidx.compose.ui.graphics.Color

/**
 * Only the last four optional fields have defaults; callers must always pass title, subTitle,
 * titleColor, showBack and showClose.
 */
data class DOMFullScreenTopBarData(
    val title: String,
    val subTitle: String?,
    val titleColor: Color,
    val showBack: Boolean,
    val showDismissIcon: Boolean = true,
    val showClose: Boolean,
    val closeButtonBackgroundColor: Color = androidx.compose.ui.graphics.Color.Unspecified,
    val backText: String? = null,
    val allowSecondLineLeftAligned: Boolean = false
)
