/*
 * Renders a clickable card for entering a different delivery address. Clicking it reports through
 * action.onUseOtherSelected, and the caller passes back data.useOtherSelected. That flag sets the
 * card border and controls whether the form body expands. When expanded, the body shows the
 * caller's content if supplied, otherwise a required-fields message and a
 * DeliveryAddressFormSection built from data.fieldsState, whose callbacks forward one to one to
 * the matching callbacks of action, so no form state is held here.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressCampusBaseData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData

/**
 * Applied to the card so UI tests can locate and click it; public so tests can refer to the same
 * value.
 */
const val USE_OTHER_ADDRESS_CARD_TEST_TAG: String = "useOtherAddress"

/**
 * Border width used while the option is selected, paired with the blue border colour.
 */
private val BORDER_WIDTH_SELECTED = DomSize.xTiny
/**
 * Border width used while the option is not selected, paired with the neutral border colour.
 */
private val BORDER_WIDTH_UNSELECTED = DomSize.minimal

@Composable
fun DeliveryAddressFormUseOtherSection(
    modifier: Modifier = Modifier,
    data: DeliveryAddressFormUseOtherSectionData,
    action: DeliveryAddressFormUseOtherSectionAction,
    content: (@Composable () -> Unit)? = null,
) {
    // Keyed on useOtherSelected so the BorderStroke is rebuilt only when selection changes; going
    // from false to true swaps to the selected width and blue colour.
    val borderOtherAddress = remember(data.useOtherSelected) {
        if (data.useOtherSelected) {
            BorderStroke(BORDER_WIDTH_SELECTED, DomColor.blue)
        } else {
            BorderStroke(BORDER_WIDTH_UNSELECTED, DomColor.uiBackgroundBorder)
        }
    }
    // The whole card is the click target, and it never toggles itself: it only calls
    // onUseOtherSelected, so the visible state changes only when the caller updates
    // data.useOtherSelected.
    Card(
        onClick = { action.onUseOtherSelected() },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(USE_OTHER_ADDRESS_CARD_TEST_TAG),
        shape = RoundedCornerShape(DomSize.small),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground,
        ),
        border = borderOtherAddress
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                horizontal = DomSize.regular,
                vertical = DomSize.medium
            )
        ) {
            // The title stays visible in both states; its text is looked up in DOMCMSStrings by
            // key.
            Text(
                text = DOMCMSStrings[DOMCMSEnumKeys.USE_OTHER_ADDRESS],
                modifier = Modifier
                    .padding(start = DomSize.xSmall),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1Bold
            )
            // Animates the body in and out as useOtherSelected changes; while false, the form is
            // not composed once the exit animation ends.
            AnimatedVisibility(data.useOtherSelected) {
                Column(modifier = Modifier.padding(top = DomSize.regular)) {
                    // When content is given, invoke returns Unit, which is non-null, so the run
                    // block only executes when content is null.
                    content?.invoke() ?: run {
                        AllFieldsAreRequiredMessage(modifier = Modifier.padding(bottom = DomSize.regular))
                        // The campusRegions list is passed twice, as the region option list and
                        // inside the campus base data, so both read the same regions.
                        DeliveryAddressFormSection(
                            data = DeliveryAddressFormSectionData(
                                currentAddressTypeSelected = data.fieldsState.currentAddressTypeSelected,
                                currentForm = data.fieldsState.currentForm,
                                addressTypeOptionList = data.fieldsState.addressTypeOptionList,
                                campusRegionOptionList = data.fieldsState.campusRegions,
                            ),
                            campusBaseData = DeliveryAddressCampusBaseData(
                                campusBuildings = data.fieldsState.campusBuildings,
                                campusRegions = data.fieldsState.campusRegions,
                                campusSites = data.fieldsState.campusSites
                            ),
                            action = DeliveryAddressFormSectionAction(
                                onChangeAddressType = {
                                    action.onChangeAddressType(it)
                                },
                                onChangeCampusRegion = {
                                    action.onChangeCampusRegion(it)
                                },
                                onChangeCampusSites = { campusRegion, campusSite ->
                                    action.onChangeCampusSites(campusRegion, campusSite)
                                },
                                onChangeCampusBuilding = { campusRegion, campusSite, building ->
                                    action.onChangeCampusBuilding(campusRegion, campusSite, building)
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DeliveryAddressFormUseOtherSectionPreview() {
    // Shows the collapsed state, since useOtherSelected is false. currentForm takes the HOUSE
    // entry of buildAddressFormsV2, drops null fields and wraps each in mutable state, falling
    // back to an empty list when there is no HOUSE entry.
    DeliveryAddressFormUseOtherSection(
        modifier = Modifier,
        data = DeliveryAddressFormUseOtherSectionData(
            useOtherSelected = false,
            fieldsState = DeliveryAddressFormFieldsState.Success(
                currentForm = AddressType.buildAddressFormsV2()[AddressType.HOUSE]?.filterNotNull()?.map { mutableStateOf(it) } ?: mutableListOf(),
                currentAddressTypeSelected = AddressType.OTHER,
                addressTypeOptionList = arrayListOf(AddressType.HOUSE)
            )
        ),
        action = DeliveryAddressFormUseOtherSectionAction(
            onUseOtherSelected = {},
            onChangeAddressType = {},
            onChangeCampusRegion = {},
            onChangeCampusSites = { _, _ -> },
            onChangeCampusBuilding = { _, _, _ -> }
        ),
    )
}
