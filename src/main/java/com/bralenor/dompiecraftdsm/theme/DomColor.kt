/*
 * Defines the app's colour palette as one Kotlin object of Compose Color values. Most entries are
 * hex literals. Others copy an earlier entry or take a copy of it with a different alpha. Many
 * tokens hold the same literal but are independent, so editing one leaves the others unchanged;
 * only entries assigned from another property follow it. The second half repeats every capitalised
 * token under a camelCase getter that returns the same value.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.graphics.Color

/**
 * Suppresses the two named static-analysis rules for the whole object; every colour here is
 * written as a numeric literal.
 */
@Suppress("MatchingDeclarationName", "MagicNumber")
object DomColor {
    /**
     * Color(Long) reads the literal as 0xAARRGGBB. For 0xFFFF0000, alpha FF is fully opaque, red
     * is FF, and green and blue are 00.
     */
    val Red = Color(0xFFFF0000)
    val Red800 = Color(0xFFC80000)
    /**
     * Holds the same literal as Red but is a separate value, so changing Red does not change
     * RedGradient.
     */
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
    /**
     * The literal 0xFF603913 appears separately in Text300, RegularExtraDarkCool, TextPrimary,
     * CoolGray1000, RegularBlack and Dough1000. Recolouring that shade means editing each of them.
     */
    val RegularExtraDarkCool = Color(0xFF603913)
    val TextPrimary = Color(0xFF603913)
    val TextSecondary = Color(0xFF785431)
    val TextTertiary = Color(0xFF8F6C49)
    val CoolGray100 = Color(0xfffefaf6)
    val CoolGray200 = Color(0xfffaf2e9)
    /**
     * The alpha byte here is 0xFE, which is 254 of 255, so this is almost opaque; its RGB part
     * equals CoolGray200.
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
     * Taken from the Compose Color.Black constant instead of a literal.
     */
    val Black = Color.Black
    val RegularBlack = Color(0xFF603913)
    val PaypalYellow = Color(0xFFffc43a)
    val VenmoBlue = Color(0xFF008CFF)
    val BackgroundBrandPrimaryBlue = Color(0xFF0090E2)
    val Danger = Color(0xFFA5061E)
    /**
     * Alpha 00 makes this fully transparent, so the RGB bytes have no visible effect when drawn.
     */
    val Transparent = Color(0x00000000)
    val StJudeProgressBarGradientStart = Color(0xFFC4D751)
    val StJudeProgressBarGradientEnd = Color(0xFF818E36)
    val LimeGreen700 = Color(0XFF847E57)

    /**
     * On the Dough scale, a higher number is a darker shade: every channel grows steadily from
     * Dough1100 (0x47 red) to Dough100 (0xFE red). Several steps repeat earlier literals, for
     * example Dough700 and UiBackgroundBorder, but they are not linked.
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
     * Object properties initialise from top to bottom. Each alias must therefore come after the
     * property it reads, or it would copy a value that has not been assigned yet.
     */
    val DisabledCheckboxBackground = CoolGray400
    val UncheckedCheckboxBackground = CoolGray600
    /**
     * Blue800 is declared directly before BottomNavBackground because that alias reads it during
     * initialisation.
     */
    val Blue800 = Color(0XFF0077BD)
    val BottomNavBackground = Blue800
    val BottomNavIcons = BackgroundSecondary
    /**
     * Aliases chain here. RegularSecondaryBackground reads BottomNavSelectedIcons, which reads
     * BottomNavIcons, which reads BackgroundSecondary, so changing BackgroundSecondary recolours
     * all four.
     */
    val BottomNavSelectedIcons = BottomNavIcons
    val SearchFieldUnselectedBorderColor = Dough700
    val RegularPrimaryBackground = BackgroundPrimary
    val RegularSecondaryBackground = BottomNavSelectedIcons

    val CheckoutHeaderTextColor = Color(0xFF0090E2)

    val RedGlow = Color(0xFFff4949)

    /**
     * Alpha 0x80 is 128 of 255, roughly half opacity.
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
    val MidnightNavy = Color(0xFF0B1F3A)

    val ProductDescriptionTextColor = TextSecondary

    val DisabledDough = Color(0XFFd0b8a1)

    val StJudeTileDescriptionColor = Color(0XFF4f4d4d)
    val Gold100 = Color(0XFFf4c53f)
    val Gold300 = Color(0XFFe0a02d)
    val Gold500 = Color(0XFFd58f21)
    val Gold700 = Color(0XFFd1871d)
    val Gold900 = Color(0XFFc07e17)
    /**
     * Alpha 0xE6 is 230 of 255, roughly 90 percent opacity.
     */
    val SeriesPremiumBlack = Color(0XE6191919)
    val Charcoal = Color(0XFF222222)

