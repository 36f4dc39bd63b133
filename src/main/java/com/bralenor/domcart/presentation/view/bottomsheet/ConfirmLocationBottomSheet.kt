/*
 * Shows a bottom sheet where the user reviews the chosen service method and location, then
 * confirms or goes back to edit them. ConfirmLocationBottomSheet wraps a BottomSheet whose content
 * calls Content, and hands it a card state built by getAddressForDispatch. That builder reads
 * every address field from the store for carryout dispatch, and from the user's AddressInfo
 * otherwise. Missing values become empty strings. The three callbacks pass through unchanged to
 * the sheet's back/dismiss actions and the two buttons.
 */
package com.bralenor.domcart.presentation.view.bottomsheet

import com.bralenor.dompiecraftdsm.components.tracker.DispatchType as TrackerDispatchType
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.extensions.icon
import com.bralenor.domcommons.extensions.title
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCard
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag on the outer content column, so UI tests can find the whole sheet body.
 */
const val CONFIRM_LOCATION_TAG = "CONFIRM_LOCATION_TAG"
const val CONFIRM_LOCATION_CONFIRM_BUTTON_TAG = "CONFIRM_LOCATION_CONFIRM_BUTTON_TAG"
const val CONFIRM_LOCATION_EDIT_BUTTON_TAG = "CONFIRM_LOCATION_CONFIRM_BUTTON_TAG"

/**
 * addressInfo may be null. For a non-carryout store, every address field on the card then ends up
 * as an empty string rather than failing. Back press and sheet dismissal both call onDismiss, so
 * the caller handles both through one callback.
 */
@Composable
fun ConfirmLocationBottomSheet(
    addressInfo: AddressInfo?,
    storeInfo: StoreInfo,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
) {
    // The card state is computed inside the content lambda during composition. It is not
    // remembered, so each recomposition of the content rebuilds it from the current addressInfo
    // and storeInfo.
    BottomSheet(
        data = BottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.CONFIRM_ORDER_SETTINGS),
            showClose = true,
        ),
        action = BottomSheetActionState(
            onBackPressed = onDismiss,
            onDismissed = onDismiss
        ),
        content = {
            Content(
                state = getAddressForDispatch(addressInfo, storeInfo),
                onConfirm = onConfirm,
                onEdit = onEdit
            )
        }
    )
}

// handles the the positioning / arrangment of bottom sheet components
@Composable
fun Content(
    state: ConfirmLocationCardState,
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
) {
    // The two inner columns are the header-and-card group and the button group. SpaceBetween puts
    // any spare vertical space between them.
    Column (
        modifier = Modifier
            .padding(horizontal = DomSize.medium)
            .fillMaxWidth()
            .testTag(CONFIRM_LOCATION_TAG),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Section title
        Column (
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(
                modifier = Modifier.height(DomSize.large)
            )
            Text(
                text = cmsString(DOMCMSEnumKeys.REVIEW_YOUR_INFORMATION_TITLE),
                style = DomTextStyle.subHeadSubHead1,
                color = DomColor.text200
            )
            Spacer(
                modifier = Modifier.height(DomSize.xSmall)
            )
            Text(
                text = cmsString(DOMCMSEnumKeys.REVIEW_YOUR_INFORMATION_SUB_TITLE),
                style = DomTextStyle.bodyBody1,
                color = DomColor.text300
            )

            Spacer(
                modifier = Modifier.height(DomSize.large)
            )

            // Renders the state that getAddressForDispatch produced; this composable does no
            // mapping of its own.
            ConfirmLocationCard(
                state = state
            )
        }

        // A regular-size spacer sits above each button and another after the last one. This keeps
        // the edit button off the sheet's bottom edge.
        Column {
            // Confirm button
            Spacer(
                modifier = Modifier.height(DomSize.regular)
            )
            ConfirmButton(onConfirm = onConfirm)

            // Edit button
            Spacer(
                modifier = Modifier.height(DomSize.regular)
            )
            EditButton(onClick = onEdit)

            Spacer(
                modifier = Modifier.height(DomSize.regular)
            )

        }
    }
}

@Composable
private fun ConfirmButton(onConfirm: () -> Unit){
    // Primary action: filled red with white text. The CMS title is upper-cased with Kotlin's
    // locale-invariant uppercase(), so the casing does not vary with the device locale.
    RoundedButton(
        states = RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.CONFIRM).uppercase(),
            style = DomTextStyle.labelLabel2,
            tagIdentifier = CONFIRM_LOCATION_CONFIRM_BUTTON_TAG,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            height = DomSize.mega1,
            containerColor = DomColor.red,
            contentColor = DomColor.white
        ),
        state = RoundedButtonActionState(
            onClick = onConfirm
        )
    )
}

@Composable
private fun EditButton(
    onClick: () -> Unit
) {
    // Outlined counterpart of the confirm button. It has the same width, height and text style, so
    // the pair lines up, but uses the primary background, red text and a 1dp red border.
    RoundedButton(
        states = RoundedButtonStates(
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            containerColor = DomColor.regularPrimaryBackground,
            contentColor = DomColor.red,
            style = DomTextStyle.labelLabel2,
            height = DomSize.mega1,
            title = cmsString(DOMCMSEnumKeys.EDIT).uppercase(),
            borderColor = DomColor.red,
            borderSize = 1.dp,
            tagIdentifier = CONFIRM_LOCATION_CONFIRM_BUTTON_TAG,
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        )
    )
}

