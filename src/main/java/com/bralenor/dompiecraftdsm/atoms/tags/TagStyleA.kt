/*
 * Draws a leaning, parallelogram-shaped tag behind any composable content, with an optional border
 * and an optional blurred drop shadow. TagStyleA pads its content horizontally. In drawBehind it
 * first paints the shadow through drawInclinedSquareWithShadow when a Shadow is given, then the
 * outline and fill through drawInclinedSquareWithBorder. Later draws cover earlier ones, so this
 * order keeps the shadow underneath. Both helpers build the same four-point path from the draw
 * size, slant and padding, so the shadow lines up with the tag.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Each of these three functions shows a fixed white label with tiny padding in the labelLabel4
 * style, and each can be passed as the contentScope of TagStyleA.
 */
@Composable
public fun step1Content() {
    val modifier: Modifier = Modifier.padding(DomSize.tiny)
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "STEP 1",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}

@Composable
public fun newCrustContent() {
    val modifier: Modifier = Modifier.padding(DomSize.tiny)
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "NEW CRUST!",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}

@Composable
public fun newCrustContentAlt() {
    val modifier: Modifier = Modifier.padding(DomSize.tiny)
    val style: TextStyle = DomTextStyle.labelLabel4.copy(fontStyle = FontStyle(1))
    Text(
        text = "NEW CRUST!",
        modifier = modifier,
        color = DomColor.white,
        style = style
    )
}

/**
 * Used as the Box's horizontal padding and, in pixels, as how far the drawn shape reaches left and
 * right past the draw area, so the background covers the padding as well as the content.
 */
private val HORIZONTAL_PADDING = 8.dp
/**
 * Horizontal shift between the top and bottom edges: the top edge starts this far right of the
 * bottom edge's start, which gives the lean.
 */
private val SLANT = 5.dp

@Composable
fun TagStyleA(
    modifier: Modifier = Modifier,
    color: Color = DomColor.blue,
    borderColor: Color? = null,
    borderWidth: Dp? = null,
    shadow: Shadow? = null,
    contentScope: @Composable () -> Unit,
) = Box(
    modifier = modifier
        .padding(horizontal = HORIZONTAL_PADDING)
        .drawBehind {
            // The shadow offset and blur go in as raw pixel values, while the slant, padding and
            // border width are converted from dp with toPx.
            if (shadow != null) {
                drawInclinedSquareWithShadow(
                    InclinedSquareWithShadowConfiguration(
                        width = size.width,
                        height = size.height,
                        angle = SLANT.toPx(),
                        horizontalPadding = HORIZONTAL_PADDING.toPx(),
                        shadowColor = shadow.color,
                        shadowXOffset = shadow.offset.x,
                        shadowYOffset = shadow.offset.y,
                        shadowBlur = shadow.blurRadius,
                        borderWidth = borderWidth?.toPx(),
                    )
                )
            }

            drawInclinedSquareWithBorder(
                width = size.width,
                height = size.height,
                angle = SLANT.toPx(),
                horizontalPadding = HORIZONTAL_PADDING.toPx(),
                backgroundColor = color,
                borderColor = borderColor,
                borderWidth = borderWidth?.toPx()
            )
        }
) { contentScope() }


private fun DrawScope.drawInclinedSquareWithBorder(
    width: Float,
    height: Float,
    angle: Float,
    horizontalPadding: Float,
    backgroundColor: Color,
    borderColor: Color? = null,
    borderWidth: Float? = null,
) {
    // Corners run clockwise from the top left. With width 100, height 40, padding 8 and angle 5
    // (px), they are (-3,0), (108,0), (103,40) and (-8,40). Both horizontal edges are 111 long.
    val shape = Path().apply {
        moveTo(angle - horizontalPadding, 0f)
        lineTo(width + horizontalPadding, 0f)
        lineTo(width + horizontalPadding - angle, height)
        lineTo(-horizontalPadding, height)
        close()
    }

    // The stroke is drawn only when both the color and the width are set, and it is drawn before
    // the fill. The stroke is centered on the path, so the fill covers its inner half and only the
    // outer half stays visible.
    borderColor?.let { color ->
        borderWidth?.let { width ->
            drawPath(
                path = shape,
                color = color,
                style = Stroke(width = width)
            )
        }
    }

    drawPath(path = shape, color = backgroundColor)
}

