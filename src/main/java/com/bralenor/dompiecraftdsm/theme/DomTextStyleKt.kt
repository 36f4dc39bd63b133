/*
 * Adds chainable TextStyle extensions, each returning a copy with exactly one attribute replaced
 * and the receiver unchanged, as in bodyBody1.centralize().color(c). The JvmName keeps the Java
 * class named DomTextStyleKt rather than DomTextStyleKtKt.
 */
@file:JvmName("DomTextStyleKt")

package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

public fun TextStyle.centralize(): TextStyle {
    return this.copy(textAlign = TextAlign.Center)
}

/**
 * Replaces the decoration rather than adding to it: a strikethrough style passed in comes back
 * underlined only.
 */
fun TextStyle.underlined(): TextStyle {
    return this.copy(textDecoration = TextDecoration.Underline)
}

fun TextStyle.letterSpace(letterSpacing: TextUnit): TextStyle {
    return this.copy(letterSpacing = letterSpacing)
}

fun TextStyle.lineHeight(lineHeight: TextUnit): TextStyle {
    return this.copy(lineHeight = lineHeight)
}

fun TextStyle.color(color: Color): TextStyle {
    return this.copy(color = color)
}

fun TextStyle.fontSize(fontSize: TextUnit): TextStyle {
    return this.copy(fontSize = fontSize)
}

fun TextStyle.fontWeight(fontWeight: FontWeight): TextStyle {
    return this.copy(fontWeight = fontWeight)
}
