/*
 * Derives the casing and text style of a deal's title.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import java.util.Locale

/**
 * Locale.ROOT keeps uppercasing independent of the device language.
 */
fun CartDealsData.getName(): String = if (national || style == "PREMIUM_SERIES") name.uppercase(Locale.ROOT) else name

/**
 * Only national affects the style; PREMIUM_SERIES changes the casing alone.
 */
fun CartDealsData.getStyle(): TextStyle = if (national) DomTextStyle.subHeadSubHead2 else DomTextStyle.bodyBody1Bold
