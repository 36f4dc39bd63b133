/*
 * Renders the delivery step: a saved-address picker with an "use other address" form when the user
 * has saved addresses, or only the address form when they have none, followed by a continue
 * button. DeliveryView owns all UI state: the selected saved-address index, saved-address versus
 * form mode, the selected address type, the form fields and the campus and building ids. It passes
 * these MutableState handles down so that SavedAddress, AddressForm and CTAButton read and write
 * the same values. On click, the button takes either the saved-address path or the form path,
 * sends an SMEvent, and then calls onResultDeliveryAddress. createNewForm and
 * updateAddressTypeSelected rebuild the field list when the address type changes, carrying over
 * text between fields with matching ids.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusBuilding
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddresses
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.AddressData
import com.bralenor.domservicemethod.commons.isNotNullOrEmpty
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.presentation.view.steps.method.extensions.isOtherAddress
import com.bralenor.domservicemethod.presentation.view.steps.method.extensions.isSavedAddress
import com.bralenor.domservicemethod.presentation.view.steps.method.extensions.toSavedAddressData
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SavedAddressUiModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData

/**
 * Set as the test tag of the AnimatedVisibility wrapper, so UI tests can locate the whole delivery
 * layout.
 */
const val DELIVERY_LAYOUT_TAG = "deliveryLayout"

@Composable
fun ColumnScope.DeliveryView(
    visible: Boolean,
    getState: () -> SMDataState,
    onResultDeliveryAddress: () -> Unit,
    onSMEvent: (SMEvent) -> Unit,
) {
    // The state is pulled from the supplier on every recomposition, so the values below always
    // come from the latest SMDataState.
    val state = getState()
    // LinkedHashMap keeps insertion order, so its first key, taken below, acts as the default
    // address type.
    val addressForms = state.asData()?.addressForms ?: linkedMapOf()
    val savedAddresses = getState().asData()?.savedAddresses
    // Index into savedAddresses of the highlighted entry; both the list rendering and the
    // saved-address path of the button read it.
    val currentSelectedSavedAddress = remember { mutableIntStateOf(0) }
    // Decides which path the continue button takes. It starts as SavedAddress even when there are
    // no saved addresses; shouldUseSavedAddressToFindNearStore also checks the list, which sends
    // that case to the form path.
    val currentProfiledAddressType: MutableState<ProfiledAddressType> = remember {
        mutableStateOf(ProfiledAddressType.SavedAddress)
    }
    // Remembered without a key, so it is initialised only once from the first form type and is
    // changed later only through updateAddressTypeSelected.
    val currentAddressTypeSelected = remember {
        mutableStateOf(
            addressForms.keys.first(),
        )
    }
    // The form is rebuilt each time the visibility changes
    val currentForm = remember(visible) {
        // No previous form is passed here, so field text is not carried over when visibility
        // toggles; each field is reset to its template from addressForms.
        mutableStateOf<List<MutableState<InputField>>?>(createNewForm(currentAddressTypeSelected.value, addressForms))
    }
    // Written by the campus-region callback and copied into AddressData as selectedCampusId on the
    // form path.
    val selectedCampusId = remember { mutableStateOf<String?>(null) }
    // Written by the campus-building callback; it only drives the campusBuilding lookup below.
    val selectedBuildingId = remember { mutableStateOf<String?>(null) }

    // Recomputed only when the building id changes. The result supplies both the buildingId for
    // AddressData and the storeId used for CAMPUS_BASE.
    val campusBuilding = remember(selectedBuildingId.value) {
        state.asData()?.campusBuildings?.find { it.id == selectedBuildingId.value }
    }

    // Go back to the first saved address whenever the visibility changes
    LaunchedEffect(visible) {
        currentSelectedSavedAddress.intValue = 0
        // Also switches the button back to saved-address mode, so a form opened earlier is not
        // used after the step is shown again.
        currentProfiledAddressType.value = ProfiledAddressType.SavedAddress
    }

    // Enter and exit fades have zero delay and duration, so the layout appears and disappears at
    // once while still going through AnimatedVisibility.
    AnimatedVisibility(
        modifier = Modifier.testTag(DELIVERY_LAYOUT_TAG),
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = 0,
            ),
        ),
        exit = fadeOut(
            animationSpec = tween(
                delayMillis = 0,
                durationMillis = 0,
            ),
        ),
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // With at least one saved address, the list is shown together with the "other address"
            // form; otherwise only the plain form is shown.
            if (savedAddresses.isNotNullOrEmpty()) {
                SavedAddress(
                    savedAddresses = savedAddresses,
                    currentSelectedSavedAddress = currentSelectedSavedAddress,
                    currentAddressType = currentProfiledAddressType,
                    currentAddressTypeSelected = currentAddressTypeSelected,
                    currentForm = currentForm,
                    addressForms = addressForms,
                    state = state,
                    onResultDeliveryAddress = onResultDeliveryAddress,
                    onSMEvent = onSMEvent,
                    selectedCampusId = selectedCampusId,
                    selectedBuildingId = selectedBuildingId
                )
            } else {
                AddressForm(
                    currentAddressTypeSelected = currentAddressTypeSelected,
                    currentForm = currentForm,
                    onResultDeliveryAddress = onResultDeliveryAddress,
                    addressForms = addressForms,
                    state = state,
                    onSMEvent = onSMEvent,
                    selectedCampusId = selectedCampusId,
                    selectedBuildingId = selectedBuildingId
                )
            }

            // Rendered under either branch and given the same state handles, so it acts on
            // whatever the visible branch last changed.
            CTAButton(
                currentAddressType = currentProfiledAddressType,
                savedAddresses = savedAddresses,
                currentSelectedSavedAddress = currentSelectedSavedAddress,
                onSMEvent = onSMEvent,
                onResultDeliveryAddress = onResultDeliveryAddress,
                currentForm = currentForm,
                currentAddressTypeSelected = currentAddressTypeSelected,
                campusBuilding = campusBuilding,
                selectedCampusId = selectedCampusId
            )
        }
    }
}

