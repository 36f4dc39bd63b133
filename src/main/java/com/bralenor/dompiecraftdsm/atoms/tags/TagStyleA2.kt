/*
 * Draws a banner-shaped tag behind any composable content: a rectangle whose left and right ends
 * each have a V-shaped notch cut in at mid-height. TagStyleA2 pads its content horizontally, then
 * in drawBehind paints three layers in order: an optional offset and blurred shadow copy of the
 * shape, then the border stroke, then the fill. Each later layer covers the earlier ones, and the
 * content draws on top of them all. The outline is built twice: drawSlantedTagShape builds it for
 * the visible tag, and drawSlantedTagShapeWithShadow builds it for the shadow, widened by half the
 * border width and shifted by the shadow offset.
 */
package com.bralenor.dompiecraftdsm.atoms.tags

import android.graphics.BlurMaskFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Their sum is the padding on each side, so the drawn shape spans exactly the padded width of the
 * Box.
 */
private val HORIZONTAL_PADDING = 6.dp
private val TAG_TAIL_SIZE = 4.dp

/**
 * The border is drawn only when both borderColor and borderWidth are non-null. The shadow's offset
 * and blurRadius are used directly as pixels, not dp.
 */
@Composable
fun TagStyleA2(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Red,
    borderColor: Color? = null,
    borderWidth: Dp? = null,
    shadow: Shadow? = null,
    contentScope: @Composable (BoxScope.() -> Unit),
) {
    // The padding comes before drawBehind, so size inside the draw block is the content area, and
    // the shape reaches into the padding through negative x and through x beyond width.
    Box(
        modifier = modifier
            // extra width for tag outer tail:
            .padding(horizontal = HORIZONTAL_PADDING + TAG_TAIL_SIZE)
            .drawBehind {
                // The shadow is painted first so that the border and fill drawn after it cover it,
                // leaving only the part shifted out from under the tag visible.
                shadow?.let { shadow ->
                    val shadowOffset = shadow.offset
                    val width = size.width
                    val height = size.height
                    val horizontalPaddingPx = HORIZONTAL_PADDING.toPx()
                    val tagTailPx = TAG_TAIL_SIZE.toPx()
                    // This is null when no border width is given, so the shadow path then gets no
                    // border expansion.
                    val borderWidthPx = borderWidth?.toPx()
                    val shadowColor = shadow.color
                    val shadowBlur = shadow.blurRadius
                    val shadowOffsetXPx = shadowOffset.x
                    val shadowOffsetYPx = shadowOffset.y
                    drawSlantedTagShapeWithShadow(
                        SlantedTagShapeWithShadowConfiguration(
                            width = width,
                            height = height,
                            tagTailSize = tagTailPx,
                            horizontalPadding = horizontalPaddingPx,
                            shadowColor = shadowColor,
                            shadowXOffset = shadowOffsetXPx,
                            shadowYOffset = shadowOffsetYPx,
                            shadowBlur = shadowBlur,
                            borderWidth = borderWidthPx,
                        )
                    )
                }
                drawSlantedTagShape(
                    width = size.width,
                    height = size.height,
                    horizontalPadding = HORIZONTAL_PADDING.toPx(),
                    tagTailSize = TAG_TAIL_SIZE.toPx(),
                    borderColor = borderColor,
                    borderWidth = borderWidth?.toPx(),
                    backgroundColor = backgroundColor
                )
            }
    ) {
        // The content draws after drawBehind, so it sits above the tag; the caller places it
        // through BoxScope.
        contentScope()
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TagStyleA2Preview() {
    Box(
        modifier = Modifier
            .width(167.dp)
            .height(80.dp)
            .background(DomColor.CoolGray1000)
            .padding(DomSize.Regular)
    ) {
        // This preview has a 2dp white border and no shadow, so only the stroke and fill layers
        // are drawn.
        TagStyleA2(
            backgroundColor = DomColor.Red,
            borderColor = Color.White,
            borderWidth = 2.dp,
        ) {
            Text(
                text = "NEW CRUST!",
                modifier = Modifier.align(Alignment.Center),
                color = DomColor.White,
                style = DomTextStyle.LabelLabel4,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TagStyleA2PreviewWithShadow() {
    Box(
        modifier = Modifier
            .width(167.dp)
            .height(80.dp)
            .background(DomColor.CoolGray1000)
            .padding(DomSize.Regular)
    ) {
        // Offset(4f, 4f) and blurRadius 4f are pixels, so the shadow's shift and softness change
        // with screen density.
        TagStyleA2(
            backgroundColor = DomColor.Red,
            borderColor = Color.White,
            borderWidth = 2.dp,
            shadow = Shadow(
                color = DomColor.Black,
                offset = Offset(4f, 4f),
                blurRadius = 4f,
            ),
        ) {
            Text(
                text = "NEW CRUST!",
                modifier = Modifier.align(Alignment.Center),
                color = DomColor.White,
                style = DomTextStyle.LabelLabel4,
            )
        }
    }
}

/**
 * The top and bottom edges run from -horizontalPadding - tagTailSize to width + horizontalPadding
 * + tagTailSize, and each end is notched inward by tagTailSize to a point at height / 2. With px
 * equal to dp, a padding of 6 and a tail of 4, the edges run from -10 to width + 10, and the notch
 * points sit at -6 and width + 6.
 */
private fun DrawScope.drawSlantedTagShape(
    width: Float,
    height: Float,
    horizontalPadding: Float,
    tagTailSize: Float,
    borderColor: Color? = null,
    borderWidth: Float? = null,
    backgroundColor: Color,
) {
    val slantedTagPath = Path().apply {
        // tail points:
        moveTo(-horizontalPadding, 0f)
        lineTo(width + horizontalPadding + tagTailSize, 0f)
        lineTo(width + horizontalPadding, height / 2)
        lineTo(width + horizontalPadding + tagTailSize, height)
        lineTo(-horizontalPadding - tagTailSize, height)
        lineTo(-horizontalPadding, height / 2)
        lineTo(-horizontalPadding - tagTailSize, 0f)
        // make sure to close path:
        close()
    }
    // The stroke straddles the path, and the fill drawn next covers its inner half, so a 2px
    // border shows as 1px outside the shape.
    borderColor?.let { color ->
        borderWidth?.let { borderWidth ->
            drawPath(
                path = slantedTagPath,
                color = color,
                style = Stroke(width = borderWidth)
            )
        }
    }
    drawPath(path = slantedTagPath, color = backgroundColor)
}

/**
 * The outline's corners and notch points are pushed outward by half the border width so the shadow
 * lines up with the visible outer edge of the border. Every point is then shifted by the shadow
 * offset.
 */
private fun DrawScope.drawSlantedTagShapeWithShadow(
    configuration: SlantedTagShapeWithShadowConfiguration
) {
    // Both adjustments equal half the border width, or 0 without a border; for example, a 2px
    // border gives 1px.
    val borderAdjust = configuration.borderWidth?.div(2f) ?: 0f
    val tailBorderAdjust = configuration.borderWidth?.div(2f) ?: 0f

    // The start point lies on the top edge between the two top corners, so its x only splits that
    // edge and does not change the outline.
    val slantedTagPath = Path().apply {
        // tail points:
        moveTo(
            -configuration.horizontalPadding + borderAdjust + configuration.shadowXOffset,
            -borderAdjust + configuration.shadowYOffset
        )
        lineTo(
            configuration.width + configuration.horizontalPadding + configuration.tagTailSize + tailBorderAdjust + configuration.shadowXOffset,
            -borderAdjust + configuration.shadowYOffset
        )
        lineTo(
            configuration.width + configuration.horizontalPadding + borderAdjust + configuration.shadowXOffset,
            configuration.height / 2 + configuration.shadowYOffset
        )
        lineTo(
            configuration.width + configuration.horizontalPadding + configuration.tagTailSize + tailBorderAdjust + configuration.shadowXOffset,
            configuration.height + borderAdjust + configuration.shadowYOffset
        )
        lineTo(
            -configuration.horizontalPadding - configuration.tagTailSize - tailBorderAdjust + configuration.shadowXOffset,
            configuration.height + borderAdjust + configuration.shadowYOffset
        )
        lineTo(
            -configuration.horizontalPadding - borderAdjust + configuration.shadowXOffset,
            configuration.height / 2 + configuration.shadowYOffset
        )
        lineTo(
            -configuration.horizontalPadding - configuration.tagTailSize - tailBorderAdjust + configuration.shadowXOffset,
            -borderAdjust + configuration.shadowYOffset
        )
        // make sure to close path:
        close()
    }
    // DrawScope's drawPath takes no mask filter, so the shadow is drawn on the underlying canvas
    // with a framework Paint that can carry a BlurMaskFilter.
    val canvas = drawContext.canvas
    val paint = Paint().asFrameworkPaint().apply {
        color = configuration.shadowColor.toArgb()

        // Blur is set only for a positive radius; with zero or less, the shadow is a hard-edged
        // filled copy of the outline in the shadow color.
        when {
            configuration.shadowBlur > 0f -> maskFilter = BlurMaskFilter(
                configuration.shadowBlur,
                BlurMaskFilter.Blur.NORMAL
            )
        }
    }
    // drawShadow
    canvas.drawPath(slantedTagPath, paint.asComposePaint())
}
