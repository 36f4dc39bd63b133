/*
 * Renders a blue rounded strip under an indicator image, holding a group of portion options, an
 * optional divider and a group of part options, and emits nothing unless the state marks it
 * visible. InlineEditor keeps its own copies of the selected portion id and the selected part id.
 * They start from data and are overwritten whenever data's selections change, so a tap highlights
 * at once and is then forwarded to the optional action callbacks. PortionOptions and PartOptions
 * map each model item to an atom's data, state and action, marking an item selected when its id
 * matches. Preview functions and sample lists exercise the layout variants.
 */
package com.bralenor.dompiecraftdsm.components.inlineEditor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionAction
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionData
import com.bralenor.dompiecraftdsm.atoms.partOption.PartOptionState
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionAction
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionData
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionState
import com.bralenor.dompiecraftdsm.extensions.isGraterThanOrEqual
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

private val INLINE_EDITOR_ROW_SHAPE = RoundedCornerShape(12.dp)
/**
 * Plain floats turned into dp where used; the row height is also read through
 * getINLINE_EDITOR_ROW_HEIGHT at the end of the file.
 */
private val INLINE_EDITOR_ROW_HEIGHT = 56f
/**
 * Horizontal padding around the indicator image, which moves it inward from the strip edge when it
 * is aligned to a side.
 */
private val INDICATOR_HORIZONTAL_PADDING = 32f

/**
 * Threshold handed to isGraterThanOrEqual in shouldShowPartOptions; the sample list has three
 * parts, so drop(2) leaves one, and this value decides whether that single part is drawn.
 */
private const val MIN_PARTS_TO_SHOW = 2

/**
 * Test tags let UI tests find each node; they are internal so tests in the same module can
 * reference them.
 */
internal const val INLINE_EDITOR_COLUMN_TAG = "inlineEditorColumn"
internal const val INLINE_EDITOR_INDICATOR_TAG = "inlineEditorIndicator"
internal const val INLINE_EDITOR_PART_OPTION_TAG = "inlineEditorPartOption"
internal const val INLINE_EDITOR_PORTION_OPTION_TAG = "inlineEditorPortionOption"
internal const val INLINE_EDITOR_DIVIDER_TAG = "inlineEditorDivider"

@Composable
fun InlineEditor(
    modifier: Modifier = Modifier,
    data: InlineEditorData,
    state: InlineEditorState = InlineEditorState(),
    action: InlineEditorAction? = null,
) {
    // Remembered outside the visibility check, so a selection survives while the editor is hidden
    // and shown again.
    var selectedPortion by remember { mutableStateOf(data.selectedPortionOption) }
    var selectedPart by remember { mutableStateOf(data.selectedPartOption) }

    // Keyed on the incoming value, so it runs only when the caller's selection changes: if data
    // says "1" and the user taps "3", the local value becomes "3" and stays there, because the key
    // is still "1" and the effect does not run again.
    LaunchedEffect(data.selectedPortionOption) { selectedPortion = data.selectedPortionOption }
    LaunchedEffect(data.selectedPartOption) { selectedPart = data.selectedPartOption }

    if (state.visible) {
        // Intrinsic max width makes the column as wide as the options row, so the full-width box
        // above spans exactly the strip and the indicator alignment is measured against it.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .testTag(INLINE_EDITOR_COLUMN_TAG),
        ) {
            // indicator aligned to the configured position
            Row {
                // The box needs the full width so that align has room to push the indicator left,
                // right or center.
                Box(Modifier.fillMaxWidth()) {
                    Image(
                        painter = painterResource(R.drawable.dom_ic_inline_editor_indicator_new),
                        contentDescription = null,
                        modifier = Modifier
                            .align(data.indicatorPosition.position)
                            .testTag(INLINE_EDITOR_INDICATOR_TAG)
                            .padding(horizontal = INDICATOR_HORIZONTAL_PADDING.dp),
                    )
                }
            }


            // The background is applied before padding and scrolling, so the blue shape covers the
            // whole 56 dp row, while horizontalScroll lets the options scroll when they are wider
            // than the space available.
            Row(
                modifier = Modifier
                    .background(DomColor.Blue, INLINE_EDITOR_ROW_SHAPE)
                    .width(IntrinsicSize.Max)
                    .height(INLINE_EDITOR_ROW_HEIGHT.dp)
                    .horizontalScroll(rememberScrollState())
                    .padding(start = DomSize.XSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each callback updates the local selection before calling the action, so with a
                // null action the choice is still highlighted but only kept locally.
                PortionOptions(
                    list = data.portionOptions,
                    selectedId = selectedPortion,
                    onSelected = {
                        selectedPortion = it
                        action?.onPortionSelected?.invoke(it)
                    }
                )
                // Placed between the two groups, it appears only when both of them are drawn.
                OptionsDivider(data)
                PartOptions(
                    list = data.partOptions,
                    selectedId = selectedPart,
                    onSelected = {
                        selectedPart = it
                        action?.onPartSelected?.invoke(it)
                    }
                )
            }
        }
    }
}

