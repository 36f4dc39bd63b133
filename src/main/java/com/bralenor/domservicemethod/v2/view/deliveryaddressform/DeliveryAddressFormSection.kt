/*
 * Renders a delivery address form from a list of mutable field states. Each INPUT field becomes a
 * text input, and each DROPDOWN field whose id is state, campus region, campus, building or
 * address type becomes a searchable bottom sheet. Each field's MutableState is read for display
 * and written back directly when the user types or confirms an option, after which the matching
 * action callback lets the caller react. Selections cascade: confirming a campus region clears
 * campus and building, and confirming a campus clears building, before the callback runs. Campus
 * and building options come from campusBaseData, while region and address type options come from
 * the form data.
 */
package com.bralenor.domservicemethod.v2.view.deliveryaddressform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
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
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.presentation.mappers.mapToSearchViewBottomSheetOption
import com.bralenor.domservicemethod.presentation.view.steps.method.delivery.CampusBaseData
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormSectionData

/**
 * Test tags for the whole form column and for each kind of dropdown sheet; state and campus region
 * fields share one tag.
 */
const val DELIVERY_ADDRESS_INPUT_FORM_TAG: String = "deliveryAddressInputForm"
const val DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET: String = "deliveryAddressTypeBottomSheet"
const val DELIVERY_BUILDING_BOTTOM_SHEET: String = "deliveryBuildingBottomSheet"
const val DELIVERY_CAMPUS_BOTTOM_SHEET: String = "deliveryCampusBottomSheet"
const val DELIVERY_STATE_BOTTOM_SHEET: String = "deliveryStateBottomSheet"

/**
 * Empties the building field's text through updateWithoutError; if the form has no building field,
 * nothing happens.
 */
private fun eraseBuilding(data: DeliveryAddressFormSectionData) {
	data.currentForm.firstOrNull { it.value.id == InputFieldID.BUILDING }?.updateWithoutError("", null)
}

/**
 * The campus and building lookups are independent, so a form without a campus field still has its
 * building cleared.
 */
private fun eraseCampusAndBuilding(data: DeliveryAddressFormSectionData) {
	data.currentForm.firstOrNull { it.value.id == InputFieldID.CAMPUS }?.updateWithoutError("", null)
	data.currentForm.firstOrNull { it.value.id == InputFieldID.BUILDING }?.updateWithoutError("", null)
}

/**
 * Fields are drawn in data.currentForm order, and dropdown ids other than the five handled below
 * draw nothing.
 */
