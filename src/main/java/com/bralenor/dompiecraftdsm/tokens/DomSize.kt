/*
 * Defines the design system's dp scale as plain values in a single object, read by other tokens
 * such as DomElevation's Minimal and Zero. Most entries are literals, but Spacing48 reuses Jumbo.
 * A second block exposes most tokens under camelCase names through getters that return the same
 * values, so both spellings stay in step when a literal changes.
 */
package com.bralenor.dompiecraftdsm.tokens

import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object DomSize {
    /**
     * Zero through Mega13 rise strictly from 0 dp to 224 dp; a new step keeps that order by taking
     * a name between its neighbours, as Mega1_1 (60 dp) sits between Mega1 (56) and Mega2 (64).
     */
    val Zero = 0.dp
    val Nano = 0.5.dp
    val Minimal = 1.dp
    val XTiny = 2.dp
    val Size3 = 3.dp
    val Tiny = 4.dp
    val XXSmall = 6.dp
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
     * Alias rather than a literal, so changing Jumbo also moves Spacing48; both are 48 dp now.
     */
    val Spacing48 = Jumbo
    val Spacing50 = 50.dp
    val Spacing52 = 52.dp
    val Spacing108 = 108.dp
    val Spacing120 = 120.dp
    val Spacing130 = 130.dp
    /**
     * Same 6 dp as XXSmall but defined on its own, so changing one leaves the other as it is.
     */
    val Size6 = 6.dp
    val Spacing140 = 140.dp
    val Spacing150 = 150.dp
    val Spacing160 = 160.dp
    val Spacing165 = 165.dp
    val Spacing180 = 160.dp
    val Spacing210 = 210.dp
    val Spacing232 = 232.dp
    val Spacing300 = 300.dp
    val Spacing350 = 350.dp

    // camelCase names of the size tokens, as the newer components read them
    @get:JvmName("buttonBorderSize") val buttonBorderSize get() = ButtonBorderSize
    @get:JvmName("buttonCornerSize") val buttonCornerSize get() = ButtonCornerSize
    @get:JvmName("jumbo") val jumbo get() = Jumbo
    @get:JvmName("large") val large get() = Large
    @get:JvmName("medium") val medium get() = Medium
    @get:JvmName("mega1") val mega1 get() = Mega1
    @get:JvmName("mega10") val mega10 get() = Mega10
    @get:JvmName("mega11") val mega11 get() = Mega11
    @get:JvmName("mega12") val mega12 get() = Mega12
    @get:JvmName("mega13") val mega13 get() = Mega13
    @get:JvmName("mega1_1") val mega1_1 get() = Mega1_1
    @get:JvmName("mega2") val mega2 get() = Mega2
    @get:JvmName("mega3") val mega3 get() = Mega3
    @get:JvmName("mega6") val mega6 get() = Mega6
    @get:JvmName("mega7") val mega7 get() = Mega7
    @get:JvmName("mega8") val mega8 get() = Mega8
    @get:JvmName("minimal") val minimal get() = Minimal
    @get:JvmName("regular") val regular get() = Regular
    @get:JvmName("size3") val size3 get() = Size3
    @get:JvmName("size6") val size6 get() = Size6
    @get:JvmName("small") val small get() = Small
    @get:JvmName("small2") val small2 get() = Small2
    @get:JvmName("spacing10") val spacing10 get() = Spacing10
    @get:JvmName("spacing108") val spacing108 get() = Spacing108
    @get:JvmName("spacing120") val spacing120 get() = Spacing120
    @get:JvmName("spacing130") val spacing130 get() = Spacing130
    @get:JvmName("spacing14") val spacing14 get() = Spacing14
    @get:JvmName("spacing150") val spacing150 get() = Spacing150
    @get:JvmName("spacing160") val spacing160 get() = Spacing160
    @get:JvmName("spacing165") val spacing165 get() = Spacing165
    @get:JvmName("spacing18") val spacing18 get() = Spacing18
    @get:JvmName("spacing180") val spacing180 get() = Spacing180
    @get:JvmName("spacing232") val spacing232 get() = Spacing232
    @get:JvmName("spacing28") val spacing28 get() = Spacing28
    @get:JvmName("spacing300") val spacing300 get() = Spacing300
    @get:JvmName("spacing34") val spacing34 get() = Spacing34
    @get:JvmName("spacing36") val spacing36 get() = Spacing36
    @get:JvmName("spacing38") val spacing38 get() = Spacing38
    @get:JvmName("spacing42") val spacing42 get() = Spacing42
    @get:JvmName("spacing45") val spacing45 get() = Spacing45
    @get:JvmName("spacing48") val spacing48 get() = Spacing48
    @get:JvmName("spacing50") val spacing50 get() = Spacing50
    @get:JvmName("spacing52") val spacing52 get() = Spacing52
    @get:JvmName("tiny") val tiny get() = Tiny
    @get:JvmName("xLarge") val xLarge get() = XLarge
    @get:JvmName("xMedium") val xMedium get() = XMedium
    @get:JvmName("xSmall") val xSmall get() = XSmall
    @get:JvmName("xTiny") val xTiny get() = XTiny
    @get:JvmName("xXLarge") val xXLarge get() = XXLarge
    /**
     * xXLarge and xxLarge both return XXLarge (40 dp), so either spelling compiles in callers.
     */
    @get:JvmName("xxLarge") val xxLarge get() = XXLarge
    @get:JvmName("zero") val zero get() = Zero
    @get:JvmName("nano") val nano get() = Nano
}