@Composable
private fun getAddressForDispatch(addressInfo: AddressInfo?, storeInfo: StoreInfo): ConfirmLocationCardState {
    // This one flag selects the source for every location field below. A card never mixes store
    // fields with the user's address fields.
    val isCarryout = storeInfo.dispatchType.isCarryout()

    // The address type id is shown only for delivery. Carryout gives null, which the return turns
    // into an empty string.
    val addressRegion = when{
        isCarryout -> null
        else -> addressInfo?.addressType?.id
    }

    // Delivery uses the user's address through the getAddress extension; carryout shows the
    // store's address instead.
    val address = when{
        isCarryout -> storeInfo.address
        else -> addressInfo?.getAddress()
    }

    val city = when{
        isCarryout -> storeInfo.city
        else -> addressInfo?.city
    }

    // Named state but holds the region: the store's region or the user's state, later passed as
    // the card's region.
    val state = when{
        isCarryout -> storeInfo.region
        else        -> addressInfo?.state
    }

    // The store's postalCode is nullable, and both previews pass null. A carryout card for such a
    // store shows an empty zip code.
    val zipcode = when{
        isCarryout -> storeInfo.postalCode
        else       -> addressInfo?.zipCode
    }

    // Service method type always comes from the store, whatever the dispatch type. In the carryout
    // preview, CARSIDE_DELIVERY drives the title and icon while CARRYOUT drives the address label
    // and dispatchType.
    val serviceMethodType = storeInfo.serviceMethodType
    val addressLabel = if (isCarryout) cmsString(DOMCMSEnumKeys.CARRYOUT_ADDRESS) else cmsString(DOMCMSEnumKeys.DELIVERY_ADDRESS)

    // Worked example from the carryout preview: isCarryout is true, so address "100 Main St", city
    // "Springfield" and region "MI" come from the store. The null postalCode and the null
    // addressRegion both become "", and the label uses the carryout CMS key.
    return ConfirmLocationCardState(
        title = cmsString(DOMCMSEnumKeys.SERVICE_METHOD),
        deliveryTypeTitle = serviceMethodType.title(),
        deliveryTypeIcon = serviceMethodType.icon(),
        addressType = addressRegion.orEmpty(),
        address=address.orEmpty(),
        city = city.orEmpty(),
        region = state.orEmpty(),
        zipCode = zipcode.orEmpty(),
        bottomSectionTitle = addressLabel,
        dispatchType = if (isCarryout) TrackerDispatchType.CARRYOUT else TrackerDispatchType.DELIVERY
    )
}

/**
 * Delivery preview: the store's dispatch type is DELIVERY, so the card shows the AddressInfo
 * fields. The store's placeholder address values go unused, apart from its service method type.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(name = "Delivery Selected Address Info Card")
private fun DeliveryPreview() {
    ConfirmLocationBottomSheet(
        addressInfo = AddressInfo(
            addressType = AddressType.HOUSE,
            streetAddress = "100 Main St",
            zipCode = "00000",
            city = "Springfield",
            state = "MI",
            suiteApt = null,
            apartmentName = null,
            hotelName = null,
            businessName = null,
            roomNumber = null,
            unitNumber = null,
            dormBuilding = null,
            campusId = null,
            nickname = null,
        ),
        storeInfo = StoreInfo(
            id = "id",
            address ="address",
            eta="eta",
            estimatedWaitMinutes = "",
            city = "city",
            street = "street",
            region = "region",
            postalCode = null,
            openLabel = null,
            isOpen = true,
            serviceMethodType = ServiceMethodType.HAND_DELIVER,
            dispatchType = DispatchType.DELIVERY,
        ),
        onDismiss = {},
        onConfirm = {},
        onEdit = {},
    )
}

/**
 * Carryout preview: dispatch type CARRYOUT makes the card ignore the supplied AddressInfo and show
 * the store's address, city and region.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(name = "Carryout Selected Address Info Card")
private fun CarryoutPreview() {
    ConfirmLocationBottomSheet(
        addressInfo = AddressInfo(
            addressType = AddressType.HOUSE,
            streetAddress = "100 Main St",
            zipCode = "00000",
            city = "Springfield",
            state = "MI",
            suiteApt = null,
            apartmentName = null,
            hotelName = null,
            businessName = null,
            roomNumber = null,
            unitNumber = null,
            dormBuilding = null,
            campusId = null,
            nickname = null,
        ),
        storeInfo = StoreInfo(
            id = "id",
            address ="100 Main St",
            eta="10 min",
            estimatedWaitMinutes = "",
            city = "Springfield",
            street = "street",
            region = "MI",
            postalCode = null,
            openLabel = null,
            isOpen = true,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            dispatchType = DispatchType.CARRYOUT,
        ),
        onDismiss = {},
        onConfirm = {},
        onEdit = {},
    )
}
