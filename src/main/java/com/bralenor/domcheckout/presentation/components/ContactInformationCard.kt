/*
 * Renders the checkout contact card with name, email and phone number, plus an edit button that
 * can be shown or hidden. ContactInformationCard chooses the layout from state.shouldUseV2. The
 * older path wraps the content in an outlined card and shows a shimmer placeholder while isLoading
 * is set. The V2 path draws a plain row and never reads isLoading. Both content functions read the
 * same state fields, fetch header and button text through cmsString, and apply the same test tags,
 * so a test can find each element by one tag in either layout.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.state.ContactInfoCardState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.atoms.HeaderTextV2
import com.bralenor.dompiecraftdsm.atoms.RoundIcon
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Both layouts use these tags. In V2 the card tag sits on the Row itself, because there is no
 * OutlinedCard there.
 */
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_TAG = "CheckoutContactInfoCard"
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_HEADER_TAG = "CheckoutContactInfoCardHeader"
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_NAME_TAG = "CheckoutContactInfoCardName"
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_EMAIL_TAG = "CheckoutContactInfoCardEmail"
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_PHONE_NUMBER_TAG = "CheckoutInfoCardPhoneNumber"
internal const val CHECKOUT_CONTACT_INFORMATION_CARD_EDIT_BUTTON_TAG = "CheckoutContactInfoCardEditButton"
internal const val CONTACT_INFO_CARD_SHIMMER_TAG = "ContactInfoCardShimmer"

/**
 * The Int overload of RoundedCornerShape takes a percentage, so the corners are 12% of the shorter
 * side. The shimmer and the card share this shape so the placeholder's outline matches the loaded
 * card.
 */
private val CARD_SHAPE = RoundedCornerShape(12)
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
/**
 * These are plain floats and become dp where they are used: a 1dp border, a 32dp round button and
 * a 16dp icon inside it.
 */
private val CARD_BORDER_SIZE = 1f
private val EDIT_BUTTON_SIZE = 32f
private val EDIT_BUTTON_ICON_SIZE = 16f

@Composable
fun ContactInfoCardShimmer() {
    // The placeholder fills the width at a fixed DomSize.spacing150 height. Its height does not
    // come from the text it stands in for.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = DomSize.spacing150)
            .testTag(tag = CONTACT_INFO_CARD_SHIMMER_TAG)
            .shimmer(shape = CARD_SHAPE),
    )
}

/**
 * Renders a contact information card.
 *
 * Outside the V2 layout, a shimmer placeholder is shown while the state is loading.
 *
 * @param state The [ContactInfoCardState].
 * @param onEdit Callback invoked when the edit button is clicked.
 */
@Composable
fun ContactInformationCard(state: ContactInfoCardState, onEdit: () -> Unit) {
    // When shouldUseV2 is true, state text is drawn even if isLoading is also true, because this
    // branch never checks isLoading.
    if (state.shouldUseV2) {
        ContactInformationCardContentV2(state = state, onEdit = onEdit)
    } else {
        ContactInformationCardContent(state = state, onEdit = onEdit)
    }
}

@Deprecated("Use ContactInformationCardContentV2 instead")
@Composable
private fun ContactInformationCardContent(state: ContactInfoCardState, onEdit: () -> Unit) {
    // when on a Boolean covers both values, so no else branch is needed.
    when (state.isLoading) {
        true -> ContactInfoCardShimmer()
        false -> {
            // The card supplies the background, elevation and 1dp border.
            // ContactInformationContent supplies only the inner padding and layout.
            OutlinedCard(
                modifier = Modifier.fillMaxWidth()
                    .testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_TAG),
                shape = CARD_SHAPE,
                colors = CardDefaults.outlinedCardColors(
                    containerColor = DomColor.regularSecondaryBackground,
                ),
                elevation = DomElevation.card,
                border = BorderStroke(
                    width = CARD_BORDER_SIZE.dp,
                    color = CARD_BORDER_COLOR,
                ),
            ) {
                ContactInformationContent(
                    state = state,
                    onEdit = onEdit,
                )
            }
        }
    }
}

/**
 * No modifier is passed, so ContactInformationContentV2 uses the default Modifier, with no card,
 * padding or border.
 */
