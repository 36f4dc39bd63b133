/*
 * Renders a design-system tag for a TagDataUI by mapping its style to one of six private
 * composables. Each composable fills a copy of BaseTagDefaults.data and hands it to BaseTag.
 * CreateNewTag is the only public entry point, and it chooses the four colors for each variant.
 * The private helpers fix the padding, shape and text style of each family. Every branch adds one
 * of the test tag constants below to the caller's modifier, so UI tests can find the variant that
 * was rendered.
 */
package com.bralenor.dompiecraftdsm.components.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.atoms.tags.BaseTag
import com.bralenor.dompiecraftdsm.atoms.tags.BaseTagDefaults
import com.bralenor.dompiecraftdsm.extensions.opacity70
import com.bralenor.dompiecraftdsm.theme.DomBrush
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These are test tag strings, one per rendered variant. CreateNewTag adds exactly one of them to
 * the caller's modifier, so a test can check which branch ran. Changing a value breaks any test
 * that looks the node up by it.
 */
const val NEW_STYLE_A_RED_TAG = "newStyleARedTag"
const val NEW_STYLE_A_BLUE_TAG = "newStyleABlueTag"
const val NEW_STYLE_A_INVERTED_TAG = "newStyleAInvertedTag"
const val NEW_STYLE_A_GOLD_TAG = "newStyleAGoldTag"

const val NEW_STYLE_A2_RED_TAG = "newStyleA2RedTag"
const val NEW_STYLE_A2_BLUE_TAG = "newStyleA2BlueTag"
const val NEW_STYLE_A2_INVERTED_TAG = "newStyleA2InvertedTag"

const val NEW_STYLE_A2_SMALL_RED_TAG = "newStyleA2SmallRedTag"
const val NEW_STYLE_A2_SMALL_BLUE_TAG = "newStyleA2SmallBlueTag"
const val NEW_STYLE_A2_SMALL_INVERTED_TAG = "newStyleA2SmallInvertedTag"

const val NEW_STYLE_B_TAG = "newStyleBTag"
const val NEW_STYLE_DISABLED_TAG = "newStyleDisabledTag"

/**
 * The StyleA, StyleA2 and StyleA2Small families each share one helper and differ only in the
 * colors passed. A new color variant in those families therefore needs only a new branch here and
 * its own test tag.
 */
