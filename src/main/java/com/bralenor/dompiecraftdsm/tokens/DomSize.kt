package com.bralenor.dompiecraftdsm.tokens

import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object DomSize {
    /**
     * Name suffixes give the dp value only for SizeN and SpacingN; the Mega numbers are ordinal,
     * e.g. Mega13 is 224.dp.
     */
    val Zero = 0.dp
    val Minimal = 1.dp
    val XTiny = 2.dp
    val Size3 = 3.dp
    val Tiny = 4.dp
    val XSmall = 8.dp
    val Small = 12.dp
    val Small2 = 14.dp
    val Regular = 16.dp
    val Medium = 20.dp
    val XMedium = 22.dp
    val Large = 24.dp
    val XLarge = 32.dp
    val XXLarge = 40.dp
    val Jumbo = 48.dp
    val Mega1 = 56.dp
    val Mega1_1 = 60.dp
    val Mega2 = 64.dp
    val Mega3 = 72.dp
    val Mega4 = 84.dp
    val Mega6 = 92.dp
    val Mega7 = 98.dp
    val Mega8 = 112.dp
    val Mega10 = 148.dp
    val Mega11 = 200.dp
    val Mega12 = 220.dp
    val Mega13 = 224.dp
    /**
     * Fractional values are kept exact in dp; 1.2 and 3.6 are not rounded to whole dp.
     */
    val ButtonBorderSize = 1.2.dp
    val ButtonCornerSize = 3.6.dp
    val Spacing10 = 10.dp
    val Spacing11 = 11.dp
    val Spacing14 = 14.dp
    val Spacing18 = 18.dp
    val Spacing28 = 28.dp
    val Spacing34 = 34.dp
    val Spacing36 = 36.dp
    val Spacing38 = 38.dp
    val Spacing42 = 42.dp
    val Spacing45 = 45.dp
    /**
     * An alias of Jumbo, so changing Jumbo also changes this value.
     */
    val Spacing48 = Jumbo
    val Spacing50 = 50.dp
    val Spacing52 = 52.dp
    val Spacing108 = 108.dp
    val Spacing120 = 120.dp
    val Spacing130 = 130.dp
    val Size6 = 6.dp
    val Spacing140 = 140.dp
    val Spacing150 = 150.dp
    val Spacing160 = 160.dp
    val Spacing165 = 165.dp
    /**
     * The name says 180 but the value is 160, the same as Spacing160; callers get 160.dp.
     */
    val Spacing180 = 160.dp
    val Spacing210 = 210.dp
    val Spacing232 = 232.dp
    val Spacing300 = 300.dp
    val Spacing350 = 350.dp
}
