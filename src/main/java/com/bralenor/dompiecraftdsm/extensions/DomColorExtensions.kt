/*
 * Makes copies of a color with a fixed alpha, and reports whether the new text style
 * implementation is the active one.
 */
package com.bralenor.dompiecraftdsm.extensions

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.DomTextStyleNewImpl

/**
 * Each helper sets alpha outright and does not multiply it, so a color with alpha 0.5 passed to
 * opacity20 ends with alpha 0.2, not 0.1.
 */
fun Color.opacity20() = this.copy(alpha = 0.2f)
fun Color.opacity30() = this.copy(alpha = 0.3f)
fun Color.opacity50() = this.copy(alpha = 0.5f)
fun Color.opacity70() = this.copy(alpha = 0.7f)
fun Color.opacity72() = this.copy(alpha = 0.72f)
fun Color.opacity80() = this.copy(alpha = 0.8f)
fun Color.opacity86() = this.copy(alpha = 0.86f)
fun Color.opacity90() = this.copy(alpha = 0.9f)
fun Color.opacity97() = this.copy(alpha = 0.97f)

/**
 * True while the rebrand styles are the active ones.
 */
fun isNewColorsInUse(): Boolean = DomTextStyle.domTextStyleInterface is DomTextStyleNewImpl