@Composable
private fun OptionsDivider(data: InlineEditorData) {
    // Uses the same checks the two groups use, so the divider never separates a group that isn't
    // shown.
    if (data.portionOptions.shouldShowPortionOptions() && data.partOptions.shouldShowPartOptions()) {
        val dimen = DomSize
        // fillMaxHeight fills the fixed row height, less the XSmall padding at the top and bottom.
        Divider(
            color = DomColor.DarkBlue,
            modifier = Modifier
                .padding(
                    top = dimen.XSmall,
                    bottom = dimen.XSmall,
                    end = dimen.XSmall,
                )
                .fillMaxHeight()
                .width(DividerDefaults.Thickness)
                .testTag(INLINE_EDITOR_DIVIDER_TAG),
        )
    }
}

@Composable
private fun PartOptions(
    list: List<PartOption>?,
    selectedId: String?,
    onSelected: (String) -> Unit,
) {
    // Parts are drawn only when the list passes the MIN_PARTS_TO_SHOW check; otherwise this group
    // emits nothing.
    if (list.shouldShowPartOptions()) {
        // A null label becomes an empty string, and the icon is resolved to a drawable through the
        // item's icon.
        list?.forEach {
            val data = PartOptionData(
                id = it.id,
                iconRes = it.icon.drawableResource,
                label = it.label.orEmpty()
            )
            val state = PartOptionState(selected = it.id == selectedId)
            // One callback serves every option, so it can tell options apart only by the String it
            // receives.
            val action = PartOptionAction(onClick = onSelected)
            // Fully qualified because the model type PartOption used in this file shares the
            // composable's name.
            com.bralenor.dompiecraftdsm.atoms.partOption.PartOption(
                modifier = Modifier
                    .padding(end = DomSize.XSmall)
                    .testTag(INLINE_EDITOR_PART_OPTION_TAG),
                data = data,
                state = state,
                action = action,
            )
        }
    }
}

@Composable
private fun PortionOptions(
    list: List<PortionOption>?,
    selectedId: String?,
    onSelected: (String) -> Unit,
) {
    // Unlike parts, portions have no minimum count: a null or empty list just emits nothing, and
    // even a single portion is drawn.
    list?.forEach {
        val data = PortionOptionData(
            id = it.id,
            label = it.label,
        )

        val state = PortionOptionState(
            selected = it.id == selectedId
        )

        val action = PortionOptionAction(
            onClick = onSelected
        )

        // Qualified for the same reason as the part atom, since PortionOption here names the model
        // type.
        com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOption(
            modifier = Modifier
                .padding(end = DomSize.XSmall)
                .testTag(INLINE_EDITOR_PORTION_OPTION_TAG),
            data = data,
            state = state,
            action = action,
        )
    }
}

/**
 * Shared by PartOptions and OptionsDivider, so changing it affects both the part group and the
 * divider.
 */
