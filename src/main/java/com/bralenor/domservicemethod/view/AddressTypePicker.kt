/*
 * Shows a bottom sheet for choosing an address type. Each AddressType in the given list becomes an
 * option keyed by its id and labelled with the CMS string for its enum key. The current selection
 * is built the same way. A picked option's id is turned back into an AddressType with
 * toAddressType and passed to the caller.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.presentation.extFun.toAddressType

/**
 * Passed to the sheet's data state as its heightFraction.
 */
private const val ADDRESS_TYPE_HEIGHT_FRACTION = 0.9f

@Composable
fun AddressTypePicker(
    addressTypeOptionList: List<AddressType>,
    selectedAddressType: AddressType,
    onAddressTypeSelected: (AddressType) -> Unit,
    modifier: Modifier = Modifier,
    state: FieldRequiredState? = FieldRequiredState.REQUIRED
) {
    // A null state falls back to REQUIRED, the same as the default, so passing null cannot turn
    // the requirement off. Dismissing runs an empty callback, so onAddressTypeSelected fires only
    // when an option is picked.
    SearchBottomSheet(
        modifier = modifier.testTag("deliveryAddressTypeBottomSheet"),
        state = SearchViewBottomSheetDataState(
            title = cmsString(DOMCMSEnumKeys.ADDRESS_TYPE),
            options = addressTypeOptionList.map {
                // enumKey is called inside with(AddressType) because it is only reachable in that
                // scope. The option id stays the AddressType id so onSelected can map it back.
                SearchViewBottomSheetOption(it.id, cmsString(with(AddressType) { it.enumKey() }))
            },
            selectedOption = SearchViewBottomSheetOption(
                selectedAddressType.id,
                cmsString(with(AddressType) { selectedAddressType.enumKey() })
            ),
            heightFraction = ADDRESS_TYPE_HEIGHT_FRACTION,
            fieldRequiredState = state ?: FieldRequiredState.REQUIRED
        ),
        action = SearchViewBottomSheetActionState(
            onSelected = { option ->
                onAddressTypeSelected(option.id.toAddressType())
            },
            onDismissed = {}
        )
    )
}
