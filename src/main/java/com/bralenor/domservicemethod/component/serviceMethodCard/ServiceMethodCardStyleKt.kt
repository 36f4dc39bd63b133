/*
 * Border colors and widths that ServiceMethodCardStyle picks between: the selected pair when a
 * card is selected, and the default pair otherwise.
 */
@file:JvmName("ServiceMethodCardStyleKt")

package com.bralenor.domservicemethod.component.serviceMethodCard

import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Default UI constants reused by the [ServiceMethodCardStyle].
 */
internal val CARD_SELECTED_BORDER_COLOR = DomColor.blue
internal val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
/**
 * The border grows from 1dp to 2dp with an animation on selection, but snaps back to 1dp on
 * deselection.
 */
internal val CARD_SELECTED_BORDER_SIZE = 2.dp
internal val CARD_BORDER_SIZE = 1.dp