@Composable
fun DeliveryAddressFormSection(
	modifier: Modifier = Modifier,
	data: DeliveryAddressFormSectionData,
	campusBaseData: CampusBaseData,
	action: DeliveryAddressFormSectionAction
) {
	// Both are read once per composition and captured by the keyboard action lambdas; the keyboard
	// controller may be null, which hideKeyboardOnDone tolerates.
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current
	Column(
		modifier = modifier
			.fillMaxWidth(fraction = 1f)
			.testTag(DELIVERY_ADDRESS_INPUT_FORM_TAG),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Column(
			verticalArrangement = Arrangement.spacedBy(DomSize.Regular)
		) {
			val currentForm = data.currentForm
			for (field in currentForm) {
				// Keying by field id ties each field's composition state to its id rather than its
				// position, so adding or removing earlier fields does not shift remembered state
				// onto another field.
				key(field.value.id) {
					when (field.value.type) {
						InputFieldType.INPUT -> {
							// Only the last INPUT field in the list gets the Done action; all
							// others get Next. With inputs A, B, C and a dropdown between B and C,
							// only C shows Done. The current field is itself an INPUT, so last
							// always finds a match and cannot throw here.
							val labelError = currentForm.last { it.value.type == InputFieldType.INPUT }.value.id

							val state = GenericInputState(
								text = field.value.text,
								errorInfo = field.createErrorInfo(),
								label = stringResource(id = field.value.hint),
								keyboardType = field.value.keyboardType,
								imeAction = when {
									field.value.id == labelError -> ImeAction.Done
									else -> ImeAction.Next
								},
								keyboardActions = KeyboardActions(
									onDone = { hideKeyboardOnDone(keyboardController) },
									onNext = { moveFocusNext(focusManager) }
								),
								mask = field.value.mask
							)
							GenericInput(
								state = state,
								action = GenericInputActionState(
									onValueChange = { onFieldTextChanged(field, it) },
									onFocusChange = { onSheetExpandedChanged(it) }
								),
								modifier = Modifier,
							)
						}

						InputFieldType.DROPDOWN -> {
							when (field.value.id) {
								// State and campus region share one sheet fed by
								// campusRegionOptionList, but only a campus region confirmation
								// clears dependents and notifies the caller.
								InputFieldID.STATE, InputFieldID.CAMPUS_REGION -> {
									SearchBottomSheet(
										modifier = Modifier.testTag(DELIVERY_STATE_BOTTOM_SHEET),
										state = SearchViewBottomSheetDataState(
											label = stringResource(id = field.value.hint),
											searchResultList = mapToSearchViewBottomSheetOption(data.campusRegionOptionList),
											confirmedOption = SearchViewBottomSheetOption(
												value = field.value.text
											),
											errorInfo = field.createErrorInfo(),
											heightRatio = 0.9f
										),
										action = SearchViewBottomSheetActionState(
											onConfirmOption = { bottomSheetOption ->
												onCampusRegionSelected(field, action, data, bottomSheetOption)
											},
											onSheetDismissed = { onStateSheetDismissed() }
										)
									)
								}

								InputFieldID.CAMPUS -> {
									// A null site list yields no options, a null site name shows
									// as an empty label, and the site id is turned into a string
									// for the option id.
									val campusList = campusBaseData.campusSites?.map { campusSite ->
										SearchViewBottomSheetOption(
											id = campusSite.id.toString(),
											value = campusSite.name.orEmpty()
										)
									} ?: mutableListOf()
									SearchBottomSheet(
										modifier = Modifier.testTag(DELIVERY_CAMPUS_BOTTOM_SHEET),
										state = SearchViewBottomSheetDataState(
											label = stringResource(id = field.value.hint),
											searchResultList = campusList,
											confirmedOption = SearchViewBottomSheetOption(
												value = field.value.text
											),
											errorInfo = field.createErrorInfo(),
											heightRatio = 0.9f
										),
										action = SearchViewBottomSheetActionState(
											onConfirmOption = { bottomSheetOption ->
												onCampusSelected(field, data, action, bottomSheetOption)
											},
											onSheetDismissed = { onCampusSheetDismissed() }
										)
									)
								}

								InputFieldID.BUILDING -> {
									// Each building option also carries its storeId, which
									// onCampusBuildingSelected forwards to the caller.
									val buildingList = campusBaseData.campusBuildings?.map { campusBuilding ->
										SearchViewBottomSheetOption(
											id = campusBuilding.buildingId,
											value = campusBuilding.name.orEmpty(),
											storeId = campusBuilding.storeId
										)
									} ?: mutableListOf()
									SearchBottomSheet(
										modifier = Modifier.testTag(DELIVERY_BUILDING_BOTTOM_SHEET),
										state = SearchViewBottomSheetDataState(
											label = stringResource(id = field.value.hint),
											searchResultList = buildingList,
											confirmedOption = SearchViewBottomSheetOption(
												value = field.value.text
											),
											errorInfo = field.createErrorInfo(),
											heightRatio = 0.9f
										),
										action = SearchViewBottomSheetActionState(
											onConfirmOption = { bottomSheetOption ->
												onCampusBuildingSelected(field, data, action, bottomSheetOption)
											},
											onSheetDismissed = { onBuildingSheetDismissed() }
										)
									)
								}

								// The confirmed option comes from data.currentAddressTypeSelected,
								// not from the field text, and both it and every listed option use
								// the localized AddressType label.
								InputFieldID.ADDRESS_TYPE -> {
									SearchBottomSheet(
										modifier = Modifier.testTag(DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET),
										state = SearchViewBottomSheetDataState(
											label = stringResource(id = field.value.hint),
											searchResultList = data.addressTypeOptionList.map { addressType ->
												SearchViewBottomSheetOption(
													id = addressType.id,
													value = stringResource(id = AddressType.stringId(addressType))
												)
											},
											confirmedOption = SearchViewBottomSheetOption(
												id = data.currentAddressTypeSelected.id,
												value = stringResource(AddressType.stringId(data.currentAddressTypeSelected)),
											),
											errorInfo = field.createErrorInfo(),
											heightRatio = 0.9f
										),
										action = SearchViewBottomSheetActionState(
											onConfirmOption = { bottomSheetOption ->
												onAddressTypeSelected(field, action, bottomSheetOption)
											},
											onSheetDismissed = { onAddressTypeSheetDismissed() }
										)
									)
								}

								else -> Unit
							}
						}
					}
				}
			}
		}
	}
}

