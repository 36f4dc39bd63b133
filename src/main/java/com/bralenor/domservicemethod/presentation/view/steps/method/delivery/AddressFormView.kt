/*
 * Renders a delivery address form from the list of field states in formData, drawing a text input
 * for each INPUT field and a searchable bottom sheet for each campus-related DROPDOWN field. An
 * address-type picker is placed at most once, tied to the first field: above it, below it when
 * that field is ADDRESS_NAME, or above a leading CAMPUS_BASE dropdown. When the form appears it
 * asks for campus regions through actions.onSMEvent. While the selected type is CAMPUS_BASE,
 * picking a region requests its sites and picking a site requests its buildings, and those lists
 * come back through campusBaseData on a later recomposition.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.InputFieldType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.presentation.components.SMSearchBottomSheet
import com.bralenor.domservicemethod.presentation.mappers.mapToSearchViewBottomSheetOption
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent

const val DELIVERY_CAMPUS_BOTTOM_SHEET = "deliveryCampusBottomSheet"
const val DELIVERY_BUILDING_BOTTOM_SHEET = "deliveryCampusBottomSheet"
const val DELIVERY_STATE_BOTTOM_SHEET = "deliveryStateBottomSheet"
const val DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET = "deliveryAddressTypeBottomSheet"
const val DELIVERY_ADDRESS_INPUT_FORM_TAG = "deliveryAddressInputForm"

@Composable
fun AddressFormView(
    modifier: Modifier = Modifier,
    formData: FormData,
    campusBaseData: CampusBaseData,
    actions: AddressFormViewActions
) {
    val focusManager = LocalFocusManager.current
    val softwareKeyboard = LocalSoftwareKeyboardController.current
    // Every input shares these actions: Done hides the soft keyboard if a controller is present,
    // and Next moves focus to the next focusable field.
    val keyboardActions = KeyboardActions(
        onDone = { softwareKeyboard?.hide() },
        onNext = { focusManager.moveFocus(FocusDirection.Next) }
    )
    // The Unit key runs this once each time the form enters composition, not on every
    // recomposition, so the region list is requested once per appearance.
    LaunchedEffect(Unit) {
        actions.onSMEvent(SMEvent.FetchCampusRegions)
    }
    // The remember key rebuilds this flag whenever the selected address type changes, so the
    // selection handlers below read the current type at the moment a choice is made.
    val isCampus = remember(formData.currentAddressTypeSelected) {
        mutableStateOf(formData.currentAddressTypeSelected == AddressType.CAMPUS_BASE)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(DELIVERY_ADDRESS_INPUT_FORM_TAG),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(DomSize.regular)
        ) {
            // The loop goes by index because the position decides where the address-type picker is
            // drawn.
            for (i in formData.currentForm.value.indices) {
                val fieldState = formData.currentForm.value[i]

                // Keying on the field id keeps each input's remembered state with its field rather
                // than its position when the list of fields changes, for example after another
                // address type is picked.
                key(fieldState.value.id) {
                    when (fieldState.value.type) {
                        InputFieldType.INPUT -> {

                            // If the first field is an INPUT with some id other than ADDRESS_NAME,
                            // the picker is drawn above it; if it is ADDRESS_NAME, the check after
                            // the input draws the picker below it instead, so the name comes
                            // first.
                            if (i == 0 && fieldState.value.id != InputFieldID.ADDRESS_NAME) {
                                AddressTypeBottomSheet(
                                    type = formData.currentAddressTypeSelected,
                                    map = formData.addressForms,
                                    onSelect = actions.updateAddressTypeSelected
                                )
                            }

                            // This is recomputed for each INPUT field by scanning the whole list.
                            // last never finds nothing here, because this branch only runs for an
                            // INPUT field. With three inputs, the first two get Next and the third
                            // gets Done, even if dropdowns follow it.
                            val lastInputId =
                                formData.currentForm.value.last { it.value.type == InputFieldType.INPUT }.value.id

                            GenericInput(
                                actionState = GenericInputActionState(
                                    onValueChanged = { fieldState.updateWithoutError(it, null) },
                                    onFocusChanged = { _: Boolean -> }
                                ),
                                state = GenericInputState(
                                    value = fieldState.value.text,
                                    errorInfo = createErrorInfo(fieldState),
                                    textLabel = stringResource(fieldState.value.hint),
                                    keyboardType = fieldState.value.keyboardType,
                                    keyboardInputType = if (fieldState.value.id == lastInputId) ImeAction.Done else ImeAction.Next,
                                    keyboardActions = keyboardActions,
                                    mask = fieldState.value.mask
                                ),
                                modifier = modifier
                            )

                            if (i == 0 && fieldState.value.id == InputFieldID.ADDRESS_NAME) {
                                AddressTypeBottomSheet(
                                    type = formData.currentAddressTypeSelected,
                                    map = formData.addressForms,
                                    onSelect = actions.updateAddressTypeSelected
                                )
                            }
                        }

                        // Only these three dropdown ids draw anything; any other dropdown id
                        // renders nothing, and no picker is placed for it even at index 0.
                        InputFieldType.DROPDOWN -> when (fieldState.value.id) {

                            InputFieldID.CAMPUS_BASE -> {
                                // A form that starts with the region dropdown gets the
                                // address-type picker above it.
                                if (i == 0) AddressTypeBottomSheet(
                                    type = formData.currentAddressTypeSelected,
                                    map = formData.addressForms,
                                    onSelect = actions.updateAddressTypeSelected
                                )

                                // Choosing a region hands the option to onCampusRegionSelected,
                                // which is where the site request starts.
                                SMSearchBottomSheet(
                                    modifier = Modifier.testTag(DELIVERY_STATE_BOTTOM_SHEET),
                                    input = fieldState,
                                    options = campusBaseData.campusRegions.mapToSearchViewBottomSheetOption(),
                                    onOptionSelected = { selected ->
                                        onCampusRegionSelected(isCampus, actions, selected)
                                    }
                                )
                            }

                            InputFieldID.CAMPUS_SITE -> {
                                SMSearchBottomSheet(
                                    modifier = Modifier.testTag(DELIVERY_CAMPUS_BOTTOM_SHEET),
                                    input = fieldState,
                                    options = campusBaseData.campusSites?.map { site ->
                                        SearchViewBottomSheetOption(
                                            id = site.id.toString(), value = site.name.orEmpty()
                                        )
                                    } ?: emptyList(),
                                    onOptionSelected = { selected ->
                                        onCampusSelected(isCampus, actions, selected)
                                    }
                                )
                            }

                            InputFieldID.BUILDING_LIST -> {
                                SMSearchBottomSheet(
                                    modifier = Modifier.testTag(DELIVERY_CAMPUS_BOTTOM_SHEET),
                                    input = fieldState,
                                    options = campusBaseData.campusBuildings?.map { site ->
                                        SearchViewBottomSheetOption(
                                            id = site.id, value = site.name.orEmpty()
                                        )
                                    } ?: emptyList(),
                                    onOptionSelected = { selected ->
                                        onBuildingSelected(actions, selected)
                                    }
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }

        }
    }
}

/**
 * Requests sites only while the selected type is CAMPUS_BASE. The option id must parse as an Int:
 * "12" sends FetchCampusSites(12), while a null or non-numeric id is dropped with no event.
 */
