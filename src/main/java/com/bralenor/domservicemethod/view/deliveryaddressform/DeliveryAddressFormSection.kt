/*
 * Renders a delivery address form as one column of fields, driven by the ordered list of mutable
 * field states in `data.currentForm`. Each entry becomes either a `GenericInput` text field or,
 * for dropdown types, a `SearchBottomSheet` chosen by the field's id. Edits and selections go back
 * into the same field state through `updateWithoutError` and are then reported through the
 * callbacks in `action`. Picking a campus region first clears the campus and building fields, and
 * picking a campus clears the building, so dependent choices are reset before the caller reloads
 * their option lists. Fields that have an entry in `focusRequesterQueueMap` get a bring-into-view
 * requester, so they can be scrolled onto the screen.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.InputFieldType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressCampusBaseData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData
import com.bralenor.domservicemethod.presentation.mapper.mapToSearchViewBottomSheetOption

/**
 * Test tag on the outer column, so UI tests can find the whole form.
 */
const val DELIVERY_ADDRESS_INPUT_FORM_TAG = "deliveryAddressInputForm"

/**
 * Takes its field list and option lists from `data`, and its campus and building option lists from
 * `campusBaseData`. It writes user edits back into the field states held in `data.currentForm`, so
 * the caller must keep those same state objects to read the results.
 */
