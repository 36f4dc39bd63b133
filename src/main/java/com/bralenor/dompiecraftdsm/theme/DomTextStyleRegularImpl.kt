package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.R

/**
 * A class containing all the defined text styles for the regular font variations.
 */
@OptIn(ExperimentalTextApi::class)
class DomTextStyleRegularImpl(
    override val desktopJumbo4: TextStyle =
        TextStyle(
            fontSize = 64.sp,
            lineHeight = 58.sp,
            fontFamily = DomFontFamily.dominosSansDisplay,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.sp,
        ),
    override val myPerks1: TextStyle =
        TextStyle(
            fontSize = 57.54.sp,
            lineHeight = 40.sp,
            fontFamily = DomFontFamily.dominosSansDisplay,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    override val rewardsPointTally: TextStyle =
        TextStyle(
            fontSize = 56.sp,
            lineHeight = 50.4.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            letterSpacing = (-1.12).sp,
            fontStyle = FontStyle.Normal,
        ),
    override val productUpsellHeader: TextStyle =
        TextStyle(
            fontSize = 48.sp,
            lineHeight = 46.8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val desktopHeadLine1: TextStyle =
        TextStyle(
            fontSize = 48.sp,
            lineHeight = 43.2.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val displayDisplay1: TextStyle =
        TextStyle(
            fontSize = 48.sp,
            lineHeight = 43.2.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val myPerks2: TextStyle =
        TextStyle(
            fontSize = 42.56.sp,
            lineHeight = 30.sp,
            fontFamily = DomFontFamily.dominosSansDisplay,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    override val displayDisplay2: TextStyle =
        TextStyle(
            fontSize = 40.sp,
            lineHeight = 36.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val desktopHeadLine2: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            lineHeight = 28.8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val displayDisplay3: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            lineHeight = 28.8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val mobileHeadLine1: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            lineHeight = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val subHeadSubHead1: TextStyle =
        TextStyle(
            fontSize = 24.sp,
            lineHeight = 28.8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val mobileHeadLine2: TextStyle =
        TextStyle(
            fontSize = 24.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val labelLabel1: TextStyle =
        TextStyle(
            fontSize = 22.sp,
            lineHeight = 26.4.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val subHeadSubHead2: TextStyle =
        TextStyle(
            fontSize = 22.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val cardSubHeadLarge: TextStyle =
        TextStyle(
            fontSize = 21.sp,
            letterSpacing = 0.02.sp,
            lineHeight = 19.sp,
            fontFamily = DomFontFamily.dominosSansDisplay,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
        ),
    override val labelLabel2: TextStyle =
        TextStyle(
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody1Bold: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody3: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val labelLabel4: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody1BoldUnderline: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
            textDecoration = TextDecoration.Underline,
        ),
    override val labelLabel4Italic: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Italic,
        ),
    override val bodyBody1: TextStyle =
        TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody2: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.2.sp,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody2Italic: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.2.sp,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Italic,
        ),
    override val labelLabel3: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val bodyBody2Bold: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.2.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val labelLabel5: TextStyle =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 15.6.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val labelLabel5Bold: TextStyle =
        TextStyle(
            fontSize = 12.sp,
            lineHeight = 15.6.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val annotatedTagBoldItalic: TextStyle =
        TextStyle(
            fontSize = 11.sp,
            lineHeight = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.oneDotCond,
            fontStyle = FontStyle.Italic,
        ),
    override val bodyBody1BoldStrikethrough: TextStyle =
        bodyBody1Bold.copy(
            textDecoration = TextDecoration.LineThrough,
        ),
    override val boostWeekLabel: TextStyle =
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = DomFontFamily.oneDot,
            fontStyle = FontStyle.Normal,
        ),
    override val oneDotRegular: TextStyle =
        TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = DomFontFamily.oneDot,
            lineHeight = 13.sp,
        ),
    override val stJudeSansHeadLine1: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            lineHeight = 38.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.stJudeSans,
        ),
    override val stJudeSansSubHead1: TextStyle =
        TextStyle(
            fontSize = 24.sp,
            lineHeight = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = DomFontFamily.stJudeSans,
        ),
    override val stJudeSansBody: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = DomFontFamily.stJudeSans,
            lineHeight = 18.2.sp,
        ),
    override val textUnit14: TextUnit = 14.sp,
    override val textUnit24: TextUnit = 24.sp,
    override val offerCardSubHeadMini: TextStyle =
        TextStyle(
            fontSize = 11.sp,
            lineHeight = 10.sp,
            fontFamily =
                FontFamily(
                    Font(
                        R.font.dominos_sans_text,
                        variationSettings = FontVariation.Settings(FontVariation.weight(950), FontVariation.width(100f), FontVariation.slant(0f)),
                    ),
                ),
        ),
    override val offerCardHeadlineMini: TextStyle =
        TextStyle(
            fontSize = 22.sp,
            lineHeight = 20.sp,
            fontFamily =
                FontFamily(
                    Font(
                        R.font.dominos_sans_text,
                        variationSettings = FontVariation.Settings(
                            FontVariation.weight(950),
                            FontVariation.width(75f),
                            FontVariation.slant(0f),
                        ),
                    ),
                ),
        ),
    override val offerCardLabel1: TextStyle =
        TextStyle(
            fontSize = 48.sp,
            lineHeight = 12.sp,
            fontFamily =
                FontFamily(
                    Font(R.font.dominos_sans_text, variationSettings = FontVariation.Settings(FontVariation.weight(950), FontVariation.width(75f), FontVariation.slant(0f))),
                ),
        ),
    override val offerCardLabel2: TextStyle =
        TextStyle(
            fontSize = 32.sp,
            lineHeight = 28.sp,
            fontFamily =
                FontFamily(
                    Font(R.font.dominos_sans_text, variationSettings = FontVariation.Settings(FontVariation.weight(950), FontVariation.width(75f), FontVariation.slant(0f))),
                ),
        ),
    override val offerCardLabel3: TextStyle =
        TextStyle(
            fontSize = 21.sp,
            lineHeight = 18.sp,
            fontFamily =
                FontFamily(
                    Font(R.font.dominos_sans_text, variationSettings = FontVariation.Settings(FontVariation.weight(950), FontVariation.width(100f), FontVariation.slant(0f))),
                ),
        ),
    override val offerCardLabel4: TextStyle =
        TextStyle(
            fontSize = 14.sp,
            lineHeight = 12.sp,
            fontFamily =
                FontFamily(
                    Font(R.font.dominos_sans_text, variationSettings = FontVariation.Settings(FontVariation.weight(950), FontVariation.width(100f), FontVariation.slant(0f))),
                ),
        ),
    override val rewardsPointsTallyNonProfiledTitle: TextStyle = labelLabel3,
    override val rewardsPointsTallyProfiledTitle: TextStyle = labelLabel3,
    override val mobileHeadLineRemoveDeal: TextStyle = mobileHeadLine2,
) : DomTextStyleInterface
