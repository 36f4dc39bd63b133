/*
 * Draws the canceled state as a full-width red card with rounded ends, CANVAS_HEIGHT tall and with
 * no content. A red blur is drawn behind it in the same rounded shape. Both the card shape and the
 * blur outline use RoundedCornerShape(CANVAS_HEIGHT), so the glow follows the card's edge.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.CANVAS_HEIGHT
import com.bralenor.dompiecraftdsm.components.tracker.drawBlurEffect
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun TrackerPillCanceled() {
    // Padding comes before height and drawBehind, so the blur is drawn inside the horizontally
    // inset bounds rather than over the margin.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(horizontal = DomSize.small)
            .height(CANVAS_HEIGHT)
            .drawBehind {
                drawBlurEffect(
                    color = DomColor.red,
                ) { paint ->
                    val canvas = drawContext.canvas
                    // The corner radius equals the height, and Compose shrinks corners to half the
                    // smaller side. For a 40dp height, the radius becomes 20dp, giving half-circle
                    // ends.
                    val outline = RoundedCornerShape(
                        CANVAS_HEIGHT
                    ).createOutline(size, layoutDirection, this)
                    // Draws the outline with the paint that drawBlurEffect hands in, so the blur
                    // takes the card's shape.
                    canvas.drawOutline(outline, paint)
                }
            }
            .testTag(tag = "TrackerPillCanceledV2"),
        shape = RoundedCornerShape(
            CANVAS_HEIGHT
        ),
        colors = CardDefaults.cardColors(containerColor = DomColor.red),
    ) {}
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCompletedPreview() {
    Column(modifier = Modifier.padding(10.dp)) {
        TrackerPillCanceled()
    }
}
