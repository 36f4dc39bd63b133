/*
 * Fills the screen with a translucent gray overlay holding an instruction text above a route
 * graphic. The graphic is a dashed line running between a car badge on the left and a location-pin
 * badge on the right. TrackerDeliveryMapOverlay builds the layout, CreateDashedLine draws the line
 * on a Canvas behind the badges, and CreateCircle draws each white round badge. The preview
 * renders the overlay with no arguments.
 */
package com.bralenor.domtracker.presentation.components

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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.opacity90
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can find the root Column by this tag.
 */
const val TRACKER_MAP_OVERLAY_TAG = "trackerMapOverlay"

private val CIRCLE_SIZE = 74.dp
private val DASHED_LINE_HEIGHT = 4.dp
private val DASHED_LINE_GAP = 20.dp
private val ICON_CIRCLE_SIZE = 26.dp
/**
 * Evaluated once when the file is loaded and shared by every overlay instance as its full-screen
 * tint.
 */
private val BACKGROUND_COLOR = DomColor.CoolGray200.opacity90()

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TrackerDeliveryMapOverlay() {
    // Read once so the visible text and the merged content description always show the same
    // string.
    val instructionLabel = stringResource(R.string.dom_tracker_delivery_tracking_instruction)
    // The whole overlay is announced once with the instruction text; its children are hidden from accessibility.
    Column(
        modifier =
            Modifier
                .background(BACKGROUND_COLOR)
                .fillMaxSize()
                .testTag(TRACKER_MAP_OVERLAY_TAG)
                .verticalScroll(rememberScrollState())
                .semantics(mergeDescendants = true) { contentDescription = instructionLabel },
    ) {
        Text(
            text = instructionLabel,
            modifier =
                Modifier
                    .padding(horizontal = DomSize.Large)
                    .padding(top = DomSize.Large)
                    .semantics { invisibleToUser() },
            color = DomColor.Text300,
            style = DomTextStyle.BodyBody2Bold.copy(textAlign = TextAlign.Center),
        )
        // A Box stacks its children in order, so the dashed line is drawn first and the badges
        // paint over it. Centre alignment puts the thin line at the vertical middle of the 74dp
        // badges.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.XXLarge)
                    .padding(top = DomSize.Medium)
                    .semantics { invisibleToUser() },
            contentAlignment = Alignment.Center,
        ) {
            // The line is drawn at y = 0 of its own Canvas, with the stroke centred on that edge,
            // so the Box's centring decides where it sits against the badges.
            CreateDashedLine()
            // SpaceBetween pushes the two badges to opposite edges, so the line appears to run
            // from the car to the pin, and the badges hide its ends.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .semantics { invisibleToUser() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CreateCircle(com.bralenor.dompiecraftdsm.R.drawable.dom_ic_car_delivery_new)
                CreateCircle(com.bralenor.dompiecraftdsm.R.drawable.dom_ic_pin_location_new)
            }
        }
    }
}

@Composable
fun CreateDashedLine() {
    // Uses equal dash and gap lengths, converted to pixels with the current density. For example,
    // at density 2.0 the 20dp value gives 40px drawn, then 40px skipped. Phase 0 starts the
    // pattern with a dash at x = 0.
    val dashEffect =
        with(LocalDensity.current) {
            val gap = DASHED_LINE_GAP.toPx()
            PathEffect.dashPathEffect(floatArrayOf(gap, gap), phase = 0.0f)
        }
    Canvas(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxWidth(1.0f)
                .padding(horizontal = DomSize.XTiny),
    ) {
        // Converts the stroke width to pixels inside the draw scope, so it follows the same
        // density as the dash lengths.
        val lineHeight = DASHED_LINE_HEIGHT.toPx()
        drawLine(
            color = Color.LightGray,
            start = Offset(y = 0.0f, x = 0.0f),
            end = Offset(y = 0.0f, x = size.width),
            strokeWidth = lineHeight,
            pathEffect = dashEffect,
        )
    }
}

/**
 * Draws one badge: a 26dp icon centred in a 74dp white circle. The icon has no content description
 * because the overlay's merged semantics already announce the instruction.
 */
@Composable
private fun CreateCircle(
    @DrawableRes icon: Int,
) {
    Box(
        modifier =
            Modifier
                .background(DomColor.White, CircleShape)
                .size(CIRCLE_SIZE),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(ICON_CIRCLE_SIZE),
        )
    }
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TrackerDeliveryMapOverlayPreview() {
    // Renders the overlay exactly as it appears at runtime, for the IDE preview only.
    TrackerDeliveryMapOverlay()
}