/**
 * Paints the tag's parallelogram moved by the shadow offsets and grown outward by half the border
 * width, in the shadow color.
 */
private fun DrawScope.drawInclinedSquareWithShadow(
    configuration: InclinedSquareWithShadowConfiguration,
) {
    // Grow the shadow by half the border width so it also covers the stroke
    val borderOffset = (configuration.borderWidth?.div(2)) ?: 0f

    // Each corner moves outward on both axes by borderOffset. For example, borderWidth 2 gives 1,
    // so the top left shifts by (-1,-1) and the bottom right by (+1,+1), on top of the shadow
    // offset.
    val shadowShape = Path().apply {
        // Top left point
        moveTo(
            configuration.shadowXOffset + (configuration.angle - configuration.horizontalPadding) - borderOffset,
            configuration.shadowYOffset - borderOffset
        )

        // Top right point (following clockwise)
        lineTo(
            configuration.shadowXOffset + (configuration.horizontalPadding + configuration.width) + borderOffset,
            configuration.shadowYOffset - borderOffset
        )

        // Bottom right point (following clockwise)
        lineTo(
            configuration.shadowXOffset + (configuration.horizontalPadding + configuration.width - configuration.angle) + borderOffset,
            configuration.shadowYOffset + configuration.height + borderOffset
        )

        // Bottom left point (following clockwise)
        lineTo(
            configuration.shadowXOffset + (-configuration.horizontalPadding) - borderOffset,
            configuration.shadowYOffset + configuration.height + borderOffset
        )

        close()
    }

    // Draw directly on the underlying canvas
    drawContext.canvas.apply {
        // An android.graphics.Paint is used because the BlurMaskFilter is set on the framework
        // paint. It is converted back with asComposePaint to draw on the canvas.
        val paint = Paint().asFrameworkPaint().apply {
            color = configuration.shadowColor.toArgb()
        }
        // Blur filter if a blur radius is specified
        if (configuration.shadowBlur > 0f) {
            // A blur radius of zero or less leaves the paint without a mask filter, so the shadow
            // gets sharp edges.
            paint.apply {
                maskFilter = BlurMaskFilter(configuration.shadowBlur, BlurMaskFilter.Blur.NORMAL)
            }
        }
        // Draws the shadow shape with the blur applied
        drawPath(shadowShape, paint.asComposePaint())
    }
}

/**
 * Shows the default blue tag, with no border or shadow, on a dark 167 by 80 dp box.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SlantedSquareWithoutBorderPreview() {
    Box(
        modifier = Modifier
            .width(167.dp)
            .height(80.dp)
            .background(DomColor.coolGray1000, RectangleShape)
            .padding(DomSize.regular)
    ) {
        TagStyleA {
            Text(text = "Tag")
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SlantedSquareWithBorderPreview() {
    Box(
        modifier = Modifier
            .width(167.dp)
            .height(80.dp)
            .background(DomColor.coolGray1000, RectangleShape)
            .padding(DomSize.regular)
    ) {
        // The white border is 2 dp wide, and only its outer half shows around the red fill.
        TagStyleA(
            color = DomColor.red,
            borderColor = DomColor.white,
            borderWidth = 2.dp,
        ) {
            Text(text = "Tag")
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SlantedSquareWithBorderAndShadowPreview() {
    Box(
        modifier = Modifier
            .width(167.dp)
            .height(80.dp)
            .background(DomColor.coolGray1000, RectangleShape)
            .padding(DomSize.regular)
    ) {
        // The shadow is offset 4 px right and down with blur 4, and its path grows by half the
        // border's pixel width.
        TagStyleA(
            color = DomColor.red,
            borderColor = DomColor.white,
            borderWidth = 2.dp,
            shadow = Shadow(
                color = DomColor.black,
                offset = Offset(4f, 4f),
                blurRadius = 4f
            ),
        ) {
            Text(text = "Tag")
        }
    }
}
