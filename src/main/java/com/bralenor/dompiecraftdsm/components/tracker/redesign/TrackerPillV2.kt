/*
 * Draws an order-tracker pill inside a rounded card. TrackerPillV2 builds a TrackerPillConfigV2
 * from the dispatch type and order status, then reads from it the step list and the flag passed on
 * as isAnimating. When the status is present and not canceled, TrackerPillInProgressV2 lays the
 * steps out in one row: the first step as a left bullet, the last as a right bullet, and each step
 * between them as an inner piece, with XSmall spacers between pieces. Otherwise the canceled pill
 * is drawn. The private previews render carryout orders at several statuses, each in the default
 * and golden themes.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor.RegularSecondaryBackground
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillBackgroundColor
import com.bralenor.dompiecraftdsm.tokens.DomSize.Jumbo
import com.bralenor.dompiecraftdsm.tokens.DomSize.Minimal
import com.bralenor.dompiecraftdsm.tokens.DomSize.XSmall
import com.bralenor.dompiecraftdsm.tokens.DomSize.Zero

/**
 * Lays out the steps left to right. With five steps, drop(1).dropLast(1) leaves three, giving left
 * bullet, three inner pieces and right bullet. With two steps there are no inner pieces. With one
 * step, firstOrNull and lastOrNull both return it, so it is drawn as both bullets. With an empty
 * list, only the first spacer is drawn.
 */
@Composable
fun TrackerPillInProgressV2(
    stepItems: List<TrackerStep>,
    isAnimating: Boolean,
    trackerThemeOptions: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // Takes the first step whose isInProgress() is true; the result is null when no step matches.
    val inProgressTrackerStep = stepItems.find {
        it.isInProgress()
    }
    // When no step is in progress, an empty string is used instead of null, so stateDescription
    // below always gets a String.
    val inProgressStepContentDescription = inProgressTrackerStep?.getContentDescription()
        ?: ""

    // mergeDescendants makes the whole row one accessibility node, so the in-progress step's
    // description is read as the state of the pill rather than per piece.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = XSmall)
            .semantics(mergeDescendants = true) {
                // The row is marked as a traversal group only when isAnimating is true; otherwise
                // the flag is left unset.
                if (isAnimating) {
                    isTraversalGroup = true
                }
                stateDescription = inProgressStepContentDescription
            }
            .testTag("TrackerPillV2"),
    ) {
        // Left Spice.
        stepItems.firstOrNull()?.let { firstStep ->
            LeftBulletSideV2(
                firstStep,
                trackerThemeOptions,
            )
        }

        // Fixed gap after the left bullet; together with the spacer after each inner piece, every
        // two neighbouring pieces are separated by exactly one XSmall gap.
        Spacer(Modifier.width(XSmall))

        // Middle Slices.
        stepItems.drop(1).dropLast(1).forEach { step ->
            InnerPieceV2(
                step = step,
                options = trackerThemeOptions,
            )
            // Because this spacer follows each inner piece, the last inner piece is also followed
            // by a gap before the right bullet.
            Spacer(Modifier.width(XSmall))
        }

        // Right Spice.
        stepItems.lastOrNull()?.let { lastStep ->
            RightBulletSideV2(
                lastStep,
                trackerThemeOptions,
            )
        }
    }
}

/**
 * Composes the whole pill from a PillStateV2; the config, steps and animation flag are rebuilt
 * from the state each time this composes.
 */
@Composable
fun TrackerPillV2(
    state: PillStateV2,
    trackerThemeOptions: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    val config = TrackerPillConfigV2(
        dispatchType = state.dispatchType,
        status = state.orderStatus,
    )
    val stepsItems = config.getStepsItems()
    // The accessibility check from the config is what drives isAnimating, and so the
    // traversal-group semantics on the row.
    val isAnimating = config.isAccessibilityEnabled(state.orderStatus)

    // The container colour comes from the theme options, with RegularSecondaryBackground as the
    // fallback passed in as defaultColor.
    Card(
        shape = RoundedCornerShape(Jumbo),
        colors = CardDefaults.cardColors(
            containerColor = trackerThemeOptions.trackerPillBackgroundColor(
                defaultColor = RegularSecondaryBackground,
            ),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Minimal),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Zero + XSmall)
                    .semantics(mergeDescendants = true) {},
            ) {
                // Copying the status into a local val lets the null check below smart-cast it, so
                // isCanceled() can be called without a safe call.
                val orderStatus = state.orderStatus
                // A null status takes the canceled branch too, so a pill with no status shows the
                // canceled layout, not the steps.
                if (orderStatus != null && !orderStatus.isCanceled()) {
                    TrackerPillInProgressV2(
                        stepItems = stepsItems,
                        isAnimating = isAnimating,
                        trackerThemeOptions = trackerThemeOptions,
                    )
                } else {
                    TrackerPillCanceled(trackerThemeOptions)
                }
            }
        },
    )
}

/**
 * Each preview pairs a default-theme render with a golden-theme one for the same carryout status,
 * so both themes can be compared side by side.
 */
@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CompleteInactivePreview() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.INACTIVE,
        ),
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CompleteInactivePreviewGolden() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.INACTIVE,
        ),
        trackerThemeOptions = TrackerThemeOptions.GOLDEN,
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressLeftActivePreview() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.BEING_TAKEN,
        ),
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressLeftActivePreviewGolden() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.BEING_TAKEN,
        ),
        trackerThemeOptions = TrackerThemeOptions.GOLDEN,
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressInnerActivePreview() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.OVEN,
        ),
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2InProgressInnerActivePreviewGolden() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.OVEN,
        ),
        trackerThemeOptions = TrackerThemeOptions.GOLDEN,
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CompleteActivePreview() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.COMPLETE,
        ),
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CompleteActivePreviewGolden() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.COMPLETE,
        ),
        trackerThemeOptions = TrackerThemeOptions.GOLDEN,
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CanceledPreview() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.ABANDONED,
        ),
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerPillV2CanceledPreviewGolden() {
    TrackerPillV2(
        state = PillStateV2(
            dispatchType = DispatchType.CARRYOUT,
            orderStatus = OrderStatus.ABANDONED,
        ),
        trackerThemeOptions = TrackerThemeOptions.GOLDEN,
    )
}
