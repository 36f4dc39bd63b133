/*
 * Draws a selectable card that lays a bottom label strip, with an optional edit icon, over content
 * the caller supplies. EditSelector wraps everything in ElevatedCard, then stacks the caller's box
 * content and EditSelectorContent in one Box, so the strip is drawn over that content.
 * EditSelectorContent shows nothing unless the state is selected. When it shows, the isOpenToEdit
 * flag picks the background drawable, label color, icon drawable and icon circle color through
 * four private helpers. The row and the icon both call the same onClickEdit callback, and the
 * previews show several size and state combinations.
 */
package com.bralenor.dompiecraftdsm.atoms.editSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.ElevatedCard
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags for the icon, the label and the painted overlay box, so UI tests can find these nodes.
 */
const val EDIT_SELECTOR_CONTENT_ICON_TAG = "editSelectorContentIconTag"
const val EDIT_SELECTOR_CONTENT_LABEL_TAG = "editSelectorContentLabelTag"
const val EDIT_SELECTOR_CONTENT_TAG = "editSelectorContentTag"

/**
 *UI atom composable function to show edit selected item
 *
 * @param modifier add modifiers to compose
 * @param editSelectorData data used to build the atom
 * @param editSelectorState state for the edit selector atom
 * @param editSelectorAction action used for edit selector atom
 * @param boxScope composable content placed inside the selector box
 */
@Composable
public fun EditSelector(
    modifier: Modifier = Modifier,
    editSelectorData: EditSelectorData,
    editSelectorState: EditSelectorState,
    editSelectorAction: EditSelectorAction,
    boxScope: @Composable BoxScope.() -> Unit
) {
    // The card's selected look follows editSelectorState.isSelected, the same flag that decides
    // whether the overlay is drawn.
    ElevatedCard(selected = editSelectorState.isSelected) {
        // A Box draws later children on top, so EditSelectorContent is layered over the caller's
        // content.
        Box {
            // The same modifier goes to both the content box and the overlay so both take the same
            // size; the previews pass Modifier.size(width, height).
            Box(modifier = modifier) {
                boxScope()
            }
            EditSelectorContent(
                modifier = modifier,
                size = editSelectorData.optionSelector,
                action = editSelectorAction,
                label = editSelectorData.label,
                isSelected = editSelectorState.isSelected,
                isOpenToEdit = editSelectorState.isOpenToEdit,
                shouldAllowEdit = editSelectorData.shouldAllowEdit
            )
        }
    }
}

@Composable
private fun EditSelectorContent(
    modifier: Modifier = Modifier,
    size: OptionsSelectorSize,
    action: EditSelectorAction,
    label: String?,
    isSelected: Boolean,
    isOpenToEdit: Boolean,
    shouldAllowEdit: Boolean
) {
    // When not selected, nothing is emitted here, so only the card and the caller's content
    // appear.
    if (isSelected) {
        // A null label becomes an empty string, so the announcement still works. For example,
        // label "Normal" gives "Normal " followed by the selected description.
        val talkBackSelected = ((label ?: "") + " " + Talkback.generalSelectedContentDescription)
        // ContentScale.FillBounds stretches the chosen drawable to the box size, ignoring its
        // aspect ratio.
        Box(
            modifier = modifier
                .paint(
                    painter = painterResource(getBoxPaintResource(isOpenToEdit, size)),
                    contentScale = ContentScale.FillBounds
                )
                .testTag(EDIT_SELECTOR_CONTENT_TAG)
        ) {
            // remember keeps one interaction source across recompositions; with indication null,
            // clicks show no ripple.
            val interactionSource = remember { MutableInteractionSource() }

            // When open to edit, the click label joins the close text and the edit text with no
            // separator; otherwise it is only the edit text.
            val talkBackEditText = if (isOpenToEdit) {
                cmsString(Talkback.generalClose) + cmsString(Talkback.generalEdit)
            } else {
                cmsString(Talkback.generalEdit)
            }

            // The row is pinned to the bottom start of the box at the size's rowHeight, and the
            // whole row is a click target for onClickEdit.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = size.rowHeight)
                    .padding(start = DomSize.small)
                    .align(Alignment.BottomStart)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = talkBackEditText,
                        onClick = action.onClickEdit
                    )
                    .clearAndSetSemantics {
                        // clearAndSetSemantics drops the semantics of the Text and Icon inside, so
                        // screen readers hear one heading carrying talkBackSelected instead of
                        // separate children.
                        heading()
                        contentDescription = talkBackSelected
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = DomSize.xSmall, bottom = DomSize.spacing10)
                        .testTag(EDIT_SELECTOR_CONTENT_LABEL_TAG),
                    text = label ?: "",
                    color = getTextColor(isOpenToEdit),
                    style = DomTextStyle.bodyBody1Bold
                )
                // Without edit permission the icon is hidden, but the row's clickable still calls
                // onClickEdit.
                if (shouldAllowEdit) {
                    // contentDescription is null because the row's semantics already carry the
                    // announcement. The icon has its own clickable with a separate remembered
                    // interaction source, and it calls the same callback as the row.
                    Icon(
                        painter = painterResource(getIconPaintResource(isOpenToEdit)),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = DomSize.xSmall,
                                end = DomSize.spacing10,
                                bottom = DomSize.spacing10
                            )
                            .background(getIconBackgroundColor(isOpenToEdit), CircleShape)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = action.onClickEdit
                            )
                            .testTag(EDIT_SELECTOR_CONTENT_ICON_TAG),
                        tint = DomColor.blue
                    )
                }
            }
        }
    }
}

