/*
 * Renders a full-width rounded card with a title, a description and an icon beside a short label,
 * in one of two color palettes chosen by a single selected flag. Content comes from the data
 * object, the flag from the state object and the tap callback from the action object. The card
 * holds no state of its own, so its look changes only when the caller passes a new state and the
 * card recomposes. Semantics present each card as a radio button with its selected value, so a
 * column of these reads as a group of options to accessibility services. The preview stacks four
 * sample cards with only the first one selected.
 */
package com.bralenor.domservicemethod.component.selectableoptioncard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are public so UI tests can find the card and each child with testTag; every card uses
 * the same tags, so a screen with several cards gives several matches per tag.
 */
const val SELECTABLE_OPTION_CARD_TAG = "SELECTABLE_OPTION_CARD_TAG"
const val SELECTABLE_OPTION_CARD_TITLE_TAG = "SELECTABLE_OPTION_CARD_TITLE_TAG"
const val SELECTABLE_OPTION_CARD_DESCRIPTION_TAG = "SELECTABLE_OPTION_CARD_DESCRIPTION_TAG"
const val SELECTABLE_OPTION_CARD_ICON_TAG = "SELECTABLE_OPTION_CARD_ICON_TAG"
const val SELECTABLE_OPTION_CARD_ICON_LABEL_TAG = "SELECTABLE_OPTION_CARD_ICON_LABEL_TAG"

/**
 * All four colors below come only from state.isSelected: selected gives a dropsBlue container and
 * border with white text, while unselected gives a white container, a textPrimary title, text300
 * description and label, and a uiBackgroundBorder border.
 */
@Composable
fun SelectableOptionCard(
    data: SelectableOptionCardData,
    state: SelectableOptionCardState,
    actionState: SelectableOptionCardActionState,
    modifier: Modifier = Modifier,
) {
    val containerColor = if (state.isSelected) {
        DomColor.dropsBlue
    } else {
        DomColor.white
    }

    val titleTextColor = if (state.isSelected) {
        DomColor.white
    } else {
        DomColor.textPrimary
    }

    val descriptionTextColor = if (state.isSelected) {
        DomColor.white
    } else {
        DomColor.text300
    }

    // When selected, the border takes the container color and does not show as a separate edge;
    // when unselected, it outlines the white card.
    val borderColor = if (state.isSelected) {
        DomColor.dropsBlue
    } else {
        DomColor.uiBackgroundBorder
    }

    // The modifier is clipped to the same rounded shape the Card draws before clickable is
    // applied, so the touch ripple stays inside the rounded corners.
    Card(
        modifier = modifier
            .testTag(SELECTABLE_OPTION_CARD_TAG)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(DomSize.regular))
            .clickable {
                // Every tap calls onSelected, even on a card that is already selected; the card
                // never changes isSelected itself, so the caller must update the state and ignore
                // repeated taps if needed.
                actionState.onSelected()
            }
            .semantics {
                // With the RadioButton role and the selected value, accessibility services
                // announce the card as an option and say whether it is chosen.
                role = Role.RadioButton
                selected = state.isSelected
            },
        shape = RoundedCornerShape(DomSize.regular),
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = descriptionTextColor,
        ),
        border = BorderStroke(
            width = DomSize.minimal,
            color = borderColor,
        ),
    ) { //If the card is selected, the text color should be white and the background should be DropsBlue
        // Each Text below sets its own color; descriptionTextColor is also the Card's
        // contentColor, so any child that sets no color gets it by default.
        Column(
            modifier = Modifier.padding(all = DomSize.regular),
        ) {
            Text(
                text = data.title,
                modifier = Modifier.testTag(SELECTABLE_OPTION_CARD_TITLE_TAG),
                color = titleTextColor,
                style = DomTextStyle.bodyBody1Bold,
            )
            Spacer(modifier = Modifier.height(height = DomSize.tiny))
            Text(
                text = data.description,
                modifier = Modifier.testTag(SELECTABLE_OPTION_CARD_DESCRIPTION_TAG),
                color = descriptionTextColor,
                style = DomTextStyle.bodyBody2,
            )
            Spacer(modifier = Modifier.height(height = DomSize.xSmall))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon's contentDescription is null, so screen readers skip it and read only
                // the label text next to it.
                Icon(
                    painter = painterResource(id = data.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = DomSize.medium)
                        .testTag(SELECTABLE_OPTION_CARD_ICON_TAG),
                    tint = if (state.isSelected) {
                        descriptionTextColor
                    } else {
                        // Color.Unspecified applies no tint, so an unselected card shows the
                        // drawable in its own colors; a selected card tints it white to match the
                        // text.
                        Color.Unspecified
                    },
                )
                Spacer(modifier = Modifier.width(width = DomSize.xSmall))
                Text(
                    text = data.iconLabel,
                    modifier = Modifier.testTag(SELECTABLE_OPTION_CARD_ICON_LABEL_TAG),
                    color = descriptionTextColor,
                    style = DomTextStyle.labelLabel5,
                )
            }
        }
    }
}

/**
 * The preview shows both palettes at once: one selected card above three unselected ones.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SelectableOptionCardPreview() {
    Column(modifier = Modifier.padding(all = DomSize.regular)) {
        // Each onSelected is an empty lambda, and isSelected is fixed, so tapping a card in the
        // preview changes nothing.
        SelectableOptionCard(
            data = SelectableOptionCardData(
                title = "Store Pickup",
                description = "Order will be waiting for you in the store.",
                iconRes = R.drawable.dom_in_store_new,
                iconLabel = "In-store",
            ),
            state = SelectableOptionCardState(isSelected = true),
            actionState = SelectableOptionCardActionState(onSelected = { }),
        )

        Spacer(modifier = Modifier.height(height = DomSize.regular))

        SelectableOptionCard(
            data = SelectableOptionCardData(
                title = "Acme Carside Delivery\u00AE",
                description = "Order will be brought safely to your car.",
                iconRes = R.drawable.dom_carside_new,
                iconLabel = "Carside",
            ),
            state = SelectableOptionCardState(isSelected = false),
            actionState = SelectableOptionCardActionState(onSelected = { }),
        )

        Spacer(modifier = Modifier.height(height = DomSize.regular))

        SelectableOptionCard(
            data = SelectableOptionCardData(
                title = "Pickup Window",
                description = "Order will be waiting at the store's pickup window.",
                iconRes = R.drawable.dom_pickup_window_new,
                iconLabel = "Window",
            ),
            state = SelectableOptionCardState(isSelected = false),
            actionState = SelectableOptionCardActionState(onSelected = { }),
        )

        Spacer(modifier = Modifier.height(height = DomSize.regular))

        SelectableOptionCard(
            data = SelectableOptionCardData(
                title = "Delivery",
                description = "Your order will be safely delivered to you.",
                iconRes = R.drawable.dom_hand_deliver_new,
                iconLabel = "Hand-deliver",
            ),
            state = SelectableOptionCardState(isSelected = false),
            actionState = SelectableOptionCardActionState(onSelected = { }),
        )
    }
}
