/*
 * Draws a Compose summary card for a service method. While state.showLoadingState is true it shows
 * only a fixed-height shimmer block in the card's shape. Otherwise it shows an outlined card with
 * a title and address beside an edit button, a row with an optional service-method badge and the
 * ETA, a divider, and a store info link. All display data comes in through SMSCardStates, and both
 * user actions go out through the lambdas in SMSCardActionState, so the card keeps no state of its
 * own. Most text nodes are hidden from accessibility while the edit button stays exposed, and test
 * tags on each part let UI tests find them.
 */
package com.bralenor.dompiecraftdsm.components.smsCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundIcon
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags attached to the matching nodes below, which UI tests look up by these exact strings.
 * SMS_CARD_TAG is set only on the loaded card and SMS_CARD_SHIMMER_TAG only on the placeholder, so
 * a test can tell the two states apart.
 */
const val SMS_CARD_DISPATCH_TYPE_IMAGE_TAG = "smsCardDispatchTypeImage"
const val SMS_CARD_DISPATCH_TYPE_TITLE_TAG = "smsCardDispatchTypeTitle"
const val SMS_CARD_STORE_CONTACT_TAG = "smsCardStoreContact"
const val SMS_CARD_STORE_ADDRESS_TAG = "smsCardAddress"
const val SMS_CARD_TITLE_TAG = "smsCardTitle"
const val SMS_CARD_ETA_TAG = "smsCardEta"
const val SMS_CARD_TAG = "smsCard"
const val SMS_CARD_SHIMMER_TAG = "SMSCardShimmer"

/**
 * Plain float turned into dp at each use. It sets both the divider thickness and the card border
 * width, so changing it changes both.
 */
val DIVIDER_HEIGHT = 1f

/**
 * Shared by the card and its shimmer, so the placeholder has the same rounded outline as the card
 * it stands in for.
 */
private val CARD_SHAPE = RoundedCornerShape(size = 12.dp)
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = DIVIDER_HEIGHT

/**
 * These sizes are floats in dp units and are converted with .dp where they are used.
 */
private val EDIT_BUTTON_SIZE = 32f
private val EDIT_BUTTON_ICON_SIZE = 16f
private val DELIVERY_ETA_IMAGE_SIZE = 20f
private val SERVICE_METHOD_TYPE_IMAGE_SIZE = 24f
/**
 * Fixed height of the loading placeholder; it is not measured from the loaded card's content.
 */
val SMS_CARD_SHIMMER_HEIGHT = 224f

/**
 * Sample values used only by the previews at the end of the file.
 */
private const val PREVIEW_SMS_CARD_TITLE = "Pick up from"
private const val PREVIEW_SMS_CARD_ADDRESS = "123 Sample Street, Unit 4B"
private const val PREVIEW_SMS_CARD_SERVICE_METHOD_TITLE = "In-store"
private const val PREVIEW_SMS_CARD_ETA = "ASAP • 10 mins"
/**
 * Used only for the ETA's spoken description, where every occurrence of the separator is swapped
 * for the reading word.
 */
private const val RANGE_MINUTES_SEPARATOR: String = "-"
private const val RANGE_MINUTES_SEPARATOR_READING: String = "to"

@Composable
fun CreateDivider() {
    // Full-width line in the border color, placed between the card's top block and its store info
    // link.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = DIVIDER_HEIGHT.dp,
        color = DomColor.uiBackgroundBorder,
    )
}