@Composable
fun CreateNewTag(
    modifier: Modifier,
    data: TagDataUI,
) {
    // The caller's modifier is never used as given. It is always extended with testTag and then
    // passed as BaseTag's second argument, while each helper supplies its own padding as the
    // first, named modifier.
    when (data.style) {
        // In the helpers the four colors map in order to text, background, border and glow. Red
        // and blue share dough100 text and the opacity70 border, and only the fill and glow
        // change.
        TagStyleUI.StyleARed ->
            StyleA(
                modifier = modifier.testTag(NEW_STYLE_A_RED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.brandAccessibleRed,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.brandAccessibleRed,
            )
        TagStyleUI.StyleABlue ->
            StyleA(
                modifier = modifier.testTag(NEW_STYLE_A_BLUE_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.blue,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.blueGlow,
            )
        // The inverted variant swaps to dark dough900 text on the primary background, with a solid
        // dough300 border instead of the translucent one.
        TagStyleUI.StyleAInverted ->
            StyleA(
                modifier = modifier.testTag(NEW_STYLE_A_INVERTED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough900,
                colorSecondary = DomColor.backgroundPrimary,
                colorTertiary = DomColor.dough300,
                colorQuaternary = DomColor.doughGlow,
            )

        TagStyleUI.StyleAGold -> {
            // When isGoldStyleEnabled is false, this branch composes nothing, so neither a tag nor
            // a NEW_STYLE_A_GOLD_TAG node appears. Callers that expect a gold tag must set the
            // flag.
            if (data.isGoldStyleEnabled) {
                StyleAGold(
                    modifier = modifier.testTag(NEW_STYLE_A_GOLD_TAG),
                    label = data.text,
                    colorPrimary = DomColor.dough100,
                    brush = DomBrush.premiumSeriesGradient,
                    colorSecondary = DomColor.seriesPremiumBlack,
                    colorTertiary = DomColor.backgroundPrimary.opacity70(),
                    colorQuaternary = DomColor.gold900,
                )
            }
        }
        // The StyleA2 variants reuse the StyleA colors, except that red takes redGlow for its glow
        // where StyleA red passes brandAccessibleRed.
        TagStyleUI.StyleA2Red ->
            StyleA2(
                modifier = modifier.testTag(NEW_STYLE_A2_RED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.brandAccessibleRed,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.redGlow,
            )
        TagStyleUI.StyleA2Blue ->
            StyleA2(
                modifier = modifier.testTag(NEW_STYLE_A2_BLUE_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.blue,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.blueGlow,
            )
        TagStyleUI.StyleA2Inverted ->
            StyleA2(
                modifier = modifier.testTag(NEW_STYLE_A2_INVERTED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough900,
                colorSecondary = DomColor.backgroundPrimary,
                colorTertiary = DomColor.dough300,
                colorQuaternary = DomColor.doughGlow,
            )
        // The small variants pass the same colors as the StyleA2 ones; only the helper differs.
        TagStyleUI.StyleA2SmallRed ->
            StyleA2Small(
                modifier = modifier.testTag(NEW_STYLE_A2_SMALL_RED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.brandAccessibleRed,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.redGlow,
            )
        TagStyleUI.StyleA2SmallBlue ->
            StyleA2Small(
                modifier = modifier.testTag(NEW_STYLE_A2_SMALL_BLUE_TAG),
                label = data.text,
                colorPrimary = DomColor.dough100,
                colorSecondary = DomColor.blue,
                colorTertiary = DomColor.backgroundPrimary.opacity70(),
                colorQuaternary = DomColor.blueGlow,
            )
        TagStyleUI.StyleA2SmallInverted ->
            StyleA2Small(
                modifier = modifier.testTag(NEW_STYLE_A2_SMALL_INVERTED_TAG),
                label = data.text,
                colorPrimary = DomColor.dough900,
                colorSecondary = DomColor.backgroundPrimary,
                colorTertiary = DomColor.dough300,
                colorQuaternary = DomColor.doughGlow,
            )
        // StyleB and Disabled receive the whole TagDataUI but read only its text, because their
        // colors are fixed inside the helpers.
        TagStyleUI.StyleB -> StyleB(modifier.testTag(NEW_STYLE_B_TAG), data)
        TagStyleUI.Disabled -> Disabled(modifier.testTag(NEW_STYLE_DISABLED_TAG), data)
    }
}

/**
 * Keeps BaseTagDefaults' shape and text style and overrides only the text and the four colors,
 * with small horizontal and tiny vertical padding.
 */
@Composable
private fun StyleA(
    modifier: Modifier,
    label: String,
    colorPrimary: Color,
    colorSecondary: Color,
    colorTertiary: Color,
    colorQuaternary: Color,
) {
    // The named first argument takes the padding, while the caller's tagged modifier binds
    // positionally to BaseTag's second parameter. How the two combine is decided inside BaseTag.
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = label,
            textColor = colorPrimary,
            backgroundColor = colorSecondary,
            borderColor = colorTertiary,
            glowColor = colorQuaternary,
        ),
    )
}

/**
 * Compared with StyleA2, this uses tighter padding (xSmall by xTiny) and the labelLabel3 text
 * style, with the same large-radius rounded shape.
 */
@Composable
private fun StyleA2Small(
    modifier: Modifier,
    label: String,
    colorPrimary: Color,
    colorSecondary: Color,
    colorTertiary: Color,
    colorQuaternary: Color,
) {
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.xSmall, vertical = DomSize.xTiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = label,
            textStyle = DomTextStyle.labelLabel3,
            textColor = colorPrimary,
            shape = RoundedCornerShape(DomSize.large),
            backgroundColor = colorSecondary,
            borderColor = colorTertiary,
            glowColor = colorQuaternary,
        ),
    )
}

/**
 * Identical to StyleA except that the shape is overridden with RoundedCornerShape(DomSize.large).
 */
@Composable
private fun StyleA2(
    modifier: Modifier,
    label: String,
    colorPrimary: Color,
    colorSecondary: Color,
    colorTertiary: Color,
    colorQuaternary: Color,
) {
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = label,
            textColor = colorPrimary,
            shape = RoundedCornerShape(DomSize.large),
            backgroundColor = colorSecondary,
            borderColor = colorTertiary,
            glowColor = colorQuaternary,
        ),
    )
}

/**
 * Same as StyleA, plus gradientColor set to the brush. The background color is still set to
 * colorSecondary, so both fields are filled, and how they combine is up to BaseTag.
 */
@Composable
private fun StyleAGold(
    modifier: Modifier,
    label: String,
    colorPrimary: Color,
    brush: Brush,
    colorSecondary: Color,
    colorTertiary: Color,
    colorQuaternary: Color,
) {
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = label,
            textColor = colorPrimary,
            backgroundColor = colorSecondary,
            borderColor = colorTertiary,
            glowColor = colorQuaternary,
            gradientColor = brush,
        ),
    )
}

/**
 * Gives a fixed neutral look: textPrimary on backgroundSecondary, a dough300 border, bold
 * labelLabel5Bold text and no glow.
 */
@Composable
private fun StyleB(
    modifier: Modifier,
    tagData: TagDataUI,
) {
    // The arguments false and DomSize.Minimal are positional after named ones, so they bind to the
    // copy parameters declared right after textColor and right after borderColor. Reordering those
    // parameters in the data class would rebind or break them. Setting glowColor to null clears
    // whatever glow the defaults carry.
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = tagData.text,
            textStyle = DomTextStyle.labelLabel5Bold,
            textColor = DomColor.textPrimary,
            false,
            shape = RoundedCornerShape(DomSize.large),
            backgroundColor = DomColor.backgroundSecondary,
            borderColor = DomColor.dough300,
            DomSize.Minimal,
            glowColor = null,
        ),
    )
}

/**
 * Matches StyleB except for textTertiary text and a dough500 background. Any layout change to one
 * must be made in both to keep them aligned.
 */
@Composable
private fun Disabled(
    modifier: Modifier,
    tagData: TagDataUI,
) {
    // The same positional false and DomSize.Minimal as in StyleB apply here and depend on the copy
    // parameter order in the same way.
    BaseTag(
        modifier = Modifier.padding(horizontal = DomSize.small, vertical = DomSize.tiny),
        modifier,
        BaseTagDefaults.data.copy(
            text = tagData.text,
            textStyle = DomTextStyle.labelLabel5Bold,
            textColor = DomColor.textTertiary,
            false,
            shape = RoundedCornerShape(DomSize.large),
            backgroundColor = DomColor.dough500,
            borderColor = DomColor.dough300,
            DomSize.Minimal,
            glowColor = null,
        ),
    )
}
