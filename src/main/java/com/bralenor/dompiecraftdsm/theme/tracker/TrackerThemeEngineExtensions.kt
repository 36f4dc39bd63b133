/*
 * Maps each TrackerThemeOptions value to the colors, brushes, modifiers and text styles used by
 * the tracker screens. Each function is an extension on the theme option with an exhaustive when
 * over DEFAULT and GOLDEN. DEFAULT returns what the caller passed in, a null brush, or a plain
 * Modifier. GOLDEN returns a fixed premium color from TrackerThemeEngine or a gradient from
 * TrackerThemeEngine.goldenGradientBrush. Functions that return a brush need the element's pixel
 * size, so the caller has to measure it first; the draw modifiers instead take the size from the
 * draw scope. No state is kept between calls.
 */
package com.bralenor.dompiecraftdsm.theme.tracker

import android.annotation.SuppressLint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.bralenor.dompiecraftdsm.components.tracker.TrackerPillState

// === Step content slider ===

fun TrackerThemeOptions.trackerStepContentThumbSliderActiveColor(
    defaultColor: Color,
    premiumColor: Color = TrackerThemeEngine.colorPremiumBlack
): Color = when (this) {
    // Unlike most functions here, the GOLDEN color can be overridden through premiumColor, which
    // defaults to colorPremiumBlack.
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> premiumColor
}

/**
 * Same shape as the active variant, but the GOLDEN default is colorPremiumDarkerGold, so the
 * inactive track stays visibly different from the black active one.
 */
fun TrackerThemeOptions.trackerStepContentThumbSliderInActiveColor(
    defaultColor: Color,
    premiumColor: Color = TrackerThemeEngine.colorPremiumDarkerGold
): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> premiumColor
}

// === Tracker home card ===

fun TrackerThemeOptions.trackerHomeCardBackgroundColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

fun TrackerThemeOptions.trackerHomeCardDescriptionTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumWhite
}

fun TrackerThemeOptions.trackerHomeCardPatentTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumWhite
}

fun TrackerThemeOptions.trackerHomeCardCtaBackgroundBrush(size: IntSize): Brush? = when (this) {
    // A null brush means there is no gradient. In GOLDEN this brush goes with
    // trackerHomeCardCtaContainerColor returning Color.Transparent, so a container painted with
    // that color does not hide the gradient.
    TrackerThemeOptions.DEFAULT -> null
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.goldenGradientBrush(size)
}

fun TrackerThemeOptions.trackerHomeCardCtaContainerColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> Color.Transparent
}

fun TrackerThemeOptions.trackerHomeCardCtaTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

// === Tracker pills ===

fun TrackerThemeOptions.trackerPillBackgroundBrush(
    pillState: TrackerPillState,
    size: IntSize,
): Brush? = when (this) {
    TrackerThemeOptions.DEFAULT -> null
    // Only ACTIVE pills get the gradient. DONE and IDLE return null, which leaves
    // trackerPillBackgroundColor (premium grey in GOLDEN) as their only fill. The inner when has
    // no else branch, so adding a TrackerPillState value stops compilation here until it is
    // handled.
    TrackerThemeOptions.GOLDEN -> when (pillState) {
        TrackerPillState.ACTIVE -> TrackerThemeEngine.goldenGradientBrush(size)
        TrackerPillState.DONE, TrackerPillState.IDLE -> null
    }
}

fun TrackerThemeOptions.trackerPillBackgroundColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumGrey
}

fun TrackerThemeOptions.trackerPillTextColorActive(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

fun TrackerThemeOptions.trackerPillTextColorIdle(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumGrey
}

fun TrackerThemeOptions.trackerPillStatusColorDone(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

fun TrackerThemeOptions.trackerPillStatusColorIdle(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumWhite
}

/**
 * Blur color used behind canceled pills.
 */
fun TrackerThemeOptions.trackerPillCanceledBlurColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumDarkerGold
}

// === Order steps ===

fun TrackerThemeOptions.currentStepCardTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

fun TrackerThemeOptions.completedStepCardContainerColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumGrey
}

// === Confirmation card ===

fun TrackerThemeOptions.confirmationCardV2BackgroundColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

// === Gradient modifiers ===

/** Tints the drawn content with the golden gradient, using an offscreen layer for the blend. */
@SuppressLint("ModifierFactoryExtensionFunction")
fun TrackerThemeOptions.imageGradientModifier(): Modifier = when (this) {
    TrackerThemeOptions.DEFAULT -> Modifier
    // SrcAtop needs the offscreen layer. Inside it, the rectangle blends only with this element's
    // own pixels. Without the layer, it would blend with whatever was already drawn underneath and
    // tint outside the image's shape.
    TrackerThemeOptions.GOLDEN -> Modifier
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithCache {
            // drawWithCache rebuilds the brush only when the draw size changes. The float pixel
            // size is truncated, so a 48.7 by 24.2 area gives IntSize(48, 24).
            val brush = TrackerThemeEngine.goldenGradientBrush(
                size = IntSize(size.width.toInt(), size.height.toInt())
            )
            onDrawWithContent {
                // Content has to be drawn first. SrcAtop keeps the gradient only where content
                // pixels exist, using their alpha, so reversing the order would leave nothing to
                // tint.
                drawContent()
                drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
            }
        }
}

