/*
 * Holds every value the badge reads when it draws. Only text has no default, so a caller can pass
 * just a label. The two glow layers share glowColor, but each has its own radius and alpha.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedRectangleBadge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.opacity70
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The default textStyle copies labelLabel4 and changes only its line height. The default
 * borderColor is coolGray100 passed through opacity70.
 */
@ExcludeFromJacocoGeneratedReport
data class RoundedRectangleBadgeData(
    val text: String,
    val textColor: Color = DomColor.coolGray100,
    val textStyle: TextStyle = DomTextStyle.labelLabel4.copy(lineHeight = BADGE_TEXT_LINE_HEIGHT),
    val backgroundColor: Color = DomColor.brandAccessibleRed,
    val borderColor: Color = DomColor.coolGray100.opacity70(),
    val borderWidth: Dp = DomSize.minimal,
    val cornerRadius: Dp = DomSize.buttonCornerSize,
    val textPadding: RoundedRectangleBadgeTextPadding = RoundedRectangleBadgeTextPadding(),
    val glowColor: Color = DomColor.redGlow,
    val primaryGlowRadius: Dp = DomSize.size3,
    val primaryGlowAlpha: Float = PRIMARY_GLOW_ALPHA,
    val secondaryGlowRadius: Dp = DomSize.xTiny,
    val secondaryGlowAlpha: Float = SECONDARY_GLOW_ALPHA,
)

/**
 * Default alphas: 0.2 for the primary glow (radius size3) and 0.3 for the secondary glow (radius
 * xTiny).
 */
private const val PRIMARY_GLOW_ALPHA = 0.2F
private const val SECONDARY_GLOW_ALPHA = 0.3F
/**
 * This overrides the line height of the default label text style.
 */
private val BADGE_TEXT_LINE_HEIGHT = 13.76.sp
