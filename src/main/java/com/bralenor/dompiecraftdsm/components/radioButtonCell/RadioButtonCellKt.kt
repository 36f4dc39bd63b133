package com.bralenor.dompiecraftdsm.components.radioButtonCell

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

private val ROW_ROUNDED_CORNER_SHAPE = RoundedCornerShape(12.dp)
private val BORDER_WIDTH_SELECTED = 2.dp
private val BORDER_WIDHT_NOT_SELECTED = 1.dp
private val RADIO_BUTTON_IMAGE_SIZE = 24.dp

/**
 * Composable function that displays a radio button cell with a title, subtitle, and an icon.
 *
 * This composable is designed to highlight a selectable option, such as a delivery method.
 * It displays the title, subtitle, and icon of the option.
 * It also displays the radio button if the data asks for it, and the border of the row changes based on the selection.
 *
 * ## Example Usage
 *
 * ```
 * val data = RadioButtonCellData(
 *     iconRes = R.drawable.ic_dom_carside_delivery,
 *     titleText = "Delivery",
 *     subTitleText = "Delivery to your door as of 12:00pm",
 * )
 *
 * val state = RadioButtonCellState(
 *     selected = true,
 *     enabled = true,
 * )
 *
 * val onSelectedItem: (data: RadioButtonCellData) -> Unit = { data ->
 *     when(data.titleText){
 *         "Delivery" -> { /* Do some work */ }
 *         "Carside Delivery" -> { /* Do some work */ }
 *         "Pickup" -> { /* Do some work */ }
 *     }
 * }
 *
 * val actionState = RadioButtonActionState(
 *     onSelectedItem = onSelectedItem,
 * )
 *
 * RadioButtonCell(
 *     data = data,
 *     state = state,
 *     actionState = actionState,
 * )
 *
 * // RadioButton shown
 * val dataWithRadioButton = RadioButtonCellData(
 *     iconRes = R.drawable.ic_dom_carside_delivery,
 *     titleText = "Delivery",
 *     subTitleText = "Delivery to your door as of 12:00pm",
 *     isShowRadioButton = true,
 * )
 *
 * RadioButtonCell(
 *     data = dataWithRadioButton,
 *     state = state,
 *     actionState = actionState,
 * )
 * ```
 * **Note:** `RadioButtonCellState` and `RadioButtonActionState` can be held in a view model and only passed to the composable.
 * **Don't make state inside composable.**
 *
 * @param data The data for the radio button cell, including the icon, title, and subtitle.
 * @param state The state of the radio button cell, including whether it is enabled and selected.
 * @param actionState The action state of the radio button cell, including the onSelectedItem callback.
 * @param pos The position of the radio button cell in the list.
 */
@Composable
fun RadioButtonCell(
    data: RadioButtonCellData,
    state: RadioButtonCellState,
    actionState: RadioButtonActionState,
    pos: Int = 0
) {

    val titleText = data.titleText
    val subTitleText = data.subTitleText
    // Title and subtitle are joined with a comma. For example, "Delivery" and "Delivery to your
    // door as of 12:00pm" are read as "Delivery, Delivery to your door as of 12:00pm".
    val radioButtonCellContentDescription = "$titleText, $subTitleText"

    //    if row not selected then enabled for whole row click
    val rowClickableModifier = if (state.selected) {
        Modifier
    } else {
        // Setting indication to null shows no ripple for this outer handler. Its label comes from
        // Talkback.generalSelectOnClickLabel rather than from the title.
        Modifier.clickable(
            label = Talkback.generalSelectOnClickLabel,
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            enabled = state.enabled,
            onClick = { actionState.onSelectedItem.invoke(data) }
        )
    }

//    if selected then show blue border
//    else show gray border
    val rowBorderStyle = Modifier.border(
        shape = ROW_ROUNDED_CORNER_SHAPE,
        width = if (state.selected) BORDER_WIDTH_SELECTED else BORDER_WIDHT_NOT_SELECTED,
        color = if (state.selected) DomColor.blue else DomColor.uiBackgroundBorder
    )

    // Modifier order matters here. The selection clickable goes first. Background and border come
    // before padding, so both cover the whole cell, and padding comes last so the click area
    // includes the inner spacing.
    Row(
        modifier = rowClickableModifier.then(
            Modifier
                .background(color = DomColor.regularPrimaryBackground, shape = ROW_ROUNDED_CORNER_SHAPE)
                .fillMaxWidth()
                .testTag("radioButtonCellRowTag")
                .then(rowBorderStyle)
                .clickable(
                    label = titleText,
                    enabled = state.enabled,
                    onClick = { actionState.onSelectedItem.invoke(data) }
                )
                .semantics(mergeDescendants = true) {
                    this.isTraversalGroup = true
                    // This merged description replaces the separate texts, so the whole row is
                    // announced as one radio button.
                    this.contentDescription = radioButtonCellContentDescription
                    this.role = Role.RadioButton
                    // The selected flag is read from state on every recomposition, so the
                    // announced state follows whatever the caller passes in.
                    this.selected = state.selected
                    // Accessibility services get the cell position as its row index in the
                    // list. pos defaults to 0 when the caller does not give it.
                    this.collectionItemInfo = CollectionItemInfo(pos, 1, 0, 1)
                }
                .padding(
                    start = if (data.isShowRadioButton) DomSize.xSmall else DomSize.spacing18,
                    top = DomSize.small,
                    end = DomSize.regular,
                    bottom = DomSize.small
                )
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The radio button reports the same data through the same callback as the row. The row
        // and the radio button both respect state.enabled.
        if(data.isShowRadioButton){
            RadioButton(
                selected = state.selected,
                onClick = { actionState.onSelectedItem.invoke(data) },
                modifier = Modifier
                    .testTag("radioButtonCellTag")
                    .semantics(mergeDescendants = false) {
                        // Child nodes are not traversal groups, so focus moves across the row as a
                        // single merged node.
                        this.isTraversalGroup = false
                    },
                enabled = state.enabled,
                colors = RadioButtonColors(
                    selectedColor = DomColor.blue,
                    unselectedColor = DomColor.text300,
                    disabledSelectedColor = DomColor.text300,
                    disabledUnselectedColor = DomColor.text300
                )
            )
        }

        // Weight 1f lets the texts take the remaining width, which pushes the icon to the end
        // edge.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = titleText,
                color = if (state.enabled) DomColor.regularExtraDarkCool else DomColor.uiBackgroundBorder,
                style = DomTextStyle.bodyBody1Bold,
                maxLines = 2,
                modifier = Modifier
                    .testTag("radioButtonCellTitleTag")
                    .semantics(mergeDescendants = false) {
                        this.isTraversalGroup = false
                    }
            )

            Text(
                text = subTitleText,
                color = if (state.enabled) DomColor.regularExtraDarkCool else DomColor.uiBackgroundBorder,
                style = DomTextStyle.bodyBody1,
                maxLines = 2,
                modifier = Modifier
                    .testTag("radioButtonCellSubtitleTag")
                    .semantics(mergeDescendants = false) {
                        this.isTraversalGroup = false
                    }
            )

        }
        Image(
            painter = painterResource(id = data.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(RADIO_BUTTON_IMAGE_SIZE)
                .semantics(mergeDescendants = false) {
                    this.isTraversalGroup = false
                }
                .testTag("radioButtonCellIconTag"),
            alignment = Alignment.Center
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
fun RadioButtonCellPreview() {
    val data = RadioButtonCellData(
        iconRes = R.drawable.dom_carside_new,
        titleText = "Sample Carside Delivery",
        subTitleText = "Delivered to your car",
    )

    val state = RadioButtonCellState(
        enabled = true,
        selected = false,
    )

    // The empty callback is remembered so the preview keeps the same lambda instance across
    // recompositions.
    val onSelectedItem: (RadioButtonCellData) -> Unit = remember { @ExcludeFromJacocoGeneratedReport {} }

    val actionState = RadioButtonActionState(
        onSelectedItem = onSelectedItem,
    )

    RadioButtonCell(
        data = data,
        state = state,
        actionState = actionState,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
fun RadioButtonCellWithRadioButtonPreview() {
    val data = RadioButtonCellData(
        iconRes = R.drawable.dom_carside_new,
        titleText = "Sample Carside Delivery",
        subTitleText = "Delivered to your car",
        isShowRadioButton = true,
    )

    val state = RadioButtonCellState(
        enabled = true,
        selected = false,)

    val onSelectedItem: (RadioButtonCellData) -> Unit = remember { @ExcludeFromJacocoGeneratedReport {} }

    val actionState = RadioButtonActionState(
        onSelectedItem = onSelectedItem,
    )

    RadioButtonCell(
        data = data,
        state = state,
        actionState = actionState,
    )
}