/**
 * Continue button; its click handler picks the saved-address or form path through
 * shouldUseSavedAddressToFindNearStore.
 */
@Composable
private fun CTAButton(
    currentAddressType: MutableState<ProfiledAddressType>,
    savedAddresses: List<SavedAddressUiModel>?,
    currentSelectedSavedAddress: MutableIntState,
    onSMEvent: (SMEvent) -> Unit,
    onResultDeliveryAddress: () -> Unit,
    currentForm: MutableState<List<MutableState<InputField>>?>,
    currentAddressTypeSelected: MutableState<AddressType>,
    campusBuilding: CampusBuilding?,
    selectedCampusId: MutableState<String?>
) {
    RoundedButton(
        modifier = Modifier
            .padding(vertical = DomSize.large)
            .wrapContentSize(),
        states = RoundedButtonStates(
            title = stringResource(R.string.continue_for_delivery),
            containerColor = DomColor.red,
            titleColor = DomColor.white,
            fontStyle = DomTextStyle.labelLabel2,
        ),
        actionState = RoundedButtonActionState {
            if (shouldUseSavedAddressToFindNearStore(savedAddresses, currentAddressType)) {
                findNearStoreBySavedAddress(
                    savedAddresses = savedAddresses,
                    currentSelectedSavedAddress = currentSelectedSavedAddress,
                    onSMEvent = onSMEvent,
                    onResultDeliveryAddress = onResultDeliveryAddress,
                )
            } else {
                findNearStoreByAddressForm(
                    currentForm = currentForm,
                    currentAddressTypeSelected = currentAddressTypeSelected,
                    campusBuilding = campusBuilding,
                    selectedCampusId = selectedCampusId,
                    onSMEvent = onSMEvent,
                    onResultDeliveryAddress = onResultDeliveryAddress,
                )
            }
        },
    )
}

/**
 * True only when the list has at least one entry and the mode is SavedAddress. For example, with
 * two saved addresses and mode AddressForm it is false, so the form path runs.
 */
private fun shouldUseSavedAddressToFindNearStore(
    savedAddresses: List<SavedAddressUiModel>?,
    currentProfiledAddressType: MutableState<ProfiledAddressType>,
): Boolean =
    savedAddresses.isNotNullOrEmpty() && currentProfiledAddressType.value == ProfiledAddressType.SavedAddress

/**
 * Standalone form shown when there are no saved addresses. Address-type changes go through
 * updateAddressTypeSelected, and campus selections write the shared id states.
 */