private fun List<PartOption>?.shouldShowPartOptions() =
    this.isGraterThanOrEqual(MIN_PARTS_TO_SHOW)

/**
 * Portions count as shown as soon as the list is non-null and non-empty, per isNotNullOrEmpty.
 */
private fun List<PortionOption>?.shouldShowPortionOptions() =
    isNotNullOrEmpty()

@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorFullLeftPreview() {
    // Both selections point at the first sample item, with the indicator on the left.
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Left,
            portionOptions = portionOptions,
            selectedPortionOption = "1",
            partOptions = partOptions,
            selectedPartOption = "1"
        )
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorFullRightPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Right,
            portionOptions = portionOptions,
            selectedPortionOption = "3",
            partOptions = partOptions,
            selectedPartOption = "3"
        )
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorFullCenterPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Center,
            portionOptions = portionOptions,
            selectedPortionOption = "2",
            partOptions = partOptions,
            selectedPartOption = "2"
        )
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorOnlyPortionPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Left,
            portionOptions = portionOptions,
            selectedPortionOption = "1",
            partOptions = emptyList(),
            selectedPartOption = null
        )
    )
}

/**
 * drop(1) leaves ids "2" and "3" while the selection is still "1", so no portion is highlighted.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorOnlyPortionTwoOptionsPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Left,
            portionOptions = portionOptions.drop(1),
            selectedPortionOption = "1",
            partOptions = emptyList(),
            selectedPartOption = null
        )
    )
}

/**
 * drop(2) leaves only the part with id "3", so the selection "1" matches nothing and the list
 * falls below MIN_PARTS_TO_SHOW.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorOnlyOnePartPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Right,
            portionOptions = portionOptions,
            selectedPortionOption = "1",
            partOptions = partOptions.drop(2),
            selectedPartOption = "1"
        )
    )
}

/**
 * An empty portion list hides both the portion group and the divider, leaving only the parts.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorOnlyPartsPreview() {
    InlineEditor(
        data = InlineEditorData(
            indicatorPosition = InlineEditorIndicatorPosition.Left,
            portionOptions = emptyList(),
            selectedPortionOption = null,
            partOptions = partOptions,
            selectedPartOption = "1"
        )
    )
}


@Composable
@ExcludeFromJacocoGeneratedReport
private fun InlineEditorVisibilityPreview() {
    // Starts hidden, and the button flips it so the editor appears and disappears in the preview.
    var inlineEditorVisibility by remember { mutableStateOf(false) }
    Column {
        TextButton(onClick = { inlineEditorVisibility = inlineEditorVisibility.not() }) {
            Text("Toggle")
        }
        // Uses the single-part list, so when shown, what the strip holds depends on the parts
        // threshold.
        InlineEditor(
            state = InlineEditorState(visible = inlineEditorVisibility),
            data = InlineEditorData(
                indicatorPosition = InlineEditorIndicatorPosition.Left,
                portionOptions = portionOptions,
                selectedPortionOption = "1",
                partOptions = partOptions.drop(2),
                selectedPartOption = "1"
            )
        )
    }
}

/**
 * Sample options shared by every preview; the ids are the values the previews' selections refer
 * to.
 */
private val portionOptions = listOf(
    PortionOption(id = "1", label = "Light"),
    PortionOption(id = "2", label = "Normal"),
    PortionOption(id = "3", label = "Extra")
)

private val partOptions = listOf(
    PartOption(
        id = "1",
        label = "Left",
        icon = InlineEditorData.PartIcon.Left
    ),
    PartOption(
        id = "2",
        label = "Whole",
        icon = InlineEditorData.PartIcon.Whole
    ),
    PartOption(
        id = "3",
        label = "Right",
        icon = InlineEditorData.PartIcon.Right
    )
)

/**
 * Exposes the private row height to the rest of the module as a raw float, without dp units.
 */
internal fun getINLINE_EDITOR_ROW_HEIGHT(): Float = INLINE_EDITOR_ROW_HEIGHT