/**
 * With no keyboard controller available this does nothing.
 */
private fun hideKeyboardOnDone(keyboardController: SoftwareKeyboardController?) {
	keyboardController?.hide()
}

private fun moveFocusNext(focusManager: FocusManager) {
	focusManager.moveFocus(FocusDirection.Next)
}

/**
 * Typing only updates the field's own state and invokes no section action.
 */
private fun onFieldTextChanged(field: MutableState<InputField>, text: String) {
	field.updateWithoutError(text, null)
}

private fun onSheetExpandedChanged(expanded: Boolean) {
}

private fun onStateSheetDismissed() {
}

private fun onAddressTypeSelected(
	field: MutableState<InputField>,
	action: DeliveryAddressFormSectionAction,
	bottomSheetOption: SearchViewBottomSheetOption,
) {
	// The field stores the localized label shown to the user.
	field.updateWithoutError(bottomSheetOption.value, null)
	// The option id is passed to onChangeAddressType, not the localized label.
	action.onChangeAddressType.invoke(bottomSheetOption.id)
}

private fun onCampusRegionSelected(
	field: MutableState<InputField>,
	action: DeliveryAddressFormSectionAction,
	data: DeliveryAddressFormSectionData,
	bottomSheetOption: SearchViewBottomSheetOption
) {
	// The field is updated for both state and campus region, since both ids route here.
	field.updateWithoutError(bottomSheetOption.value, null)
	// A plain state selection stops after updating its own field.
	if (field.value.id == InputFieldID.CAMPUS_REGION) {
		// Campus and building are cleared before the callback, so they do not stay filled with
		// choices made under the previous region.
		eraseCampusAndBuilding(data)
		action.onChangeCampusRegion.invoke(bottomSheetOption.id)
	}
}

private fun onCampusSelected(
	field: MutableState<InputField>,
	data: DeliveryAddressFormSectionData,
	action: DeliveryAddressFormSectionAction,
	bottomSheetOption: SearchViewBottomSheetOption
) {
	// Unlike the text and region updates, this call passes the whole form as the second argument;
	// the building is cleared afterwards so it cannot stay tied to a different campus.
	field.updateWithoutError(bottomSheetOption.value, data.currentForm)
	eraseBuilding(data)
	// The caller receives both the site id and its display name.
	action.onChangeCampusSites.invoke(
		bottomSheetOption.id,
		bottomSheetOption.value,
	)
}

private fun onCampusSheetDismissed() {
}

private fun onCampusBuildingSelected(
	field: MutableState<InputField>,
	data: DeliveryAddressFormSectionData,
	action: DeliveryAddressFormSectionAction,
	bottomSheetOption: SearchViewBottomSheetOption
) {
	// The building update also passes the whole form as the second argument, and no other field is
	// cleared since building is the last level.
	field.updateWithoutError(bottomSheetOption.value, data.currentForm)
	val buildingId = bottomSheetOption.id
	val buildingName = bottomSheetOption.value
	val storeNumber = bottomSheetOption.storeId
	// The storeId can be null when the option came from elsewhere, and it is passed on unchanged.
	action.onChangeCampusBuilding.invoke(
		buildingId,
		buildingName,
		storeNumber,
	)
}

private fun onBuildingSheetDismissed() {
}

private fun onAddressTypeSheetDismissed() {
}