@Composable
private fun AddressForm(
    currentAddressTypeSelected: MutableState<AddressType>,
    currentForm: MutableState<List<MutableState<InputField>>?>,
    addressForms: LinkedHashMap<AddressType, List<InputField>>,
    state: SMDataState,
    onResultDeliveryAddress: () -> Unit,
    onSMEvent: (SMEvent) -> Unit,
    selectedCampusId: MutableState<String?>,
    selectedBuildingId: MutableState<String?>,
) {
    // The campus lists are read from the data state on every recomposition, so the form sees newly
    // loaded campus data without any extra keying.
    AddressFormView(
        formData = FormData(
            addressTypeSelected = currentAddressTypeSelected.value,
            currentForm = currentForm,
            addressForms = addressForms,
        ),
        baseData = CampusBaseData(
            campusBuildings = state.asData()?.campusBuildings,
            campusRegions = state.asData()?.campusRegions,
            campusSites = state.asData()?.campusSites,
        ),
        actions = AddressFormViewActions(
            onResultDeliveryAddress = onResultDeliveryAddress,
            onResultAddressTypeSelection = {
                updateAddressTypeSelected(
                    addressTypeSelected = currentAddressTypeSelected,
                    addressTypeId = it,
                    addressForms = addressForms,
                    currentForm = currentForm,
                )
            },
            onSMEvent = onSMEvent,
            onCampusRegionSelected = { selectedCampusId.value = it },
            onCampusBuildingSelected = { selectedBuildingId.value = it },
        ),

        )
}

/**
 * Saved-address list plus the collapsible "other address" form. "See all" sets saved-address mode,
 * picking an entry sets the index, and "use other address" switches to form mode and resets the
 * index to 0.
 */
@Composable
private fun SavedAddress(
    savedAddresses: List<SavedAddressUiModel>?,
    currentSelectedSavedAddress: MutableIntState,
    currentAddressType: MutableState<ProfiledAddressType>,
    currentAddressTypeSelected: MutableState<AddressType>,
    currentForm: MutableState<List<MutableState<InputField>>?>,
    addressForms: LinkedHashMap<AddressType, List<InputField>>,
    state: SMDataState,
    onResultDeliveryAddress: () -> Unit,
    onSMEvent: (SMEvent) -> Unit,
    selectedCampusId: MutableState<String?>,
    selectedBuildingId: MutableState<String?>
) {
    // Only the entry whose position equals the selected index is flagged; with index 2 and four
    // addresses, only the third is marked selected.
    val list = savedAddresses?.mapIndexed { index, model ->
        model.toSavedAddressData(isSavedAddressSelected = index == currentSelectedSavedAddress.intValue)
    } ?: emptyList()

    SavedAddresses(
        list = list,
        showTitle = isSavedAddress(currentAddressType),
        onSeeAllAddressesClick = {
            currentAddressType.value = ProfiledAddressType.SavedAddress
        },
        onAddressSelected = { currentSelectedSavedAddress.intValue = it },
    )

    Spacer(modifier = Modifier.padding(top = DomSize.large))

    // Receives the same currentForm and type state as AddressForm, so values typed here are what
    // findNearStoreByAddressForm validates and sends.
    UseOtherAddress(
        showTitle = isOtherAddress(currentAddressType),
        formData = FormData(
            addressTypeSelected = currentAddressTypeSelected.value,
            currentForm = currentForm,
            addressForms = addressForms
        ),
        baseData = CampusBaseData(
            campusBuildings = state.asData()?.campusBuildings,
            campusRegions = state.asData()?.campusRegions,
            campusSites = state.asData()?.campusSites
        ),
        actions = UseOtherAddressActions(
            addressFormViewActions = AddressFormViewActions(
                onResultDeliveryAddress = onResultDeliveryAddress,
                onResultAddressTypeSelection = {
                    updateAddressTypeSelected(
                        addressTypeSelected = currentAddressTypeSelected,
                        addressTypeId = it,
                        addressForms = addressForms,
                        currentForm = currentForm
                    )
                },
                onSMEvent = onSMEvent,
                onCampusRegionSelected = { selectedCampusId.value = it },
                onCampusBuildingSelected = { selectedBuildingId.value = it }
            ),
            onUseOtherAddressClicked = {
                currentAddressType.value = ProfiledAddressType.AddressForm
                currentSelectedSavedAddress.intValue = 0
            }
        )
    )
}

/**
 * Runs only when currentForm.validate() returns true; otherwise nothing is sent and the step
 * callback is not called.
 */
