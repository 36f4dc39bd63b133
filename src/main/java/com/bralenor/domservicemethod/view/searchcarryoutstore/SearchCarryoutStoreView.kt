/*
 * Renders a Compose form for finding a carryout store, either by zip code or by city plus a region
 * picked from a bottom sheet. The main composable collects the ViewModel's flows and mirrors the
 * form in three local MutableState<InputField> holders, which both child sections read and write.
 * Typing updates those holders directly, while new ViewModel form data and UI model values are
 * copied into them by keyed effects. The floating button validates a subset of the holders and
 * dispatches OnFormValidated, and the resulting action state drives navigation and top-bar
 * callbacks. On dispose the holders' texts are written back to the ViewModel with SetFormFilled.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithText
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.updateWithoutError
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.component.SearchFieldBottomSheet
import com.bralenor.domservicemethod.component.keyboardAsState
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreUiModel
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.bralenor.domservicemethod.presentation.mapper.mapToSearchViewBottomSheetOption
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel
import com.bralenor.domservicemethod.view.PermissionRequestButton

/**
 * Wires the ViewModel's state to the form and forwards user and lifecycle events to it through
 * dispatch; autoRequestLocationPermission gates whether a pending permission request is launched
 * automatically.
 */
@Composable
fun SearchCarryoutStoreView(
    data: SearchCarryoutStoreViewData,
    state: SearchCarryoutStoreViewState,
    action: SearchCarryoutStoreAction,
    viewModel: SearchCarryoutStoreViewModel,
    autoRequestLocationPermission: Boolean = true
) {
    // Read as keyboard.isClosed in two places: to show the floating button and to size the bottom
    // spacer, so both stay in step.
    val keyboard by keyboardAsState()
    // Saveable so the button spinner survives configuration changes; in this code it becomes true
    // only after a successful validation and false only in onDispose.
    var isLoading by rememberSaveable { mutableStateOf(false) }

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so flow
    // updates arriving in the background appear on return.
    val searchState by viewModel.state.collectAsStateWithLifecycle()
    val formData by viewModel.formData.collectAsStateWithLifecycle()
    val actionState by viewModel.actionState.collectAsStateWithLifecycle()
    val shouldRequestLocationPermission by viewModel.shouldRequestLocationPermission.collectAsStateWithLifecycle()
    val geolocationCTAState by viewModel.geolocationCTAState.collectAsStateWithLifecycle()

    // Falls back to the auto-filled zip code when the form has none
    val zipCodeInput = remember {
        val zipCode = formData.zipCode.ifBlank { data.autoFilledZipCode ?: "" }
        mutableStateOf(AddressType.buildZipCode().copy(text = zipCode))
    }
    // Same one-time seeding as the zip code; the region field is backed by the form's state value.
    val campusRegionInput = remember { mutableStateOf(AddressType.buildState().copy(text = formData.state)) }
    val cityInput = remember { mutableStateOf(AddressType.buildCity().copy(text = formData.city)) }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Not saveable, so it returns to false on recreation; it is the flag sent with every
    // GetCustomerLocationInfo dispatch.
    var isLocationChecked by remember { mutableStateOf(false) }
    // Resolved during composition and captured by the action-state effect when it builds the
    // top-bar data.
    val topBarTitle = cmsString(DOMCMSEnumKeys.ENTER_CARRYOUT_ADDRESS)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Saveable and passed to PermissionRequestButton; both permission callbacks set it, so it
    // records that a permission result has arrived.
    var isPermissionRequested by rememberSaveable { mutableStateOf(false) }

    val onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit = { event ->
        viewModel.dispatch(event)
    }

    // True for any non-null deeplinkDispatchType; sent once with UpdateTopBarData at start-up.
    val isFromDeepLink = state.deeplinkDispatchType != null

    // The first callback requests the customer's location with the current isLocationChecked
    // value; the second dispatches OnLocationDenied. Both mark the permission as requested.
    val permissionLauncher = locationPermissionHandler(
        {
            onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.GetCustomerLocationInfo(isLocationChecked))
            isPermissionRequested = true
        },
        {
            onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.OnLocationDenied)
            isPermissionRequested = true
        }
    )

    // Initialize view
    LaunchedEffect(Unit) {
        // Dispatched in this fixed order once per entry into composition, because the Unit key
        // never changes: Initialize, then the permission check, then the top-bar update.
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.Initialize)
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.CheckLocationRequestPermission(autoRequestLocationPermission))
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.UpdateTopBarData(isFromDeepLink))
    }

    // Update input fields from form data
    LaunchedEffect(formData) {
        updateInputFields(zipCodeInput, campusRegionInput, cityInput, formData)
    }

    // Request location permission
    LaunchedEffect(shouldRequestLocationPermission, autoRequestLocationPermission){
        // Relaunches whenever either key changes, but launches the fine-location request only when
        // the ViewModel asks for it and the caller allows auto requests.
        if(shouldRequestLocationPermission && autoRequestLocationPermission)
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // onDispose runs when this view leaves composition or the lifecycle owner changes. It clears
    // the spinner and hands the current texts to the ViewModel in zip, city, region order, so they
    // can be restored through formData.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            isLoading = false
            viewModel.dispatch(
                SearchCarryoutStoreEvent.SetFormFilled(
                    zipCodeInput.value.text,
                    cityInput.value.text,
                    campusRegionInput.value.text
                )
            )
        }
    }

    // Handle action state
    LaunchedEffect(actionState) {
        // actionState is a delegated local, which Kotlin cannot smart-cast, hence the explicit
        // casts inside each branch.
        when (actionState) {
            is SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore -> {
                val navigateAction = actionState as SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore
                // Navigation is followed by ClearAction. UpdateTopBarData is not cleared here, so
                // it stays as the current action until the ViewModel emits another.
                action.navigateToChooseCarryoutStore(navigateAction.formData)
                viewModel.dispatch(SearchCarryoutStoreEvent.ClearAction)
            }

            is SearchCarryoutStoreActionState.UpdateTopBarData -> {
                val topBarAction = actionState as SearchCarryoutStoreActionState.UpdateTopBarData
                action.updateTopBarData(
                    FullScreenDataState(
                        title = topBarTitle,
                        showBack = topBarAction.showBack,
                        showClose = topBarAction.showClose,
                    )
                )
            }

            // The typeahead's navigation is handled by the typeahead screen, not by this form.
            is SearchCarryoutStoreActionState.NavigateToChooseCarryoutStoreByTypeahead -> {}

            SearchCarryoutStoreActionState.Initial -> {}
        }
    }

    // Render the view
    Scaffold(
        modifier = Modifier
            .semantics(mergeDescendants = true) { traversalIndex = 2f }
            .testTag(CARRYOUT_VIEW_TAG),
        floatingActionButton = {
            AnimatedVisibility(
                visible = state.isMapExpanded.isFalse() && keyboard.isClosed,
                enter = fadeIn(animationSpec = tween(500)),
                exit = fadeOut(animationSpec = tween(500))
            ) {
                // The button shows a progress indicator tinted with the background colour while
                // isLoading is true, and no indicator otherwise.
                val buttonStates = RoundedButtonStates(
                    title = DOMCMSStrings.get(DOMCMSEnumKeys.FIND_A_STORE),
                    containerColor = DomColor.red,
                    contentColor = DomColor.regularPrimaryBackground,
                    style = DomTextStyle.labelLabel2,
                    circularProgressBarIsActive = if (isLoading) {
                        CircularProgressBarState(DomColor.regularPrimaryBackground)
                    } else {
                        null
                    }
                )
                RoundedButton(
                    buttonStates,
                    RoundedButtonActionState {
                        // Validation picks which fields to check from what the user filled in; the
                        // callback runs only when that subset validates, and then marks loading
                        // and sends all three texts.
                        validateFields(
                            zipCodeInput,
                            cityInput,
                            campusRegionInput,
                        ) { zipCode, city, state ->
                            isLoading = true
                            viewModel.dispatch(SearchCarryoutStoreEvent.OnFormValidated(zipCode, city, state))
                        }
                    },
                    Modifier
                        .wrapContentWidth()
                        .testTag(FIND_A_STORE_BUTTON_TEST_TAG)
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.regularPrimaryBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(DomColor.regularPrimaryBackground),
            contentPadding = PaddingValues(top = DomSize.medium)
        ) {
            // The location CTA item is added only when the ViewModel reports Visible; Hidden adds
            // nothing, and the search-state items still follow.
            when (geolocationCTAState) {
                GeolocationCTAState.Hidden -> {}
                GeolocationCTAState.Visible -> item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The third argument stores the user's choice in isLocationChecked, which
                        // this button's fourth argument and the launcher's first callback both
                        // send with GetCustomerLocationInfo.
                        PermissionRequestButton(
                            permissionLauncher,
                            isPermissionRequested,
                            { isChecked -> isLocationChecked = isChecked },
                            {
                                onSearchCarryoutStoreEvent(
                                    SearchCarryoutStoreEvent.GetCustomerLocationInfo(isLocationChecked)
                                )
                            }
                        )
                    }
                }
            }

            // Initial adds no items, Loading adds a single spinner item, and Success adds the
            // spacer, zip section, divider with city and region section, and bottom spacer.
            when (searchState) {
                SearchCarryoutStoreState.Initial -> {}
                is SearchCarryoutStoreState.Loading -> item {
                    CircularProgressIndicator()
                }

                is SearchCarryoutStoreState.Success -> {
                    // Explicit cast again, because searchState is a delegated local that cannot be
                    // smart-cast.
                    val success = searchState as SearchCarryoutStoreState.Success
                    item {
                        Spacer(modifier = Modifier.height(DomSize.regular))
                    }
                    item {
                        // A null zip code from the UI model becomes an empty string, which the
                        // section's effect ignores, so the field keeps its text.
                        SearchCarryoutStoreZipCodeSection(
                            zipCodeInput = zipCodeInput,
                            newZipCode = success.uiModel.zipCode ?: "",
                            onKeyboardDone = {
                                keyboardController?.hide()
                            },
                            onZipCodeChanged = { zipCode ->
                                zipCodeInput.updateWithoutError(zipCode, listOf(campusRegionInput, cityInput))
                            }
                        )
                    }
                    item {
                        // Merges the divider and the city and region section into one traversal
                        // group for accessibility.
                        Column(
                            modifier = Modifier.semantics(mergeDescendants = true) { isTraversalGroup = true }
                        ) {
                            DividerWithText(DOMCMSStrings.get(DOMCMSEnumKeys.OR))
                            SearchCarryoutStoreCityAndStateSection(
                                model = success.uiModel,
                                cityInput = cityInput,
                                campusRegionInput = campusRegionInput,
                                onCityChanged = { city ->
                                    cityInput.updateWithoutError(city, listOf(zipCodeInput, campusRegionInput))
                                },
                                onStateSelected = { state ->
                                    campusRegionInput.updateWithoutError(state, listOf(zipCodeInput, cityInput))
                                }
                            )
                        }
                    }
                    // Uses the same condition as the floating button's visibility, so the list
                    // reserves mega6 of space only while the button can cover its end; otherwise
                    // only small.
                    item {
                        // Leaves room for the floating button while it is shown
                        Spacer(
                            modifier = Modifier.height(
                                if (state.isMapExpanded.isFalse() && keyboard.isClosed) {
                                    DomSize.mega6
                                } else {
                                    DomSize.small
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the zip code header and input, and seeds the input from the UI model's zip code.
 */
@Composable
private fun SearchCarryoutStoreZipCodeSection(
    zipCodeInput: MutableState<InputField>,
    newZipCode: String,
    onKeyboardDone: () -> Unit,
    onZipCodeChanged: (String) -> Unit,
) {
    // The condition reduces to a non-empty newZipCode that differs from the field. Keyed on
    // newZipCode, so it reruns only when the model value changes. Example: the model gives "12345"
    // while the field is empty, and the field becomes "12345". The user then types "9" and the
    // model stays "12345", so the effect does not rerun and the edit stays.
    LaunchedEffect(newZipCode) {
        if ((zipCodeInput.value.text.isEmpty() &&
                    newZipCode.isNotEmpty())
            || (newZipCode.isNotEmpty() && newZipCode != zipCodeInput.value.text)
        ) {
            zipCodeInput.value = zipCodeInput.value.copy(
                text = newZipCode
            )
        }
    }
    Column(modifier = Modifier.semantics(mergeDescendants = true) { isTraversalGroup = true }) {
        Text(
            text = DOMCMSStrings.get(DOMCMSEnumKeys.SEARCH_BY_ZIP_CODE),
            modifier = Modifier
                .padding(vertical = DomSize.regular)
                .semantics { traversalIndex = 1f }
                .focusable(),
            color = DomColor.text200,
            textAlign = TextAlign.Start,
            style = DomTextStyle.bodyBody1
        )
        // Built from the holder's current value on every recomposition; Done on the keyboard calls
        // onKeyboardDone, which the caller uses to hide the keyboard.
        GenericInput(
            data = GenericInputState(
                text = zipCodeInput.value.text,
                errorInfo = zipCodeInput.createErrorInfo(),
                hint = zipCodeInput.value.hint,
                keyboardType = zipCodeInput.value.keyboardType,
                imeAction = ImeAction.Done,
                mask = zipCodeInput.value.mask,
                keyboardActions = KeyboardActions(onDone = { onKeyboardDone() }),
                fieldRequiredState = FieldRequiredState.REQUIRED
            ),
            action = GenericInputActionState(
                onFocusChanged = {

                },
                onInputChanged = { zipCode ->
                    onZipCodeChanged(zipCode)
                }
            ),
            modifier = Modifier.testTag(ZIP_CODE_INPUT_TEST_TAG)
        )
    }
}

/**
 * Shows the city input and the region bottom sheet, and seeds both from the UI model with the same
 * rule as the zip section.
 */
@Composable
private fun SearchCarryoutStoreCityAndStateSection(
    model: SearchCarryoutStoreUiModel,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
    onCityChanged: (String) -> Unit,
    onStateSelected: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Null model values become empty strings, and the effects below ignore those.
    val city = model.city ?: ""
    val state = model.state ?: ""

    // Overwrites the city field only when the model city is non-empty and differs from it; keyed
    // on city, so user edits survive until the model city changes.
    LaunchedEffect(city) {
        if ((cityInput.value.text.isEmpty() &&
                    city.isNotEmpty())
            || (city.isNotEmpty() && city != cityInput.value.text)
        ) {
            cityInput.value = cityInput.value.copy(
                text = city
            )
        }
    }

    // Same rule for the region field, keyed on the model's state value.
    LaunchedEffect(state) {
        if ((campusRegionInput.value.text.isEmpty() &&
                    state.isNotEmpty())
            || (state.isNotEmpty() && state != campusRegionInput.value.text)
        ) {
            campusRegionInput.value = campusRegionInput.value.copy(
                text = state
            )
        }
    }

    // Used only by the header text; traversal indexes run 2, 3 and 4 across the header, city input
    // and region sheet.
    val marginBottomModifier = Modifier
        .padding(bottom = DomSize.regular)
        .focusable()
        .semantics {
            traversalIndex = 2f
        }

    Text(
        text = DOMCMSStrings.get(DOMCMSEnumKeys.SEARCH_BY_STATE_AND_CITY),
        modifier = marginBottomModifier,
        color = DomColor.text200,
        textAlign = TextAlign.Start,
        style = DomTextStyle.bodyBody1
    )

    // Done on the keyboard hides it directly through the local controller instead of a callback.
    GenericInput(
        data = GenericInputState(
            text = cityInput.value.text,
            errorInfo = cityInput.createErrorInfo(),
            hint = cityInput.value.hint,
            keyboardType = cityInput.value.keyboardType,
            imeAction = ImeAction.Done,
            mask = cityInput.value.mask,
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            fieldRequiredState = FieldRequiredState.REQUIRED
        ),
        action = GenericInputActionState(
            onFocusChanged = {

            },
            onInputChanged = { city ->
                onCityChanged(city)
            }
        ),
        modifier =  Modifier
            .testTag(CITY_INPUT_TEST_TAG)
            .semantics { traversalIndex = 3f }
    )
    // Options come from model.campusRegionList, and selecting one passes option.value to
    // onStateSelected, which updates campusRegionInput.
    SearchFieldBottomSheet(
        Modifier
            .padding(top = DomSize.regular)
            .semantics { traversalIndex = 4f }
            .testTag(CAMPUS_REGION_INPUT_TEST_TAG),
        campusRegionInput,
        model.campusRegionList.mapToSearchViewBottomSheetOption(),
        onOptionSelected = { option ->
            onStateSelected(option.value)
        }
    )
}

/**
 * Decides which holders to validate. A non-empty zip means only zip is checked. Otherwise, any
 * text in city or region means both are checked. If all are empty, all three are checked. Example:
 * zip "", city "Austin", region "" checks region and city, so the empty region is validated too.
 */
private fun getInputListFieldToValidate(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
): MutableState<List<MutableState<InputField>>> {
    val inputFields =
        mutableStateOf(
            listOf(
                zipCodeInput
            )
        )
    val fieldsToValidateCityState = mutableStateOf(
        listOf(
            campusRegionInput,
            cityInput
        )
    )
    val fieldsToValidateAll = mutableStateOf(
        listOf(
            zipCodeInput,
            campusRegionInput,
            cityInput
        )
    )
    // The zip branch wins even when city or region also hold text, so those fields are not
    // validated in that case.
    if (zipCodeInput.value.text.isNotEmpty()) {
        return inputFields
    } else if (campusRegionInput.value.text.isNotEmpty() || cityInput.value.text.isNotEmpty()) {
        return fieldsToValidateCityState
    } else {
        return fieldsToValidateAll
    }
}

/**
 * Parameter order is zip, city, region, and the callback receives the texts in that same order,
 * matching OnFormValidated.
 */
private fun validateFields(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>, onFieldValidated: (String, String, String) -> Unit
) {
    val fieldsToValidate =
        getInputListFieldToValidate(
            zipCodeInput,
            cityInput,
            campusRegionInput
        )
    // Only .value of the returned state is read; validation runs on the chosen subset alone.
    val validInput =
        fieldsToValidate.value.validate()
    if (validInput) {
        // All three texts are passed whichever subset was validated, so a zip-only search can
        // still carry city and region text.
        onFieldValidated(
            zipCodeInput.value.text,
            cityInput.value.text,
            campusRegionInput.value.text
        )
    }
}

/**
 * Parameter order here is zip, region, city, unlike validateFields. Empty form values leave the
 * matching field untouched, so an emptied formData never clears what is shown.
 */
private fun updateInputFields(
    zipCodeInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    formData: SearchCarryoutStoreFormData
) {
    if (formData.zipCode.isNotEmpty()) {
        zipCodeInput.value = zipCodeInput.value.copy(text = formData.zipCode)
    }
    if (formData.state.isNotEmpty()) {
        campusRegionInput.value = campusRegionInput.value.copy(text = formData.state)
    }
    if (formData.city.isNotEmpty()) {
        cityInput.value = cityInput.value.copy(text = formData.city)
    }
}

/**
 * Test tags applied to the screen, the inputs and the find-a-store button for UI tests.
 */
const val CARRYOUT_VIEW_TAG = "carryoutViewTag"
const val CITY_INPUT_TEST_TAG = "cityInputTestTag"
const val CAMPUS_REGION_INPUT_TEST_TAG = "campusRegionInputTestTag"
const val ZIP_CODE_INPUT_TEST_TAG = "zipCodeInputTestTag"
const val FIND_A_STORE_BUTTON_TEST_TAG = "findAStoreButtonTestTag"
