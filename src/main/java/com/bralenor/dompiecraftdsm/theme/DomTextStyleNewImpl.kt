/*
 * Supplies the concrete typography for DomTextStyleInterface, with every style held as a
 * constructor property whose default value is the design value, so a caller can build it with no
 * arguments or override single entries by name. Most styles load a variable font resource (display
 * or text) and choose its face through FontVariation weight, width and slant axes rather than
 * FontWeight, so weight 950 at width 75 and slant 0 picks one face. The three styles from
 * DomFontFamily use FontWeight instead, and textUnit14 and textUnit24 are bare sizes rather than
 * styles. Each construction builds fresh FontFamily objects for every default left unset.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.R

/**
 * The opt-in covers variationSettings and FontVariation, which Compose marks with
 * ExperimentalTextApi; without it, builds that enforce opt-in reject these calls. Kotlin evaluates
 * defaults in parameter order, and a default may only read parameters declared before it. That is
 * why bodyBody1BoldStrikethrough must stay after bodyBody1Bold: it copies whatever value
 * bodyBody1Bold ends up with. For example, passing bodyBody1Bold at 18.sp yields a strikethrough
 * style at 18.sp with LineThrough, not the 17.sp default. Display styles set lineHeight below
 * fontSize, for example 65.sp over 58.sp, so their lines sit tighter than the glyph size.
 */
@OptIn(ExperimentalTextApi::class)
class DomTextStyleNewImpl(
    override val desktopJumbo4: TextStyle = TextStyle(
        fontSize = 65.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        letterSpacing = 0.sp,
        lineHeight = 58.sp
    ),
    override val myPerks1: TextStyle = TextStyle(
        fontSize = 58.54.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        letterSpacing = 0.sp,
        lineHeight = 51.8.sp
    ),
    override val rewardsPointTally: TextStyle = TextStyle(
        fontSize = 57.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        letterSpacing = (-1.12).sp,
        lineHeight = 50.4.sp
    ),
    override val productUpsellHeader: TextStyle = TextStyle(
        fontSize = 49.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 46.8.sp
    ),
    override val desktopHeadLine1: TextStyle = TextStyle(
        fontSize = 49.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 43.2.sp
    ),
    override val displayDisplay1: TextStyle = TextStyle(
        fontSize = 49.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 43.2.sp
    ),
    override val myPerks2: TextStyle = TextStyle(
        fontSize = 43.56.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        letterSpacing = 0.sp,
        lineHeight = 38.3.sp
    ),
    override val displayDisplay2: TextStyle = TextStyle(
        fontSize = 41.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 36.sp
    ),
    override val desktopHeadLine2: TextStyle = TextStyle(
        fontSize = 33.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 28.8.sp
    ),
    override val displayDisplay3: TextStyle = TextStyle(
        fontSize = 33.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 28.8.sp
    ),
    override val mobileHeadLine1: TextStyle = TextStyle(
        fontSize = 33.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 32.sp
    ),
    override val subHeadSubHead1: TextStyle = TextStyle(
        fontSize = 25.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 28.8.sp
    ),
    override val mobileHeadLine2: TextStyle = TextStyle(
        fontSize = 25.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 24.sp
    ),
    override val mobileHeadLineRemoveDeal: TextStyle = TextStyle(
        fontSize = 25.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 24.sp
    ),
    override val labelLabel1: TextStyle = TextStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 26.4.sp
    ),
    override val subHeadSubHead2: TextStyle = TextStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 22.sp
    ),
    override val cardSubHeadLarge: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_display,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(100f),
                    FontVariation.slant(0f)
                )
            )
        ),
        letterSpacing = 0.02.sp,
        lineHeight = 19.sp
    ),
    override val labelLabel2: TextStyle = TextStyle(
        fontSize = 21.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 24.sp
    ),
    override val bodyBody1Bold: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 20.sp
    ),
    override val labelLabel4: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 16.sp
    ),
    override val bodyBody1BoldUnderline: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        textDecoration = TextDecoration.Underline,
        lineHeight = 20.sp
    ),
    override val labelLabel4Italic: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(10f)
                )
            )
        ),
        lineHeight = 16.sp
    ),
    override val bodyBody1: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(450),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 20.sp
    ),
    override val bodyBody2: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(500),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 18.2.sp
    ),
    override val bodyBody3: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(500),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 15.6.sp
    ),
    override val bodyBody2Italic: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(450),
                    FontVariation.width(75f),
                    FontVariation.slant(10f)
                )
            )
        ),
        lineHeight = 18.2.sp
    ),
    override val labelLabel3: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 14.sp
    ),
    override val bodyBody2Bold: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 18.2.sp
    ),
    override val labelLabel5: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(500),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 15.6.sp
    ),
    override val labelLabel5Bold: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 15.6.sp
    ),
    override val annotatedTagBoldItalic: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(75f),
                    FontVariation.slant(10f)
                )
            )
        ),
        lineHeight = 16.sp
    ),
    override val bodyBody1BoldStrikethrough: TextStyle =
        bodyBody1Bold.copy(textDecoration = TextDecoration.LineThrough),
    override val boostWeekLabel: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(400),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        )
    ),
    override val oneDotRegular: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(450),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 13.sp
    ),
    override val stJudeSansHeadLine1: TextStyle = TextStyle(
        fontSize = 33.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = DomFontFamily.stJudeSans,
        lineHeight = 38.sp
    ),
    override val stJudeSansSubHead1: TextStyle = TextStyle(
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = DomFontFamily.stJudeSans,
        lineHeight = 30.sp
    ),
    override val stJudeSansBody: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = DomFontFamily.stJudeSans,
        lineHeight = 18.2.sp
    ),
    override val textUnit14: TextUnit = 14.sp,
    override val textUnit24: TextUnit = 24.sp,
    override val offerCardSubHeadMini: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(100f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 10.sp
    ),
    override val offerCardHeadlineMini: TextStyle = TextStyle(
        fontSize = 23.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 20.sp
    ),
    override val offerCardLabel1: TextStyle = TextStyle(
        fontSize = 49.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 12.sp
    ),
    override val offerCardLabel2: TextStyle = TextStyle(
        fontSize = 33.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 28.sp
    ),
    override val offerCardLabel3: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(100f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 18.sp
    ),
    override val offerCardLabel4: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(100f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 12.sp
    ),
    override val rewardsPointsTallyNonProfiledTitle: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(800),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 14.sp
    ),
    override val rewardsPointsTallyProfiledTitle: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(50f),
                    FontVariation.slant(0f)
                )
            )
        ),
        lineHeight = 14.sp
    )
) : DomTextStyleInterface