private fun findNearStoreByAddressForm(
    currentForm: MutableState<List<MutableState<InputField>>?>,
    currentAddressTypeSelected: MutableState<AddressType>,
    campusBuilding: CampusBuilding?,
    selectedCampusId: MutableState<String?>,
    onSMEvent: (SMEvent) -> Unit,
    onResultDeliveryAddress: () -> Unit,
) {
    if (currentForm.validate()) {
        val address = AddressData.createAddressData(
            currentForm = currentForm,
            addressType = currentAddressTypeSelected.value,
            campusBuildingId = campusBuilding?.buildingId,
            selectedCampusId = selectedCampusId.value
        )

        // CAMPUS_BASE is resolved by the store tied to the chosen building; every other type asks
        // for the nearest store to the typed address.
        when (currentAddressTypeSelected.value) {
            AddressType.CAMPUS_BASE -> {
                // With no building chosen, or a building without a storeId, no event is sent here,
                // but onResultDeliveryAddress below still runs.
                campusBuilding?.storeId?.let {
                    onSMEvent(SMEvent.FetchStoreById(address, it))
                }
            }

            else -> {
                onSMEvent(SMEvent.FindNearStoreByDeliveryAddress(address))
            }
        }

        // Called on every path where validation passed, after the event has been dispatched.
        onResultDeliveryAddress()
    }
}

/**
 * Returns early without calling onResultDeliveryAddress when the list is null or the selected
 * entry has no addressType.
 */
private fun findNearStoreBySavedAddress(
    savedAddresses: List<SavedAddressUiModel>?,
    currentSelectedSavedAddress: MutableIntState,
    onSMEvent: (SMEvent) -> Unit,
    onResultDeliveryAddress: () -> Unit,
) {
    val address = AddressData.createAddressData(
        savedAddressUiModel = savedAddresses?.get(currentSelectedSavedAddress.intValue)
            ?: return,
    )

    // The early return above smart-casts savedAddresses to non-null, which is why it is indexed
    // here without a safe call.
    when (savedAddresses[currentSelectedSavedAddress.intValue].addressType ?: return) {
        AddressType.HOUSE,
        AddressType.APARTMENT,
        AddressType.BUSINESS,
        AddressType.HOTEL,
        AddressType.OTHER,
        -> onSMEvent(SMEvent.FindNearStoreByDeliveryAddress(address))
        // A saved campus address always sends FetchStoreById, using an empty id when its storeId
        // is missing, unlike the form path, which skips the event.
        AddressType.CAMPUS_BASE -> onSMEvent(
            SMEvent.FetchStoreById(
                address,
                savedAddresses[currentSelectedSavedAddress.intValue].storeId ?: "",
            ),
        )
    }

    // Reached only after one of the two events has been sent.
    onResultDeliveryAddress()
}

// Builds the fields of the given address type, keeping the text of fields with the same id in the current form
private fun createNewForm(
    newAddressType: AddressType,
    addressForms: LinkedHashMap<AddressType, List<InputField>>,
    currentForm: MutableState<List<MutableState<InputField>>?>? = null
): List<MutableState<InputField>> {
    // getValue throws if addressForms has no entry for the type. Fields are taken from the new
    // type's template, so fields of the old type that are absent there are dropped; for example,
    // old fields a and b with new fields b and c give b with the old text and c empty.
    return addressForms.getValue(newAddressType).map { inputField ->
        val previousState = currentForm?.value?.find { it.value.id == inputField.id }
        // Each field gets its own MutableState, so editing one field recomposes only its readers.
        // The list is new, so earlier field states are not reused.
        mutableStateOf(
            if (previousState != null) {
                // Only the text is carried over; every other property comes from the new type's
                // template.
                inputField.copy(
                    text = previousState.value.text
                )
            } else {
                inputField
            }
        )
    }
}

/**
 * Ignores a null id and leaves both the type and the form unchanged.
 */
private fun updateAddressTypeSelected(
    addressTypeSelected: MutableState<AddressType>,
    addressTypeId: String?,
    addressForms: LinkedHashMap<AddressType, List<InputField>>,
    currentForm: MutableState<List<MutableState<InputField>>?>
) {
    if (addressTypeId != null) {
        val newType = AddressType.fromString(addressTypeId)
        addressTypeSelected.value = newType
        // The old form is passed in before the new one replaces it, which is what lets
        // createNewForm copy text across by field id.
        currentForm.value = createNewForm(newType, addressForms, currentForm)
    }
}
