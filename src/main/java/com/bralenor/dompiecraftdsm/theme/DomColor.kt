package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.graphics.Color

/**
 * Every literal is ARGB packed as 0xAARRGGBB, so the first byte is alpha and FF means fully
 * opaque.
 */
@Suppress("MatchingDeclarationName", "MagicNumber")
object DomColor {
    val Red = Color(0xFFFF0000)
    val Red800 = Color(0xFFC80000)
    val RedGradient = Color(0xFFFF0000)
    val LightRed = Color(0xFFFFADAD)
    val Wine = Color(0xFF99001C)
    val Blue = Color(0xFF0090E2)
    val DarkBlue = Color(0xFF0069A5)
    val DropsBlue = Color(0xFF006491)
    val LightBlue = Color(0xFFA3DCF9)
    val Blue300 = Color(0xFFA0DCFF)
    val White = Color(0xFFFFFFFF)
    val LightGray = Color(0xFFDFDFDF)
    val WarmGray = Color(0xFFAEAEAE)
    val WarmGray900 = Color(0xFF5D5D5D)
    val WarmGray1100 = Color(0xFF262525)
    val UiDisabled = Color(0xFFB5B2B0)
    val UiBackgroundBorder = Color(0xFFA88A6D)
    val Text100 = Color(0xFF8F6C49)
    val Text200 = Color(0xFF785431)
    val Text300 = Color(0xFF603913)
    val RegularTextBlue = Color(0xFF0090E2)
    val MediumCool = Color(0XFF69788A)
    val ExtraDarkCool = Color(0XFF2F3D4D)
    val RegularExtraDarkCool = Color(0xFF603913)
    val TextPrimary = Color(0xFF603913)
    val TextSecondary = Color(0xFF785431)
    val TextTertiary = Color(0xFF8F6C49)
    val CoolGray100 = Color(0xfffefaf6)
    val CoolGray200 = Color(0xfffaf2e9)
    /**
     * Alpha 0xFE is 254/255, about 99.6% opacity, so this is nearly opaque despite its name.
     */
    val CoolGray200Transparency95 = Color(0xfefaf2e9)
    val CoolGray400 = Color(0xffe8d9bf)
    val CoolGray600 = Color(0xffc0a58b)
    val CoolGray1000 = Color(0xFF603913)
    val CoolGray1100 = Color(0xFFFAF2E9)
    val BackgroundPrimary = Color(0xFFfefaf6)
    val BackgroundSecondary = Color(0xFFfaf2e9)
    val LightGreen = Color(0xFFcaffe3)
    val StatusConfirm = Color(0xFF00850D)
    val LightYellow = Color(0xFFffedca)
    val Yellow300 = Color(0xFF654404)
    val Yellow500 = Color(0xFFec9b00)
    val Yellow700 = Color(0xFF7d5100)
    val LightPillBlue = Color(0xFF33A2DD)
    val CardBackgroundGray = Color(0xFFEDEDED)
    /**
     * Unlike the other entries, this one is taken from Compose's own Color constant rather than a
     * hex literal.
     */
    val Black = Color.Black
    val RegularBlack = Color(0xFF603913)
    val PaypalYellow = Color(0xFFffc43a)
    val VenmoBlue = Color(0xFF008CFF)
    val BackgroundBrandPrimaryBlue = Color(0xFF0090E2)
    val Danger = Color(0xFFA5061E)
    /**
     * Alpha 0x00 makes this fully transparent whatever the RGB bytes hold.
     */
    val Transparent = Color(0x00000000)
    val StJudeProgressBarGradientStart = Color(0xFFC4D751)
    val StJudeProgressBarGradientEnd = Color(0xFF818E36)
    val LimeGreen700 = Color(0XFF847E57)

    /**
     * Several other entries repeat these hex values as separate literals rather than referencing
     * them, so editing a Dough shade does not change those entries.
     */
    val Dough1100 = Color(0xFF472B10)
    val Dough1000 = Color(0xFF603913)
    val Dough900 = Color(0xFF785431)
    val Dough800 = Color(0xFF8F6C49)
    val Dough700 = Color(0xFFA88A6D)
    val Dough600 = Color(0xFFC0A58B)
    val Dough500 = Color(0xFFD0B8A1)
    val Dough400 = Color(0xFFE8D9BF)
    val Dough300 = Color(0xFFF1E9DB)
    val Dough200 = Color(0xFFFAF2E9)
    val Dough100 = Color(0xFFFEFAF6)


    /**
     * Entries from here down refer to vals declared above them. Object properties initialize top
     * to bottom, so a source moved below its alias would be read before it has been set.
     */
    val DisabledCheckboxBackground = CoolGray400
    val UncheckedCheckboxBackground = CoolGray600
    val Blue800 = Color(0XFF0077BD)
    val BottomNavBackground = Blue800
    val BottomNavIcons = BackgroundSecondary
    val BottomNavSelectedIcons = BottomNavIcons
    val SearchFieldUnselectedBorderColor = Dough700
    val RegularPrimaryBackground = BackgroundPrimary
    /**
     * This resolves through BottomNavSelectedIcons and BottomNavIcons to BackgroundSecondary, so
     * changing any link in that chain recolors this too.
     */
    val RegularSecondaryBackground = BottomNavSelectedIcons

    val CheckoutHeaderTextColor = Color(0xFF0090E2)

    val RedGlow = Color(0xFFff4949)

    /**
     * Alpha 0x80 is 128/255, about 50% opacity.
     */
    val DoughShadowColor = Color(0x807f440a)

    val BrandAccessibleRed = Color(0XFFe70000)

    val DangersRed = Color(0XFFad0000)

    val RewardRegularText = TextTertiary

    val BlueGlow = Color(0XFF0090e2)

    val DoughGlow = Dough500

    val RegularUiBackgroundBorder = Color(0xFFd4d4d4)

    val RegularCoolGray400 = Color(0xFFafbbca)

    val RegularCoolGray1100 = Color(0xFF2f3d4d)

    val StJudeTilePrimaryTextColor = Color(0xFF2f3d4d)
    val StJudeTileSecondaryTextColor = Color(0xFF2f3d4d)

    val ProductDescriptionTextColor = TextSecondary

    val DisabledDough = Color(0XFFd0b8a1)

    val StJudeTileDescriptionColor = Color(0XFF4f4d4d)
    val Gold100 = Color(0XFFf4c53f)
    val Gold300 = Color(0XFFe0a02d)
    val Gold500 = Color(0XFFd58f21)
    val Gold700 = Color(0XFFd1871d)
    val Gold900 = Color(0XFFc07e17)
    /**
     * Alpha 0xE6 is 230/255, about 90% opacity.
     */
    val SeriesPremiumBlack = Color(0XE6191919)
    val Charcoal = Color(0XFF222222)

    // Band Jumper
    val BandJumperPendingCardBackground = Color(0XFF353535)
    val SemanticWarning = Color(0xFF442C00)
    val Blue1000 = Color(0xFF005C91)
}