/**
 * Picks the overlay drawable from the size: openToEditBackground while editing, selectedBackground
 * otherwise.
 */
private fun getBoxPaintResource(
    isOpenToEdit: Boolean,
    optionsSelector: OptionsSelectorSize
): Int = if (isOpenToEdit) {
    optionsSelector.openToEditBackground
} else {
    optionsSelector.selectedBackground
}

/**
 * The icon circle is white while editing and cool gray 200 otherwise; the icon tint stays blue in
 * both cases.
 */
private fun getIconBackgroundColor(isOpenToEdit: Boolean): Color = if (isOpenToEdit) {
    DomColor.white
} else {
    DomColor.coolGray200
}

/**
 * Chooses between the selected and unselected edit drawables based on the editing state.
 */
private fun getIconPaintResource(isOpenToEdit: Boolean): Int = if (isOpenToEdit) {
    R.drawable.dom_ic_edit_selected_new
} else {
    R.drawable.dom_ic_edit_unselected_new
}

/**
 * The label is white while editing and blue otherwise, matching the change in background drawable.
 */
private fun getTextColor(isOpenToEdit: Boolean): Color = if (isOpenToEdit) {
    DomColor.white
} else {
    DomColor.blue
}

/**
 * This annotation keeps the preview out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun EditSelectorSelectedAndEditDisabledPreview() {
    // Medium size, selected, not open to edit, with edit disallowed, so the strip shows only the
    // label and no icon.
    val size = OptionsSelectorSize.Medium
    EditSelector(
        modifier = Modifier.size(size.width, size.height),
        editSelectorData = EditSelectorData(size,"Normal", false),
        editSelectorState = EditSelectorState(true,false),
        editSelectorAction = EditSelectorAction({},{}),
        boxScope = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun EditSelectorSelectedAndEditLargePreview() {
    // Large size, selected and open to edit, so the open-to-edit background, white label and white
    // icon circle are shown.
    val size = OptionsSelectorSize.Large
    EditSelector(
        modifier = Modifier.size(size.width, size.height),
        editSelectorData = EditSelectorData(size,"Normal", true),
        editSelectorState = EditSelectorState(true,true),
        editSelectorAction = EditSelectorAction({},{}),
        boxScope = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun EditSelectorSelectedAndEditMediumPreview() {
    val size = OptionsSelectorSize.Medium
    EditSelector(
        modifier = Modifier.size(size.width, size.height),
        editSelectorData = EditSelectorData(size,"Normal", true),
        editSelectorState = EditSelectorState(true,true),
        editSelectorAction = EditSelectorAction({},{}),
        boxScope = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun EditSelectorSelectedSmallPreview() {
    // Small size, selected but not editing, so the selected background, blue label and gray icon
    // circle are shown.
    val size = OptionsSelectorSize.Small
    EditSelector(
        modifier = Modifier.size(size.width, size.height),
        editSelectorData = EditSelectorData(size,"Normal", true),
        editSelectorState = EditSelectorState(true,false),
        editSelectorAction = EditSelectorAction({},{}),
        boxScope = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun EditSelectorUnselectedPreview() {
    // Unselected state, so EditSelectorContent returns early and only the card with its empty
    // content renders.
    val size = OptionsSelectorSize.Medium
    EditSelector(
        modifier = Modifier.size(size.width, size.height),
        editSelectorData = EditSelectorData(size,"Normal", true),
        editSelectorState = EditSelectorState(false,false),
        editSelectorAction = EditSelectorAction({},{}),
        boxScope = {}
    )
}