@Composable
private fun ContactInformationCardContentV2(state: ContactInfoCardState, onEdit: () -> Unit) {
    ContactInformationContentV2(
        state = state,
        onEdit = onEdit,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationCardIsLoadingPreview() {
    // Uses isLoading = true without shouldUseV2, so this preview goes down the older path and
    // shows only the shimmer.
    val state = ContactInfoCardState(
        fullName = "Alex Sample",
        email = "alex@mail.example",
        phoneNumber = "(555) 555-8888",
        showEditButton = false,
        isLoading = true,
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
    ) {
        ContactInformationCard(
            state = state,
            onEdit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationCardV2WithEditButtonPreview() {
    // The only preview that sets shouldUseV2, so it is the one that shows the V2 layout.
    val state = ContactInfoCardState(
        fullName = "Alex Sample",
        email = "alex@mail.example",
        phoneNumber = "(555) 555-8888",
        showEditButton = true,
        shouldUseV2 = true,
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
    ) {
        ContactInformationCard(
            state = state,
            onEdit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationCardWithEditButtonPreview() {
    val state = ContactInfoCardState(
        fullName = "Alex Sample",
        email = "alex@mail.example",
        phoneNumber = "(555) 555-8888",
        showEditButton = true,
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
    ) {
        ContactInformationCard(
            state = state,
            onEdit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationCardWithLongNameAndEditButtonPreview() {
    // A long name checks that the weighted text column wraps the name and the edit button stays
    // visible.
    val state = ContactInfoCardState(
        fullName = "This is a Long Name to Adjust On the screen: My name is android",
        email = "alex@mail.example",
        phoneNumber = "(555) 555-8888",
        showEditButton = true,
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
    ) {
        ContactInformationCard(
            state = state,
            onEdit = {},
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ContactInformationCardWithoutEditButtonPreview() {
    // With showEditButton false, AnimatedVisibility shows nothing, but the Spacer before it still
    // leaves a DomSize.small gap at the end of the row.
    val state = ContactInfoCardState(
        fullName = "Alex Sample",
        email = "alex@mail.example",
        phoneNumber = "(555) 555-8888",
        showEditButton = false,
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
    ) {
        ContactInformationCard(
            state = state,
            onEdit = {},
        )
    }
}

@Composable
private fun ContactInformationContent(state: ContactInfoCardState, onEdit: () -> Unit) {
    // Padding comes before fillMaxWidth, so the row content is the parent width minus the padding
    // on both sides. isTraversalGroup makes the traversalIndex values below order only the
    // children of this row.
    Row(
        modifier = Modifier
            .padding(DomSize.medium)
            .fillMaxWidth()
            .semantics { isTraversalGroup = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width left after the Spacer and the button. Long text
        // wraps inside it rather than pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Kotlin's uppercase() ignores the device locale, so the CMS header is uppercased the
            // same way in every locale. Index 1 makes accessibility read it before the details at
            // 2 and the button at 3.
            HeaderText(
                text = cmsString(key = DOMCMSEnumKeys.CONTACT_INFORMATION).uppercase(),
                modifier = Modifier
                    .testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_HEADER_TAG)
                    .semantics(mergeDescendants = true) { traversalIndex = 1f },
                color = DomColor.checkoutHeaderTextColor,
            )
            // A Spacer has no size of its own, so this top padding alone makes a vertical gap of
            // DomSize.regular.
            Spacer(modifier = Modifier.padding(top = DomSize.regular))
            // mergeDescendants turns name, email and phone into one accessibility node, read as a
            // unit at index 2.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    traversalIndex = 2f
                },
            ) {
                Text(
                    text = state.fullName,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_NAME_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                )
                Text(
                    text = state.email,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_EMAIL_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                )
                Text(
                    text = state.phoneNumber,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_PHONE_NUMBER_TAG),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1,
                )
            }
        }
        Spacer(modifier = Modifier.size(size = DomSize.small))
        // Inside a Row this resolves to the RowScope overload, which animates the button in and
        // out horizontally when showEditButton changes. The RoundIcon is not shown while the flag
        // is false.
        AnimatedVisibility(visible = state.showEditButton) {
            // onEdit goes straight to onClick, so each tap calls the caller's callback once, with
            // no guard added here.
            RoundIcon(
                resId = R.drawable.dom_ic_edit_dsm,
                modifier = Modifier.semantics { traversalIndex = 3f },
                contentDescription = cmsString(key = DOMCMSEnumKeys.EDIT_CONTACT_INFORMATION),
                size = EDIT_BUTTON_SIZE.dp,
                iconSize = EDIT_BUTTON_ICON_SIZE.dp,
                color = DomColor.blue,
                testTag = CHECKOUT_CONTACT_INFORMATION_CARD_EDIT_BUTTON_TAG,
                onClick = onEdit,
            )
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun ContactInformationContentV2(modifier: Modifier = Modifier, state: ContactInfoCardState, onEdit: () -> Unit) {
    // Alignment.Top lines the button up with the header. The older layout centers it vertically
    // against the whole text block.
    Row(
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .testTag(CHECKOUT_CONTACT_INFORMATION_CARD_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // capitalizeWords replaces the older layout's full uppercase. The header has no
            // traversalIndex, so its reading order depends on the default index compared with the
            // details at 2 and the button at 3.
            HeaderTextV2(
                modifier = modifier.testTag(CHECKOUT_CONTACT_INFORMATION_CARD_HEADER_TAG),
                text = cmsString(key = DOMCMSEnumKeys.CONTACT_INFORMATION).capitalizeWords(),
            )
            // A top padding of DomSize.xSmall replaces the older layout's Spacer and puts less
            // space between the header and the details.
            Column(
                modifier = Modifier
                    .padding(top = DomSize.xSmall)
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                        traversalIndex = 2f
                    },
            ) {
                // textPrimary replaces the older text300 color. Style and test tags are the same
                // as the older layout, so tests that look these up work on both.
                Text(
                    text = state.fullName,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_NAME_TAG),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.bodyBody1,
                )
                Text(
                    text = state.email,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_EMAIL_TAG),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.bodyBody1,
                )
                Text(
                    text = state.phoneNumber,
                    modifier = Modifier.testTag(tag = CHECKOUT_CONTACT_INFORMATION_CARD_PHONE_NUMBER_TAG),
                    color = DomColor.textPrimary,
                    style = DomTextStyle.bodyBody1,
                )
            }
        }
        Spacer(modifier = Modifier.size(size = DomSize.small))
        // This button block is the same as in the older layout: same icon, sizes, color, tag,
        // traversal index and callback.
        AnimatedVisibility(visible = state.showEditButton) {
            RoundIcon(
                resId = R.drawable.dom_ic_edit_dsm,
                modifier = Modifier.semantics { traversalIndex = 3f },
                contentDescription = cmsString(key = DOMCMSEnumKeys.EDIT_CONTACT_INFORMATION),
                size = EDIT_BUTTON_SIZE.dp,
                iconSize = EDIT_BUTTON_ICON_SIZE.dp,
                color = DomColor.blue,
                testTag = CHECKOUT_CONTACT_INFORMATION_CARD_EDIT_BUTTON_TAG,
                onClick = onEdit,
            )
        }
    }
}