@Composable
fun SMSCard(
    modifier: Modifier = Modifier,
    state: SMSCardStates,
    action: SMSCardActionState,
) {
    // In the loading state only the shimmer is drawn. The caller's modifier is not applied to it,
    // and neither action can fire.
    if (state.showLoadingState) {
        SMSCardShimmer()
    } else {
        // With shouldUseV2 the card is flat and relies on its border alone; otherwise it takes the
        // standard card elevation.
        val outlinedCardElevation = if (state.shouldUseV2) DomElevation.noElevation else DomElevation.card
        OutlinedCard(
            modifier = modifier
                .fillMaxWidth()
                .testTag(SMS_CARD_TAG),
            shape = CARD_SHAPE,
            colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
            elevation = outlinedCardElevation,
            border = BorderStroke(
                CARD_BORDER_SIZE.dp,
                CARD_BORDER_COLOR,
            ),
        ) {
            // Caller-chosen horizontal inset for the top block only; the store info block below
            // keeps a fixed DomSize.medium inset.
            val horizontalPadding = state.horizontalPadding
            // The top block itself is not hidden from accessibility. Each text child below marks
            // itself hidden, so only the edit button is exposed.
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .padding(top = DomSize.medium)
                    .fillMaxWidth(),
            ) {
                // Top alignment keeps the edit button level with the title's first line even when
                // the address wraps onto several lines.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The end padding keeps a gap between the texts and the edit button, while
                    // SpaceBetween in the parent row pushes the button to the far end.
                    Column(
                        modifier = Modifier
                            .padding(end = DomSize.regular),
                    ) {
                        Text(
                            text = state.title,
                            style = DomTextStyle.bodyBody1Bold,
                            color = DomColor.text300,
                            modifier = Modifier
                                .testTag(SMS_CARD_TITLE_TAG)
                                .semantics(mergeDescendants = true) {
                                    hideFromAccessibility()
                                    heading()
                                },
                        )
                        Text(
                            text = state.address,
                            style = DomTextStyle.bodyBody2,
                            color = DomColor.text300,
                            modifier = Modifier
                                .padding(top = state.addressTopPadding)
                                .testTag(SMS_CARD_STORE_ADDRESS_TAG)
                                .semantics(mergeDescendants = true) { hideFromAccessibility() },
                        )
                    }
                    // This is the only control in the top block left visible to accessibility. A
                    // traversalIndex of 5f orders it after siblings that keep the default index of
                    // 0.
                    RoundIcon(
                        resId = R.drawable.dom_ic_edit_dsm,
                        modifier = Modifier
                            .semantics { traversalIndex = 5f },
                        contentDescription = cmsString(DOMCMSEnumKeys.EDIT_SERVICE_METHOD),
                        size = EDIT_BUTTON_SIZE.dp,
                        iconSize = EDIT_BUTTON_ICON_SIZE.dp,
                        color = DomColor.blue,
                        onClick = action.onEditButtonClicked,
                    )
                }
                // With isCarryout true, the badge sits at the start and the ETA at the end. Once
                // the badge is gone, SpaceBetween has a single child and places the ETA at the
                // start.
                Row(
                    modifier = Modifier
                        .padding(top = DomSize.large, bottom = DomSize.regular)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows or hides the service-method badge with an enter or exit animation
                    // whenever isCarryout changes, instead of letting it jump in or out.
                    AnimatedVisibility(visible = state.isCarryout) {
                        Row(
                            modifier = Modifier.semantics(mergeDescendants = true) { hideFromAccessibility() },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The icon comes from the resource id in state. Its description is
                            // empty and the enclosing row is hidden from accessibility, so nothing
                            // about the badge is read aloud.
                            Image(
                                painter = painterResource(id = state.serviceMethodTypeIcon),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(SERVICE_METHOD_TYPE_IMAGE_SIZE.dp)
                                    .testTag(SMS_CARD_DISPATCH_TYPE_IMAGE_TAG),
                            )
                            Text(
                                text = state.serviceMethodTypeTitle,
                                style = DomTextStyle.labelLabel5,
                                color = DomColor.text300,
                                modifier = Modifier
                                    .padding(start = DomSize.xSmall)
                                    .testTag(SMS_CARD_DISPATCH_TYPE_TITLE_TAG)
                                    .semantics { hideFromAccessibility() },
                            )
                        }
                    }
                    // The ETA row is always shown, whatever the value of isCarryout.
                    Row(
                        modifier = Modifier.semantics(mergeDescendants = true) { hideFromAccessibility() },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.dom_clock),
                            contentDescription = "",
                            modifier = Modifier
                                .size(DELIVERY_ETA_IMAGE_SIZE.dp),
                            tint = DomColor.text300,
                        )
                        // The visible text shows state.eta exactly as given; only the description
                        // below is rewritten. For example "20 - 30 mins" becomes "20 to 30 mins",
                        // while "20-30" becomes "20to30", because spaces are neither added nor
                        // removed. Every hyphen in the string is replaced, not only one inside a
                        // range.
                        Text(
                            text = state.eta,
                            style = DomTextStyle.labelLabel5,
                            color = DomColor.text300,
                            modifier = Modifier
                                .padding(start = DomSize.xSmall)
                                .testTag(SMS_CARD_ETA_TAG)
                                .semantics {
                                    hideFromAccessibility()
                                    // A minutes range is read with a word instead of the separator
                                    contentDescription = state.eta.replace(
                                        RANGE_MINUTES_SEPARATOR,
                                        RANGE_MINUTES_SEPARATOR_READING,
                                    )
                                },
                        )
                    }
                }
            }
            // The divider spans the card's full width because it sits outside both padded columns.
            CreateDivider()

            // This block uses a fixed DomSize.medium inset that does not depend on
            // state.horizontalPadding.
            Column(
                modifier = Modifier
                    .padding(horizontal = DomSize.medium)
                    .padding(top = DomSize.regular, bottom = DomSize.medium)
                    .fillMaxWidth(),
            ) {
                // The label comes from the CMS under STORE_INFO. The click area is the text
                // itself, marked with the Button role, and each click calls onContactStoreClick.
                Text(
                    text = cmsString(DOMCMSEnumKeys.STORE_INFO),
                    style = DomTextStyle.bodyBody1Bold.copy(textDecoration = TextDecoration.Underline),
                    color = DomColor.blue,
                    modifier = Modifier
                        .clickable(enabled = true, role = Role.Button) { action.onContactStoreClick.invoke() }
                        .testTag(SMS_CARD_STORE_CONTACT_TAG)
                        .semantics { hideFromAccessibility() },
                )
            }
        }
    }
}

