/*
 * Draws a full-width outlined card with two sections split by a divider: the top one shows a title
 * and a delivery-type icon with its label, the bottom one a section title and up to three address
 * lines. Both sections can show a round edit button, but only while state.isEditEnabled is true,
 * and each button calls its own callback from ConfirmLocationCardActionState. Small private
 * helpers draw the text, spacers and buttons, and each adds a test tag. The two previews differ
 * only in whether editing is enabled.
 */
package com.bralenor.dompiecraftdsm.components.confirmLocationCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundIcon
import com.bralenor.dompiecraftdsm.components.smsCard.CreateDivider
import com.bralenor.dompiecraftdsm.components.smsCard.DIVIDER_HEIGHT
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * confirm Location Card
 * @param state ConfirmLocationCardState
 * @param confirmLocationCardActionState ConfirmLocationCardActionState
 */
@Composable
public fun ConfirmLocationCard(
    state: ConfirmLocationCardState,
    confirmLocationCardActionState: ConfirmLocationCardActionState = ConfirmLocationCardActionState()
) {
    // The outlined card is tagged with CONFIRM_LOCATION_CARD_TAG so tests can find the whole card.
    // Its shape, border width and border colour come from the private values at the end of the
    // file.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(CONFIRM_LOCATION_CARD_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground,
        ),
        elevation = DomElevation.card,
        border = BorderStroke(width = CARD_BORDER_SIZE, color = CARD_BORDER_COLOR),
    ) {
        Column {
            // This row is padded at the sides and top only, because the spacer and divider below
            // provide the bottom gap. SpaceBetween pushes the edit button to the right edge.
            Row(
                modifier = Modifier
                    .padding(horizontal = DomSize.medium)
                    .padding(top = DomSize.medium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    TitleText(text = state.title)
                    XSmallSpacer()
                    IconAndText(
                        state.deliveryTypeIcon,
                        state.deliveryTypeTitle
                    )
                }
                // AnimatedVisibility animates the button in and out when isEditEnabled changes.
                // While it is false the button leaves the layout, so the text column stands alone
                // in the row.
                AnimatedVisibility(visible = state.isEditEnabled) {
                    EditButton(
                        text = cmsString(DOMCMSEnumKeys.EDIT_SERVICE_METHOD),
                        testTag = CONFIRM_LOCATION_CARD_EDIT_SERVICE_METHOD_TAG,
                        onClick = confirmLocationCardActionState.onEditServiceMethodClicked
                    )
                }
            }
            // the divider's own height is taken out of the regular gap
            Spacer(modifier = Modifier.height(DomSize.regular - DIVIDER_HEIGHT.dp))
            CreateDivider()
            Row(
                modifier = Modifier
                    .padding(horizontal = DomSize.medium)
                    .padding(bottom = DomSize.medium)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight with fill set to true gives this column all the width the edit button
                // leaves. Long address lines therefore wrap instead of pushing the button out of
                // the card.
                Column(modifier = Modifier.weight(1f, true)) {
                    // Adds space between the divider and the bottom title, matching the gap above
                    // the divider.
                    RegularSpacer()
                    TitleText(text = state.bottomSectionTitle)
                    XSmallSpacer()
                    // Merging the descendants and marking them as a heading lets accessibility
                    // services read the three address lines as one heading node.
                    Box(modifier = Modifier.semantics(mergeDescendants = true) { heading() }) {
                        Column {
                            // Each SimpleText draws nothing for an empty string, so missing
                            // address parts leave no blank line.
                            SimpleText(state.addressType)
                            SimpleText(state.address)
                            SimpleText(state.secondaryAddressInformation)
                        }
                    }
                }
                AnimatedVisibility(visible = state.isEditEnabled) {
                    // The row centres this box vertically, and the top padding then moves the
                    // button down by DomSize.medium from that centre.
                    Box(modifier = Modifier.padding(top = DomSize.medium)) {
                        EditButton(
                            text = cmsString(DOMCMSEnumKeys.EDIT_ADDRESS),
                            testTag = CONFIRM_LOCATION_CARD_EDIT_ADDRESS_TAG,
                            onClick = confirmLocationCardActionState.onEditAddressClicked
                        )
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(
    name = "ConfirmLocationCard Preview",
    showBackground = false,
)
/**
 * Preview with editing enabled, so both edit buttons are shown.
 */
private fun ConfirmLocationCardEditOnPreview() {
    val confirmLocationcardState = ConfirmLocationCardState(
        title = "Service Method",
        bottomSectionTitle = "Address",
        addressType = "Apartment",
        address = "100 Sample Street, Apt 1A",
        city = "Dayton",
        region = "OH",
        zipCode = "45419",
        deliveryTypeTitle = "Hard-Deliver",
        deliveryTypeIcon = R.drawable.dom_hand_deliver_new,
        isEditEnabled = true
    )

    // Both callbacks are empty lambdas, so tapping a button in the preview does nothing.
    ConfirmLocationCard(
        confirmLocationcardState,
        ConfirmLocationCardActionState(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
    )
}
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(
    name = "ConfirmLocationCard Preview",
    showBackground = false,
)
/**
 * Preview that does not set isEditEnabled, so it uses the default from ConfirmLocationCardState.
 */
private fun ConfirmLocationCardPreview() {
    val confirmLocacrdState = ConfirmLocationCardState(
        title = "Service Method",
        bottomSectionTitle = "Address",
        addressType = "Apartment",
        address = "100 Sample Street, Apt 1A",
        city = "Dayton",
        region = "OH",
        zipCode = "45419",
        deliveryTypeTitle = "Hard-Deliver",
        deliveryTypeIcon = R.drawable.dom_hand_deliver_new
    )

    ConfirmLocationCard(
        confirmLocacrdState,
        ConfirmLocationCardActionState(@ExcludeFromJacocoGeneratedReport {}, @ExcludeFromJacocoGeneratedReport {})
    )

}


/**
 * Given an Int, RoundedCornerShape takes percent, so the corners are rounded by 12 percent of the
 * card's shorter side.
 */
private val CARD_SHAPE = RoundedCornerShape(12)
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = 1.dp


/**
 * test tag for ConfirmLocationCard
 */
public const val CONFIRM_LOCATION_CARD_TAG: String = "CONFIRM_LOCATION_CARD_TAG"

/**
 * Every TitleText carries this tag, so both titles share it. Tests must tell them apart by text or
 * by index.
 */
public const val CONFIRM_LOCATION_CARD_TITLE_TAG: String = "CONFIRM_LOCATION_CARD_TITLE_TAG"

/**
 * Every non-empty SimpleText gets this tag, which covers the delivery-type label and the address
 * lines alike.
 */
public const val CONFIRM_LOCATION_CARD_SIMPLE_TEXT_TYPE_TAG: String =
    "CONFIRM_LOCATION_CARD_DELIVERY_TYPE_TAG"

public const val CONFIRM_LOCATION_CARD_EDIT_SERVICE_METHOD_TAG: String =
    "CONFIRM_LOCATION_CARD_EDIT_SERVICE_METHOD_TAG"

public const val CONFIRM_LOCATION_CARD_EDIT_ADDRESS_TAG: String =
    "CONFIRM_LOCATION_CARD_EDIT_ADDRESS_TAG"


/**
 * The button's text becomes the icon's contentDescription, so the CMS string is the label
 * accessibility services read. The start padding keeps a gap between the button and the text
 * beside it.
 */
@Composable
private fun EditButton(text: String, testTag: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    RoundIcon(
        resId = R.drawable.dom_ic_edit_dsm,
        modifier = modifier
            .padding(start = DomSize.medium),
        contentDescription = text,
        size = DomSize.xLarge,
        iconSize = DomSize.regular,
        color = DomColor.blue,
        testTag = testTag,
        onClick = onClick
    )
}

/**
 * Adds a DomSize.xSmall vertical gap. Inside IconAndText's Row the Spacer has no width, so it adds
 * no gap between the icon and the label.
 */
@Composable
public fun XSmallSpacer() {
    Spacer(modifier = Modifier.height(DomSize.xSmall))
}

@Composable
private fun RegularSpacer() {
    Spacer(modifier = Modifier.height(DomSize.regular))
}
/**
 * The row is merged into one heading. The image is hidden from accessibility even though its
 * description equals the text, so the label is read only once.
 */
@Composable
private fun IconAndText(
    icon: Int,
    text: String,
) {
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) { heading() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .height(DomSize.large)
                .semantics(mergeDescendants = false) { hideFromAccessibility() }
        )
        XSmallSpacer()
        SimpleText(text)
    }
}


/**
 * An empty string emits no node at all, so tests that count tagged nodes see only the lines that
 * have text.
 */
@Composable
private fun SimpleText(text: String) {
    if (text.isNotEmpty()) {
        Text(
            text,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody2,
            modifier = Modifier.testTag(
                CONFIRM_LOCATION_CARD_SIMPLE_TEXT_TYPE_TAG
            )
        )
    }
}

/**
 * Unlike SimpleText, this always emits a Text node, even when the string is empty.
 */
@Composable
public fun TitleText(text: String) {
    Text(
        text,
        color = DomColor.text300,
        style = DomTextStyle.bodyBody1Bold,
        modifier = Modifier.testTag(CONFIRM_LOCATION_CARD_TITLE_TAG)
    )
}
