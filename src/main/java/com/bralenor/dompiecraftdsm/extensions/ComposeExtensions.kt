package com.bralenor.dompiecraftdsm.extensions

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.callback.DialogErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.InLineErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.callback.ToastErrorDisplayedCallback
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Semantics key for color resources
 */
val ColorRes = SemanticsPropertyKey<Color>("ColorRes")

/**
 * Extension property to add color to semantics
 */
var SemanticsPropertyReceiver.colorRes by ColorRes

/**
 * Semantics key for icon tint
 */
val IconTint = SemanticsPropertyKey<Color>("ColorTint")

/**
 * Extension property for icon tint to semantics
 */
var SemanticsPropertyReceiver.iconTint by IconTint

@JvmName("putColorRes")
fun SemanticsPropertyReceiver.setColorRes(color: Color) {
    colorRes = color
}

@JvmName("putIconTint")
fun SemanticsPropertyReceiver.setIconTint(color: Color) {
    iconTint = color
}

/**
 * Helper function to conditionally show a composable when a value is not null.
 * @param value The value to check (if null, block will not be executed)
 * @param block The composable to show when value is not null
 */
@Composable
fun <T : Any> ShowIfNotNull(value: T?, block: @Composable (T) -> Unit) {
    value?.let { block(it) }
}

/**
 * Helper function to track an error message shown in a dialog for monitoring.
 *
 * @param errorMessage Error message shown
 */
@Composable
fun TrackDialog(errorMessage: String) {
    // Keyed on Unit, so the dialog error is reported once per entry into composition; a later
    // change to errorMessage while it stays composed is not reported again.
    LaunchedEffect(Unit) {
        DialogErrorDisplayedCallback.notifyDialogErrorDisplayed(errorMessage)
    }
}

/**
 * Helper function to track an error message shown in an inline field for monitoring.
 *
 * @param label Field label
 * @param errorMessage Error message shown, null if no error
 */
@Composable
fun TrackInLineError(label: String, errorMessage: String? = null) {
    // Error message captured on first composition; only errors appearing after an error-free start are reported
    val previousErrorState by remember { derivedStateOf { errorMessage } }

        // Keyed on errorMessage, so the effect restarts whenever the message changes, but it
        // reports only while the first-composition value is null and the current one is not.
        LaunchedEffect(errorMessage) {
            if (previousErrorState == null && errorMessage != null) {
                InLineErrorDisplayedCallback.notifyInLineErrorDisplayed(label, errorMessage)
            }
        }
}

/**
 * Helper function to track an error message shown in a toast for monitoring.
 */
@Composable
fun TrackToast(toastData: ToastData) {
    // Runs once per entry into composition; only danger toasts are reported, and changes to
    // toastData afterwards are ignored.
    LaunchedEffect(Unit) {
        if (toastData.toastType.isDanger()) {
            ToastErrorDisplayedCallback.notifyToastErrorDisplayed(toastData.text)
        }
    }
}

/**
 * Modifier extension to add a glow effect with customizable parameters
 */