/**
 * Preview of the carryout layout, where isCarryout set to true shows the badge. The padding values
 * are set explicitly instead of being left to the SMSCardStates defaults.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "SMSCard")
@Composable
private fun SMSCardCarryoutPreview(
) {
    val margins = DomSize.regular
    val addressTopPadding = DomSize.xSmall
    SMSCard(
        state = SMSCardStates(
            title = PREVIEW_SMS_CARD_TITLE,
            address = PREVIEW_SMS_CARD_ADDRESS,
            serviceMethodTypeTitle = PREVIEW_SMS_CARD_SERVICE_METHOD_TITLE,
            eta = PREVIEW_SMS_CARD_ETA,
            isCarryout = true,
            horizontalPadding = margins,
            addressTopPadding = addressTopPadding,
            serviceMethodTypeIcon = R.drawable.dom_in_store_new,
        ),
        action = SMSCardActionState(
            onEditButtonClicked = @ExcludeFromJacocoGeneratedReport { },
            onContactStoreClick = @ExcludeFromJacocoGeneratedReport { },
        ),
    )
}

/**
 * Preview of the loading state. Because showLoadingState is true, only the shimmer draws and none
 * of the other sample values appear.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "SMSCard Loading State")
@Composable
private fun SMSCardLoadingStatePreview() {
    SMSCard(
        state = SMSCardStates(
            title = PREVIEW_SMS_CARD_TITLE,
            address = PREVIEW_SMS_CARD_ADDRESS,
            serviceMethodTypeTitle = PREVIEW_SMS_CARD_SERVICE_METHOD_TITLE,
            eta = PREVIEW_SMS_CARD_ETA,
            showLoadingState = true,
            serviceMethodTypeIcon = R.drawable.dom_in_store_new,
        ),
        action = SMSCardActionState(
            onEditButtonClicked = @ExcludeFromJacocoGeneratedReport { },
            onContactStoreClick = @ExcludeFromJacocoGeneratedReport { },
        ),
    )
}

/**
 * Preview in which every field not listed keeps its SMSCardStates default.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "SMSCard")
@Composable
private fun SMSCardPreview() {
    SMSCard(
        state = SMSCardStates(
            title = PREVIEW_SMS_CARD_TITLE,
            address = PREVIEW_SMS_CARD_ADDRESS,
            serviceMethodTypeTitle = PREVIEW_SMS_CARD_SERVICE_METHOD_TITLE,
            eta = PREVIEW_SMS_CARD_ETA,
            serviceMethodTypeIcon = R.drawable.dom_in_store_new,
        ),
        action = SMSCardActionState(
            onEditButtonClicked = @ExcludeFromJacocoGeneratedReport { },
            onContactStoreClick = @ExcludeFromJacocoGeneratedReport { },
        ),
    )
}

/**
 * Placeholder used while loading. It is an empty, full-width box of fixed height, with the shimmer
 * modifier given the same card shape.
 */
@Composable
private fun SMSCardShimmer() {
    Box(
        modifier = Modifier
            .height(height = SMS_CARD_SHIMMER_HEIGHT.dp)
            .fillMaxWidth()
            .shimmer(shape = CARD_SHAPE)
            .testTag(SMS_CARD_SHIMMER_TAG),
    )
}
