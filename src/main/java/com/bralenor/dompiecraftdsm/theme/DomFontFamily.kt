/*
 * Builds the app's Compose FontFamily values from bundled font resources. Most families pair each
 * resource with the weight and style that Compose uses to pick a file when text asks for them. Two
 * families instead load one variable font and set its weight, width and slant axes directly. A
 * third declares a single display resource under many weight and style pairs.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

import com.bralenor.dompiecraftdsm.R

/**
 * The opt-in is applied once to the whole object, so it covers every property below, including the
 * variation-settings families, without per-property annotations.
 */
@OptIn(ExperimentalTextApi::class)
object DomFontFamily {
    /**
     * Each resource ending in _italic is passed FontStyle.Italic, and its upright
     * counterpart FontStyle.Normal. Each weight member appears exactly once per value of that argument.
     */
    val oneDot = FontFamily(
        Font(R.font.onedot_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.onedot_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.onedot_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.onedot_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.onedot_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.onedot_bold_italic, FontWeight.Bold, FontStyle.Italic),
    )

    /**
     * This and desktopHeadLine1NewFont load the same resource and differ only in the arguments to
     * the variation settings: 700 against 950, 50f against 75f, and 10f against 0f.
     */
    val dominosSansText =
        FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(700),
                    FontVariation.width(50f),
                    FontVariation.slant(10f)
                )
            )
        )

    /**
     * Font receives no weight or style argument, so this family holds one entry with Compose's
     * defaults. Any weight or style request resolves to that single font, whose look is fixed by
     * the variation axes.
     */
    val desktopHeadLine1NewFont =
        FontFamily(
            Font(
                R.font.dominos_sans_text,
                variationSettings = FontVariation.Settings(
                    FontVariation.weight(950),
                    FontVariation.width(75f),
                    FontVariation.slant(0f)
                )
            )
        )

    /**
     * Mirrors oneDot with six entries: three weights in two styles. A request for a weight not
     * listed, such as SemiBold, is matched to one of these three.
     */
    val oneDotCond = FontFamily(
        Font(R.font.onedotcond_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.onedotcond_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.onedotcond_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.onedotcond_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.onedotcond_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.onedotcond_bold_italic, FontWeight.Bold, FontStyle.Italic),
    )

    /**
     * Five weights in two styles make ten entries, each weight and style pair unique. This family
     * can serve Medium and SemiBold requests that the OneDot families cannot.
     */
    val stJudeSans = FontFamily(
        Font(R.font.st_jude_sans_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.st_jude_sans_bold_italic, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.st_jude_sans_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.st_jude_sans_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.st_jude_sans_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.st_jude_sans_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.st_jude_sans_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.st_jude_sans_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.st_jude_sans_semi_bold, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.st_jude_sans_semi_bold_italic, FontWeight.SemiBold, FontStyle.Italic),
    )

    /**
     * All ten entries load the same resource. The weight and style arguments only decide which
     * entry a request matches, and each one returns the same file. Since no variation settings are
     * given, none of these arguments changes the font's axes.
     */
    val dominosSansDisplay = FontFamily(
        Font(R.font.dominos_sans_display, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.dominos_sans_display, FontWeight.Bold, FontStyle.Italic),
        Font(R.font.dominos_sans_display, FontWeight.Light, FontStyle.Normal),
        Font(R.font.dominos_sans_display, FontWeight.Light, FontStyle.Italic),
        Font(R.font.dominos_sans_display, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.dominos_sans_display, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.dominos_sans_display, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.dominos_sans_display, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.dominos_sans_display, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.dominos_sans_display, FontWeight.SemiBold, FontStyle.Italic),
    )
}
