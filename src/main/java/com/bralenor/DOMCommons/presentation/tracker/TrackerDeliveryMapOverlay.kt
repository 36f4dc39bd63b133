/*
 * Draws a translucent full-screen panel with a centred instruction text above a white dashed line
 * whose two ends sit under white discs holding a car icon and a pin icon.
 * TrackerDeliveryMapOverlay lays out the column. CreateCircle draws each icon disc.
 * CreateDashedLine turns a density-scaled gap into a dash path effect, which drawDashedLine
 * strokes across the full canvas width. Semantics of the whole panel are replaced so accessibility
 * services announce only the instruction string, once.
 */
package com.bralenor.domcommons.presentation.tracker

import android.graphics.DashPathEffect

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * An alpha of 0.9 keeps the gray panel nearly opaque while leaving whatever is drawn beneath
 * faintly visible.
 */
private const val BACKGROUND_ALPHA = 0.9f

/**
 * Public tag set on the overlay root, so UI test lookups by testTag can match this string.
 */
const val TRACKER_MAP_OVERLAY_TAG = "trackerMapOverlay"

private val CIRCLE_SIZE = 74.dp
private val DASHED_LINE_HEIGHT = 4.dp
private val DASHED_LINE_GAP = 20.dp
private val ICON_CIRCLE_SIZE = 26.dp
/**
 * Built once from the design-system gray, with its alpha replaced by BACKGROUND_ALPHA.
 */
private val BACKGROUND_COLOR = DomColor.coolGray200.copy(alpha = BACKGROUND_ALPHA)

@Composable
fun TrackerDeliveryMapOverlay() {
    val instruction = stringResource(R.string.dom_tracker_delivery_tracking_instruction)

    // clearAndSetSemantics drops the Text child's own semantics node, so the instruction is read
    // once, as a single traversal group, rather than twice. verticalScroll lets the content scroll
    // when it is taller than the screen.
    Column(
        modifier = Modifier
            .background(BACKGROUND_COLOR, RectangleShape)
            .fillMaxSize()
            .testTag(TRACKER_MAP_OVERLAY_TAG)
            .verticalScroll(rememberScrollState())
            .clearAndSetSemantics { applyOverlaySemantics(instruction) },
    ) {
        // This is the only visible copy of the instruction; the same string feeds the semantics
        // set on the column.
        Text(
            modifier = Modifier
                .padding(horizontal = DomSize.large)
                .padding(top = DomSize.large),
            text = instruction,
            style = DomTextStyle.bodyBody2Bold.copy(textAlign = TextAlign.Center),
            color = DomColor.text300,
        )
        // The Box stacks the dashed line and the row in one area. The line is emitted first, so
        // the circles drawn after it cover its ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.xXLarge)
                .padding(top = DomSize.medium),
            contentAlignment = Alignment.Center,
        ) {
            // The Canvas is given no height, so it is centred vertically against the 74dp discs.
            // Its line is stroked at y = 0, spreading 2dp above and 2dp below that centre.
            CreateDashedLine()
            // SpaceBetween pushes the car disc to the left edge and the pin disc to the right
            // edge, so the visible dashes run only between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CreateCircle(com.bralenor.dompiecraftdsm.R.drawable.ic_car_delivery)
                CreateCircle(com.bralenor.dompiecraftdsm.R.drawable.ic_pin_location)
            }
        }
    }
}

@Composable
private fun CreateCircle(@DrawableRes iconResId: Int) {
    Box(
        modifier = Modifier
            .background(
                color = DomColor.white,
                shape = CircleShape,
            )
            .size(CIRCLE_SIZE),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(ICON_CIRCLE_SIZE),
        )
    }
}

@Composable
fun CreateDashedLine() {
    // Converts the gap with the current density. For example, at density 2.0, 20dp becomes 40px,
    // giving 40px dashes separated by 40px gaps.
    val gap = with(LocalDensity.current) { DASHED_LINE_GAP.toPx() }
    // The interval array holds an "on" length and an "off" length that are equal. A phase of 0
    // starts the first dash at the left edge.
    val line = DashPathEffect(floatArrayOf(gap, gap), 0f).toComposePathEffect()

    Canvas(
        modifier = Modifier
            .background(Color.Transparent, RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = DomSize.xTiny),
    ) {
        drawDashedLine(line)
    }
}

private fun DrawScope.drawDashedLine(
    pathEffect: androidx.compose.ui.graphics.PathEffect,
) {
    // With round caps, each dash grows by half the stroke width at both ends. At a 4dp stroke,
    // dashes look about 24dp long and gaps about 16dp.
    val strokeWidth = DASHED_LINE_HEIGHT.toPx()
    drawLine(
        color = Color.White,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round,
        pathEffect = pathEffect,
    )
}

/**
 * Marks the overlay as one traversal group and gives it the instruction as its description,
 * replacing any cleared child semantics.
 */
private fun SemanticsPropertyReceiver.applyOverlaySemantics(instruction: String) {
    isTraversalGroup = true
    contentDescription = instruction
}

/**
 * The annotation keeps this preview-only wrapper out of Jacoco coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerDeliveryMapOverlayPreview() {
    TrackerDeliveryMapOverlay()
}
