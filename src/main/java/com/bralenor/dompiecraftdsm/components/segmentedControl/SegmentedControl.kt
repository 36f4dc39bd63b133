/*
 * Draws a row of equal-width segments over a rounded track, with an indicator shape that slides
 * under the selected segment. SegmentedControl turns the selected item passed in into an index and
 * animates that index as a float. A custom Layout measures the segment row first, then sizes the
 * indicator to one segment and offsets it by the animated index. Segments renders each entry as a
 * selectable, focusable box whose taps go back through onSegmentSelected to the caller's action
 * state, while SegmentTitle only recolors each label as the selection changes.
 */
package com.bralenor.dompiecraftdsm.components.segmentedControl

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags for the whole control, the segment row and each title, used to find these nodes in UI
 * tests.
 */
internal const val SEGMENTED_CONTROL_TAG = "segmentedControl"
internal const val SEGMENTS_TAG = "segments"
internal const val SEGMENT_TITLE_TAG = "segmentTitle"
private val TRACK_COLOR = DomColor.regularPrimaryBackground
private val TRACK_BORDER_COLOR = DomColor.uiBackgroundBorder
private const val TRACK_BORDER_SIZE = 1f
/**
 * Added to a zero-based index to give the one-based position that accessibility reads out, so
 * index 0 is announced as item 1.
 */
private const val LIST_SIZE_INDICATOR = 1
/**
 * The Int argument is a percentage of the shorter side, which gives the track strongly rounded
 * ends.
 */
private val BACKGROUND_SHAPE = RoundedCornerShape(36)

@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    segmentedControlStates: SegmentedControlStates,
    segmentedControlActionState: SegmentedControlActionState,
) {
    val segments = segmentedControlStates.segments
    // Keyed on the enabled flag, the segments list and the action state, so the state is rebuilt
    // when any of them changes. selectedSegment is updated separately below.
    val componentState = remember(segmentedControlStates.enabled, segments, segmentedControlActionState) {
        // Turns a segment index back into its data item before calling the caller's action, so
        // index 1 in the preview maps to the Carryout entry.
        SegmentedControlState(
            isEnabled = segmentedControlStates.enabled,
            segmentCount = segments.size,
            onSegmentSelected = { index -> segmentedControlActionState.onSegmentSelected(segments[index]) },
        )
    }
    // Set on every recomposition rather than inside remember, so a new selectedSegment from the
    // caller moves the indicator without rebuilding the state.
    componentState.selectedSegment = segments.indexOf(segmentedControlStates.selectedSegment)

    // The index is animated rather than a pixel offset, so the layout can scale it by whatever
    // segment width it measures; a change from 0 to 1 passes through values such as 0.5.
    val selectedIndexOffset by animateFloatAsState(targetValue = componentState.selectedSegment.toFloat())

    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            heading()
        },
    ) {
        // The measure policy reads measurables by position, so the indicator must stay the first
        // child and the segment row the second.
        Layout(
            content = {
                SegmentedBox(segmentedControlStates.enabled)
                Segments(componentState, segments) { item ->
                    if (segmentedControlStates.enabled) {
                        // Taps are dropped while the control is disabled, so the caller's callback
                        // runs only when enabled is true.
                        segmentedControlActionState.onSegmentSelected(item)
                    }
                }
            },
            modifier = modifier
                .then(componentState.inputModifier)
                .border(TRACK_BORDER_SIZE.dp, TRACK_BORDER_COLOR, BACKGROUND_SHAPE)
                .background(TRACK_COLOR, BACKGROUND_SHAPE)
                .padding(DomSize.tiny)
                .testTag(SEGMENTED_CONTROL_TAG),
            measurePolicy = { measurables, constraints ->
                // The indicator is sized to one segment and slides by the animated selected index
                val indicatorMeasurable = measurables[0]
                val segmentsMeasurable = measurables[1]
                val segmentsPlaceable = segmentsMeasurable.measure(constraints)
                val segmentWidth = segmentsPlaceable.width / segments.size
                val indicatorPlaceable = indicatorMeasurable.measure(
                    Constraints.fixed(
                        width = segmentWidth,
                        height = segmentsPlaceable.height,
                    ),
                )
                layout(segmentsPlaceable.width, segmentsPlaceable.height) {
                    // Each segment's width is the row width divided by the segment count using
                    // integer division: 300 px over 2 segments gives 150, and at offset 0.5 during
                    // the animation the indicator sits at x = 75. The indicator is placed before
                    // the row, so it is drawn under the titles.
                    indicatorPlaceable.place(
                        x = (selectedIndexOffset * segmentWidth).toInt(),
                        y = 0,
                    )
                    segmentsPlaceable.place(x = 0, y = 0)
                }
            },
        )
    }
}