private fun onCampusRegionSelected(
    isCampus: MutableState<Boolean>,
    actions: AddressFormViewActions,
    selected: SearchViewBottomSheetOption
) {
    val id = selected.id
    if (isCampus.value) {
        id?.toIntOrNull()?.let { id -> actions.onSMEvent(SMEvent.FetchCampusSites(id)) }
    }
}

/**
 * The chosen id is stored through updateSelectedCampusId for any address type, even when it is
 * null. The building request then follows the same CAMPUS_BASE and Int parsing rules as the region
 * handler.
 */
private fun onCampusSelected(
    isCampus: MutableState<Boolean>,
    actions: AddressFormViewActions,
    selected: SearchViewBottomSheetOption
) {
    actions.updateSelectedCampusId(selected.id)
    val id = selected.id
    if (isCampus.value) {
        id?.toIntOrNull()?.let { id -> actions.onSMEvent(SMEvent.FetchCampusBuildings(id)) }
    }
}

/**
 * Ends the region, site and building chain: it only records the building id and starts no further
 * request.
 */
private fun onBuildingSelected(
    actions: AddressFormViewActions,
    selected: SearchViewBottomSheetOption
) {
    actions.updateSelectedBuildingId(selected.id)
}

/**
 * Offers one option per key of map, in the LinkedHashMap's insertion order. Each option uses the
 * type's id and its localized name, and the current type is shown as the selected value. A choice
 * reports only the option's id string to onSelect, and dismissing the sheet does nothing.
 */
@Composable
private fun AddressTypeBottomSheet(
    type: AddressType,
    map: LinkedHashMap<AddressType, List<InputField>>,
    onSelect: (String?) -> Unit
) {
    // Only address types that have an entry in addressForms can be picked, so every choice maps to
    // a form.
    val bottomSheetOptions = map.map {
        SearchViewBottomSheetOption(
            it.key.id, stringResource(AddressType.stringId(it.key))
        )
    }

    SearchBottomSheet(
        modifier = Modifier.testTag(DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET),
        state = SearchViewBottomSheetDataState(
            options = bottomSheetOptions,
            label = stringResource(R.string.dom_address_type),
            dialogState = SearchViewBottomSheetOption(
                id = type.id, value = stringResource(AddressType.stringId(type))
            ),
            heightFraction = 0.9f
        ), actionState = SearchViewBottomSheetActionState(
            onOptionSelected = { onSelect(it.id) },
            onDismiss = {}
        )
    )
}
