/*
 * Renders a selectable card for using a different delivery address. When the caller's data marks
 * it selected, the card gets a thicker highlighted border and expands to show the nested address
 * form. The composable keeps no state of its own. Selection and field values arrive in the data
 * object, and every click or field change goes back out through the action object via small
 * private forwarding functions. The caller must therefore update the data for the card to change.
 */
package com.bralenor.domservicemethod.v2.view.deliveryaddressform

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.presentation.view.steps.method.delivery.CampusBaseData
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSectionData

/**
 * Applied to the card so it can be found by tag, for example in Compose UI tests.
 */
internal const val USE_OTHER_ADDRESS_CARD_TEST_TAG = "useOtherAddress"
/**
 * The selected border is twice the unselected width: 2 dp against 1 dp.
 */
private val BORDER_WIDTH_SELECTED = 2.dp
private val BORDER_WIDTH_UNSELECTED = 1.dp

@Composable
fun DeliveryAddressFormUseOtherSection(
    modifier: Modifier = Modifier,
    data: DeliveryAddressFormUseOtherSectionData,
    action: DeliveryAddressFormUseOtherSectionAction
) {
    // The border highlights the card while the other address is selected
    val cardBorder = remember(data.useOtherSelected) {
        // Keyed on the flag, so the stroke is rebuilt only when the selection flips, not on every
        // recomposition.
        if (data.useOtherSelected) {
            BorderStroke(BORDER_WIDTH_SELECTED, DomColor.blue)
        } else {
            BorderStroke(BORDER_WIDTH_UNSELECTED, DomColor.uiBackgroundBorder)
        }
    }
    // Each click calls onUseOtherSelected even when the card is already selected; this code does
    // not toggle anything itself.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(USE_OTHER_ADDRESS_CARD_TEST_TAG),
        colors = CardDefaults.cardColors(containerColor = DomColor.white),
        shape = RoundedCornerShape(DomSize.small),
        onClick = { forwardUseOtherSelected(action) },
        border = cardBorder
    ) {
        Column(modifier = Modifier.padding(horizontal = DomSize.regular, vertical = DomSize.medium)) {
            Text(
                text = stringResource(R.string.use_other_address),
                modifier = Modifier.padding(start = DomSize.xSmall),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold
            )
            // The nested form is composed only while selected and appears and disappears with an
            // animation instead of a jump.
            AnimatedVisibility(visible = data.useOtherSelected) {
                Column(modifier = Modifier.padding(top = DomSize.regular)) {
                    // The section data is rebuilt from fieldsState on each recomposition.
                    // campusRegions feeds both the section data and CampusBaseData, whose other
                    // two arguments are passed as null.
                    DeliveryAddressFormSection(
                        data = DeliveryAddressFormSectionData(
                            data.fieldsState.currentAddressTypeSelected,
                            data.fieldsState.currentForm,
                            data.fieldsState.addressTypeOptionList,
                            data.fieldsState.campusRegions
                        ),
                        campusBaseData = CampusBaseData(null, data.fieldsState.campusRegions, null),
                        action = DeliveryAddressFormSectionAction(
                            { forwardAddressTypeChange(action, it) },
                            { forwardCampusRegionChange(action, it) },
                            { array, array2 -> forwardCampusSitesChange(action, array, array2) },
                            { arr, arr2, arr3 -> forwardCampusBuildingChange(action, arr, arr2, arr3) }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Each helper passes its arguments unchanged and in the same order to the matching callback, so
 * events from the nested section reach whoever supplied this card's action.
 */
private fun forwardUseOtherSelected(action: DeliveryAddressFormUseOtherSectionAction) {
    action.onUseOtherSelected()
}

private fun forwardAddressTypeChange(action: DeliveryAddressFormUseOtherSectionAction, it: String) {
    action.onChangeAddressType(it)
}

private fun forwardCampusRegionChange(action: DeliveryAddressFormUseOtherSectionAction, it: String?) {
    action.onChangeCampusRegion(it)
}

/**
 * Both values are nullable and are forwarded as they are, nulls included.
 */
private fun forwardCampusSitesChange(
    action: DeliveryAddressFormUseOtherSectionAction,
    array: String?,
    array2: String?
) {
    action.onChangeCampusSites(array, array2)
}

/**
 * The three values travel by position, so reordering the lambda parameters above would silently
 * reorder what the caller receives.
 */
private fun forwardCampusBuildingChange(
    action: DeliveryAddressFormUseOtherSectionAction,
    arr: String?,
    arr2: String?,
    arr3: String?
) {
    action.onChangeCampusBuilding(arr, arr2, arr3)
}