    // Band Jumper
    val BandJumperPendingCardBackground = Color(0XFF353535)
    val SemanticWarning = Color(0xFF442C00)
    val Blue1000 = Color(0xFF005C91)
    val Fjord = Color(0xFF006491)
    /**
     * copy keeps Fjord's RGB and sets alpha to 0.7. Fjord's literal equals DropsBlue's, but the
     * two are separate values.
     */
    val Fjord70 = Fjord.copy(alpha = 0.7f)
    val Spanish = Color(0xFFE31837)
    /**
     * Keeps White's RGB and sets alpha to 0.65.
     */
    val White65 = White.copy(alpha = 0.65f)
    val IceAqua = Color(0xFF7FE4E6)
    val ContentHigh = TextPrimary

    // camelCase names of the colour tokens, as the newer components read them
    @get:JvmName("backgroundBrandPrimaryBlue") val backgroundBrandPrimaryBlue get() = BackgroundBrandPrimaryBlue
    @get:JvmName("backgroundPrimary") val backgroundPrimary get() = BackgroundPrimary
    @get:JvmName("backgroundSecondary") val backgroundSecondary get() = BackgroundSecondary
    @get:JvmName("bandJumperPendingCardBackground") val bandJumperPendingCardBackground get() = BandJumperPendingCardBackground
    @get:JvmName("black") val black get() = Black
    @get:JvmName("blue") val blue get() = Blue
    @get:JvmName("blue300") val blue300 get() = Blue300
    @get:JvmName("blue800") val blue800 get() = Blue800
    @get:JvmName("blueGlow") val blueGlow get() = BlueGlow
    @get:JvmName("bottomNavBackground") val bottomNavBackground get() = BottomNavBackground
    @get:JvmName("bottomNavIcons") val bottomNavIcons get() = BottomNavIcons
    @get:JvmName("bottomNavSelectedIcons") val bottomNavSelectedIcons get() = BottomNavSelectedIcons
    @get:JvmName("brandAccessibleRed") val brandAccessibleRed get() = BrandAccessibleRed
    @get:JvmName("cardBackgroundGray") val cardBackgroundGray get() = CardBackgroundGray
    @get:JvmName("charcoal") val charcoal get() = Charcoal
    @get:JvmName("checkoutHeaderTextColor") val checkoutHeaderTextColor get() = CheckoutHeaderTextColor
    @get:JvmName("coolGray100") val coolGray100 get() = CoolGray100
    @get:JvmName("coolGray1000") val coolGray1000 get() = CoolGray1000
    @get:JvmName("coolGray1100") val coolGray1100 get() = CoolGray1100
    @get:JvmName("coolGray200") val coolGray200 get() = CoolGray200
    @get:JvmName("coolGray200Transparency95") val coolGray200Transparency95 get() = CoolGray200Transparency95
    @get:JvmName("coolGray400") val coolGray400 get() = CoolGray400
    @get:JvmName("coolGray600") val coolGray600 get() = CoolGray600
    @get:JvmName("danger") val danger get() = Danger
    @get:JvmName("dangersRed") val dangersRed get() = DangersRed
    @get:JvmName("darkBlue") val darkBlue get() = DarkBlue
    @get:JvmName("disabledCheckboxBackground") val disabledCheckboxBackground get() = DisabledCheckboxBackground
    @get:JvmName("disabledDough") val disabledDough get() = DisabledDough
    @get:JvmName("dough100") val dough100 get() = Dough100
    @get:JvmName("dough1000") val dough1000 get() = Dough1000
    @get:JvmName("dough1100") val dough1100 get() = Dough1100
    @get:JvmName("dough200") val dough200 get() = Dough200
    @get:JvmName("dough300") val dough300 get() = Dough300
    @get:JvmName("dough400") val dough400 get() = Dough400
    @get:JvmName("dough500") val dough500 get() = Dough500
    @get:JvmName("dough600") val dough600 get() = Dough600
    @get:JvmName("dough700") val dough700 get() = Dough700
    @get:JvmName("dough800") val dough800 get() = Dough800
    @get:JvmName("dough900") val dough900 get() = Dough900
    @get:JvmName("doughGlow") val doughGlow get() = DoughGlow
    @get:JvmName("doughShadowColor") val doughShadowColor get() = DoughShadowColor
    @get:JvmName("dropsBlue") val dropsBlue get() = DropsBlue
    @get:JvmName("extraDarkCool") val extraDarkCool get() = ExtraDarkCool
    @get:JvmName("gold100") val gold100 get() = Gold100
    @get:JvmName("gold300") val gold300 get() = Gold300
    @get:JvmName("gold500") val gold500 get() = Gold500
    @get:JvmName("gold700") val gold700 get() = Gold700
    @get:JvmName("gold900") val gold900 get() = Gold900
    @get:JvmName("lightBlue") val lightBlue get() = LightBlue
    @get:JvmName("lightGray") val lightGray get() = LightGray
    @get:JvmName("lightGreen") val lightGreen get() = LightGreen
    @get:JvmName("lightPillBlue") val lightPillBlue get() = LightPillBlue
    @get:JvmName("lightRed") val lightRed get() = LightRed
    @get:JvmName("lightYellow") val lightYellow get() = LightYellow
    @get:JvmName("limeGreen700") val limeGreen700 get() = LimeGreen700
    @get:JvmName("mediumCool") val mediumCool get() = MediumCool
    @get:JvmName("paypalYellow") val paypalYellow get() = PaypalYellow
    @get:JvmName("productDescriptionTextColor") val productDescriptionTextColor get() = ProductDescriptionTextColor
    @get:JvmName("red") val red get() = Red
    @get:JvmName("red800") val red800 get() = Red800
    @get:JvmName("redGlow") val redGlow get() = RedGlow
    @get:JvmName("redGradient") val redGradient get() = RedGradient
    @get:JvmName("regularBlack") val regularBlack get() = RegularBlack
    @get:JvmName("regularCoolGray1100") val regularCoolGray1100 get() = RegularCoolGray1100
    @get:JvmName("regularCoolGray400") val regularCoolGray400 get() = RegularCoolGray400
    @get:JvmName("regularExtraDarkCool") val regularExtraDarkCool get() = RegularExtraDarkCool
    @get:JvmName("regularPrimaryBackground") val regularPrimaryBackground get() = RegularPrimaryBackground
    @get:JvmName("regularSecondaryBackground") val regularSecondaryBackground get() = RegularSecondaryBackground
    @get:JvmName("regularTextBlue") val regularTextBlue get() = RegularTextBlue
    @get:JvmName("regularUiBackgroundBorder") val regularUiBackgroundBorder get() = RegularUiBackgroundBorder
    @get:JvmName("rewardRegularText") val rewardRegularText get() = RewardRegularText
    @get:JvmName("searchFieldUnselectedBorderColor") val searchFieldUnselectedBorderColor get() = SearchFieldUnselectedBorderColor
    @get:JvmName("semanticWarning") val semanticWarning get() = SemanticWarning
    @get:JvmName("seriesPremiumBlack") val seriesPremiumBlack get() = SeriesPremiumBlack
    @get:JvmName("stJudeProgressBarGradientEnd") val stJudeProgressBarGradientEnd get() = StJudeProgressBarGradientEnd
    @get:JvmName("stJudeProgressBarGradientStart") val stJudeProgressBarGradientStart get() = StJudeProgressBarGradientStart
    @get:JvmName("stJudeTileDescriptionColor") val stJudeTileDescriptionColor get() = StJudeTileDescriptionColor
    @get:JvmName("stJudeTilePrimaryTextColor") val stJudeTilePrimaryTextColor get() = StJudeTilePrimaryTextColor
    @get:JvmName("stJudeTileSecondaryTextColor") val stJudeTileSecondaryTextColor get() = StJudeTileSecondaryTextColor
    @get:JvmName("statusConfirm") val statusConfirm get() = StatusConfirm
    @get:JvmName("text100") val text100 get() = Text100
    @get:JvmName("text200") val text200 get() = Text200
    @get:JvmName("text300") val text300 get() = Text300
    @get:JvmName("textPrimary") val textPrimary get() = TextPrimary
    @get:JvmName("textSecondary") val textSecondary get() = TextSecondary
    @get:JvmName("textTertiary") val textTertiary get() = TextTertiary
    @get:JvmName("transparent") val transparent get() = Transparent
    @get:JvmName("uiBackgroundBorder") val uiBackgroundBorder get() = UiBackgroundBorder
    @get:JvmName("uiDisabled") val uiDisabled get() = UiDisabled
    @get:JvmName("uncheckedCheckboxBackground") val uncheckedCheckboxBackground get() = UncheckedCheckboxBackground
    @get:JvmName("venmoBlue") val venmoBlue get() = VenmoBlue
    @get:JvmName("warmGray") val warmGray get() = WarmGray
    @get:JvmName("warmGray1100") val warmGray1100 get() = WarmGray1100
    @get:JvmName("warmGray900") val warmGray900 get() = WarmGray900
    @get:JvmName("white") val white get() = White
    /**
     * gray and textOffLight have no JvmName because no capitalised property is named Gray or
     * TextOffLight. Their default getter names do not collide with anything.
     */
    val gray get() = WarmGray
    val textOffLight get() = TextTertiary
    /**
     * wine returns to the JvmName pattern because a capitalised Wine property exists alongside it.
     */
    @get:JvmName("wine") val wine get() = Wine
    @get:JvmName("yellow300") val yellow300 get() = Yellow300
    @get:JvmName("yellow500") val yellow500 get() = Yellow500
    @get:JvmName("yellow700") val yellow700 get() = Yellow700
}