@Composable
fun Modifier.glow(
    color: Color = DomColor.redGlow,
    radius: Dp = DEFAULT_GLOW_RADIUS,
    alpha: Float = DEFAULT_GLOW_ALPHA,
    shape: Shape = RoundedCornerShape(DEFAULT_GLOW_BORDER_RADIUS),
    style: DrawStyle = Stroke(width = DEFAULT_GLOW_STROKE_WIDTH.dpToPx())
): Modifier = this.drawBehind {
    // A fresh Paint is created on every draw pass, so settings from one pass never carry into the
    // next.
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()

    // Set up the glow effect
    if (radius > 0.dp) {
        // The blur radius is converted to pixels at draw time; a zero or negative radius leaves
        // the paint without a mask filter, giving a hard edge.
        frameworkPaint.maskFilter = android.graphics.BlurMaskFilter(
            radius.toPx(),
            android.graphics.BlurMaskFilter.Blur.NORMAL
        )
    }
    // Alpha replaces the color's own alpha rather than multiplying it, so a half-transparent color
    // with the default 0.6 is drawn at 0.6.
    frameworkPaint.color = color.copy(alpha = alpha).toArgb()

    // Apply the style to the paint
    when (style) {
        is Stroke -> {
            // Only width is copied from the Stroke; its cap, join and path effect are not applied
            // to the paint.
            frameworkPaint.style = android.graphics.Paint.Style.STROKE
            // Stroke width is already in pixels here; the default argument converts 2.dp with
            // dpToPx before the modifier is built.
            frameworkPaint.strokeWidth = style.width
        }
        is Fill -> {
            frameworkPaint.style = android.graphics.Paint.Style.FILL
        }
    }

    // Draw the glow effect
    val outline = shape.createOutline(size, layoutDirection, this)
    // The outline is computed from the current draw size, so the glow follows size and layout
    // direction changes.
    when (outline) {
        is Outline.Rectangle -> {
            drawContext.canvas.drawRect(outline.rect, paint)
        }
        is Outline.Rounded -> {
            // Only the top-left corner radius is used, so a shape with differing corner radii
            // glows with uniform corners taken from the top-left one.
            drawContext.canvas.drawRoundRect(
                outline.roundRect.left,
                outline.roundRect.top,
                outline.roundRect.right,
                outline.roundRect.bottom,
                outline.roundRect.topLeftCornerRadius.x,
                outline.roundRect.topLeftCornerRadius.y,
                paint
            )
        }
        is Outline.Generic -> {
            // Generic outlines are drawn as a path with the same paint, so blur and style apply as
            // for the other shapes.
            drawContext.canvas.drawPath(outline.path, paint)
        }
    }
}

/**
 * Returns a non-scalable [Density] that uses the density of the current context
 * but a fixed font scale of 1.
 *
 * **Use this function when you need to convert between DP and SP units without
 * any scaling that might be caused by the user's font scale setting.**
 *
 * Common use cases:
 * - Converting DP to SP for text sizing
 * - Converting SP to DP for layout calculations
 * - Needing consistent scaling between UI elements regardless of user settings
 *
 * Example:
 * ```
 * @Composable
 * fun MyComposable() {
 *     val fixedDensity = nonScalableDensity()
 *     val myDpValue = 16.dp
 *     
 *     // Convert to SP using the fixed density
 *     val spValue = with(fixedDensity) { myDpValue.toSp() }
 *     
 *     Text(
 *         text = "Sample Text",
 *         fontSize = spValue
 *     )
 * }
 * ```
 *
 * @return a [Density] with the current screen's density but without font scaling
 */
@Composable
fun nonScalableDensity() = with(LocalDensity.current) {
    // Keeps the screen density but fixes font scale at 1, so sp values converted here ignore the
    // user's font size setting.
    Density(density, 1f)
}

/**
 * Determines if a glow effect should be applied to the given color and brush.
 * 
 * @param color The base color to check
 * @param brush An optional gradient brush
 * @return True if glow should be applied, false otherwise
 */
fun shouldApplyGlow(
    color: Color,
    brush: Brush? = null
): Boolean {
    // Check if the brush is a gradient
    val isGradientBrush = brush != null

    // List of colors that get a glow effect
    val colorsWithGlow = listOf(
        Color(0xFFFF0000),
        Color(0xFFC80000),
        Color(242, 0, 39),
        Color(0xFFFFADAD),
        Color(0xFFE70000)
    )

    // Return true only if it's NOT a gradient AND the color is in the glow colors list
    return !isGradientBrush && colorsWithGlow.contains(color)
}

@JvmName("shouldColorApplyGlow")
fun Color.shouldApplyGlow(brush: Brush? = null): Boolean = shouldApplyGlow(this, brush)

/**
 * Reads the dimension in pixels and converts with the current density and font scale, so a 16dp
 * resource on a 2x screen with font scale 1 gives 16.sp, and with font scale 1.5 gives about
 * 10.7.sp.
 */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit {
    val context = LocalContext.current
    return with(LocalDensity.current) {
        context.resources.getDimension(id).toSp()
    }
}

private const val DEFAULT_GLOW_ALPHA = 0.6f
private const val VERTICAL_ADJUSTMENT = 10f
private val DEFAULT_GLOW_RADIUS = 4.dp
private val DEFAULT_GLOW_BORDER_RADIUS = 50.dp
/**
 * Equal to the default corner radius, 50.dp.
 */
private val VERTICAL_ADJUSTMENT_THRESHOLD = DEFAULT_GLOW_BORDER_RADIUS
private val DEFAULT_GLOW_STROKE_WIDTH = 2.dp