/**
 * Sample with two segments, the first one selected and an action that does nothing, for the IDE
 * preview only.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SegmentedControlPreview() {
    val segments = listOf(
        SegmentedControlData("Delivery", "DELIVERY"),
        SegmentedControlData("Carryout", "CARRYOUT"),
    )
    SegmentedControl(
        segmentedControlStates = SegmentedControlStates(true, segments, segments[0]),
        segmentedControlActionState = SegmentedControlActionState {},
    )
}

/**
 * Serves only as the filled indicator shape. Its click does nothing, and selection is handled by
 * the segment boxes drawn on top of it.
 */
@Composable
private fun SegmentedBox(enabled: Boolean) {
    RoundedButton(
        states = RoundedButtonStates(
            title = "",
            enabled = enabled,
            containerColor = DomColor.blue800,
            contentColor = DomColor.regularPrimaryBackground,
        ),
        state = RoundedButtonActionState(onClick = {}),
    )
}

@Composable
private fun Segments(
    componentState: SegmentedControlState,
    list: List<SegmentedControlData>,
    onSegmentSelected: (SegmentedControlData) -> Unit,
) {
    // A single requester is remembered for the whole row and attached to every segment box.
    val focusRequester = remember { FocusRequester() }

    // selectableGroup marks the row as a single-choice group for accessibility.
    Row(
        modifier = Modifier
            .selectableGroup()
            .testTag(SEGMENTS_TAG),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
    ) {
        list.forEachIndexed { index, item ->
            val isSelected = index == componentState.selectedSegment
            // Both branches pass the same arguments (title, one-based position and total count)
            // and differ only in the template. For example, the second of two segments passes 2
            // and 2.
            val description = if (isSelected) {
                cmsString(
                    Talkback.generalListSelected,
                    item.title,
                    index + LIST_SIZE_INDICATOR,
                    list.size,
                )
            } else {
                cmsString(
                    Talkback.generalListNonSelected,
                    item.title,
                    index + LIST_SIZE_INDICATOR,
                    list.size,
                )
            }
            // On the selected segment, the selectable and clickable handlers are disabled and also
            // guarded by !isSelected, so tapping it again never fires onSegmentSelected.
            // weight(1f) gives each box an equal share of the row, which the indicator's width
            // calculation depends on.
            Box(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .focusable()
                    .selectable(
                        selected = isSelected,
                        enabled = !isSelected,
                        role = Role.Switch,
                    ) {
                        if (!isSelected) {
                            onSegmentSelected(item)
                        }
                    }
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the Text's own semantics, so screen readers
                        // hear only this description.
                        contentDescription = description
                        traversalIndex = index.toFloat()
                        heading()
                        // Produces a value such as segmentsDELIVERY by joining the row tag with
                        // the item's type.
                        stateDescription = "$SEGMENTS_TAG${item.type}"
                    }
                    .clickable(enabled = !isSelected) {
                        if (!isSelected) {
                            onSegmentSelected(item)
                        }
                    }
                    .then(
                        Modifier
                            .weight(1f)
                            .align(Alignment.CenterVertically)
                            .wrapContentSize(),
                    ),
            ) {
                SegmentTitle(item.title, isSelected)
            }
        }
    }
}

@Composable
private fun SegmentTitle(title: String, selected: Boolean) {
    // A selected title animates to the content color the indicator uses, and an unselected one
    // animates to text300.
    val color by animateColorAsState(
        if (selected) DomColor.regularPrimaryBackground else DomColor.text300,
    )
    // Labels stay on one line and are cut off with an ellipsis, so a long title never makes a
    // segment taller.
    Text(
        modifier = Modifier.testTag(SEGMENT_TITLE_TAG),
        text = title,
        style = DomTextStyle.bodyBody1,
        color = color,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