@Composable
fun DeliveryAddressFormSection(
    modifier: Modifier = Modifier,
    data: DeliveryAddressFormSectionData,
    campusBaseData: DeliveryAddressCampusBaseData,
    action: DeliveryAddressFormSectionAction,
    focusRequesterQueueMap: Map<InputFieldID, BringIntoViewRequester> = mapOf(),
) {
    // Passed as `heightFraction` to every bottom sheet below, so all four dropdown kinds open to
    // the same height.
    val maxSheetHeight = 0.9f
    // Read once per composition and captured by the keyboard-action lambdas; Next moves focus
    // through this manager and Done hides the keyboard through the controller.
    val focusManager = LocalFocusManager.current
    // The controller can be null, which is why the Done action calls `hide()` through a safe call
    // and does nothing when it is missing.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Lets the field be scrolled into view when a requester is registered for it
    fun modifierForField(inputFieldId: InputFieldID, fieldModifier: Modifier = Modifier): Modifier {
        // A field with no entry in the map gets the empty `Modifier`, so chaining it is a no-op
        // and that field cannot be scrolled into view on request.
        val focusRequester = focusRequesterQueueMap[inputFieldId]?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier

        // The caller's modifier (its test tag) comes first and the requester is appended, so a
        // field keeps its tag whether or not it has a requester.
        return fieldModifier.then(focusRequester)
    }

    // The outer column spans the full width and centres its content. The inner column places
    // fields at their start edge with `DomSize.regular` spacing between them.
    Column(
        modifier = modifier.fillMaxWidth().testTag(DELIVERY_ADDRESS_INPUT_FORM_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DomSize.regular),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fields are drawn in list order, and each is keyed by its id. When the list is
            // rebuilt, for example for another address type, each field's composition state then
            // follows its id rather than its position in the list.
            data.currentForm.forEach { inputField ->
                key(inputField.value.id) {
                    when (inputField.value.type) {
                        // Text fields are built from the field state's own text, hint, mask,
                        // keyboard type and required flag. Every text change is passed to
                        // `updateWithoutError` with no form list.
                        InputFieldType.INPUT -> {
                            // Finds the id of the last INPUT field in the form, so that field gets
                            // the Done key. This never throws here, because the current field is
                            // itself an INPUT. Example: with [street INPUT, state DROPDOWN, number
                            // INPUT], street shows Next and number shows Done, even though a
                            // dropdown lies between them.
                            val lastInputId = data.currentForm.last { it.value.type == InputFieldType.INPUT }.value.id

                            GenericInput(
                                modifier = modifierForField(inputField.value.id, Modifier.testTag(inputField.value.testTag)),
                                data =
                                    GenericInputState(
                                        text = inputField.value.text,
                                        errorInfo = inputField.createErrorInfo(),
                                        keyboardType = inputField.value.keyboardType,
                                        imeAction =
                                            if (inputField.value.id == lastInputId) {
                                                // Done runs the `onDone` action, which hides the
                                                // soft keyboard and ends typing on the last text
                                                // field.
                                                ImeAction.Done
                                            } else {
                                                // Next runs the `onNext` action, which moves focus
                                                // to the next focusable element instead of closing
                                                // the keyboard.
                                                ImeAction.Next
                                            },
                                        hint = inputField.value.hint,
                                        mask = inputField.value.mask,
                                        keyboardActions = KeyboardActions(
                                            onDone = {
                                                keyboardController?.hide()
                                            },
                                            onNext = {
                                                focusManager.moveFocus(FocusDirection.Next)
                                            },
                                        ),
                                        fieldRequiredState = inputField.value.fieldRequired,
                                    ),
                                action = GenericInputActionState(
                                    onInputChanged = { text ->
                                        inputField.updateWithoutError(text, null)
                                    },
                                    onFocusChanged = {},
                                ),
                            )
                        }

                        // Dropdowns are told apart by field id, not by type. A DROPDOWN field
                        // whose id is not one of the four listed below matches `else` and draws
                        // nothing.
                        InputFieldType.DROPDOWN -> {
                            when (inputField.value.id) {
                                // STATE and CAMPUS_REGION share this sheet, its test tag and the
                                // `campusRegionOptionList` options. Only CAMPUS_REGION clears the
                                // dependent fields and calls back; a STATE selection only updates
                                // its own field.
                                InputFieldID.STATE, InputFieldID.CAMPUS_REGION -> {
                                    // Only the shown value is put into `selectedOption`, with no
                                    // id, so the current choice is matched by its text alone.
                                    SearchBottomSheet(
                                        modifier = modifierForField(inputField.value.id, Modifier.testTag("deliveryStateBottomSheet")),
                                        state =
                                            SearchViewBottomSheetDataState(
                                                selectedOption = SearchViewBottomSheetOption(value = inputField.value.text),
                                                hint = inputField.value.hint,
                                                options = data.campusRegionOptionList.mapToSearchViewBottomSheetOption(),
                                                heightFraction = maxSheetHeight,
                                                errorInfo = inputField.createErrorInfo(),
                                                fieldRequiredState = FieldRequiredState.REQUIRED,
                                            ),
                                        action = SearchViewBottomSheetActionState(
                                            onSelected = { bottomSheetOption ->
                                                inputField.updateWithoutError(bottomSheetOption.value, null)
                                                if (inputField.value.id == InputFieldID.CAMPUS_REGION) {
                                                    // Clearing must happen before the callback.
                                                    // Otherwise a campus and a building from the
                                                    // previous region would stay filled in while the new
                                                    // region's lists load.
                                                    eraseCampusAndBuilding(data)
                                                    // Passes the option's id rather than its label, so
                                                    // the caller can look up that region's campus sites.
                                                    action.onChangeCampusRegion(bottomSheetOption.id)
                                                }
                                            },
                                            onDismissed = {},
                                        ),
                                    )
                                }

                                // Campus options come from `campusBaseData.campusSites`. A null
                                // list gives no options, and a site with a null name shows an
                                // empty label.
                                InputFieldID.CAMPUS -> {
                                    // On selection, the field is updated with the whole form list,
                                    // the building is cleared, and then the caller gets the campus
                                    // id and name.
                                    SearchBottomSheet(
                                        modifier = modifierForField(inputField.value.id, Modifier.testTag("deliveryCampusBottomSheet")),
                                        state =
                                            SearchViewBottomSheetDataState(
                                                selectedOption = SearchViewBottomSheetOption(value = inputField.value.text),
                                                hint = inputField.value.hint,
                                                options =
                                                    campusBaseData.campusSites?.map {
                                                        // The site id is turned into a string with
                                                        // `toString()`, and that string is what
                                                        // `onChangeCampusSites` later receives as the option
                                                        // id.
                                                        SearchViewBottomSheetOption(id = it.id.toString(), value = it.name ?: "")
                                                    } ?: mutableListOf(),
                                                heightFraction = maxSheetHeight,
                                                errorInfo = inputField.createErrorInfo(),
                                                fieldRequiredState = FieldRequiredState.REQUIRED,
                                            ),
                                        action = SearchViewBottomSheetActionState(
                                            onSelected = { option ->
                                                inputField.updateWithoutError(option.value, data.currentForm)
                                                eraseBuilding(data)
                                                action.onChangeCampusSites(option.id, option.value)
                                            },
                                            onDismissed = {},
                                        ),
                                    )
                                }

                                // Building options come from `campusBaseData.campusBuildings`,
                                // with the same null handling as the campus sheet above.
                                InputFieldID.BUILDING -> {
                                    // On selection, the caller also gets the store id of the first
                                    // building whose `buildingId` matches the chosen id. This is
                                    // null when the list is null or nothing matches.
                                    SearchBottomSheet(
                                        modifier = modifierForField(inputField.value.id, Modifier.testTag("deliveryBuildingBottomSheet")),
                                        state =
                                            SearchViewBottomSheetDataState(
                                                selectedOption = SearchViewBottomSheetOption(value = inputField.value.text),
                                                hint = inputField.value.hint,
                                                options = campusBaseData.campusBuildings
                                                    ?.map {
                                                        // The option carries the building id; selecting it
                                                        // looks the serving store up by that id.
                                                        SearchViewBottomSheetOption(
                                                            id = it.buildingId,
                                                            value = it.name ?: "",
                                                        )
                                                    }
                                                    ?: mutableListOf(),
                                                heightFraction = maxSheetHeight,
                                                errorInfo = inputField.createErrorInfo(),
                                                fieldRequiredState = FieldRequiredState.REQUIRED,
                                            ),
                                        action = SearchViewBottomSheetActionState(
                                            onSelected = { option ->
                                                inputField.updateWithoutError(option.value, data.currentForm)
                                                action.onChangeCampusBuilding(
                                                    option.id,
                                                    option.value,
                                                    campusBaseData.campusBuildings?.firstOrNull { it.buildingId == option.id }?.storeId,
                                                )
                                            },
                                            onDismissed = {},
                                        ),
                                    )
                                }

                                // The address-type sheet shows its current choice from
                                // `data.currentAddressTypeSelected`, not from the field's own
                                // text. It is the only dropdown here marked NOT_REQUIRED.
                                InputFieldID.ADDRESS_TYPE -> {
                                    // Options are built from `data.addressTypeOptionList`.
                                    SearchBottomSheet(
                                        modifier = modifierForField(inputField.value.id, Modifier.testTag("deliveryAddressTypeBottomSheet")),
                                        state =
                                            SearchViewBottomSheetDataState(
                                                hint = inputField.value.hint,
                                                options = data.addressTypeOptionList.map {
                                                    // Each label comes from `cmsString`, looked up by
                                                    // the address type's `enumKey()`, while the option
                                                    // id stays the type's own id.
                                                    SearchViewBottomSheetOption(id = it.id, value = cmsString(with(AddressType) { it.enumKey() }))
                                                },
                                                selectedOption = SearchViewBottomSheetOption(
                                                    id = data.currentAddressTypeSelected.id,
                                                    value = cmsString(with(AddressType) { data.currentAddressTypeSelected.enumKey() }),
                                                ),
                                                heightFraction = maxSheetHeight,
                                                errorInfo = inputField.createErrorInfo(),
                                                fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                                            ),
                                        action = SearchViewBottomSheetActionState(
                                            onSelected = { option ->
                                                inputField.updateWithoutError(option.value, null)
                                                option.id?.let { action.onChangeAddressType(it) }
                                            },
                                            onDismissed = {},
                                        ),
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
}

/**
 * Sets the CAMPUS and BUILDING fields to an empty string, with no form list passed. A field
 * missing from the current form is skipped by the safe call.
 */
private fun eraseCampusAndBuilding(data: DeliveryAddressFormSectionData) {
    val campus = data.currentForm.firstOrNull { it.value.id == InputFieldID.CAMPUS }
    campus?.updateWithoutError("", null)

    val building = data.currentForm.firstOrNull { it.value.id == InputFieldID.BUILDING }
    building?.updateWithoutError("", null)
}

/**
 * Same as above, but only for BUILDING. It is used when a new campus makes the chosen building
 * invalid.
 */
private fun eraseBuilding(data: DeliveryAddressFormSectionData) {
    val building = data.currentForm.firstOrNull { it.value.id == InputFieldID.BUILDING }
    building?.updateWithoutError("", null)
}

// region Preview

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DeliveryAddressFormSectionPreview() {
    // Preview with the HOUSE form from `buildAddressFormsV2`, null entries dropped and each field
    // wrapped in its own state. All option lists are empty and all callbacks do nothing, so the
    // dropdowns open with no choices.
    DeliveryAddressFormSection(
        data = DeliveryAddressFormSectionData(
            currentAddressTypeSelected = AddressType.HOUSE,
            currentForm = (AddressType.buildAddressFormsV2())[AddressType.HOUSE]?.filterNotNull()?.map {
                // Each field needs its own `MutableState`, because the composable reads `.value`
                // and writes edits back into these states.
                mutableStateOf(
                    it,
                )
            }
                ?: mutableListOf(),
            campusRegionOptionList = listOf(),
            addressTypeOptionList = listOf(),
        ),
        campusBaseData = DeliveryAddressCampusBaseData(
            campusSites = listOf(),
            campusBuildings = listOf(),
            campusRegions = listOf(),
        ),
        action = DeliveryAddressFormSectionAction(
            onChangeAddressType = @ExcludeFromJacocoGeneratedReport {},
            onChangeCampusRegion = @ExcludeFromJacocoGeneratedReport {},
            onChangeCampusSites = @ExcludeFromJacocoGeneratedReport { _, _ -> },
            onChangeCampusBuilding = @ExcludeFromJacocoGeneratedReport { _, _, _ -> },
        ),
    )
}

// endregion Preview