/** Tints the drawn content with the golden gradient, using an offscreen layer for the blend. */
@SuppressLint("ModifierFactoryExtensionFunction")
fun TrackerThemeOptions.iconGradientModifier(): Modifier = when (this) {
    TrackerThemeOptions.DEFAULT -> Modifier
    // Same pipeline as imageGradientModifier: an offscreen layer, a brush sized to the draw area,
    // then the gradient blended onto the drawn pixels.
    TrackerThemeOptions.GOLDEN -> Modifier
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithCache {
            val brush = TrackerThemeEngine.goldenGradientBrush(
                size = IntSize(size.width.toInt(), size.height.toInt())
            )
            onDrawWithContent {
                drawContent()
                drawRect(brush = brush, blendMode = BlendMode.SrcAtop)
            }
        }
}

@SuppressLint("ModifierFactoryExtensionFunction")
fun TrackerThemeOptions.backgroundModifier(defaultColor: Color): Modifier {
    // In GOLDEN, defaultColor is ignored and the whole draw area is filled with the gradient
    // instead of a solid rectangle.
    return when (this) {
        TrackerThemeOptions.DEFAULT -> Modifier.background(defaultColor, RectangleShape)
        TrackerThemeOptions.GOLDEN -> Modifier.drawWithCache {
            val editedBrush =
                TrackerThemeEngine.goldenGradientBrush(
                    size = IntSize(
                        this
                            .size.width.toInt(),
                        this.size.height.toInt()
                    )
                )
            // onDrawBehind paints before the element's content, so children stay on top. No blend
            // mode is set, so the gradient covers the area fully.
            onDrawBehind {
                drawRect(brush = editedBrush)
            }
        }
    }
}

@SuppressLint("ModifierFactoryExtensionFunction")
fun TrackerThemeOptions.trackerOrderComponentBackgroundModifier(defaultColor: Color): Modifier = when (this) {
    // Both branches are solid rectangle backgrounds. GOLDEN ignores defaultColor and always uses
    // colorPremiumBlack.
    TrackerThemeOptions.DEFAULT -> Modifier.background(defaultColor, RectangleShape)
    TrackerThemeOptions.GOLDEN -> Modifier.background(
        TrackerThemeEngine.colorPremiumBlack,
        RectangleShape
    )
}

fun TrackerThemeOptions.trackerOrderComponentPatentTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumWhite
}

/** Estimated-time tile image tint; no filter when no default color is given. */
fun TrackerThemeOptions.imageEstimatedTimeTile(defaultColor: Color? = null): ColorFilter? = when (this) {
    // With no defaultColor the DEFAULT result is null, so the image is drawn in its own colors.
    // GOLDEN always tints with black, whether or not a color is given.
    TrackerThemeOptions.DEFAULT -> defaultColor?.let { ColorFilter.tint(it) }
    TrackerThemeOptions.GOLDEN -> ColorFilter.tint(TrackerThemeEngine.colorPremiumBlack)
}

/** Text and color on the estimated-time tile. */
fun TrackerThemeOptions.textEstimatedTimeTile(label: String, defaultColor: Color): TrackerThemedText {
    return when (this) {
        // The label is wrapped in an unstyled AnnotatedString, so every branch returns the same
        // TrackerThemedText shape as textGradient.
        TrackerThemeOptions.DEFAULT -> TrackerThemedText(AnnotatedString(label), defaultColor)
        TrackerThemeOptions.GOLDEN -> TrackerThemedText(
            AnnotatedString(label),
            TrackerThemeEngine.colorPremiumBlack
        )
    }
}

/** Golden text is drawn with a gradient brush sized to the text; without a size it falls back to plain text. */
fun TrackerThemeOptions.textGradient(label: String, textSize: IntSize?, defaultColor: Color): TrackerThemedText {
    return when (this) {
        TrackerThemeOptions.DEFAULT -> TrackerThemedText(AnnotatedString(label), defaultColor)
        TrackerThemeOptions.GOLDEN -> {
            // goldenGradientBrush needs a size, so until the text has been measured the label
            // carries no brush. Color.Unspecified is returned, so the consumer has to take the
            // color from another source.
            if (textSize == null) {
                TrackerThemedText(AnnotatedString(label), Color.Unspecified)
            } else {
                val text = buildAnnotatedString {
                    // One brush span covers the whole label, and its gradient is fitted to
                    // textSize. A size measured for different text would stretch or cut the
                    // gradient. Returning Color.Unspecified keeps a solid color from competing
                    // with the brush.
                    withStyle(SpanStyle(brush = TrackerThemeEngine.goldenGradientBrush(textSize))) {
                        append(label)
                    }
                }
                TrackerThemedText(text, Color.Unspecified)
            }
        }
    }
}

// === Address tile ===

fun TrackerThemeOptions.addressTileContainerColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}

fun TrackerThemeOptions.addressTileOutlineBorderStroke(width: Dp, defaultColor: Color): BorderStroke = when (this) {
    // The stroke width is the same in both themes; only the color changes, to
    // colorPremiumGoldLight in GOLDEN.
    TrackerThemeOptions.DEFAULT -> BorderStroke(width, defaultColor)
    TrackerThemeOptions.GOLDEN -> BorderStroke(width, TrackerThemeEngine.colorPremiumGoldLight)
}

fun TrackerThemeOptions.carSideDeliveryTextColor(defaultColor: Color): Color = when (this) {
    TrackerThemeOptions.DEFAULT -> defaultColor
    TrackerThemeOptions.GOLDEN -> TrackerThemeEngine.colorPremiumBlack
}
