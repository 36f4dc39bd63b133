/*
 * Renders the delivery-address search screen and turns the user's choices into navigation to the
 * delivery-type confirmation step. SearchDeliveryAddressView collects the view model's flows,
 * dispatches startup events, and shows a danger toast when a location or place lookup fails. It
 * then passes plain values and callbacks down to SearchDeliveryAddressViewContent. The content
 * composable keeps the chosen address type and a permission-request flag. It launches the
 * fine-location permission dialog when the view model asks for it, and lays out a permission
 * button, an address-type picker, the search field and the matching places. Tapping a place sends
 * that place and the chosen type back up, and getSearchFieldErrorInfo turns search-field error
 * states into CMS texts.
 */
package com.bralenor.domservicemethod.view.searchdeliveryaddress

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.SearchBottomSheet
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetActionState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetDataState
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.component.EmptySearchMessage
import com.bralenor.domservicemethod.component.SearchAddressField
import com.bralenor.domservicemethod.component.keyboardAsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormNotificationState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.presentation.extFun.toAddressType
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.view.PermissionRequestButton


@Composable
fun SearchDeliveryAddressView(
    viewModel: DeliveryAddressFormViewModel,
    action: DeliveryAddressFormViewAction,
    dispatchType: DispatchType? = null
) {
    // collectAsState turns each view-model flow into Compose state, so this composable recomposes
    // whenever the search text, results, field error or permission request changes.
    val shouldRequestLocationPermission by viewModel.shouldRequestLocationPermission.collectAsState()
    val searchGeolocation by viewModel.searchGeolocationString.collectAsState()
    val searchPlaceList by viewModel.searchPlaceList.collectAsState()
    val searchFieldErrorState by viewModel.searchFieldErrorState.collectAsState()
    // Held as a plain value rather than a delegate, because the current object is used as the key
    // of the LaunchedEffect below.
    val notificationState = viewModel.notificationState.collectAsState().value

    // Last permission result reported by the permission button. It starts as false, so a location
    // tap before any result is reported dispatches permissionIsGranted = false. Plain remember
    // does not keep it across configuration changes, unlike isLocationRequested in the content
    // composable.
    var isLocationPermissionGranted by remember {
        mutableStateOf(false)
    }
    // Remembered with viewModel as key, so recompositions reuse the same lambda and a new one is
    // built only if a different view model is passed in.
    val onDeliveryAddressFormEvent: (DeliveryAddressFormEvent) -> Unit = remember(viewModel) {
        { event -> viewModel.dispatch(event) }
    }
    // Only whether dispatchType is null matters here. For example, null gives
    // UpdateTopBarData(false), and any non-null value gives true.
    val isFromDeepLink = dispatchType != null
    // Keyed on Unit, so these three events are dispatched once each time the view enters
    // composition, in this order: initialize, check whether location permission should be
    // requested, then set the top bar data.
    LaunchedEffect(Unit) {
        onDeliveryAddressFormEvent(DeliveryAddressFormEvent.Initialize)
        onDeliveryAddressFormEvent(DeliveryAddressFormEvent.CheckLocationRequestPermission)
        onDeliveryAddressFormEvent(DeliveryAddressFormEvent.UpdateTopBarData(isFromDeepLink))
    }
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val genericErrorFindAddress =
        stringResource(id = com.bralenor.domservicemethod.R.string.dom_alert_error_generic)
    // Restarts whenever a different notification state arrives. Only the two lookup failures show
    // a toast, both with the same generic message, and every other state does nothing.
    LaunchedEffect(notificationState) {
        if ((notificationState is DeliveryAddressFormNotificationState.ErrorOnGetLocation) ||
            (notificationState is DeliveryAddressFormNotificationState.ErrorOnGetPlaceById)) {
            action.showToast(
                ToastData(
                    message = genericErrorFindAddress,
                    type = ToastType.DANGER
                )
            )
        }
    }

    // The lambdas close over the delegated state variable, so onLocationIconClick reads
    // isLocationPermissionGranted at tap time, not its value when this call was composed.
    // Selecting a result builds DeliveryAddressFullAddressData from the place's mainText and
    // placeId plus the address type currently chosen in the picker.
    SearchDeliveryAddressViewContent(
        searchGeolocation = searchGeolocation,
        searchPlaceList = searchPlaceList,
        searchFieldErrorState = searchFieldErrorState,
        searchAddressTypeOptionList = AddressType.searchAddressTypeOptionList(),
        shouldRequestLocationPermission = shouldRequestLocationPermission,
        onTypeaheadLocationPermissionChange = {
            isLocationPermissionGranted = it
        },
        onSearchGeolocationChange = { newValue ->
            viewModel.updateSearchGeolocationString(newValue)
        },
        onValidateSearchFields = {
            viewModel.validateSearchField()
        },
        onKeyboardSearchValidate = { selectedAddress, addressType ->
            action.navigateToConfirmDeliveryType(
                DeliveryAddressFullAddressData(
                    addressType = addressType,
                    address = selectedAddress.mainText,
                    placeId = selectedAddress.placeId
                )
            )
        },
        onLocationIconClick = {
            onDeliveryAddressFormEvent(
                DeliveryAddressFormEvent.GetCustomerLocationInfoForTypeahead(
                    permissionIsGranted = isLocationPermissionGranted
                )
            )
        }
    )
}

/**
 * Holds no view-model reference; it receives everything as values and callbacks, which lets the
 * preview below drive it with fixed data.
 */
@Composable
private fun SearchDeliveryAddressViewContent(
    searchGeolocation: String,
    searchPlaceList: List<AddressPlaceData>,
    searchFieldErrorState: SearchAddressFieldErrorState,
    searchAddressTypeOptionList: List<AddressType>,
    shouldRequestLocationPermission: Boolean,
    onTypeaheadLocationPermissionChange: (Boolean) -> Unit,
    onSearchGeolocationChange: (String) -> Unit,
    onValidateSearchFields: () -> Unit,
    onKeyboardSearchValidate: (AddressPlaceData, AddressType) -> Unit,
    onLocationIconClick: () -> Unit
) {
    // rememberSaveable keeps this flag across configuration changes. Both callbacks given to
    // locationPermissionHandler set it to true, so it cannot tell which of them fired.
    var isLocationRequested by rememberSaveable { mutableStateOf(false) }
    // The address type starts as HOUSE and lives only here. It is attached to a place only when a
    // search result is tapped.
    var addressType by remember { mutableStateOf(AddressType.HOUSE) }
    val keyboard = keyboardAsState().value
    val permissionLauncher = locationPermissionHandler(
        { isLocationRequested = true },
        { isLocationRequested = true }
    )

    // Keyed on the flag, so the system permission dialog is launched each time the view model
    // switches it to true. A false value launches nothing.
    LaunchedEffect(shouldRequestLocationPermission) {
        if (shouldRequestLocationPermission) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    Scaffold(
        modifier = Modifier.padding(top = DomSize.Medium),
        containerColor = DomColor.RegularPrimaryBackground
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = DomColor.RegularPrimaryBackground, shape = RectangleShape)
        ) {
            // The permission button gets the launcher, the request flag and the grant-result
            // callback, and its last argument forwards taps to onLocationIconClick.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = DomSize.Regular),
                    horizontalArrangement = Arrangement.Center
                ) {
                    PermissionRequestButton(
                        permissionLauncher,
                        isLocationRequested,
                        onTypeaheadLocationPermissionChange,
                        { onLocationIconClick() }
                    )
                }
            }
            // Picker changes only update local state and dispatch nothing to the view model.
            item {
                AddressTypePicker(
                    addressTypeOptionList = searchAddressTypeOptionList,
                    addressType = addressType,
                    onAddressTypeChange = { selectedType ->
                        addressType = selectedType
                    }
                )
            }
            item {
                // Recomputed on each recomposition from the current error state. Initial maps to
                // null, so the field shows no error.
                val searchFieldErrorInfo = getSearchFieldErrorInfo(searchFieldErrorState)
                // Text changes go straight to onSearchGeolocationChange on every keystroke, while
                // pressing Done on the keyboard only triggers validation.
                SearchAddressField(
                    modifier = Modifier
                        .padding(top = DomSize.Medium)
                        .testTag(SEARCH_ADDRESS_FIELD_TEST_TAG),
                    genericInputState = GenericInputState(
                        text = searchGeolocation,
                        errorInfo = searchFieldErrorInfo,
                        imeAction = ImeAction.Done,
                        hint = DOMCMSStrings.get(DOMCMSEnumKeys.ADDRESS_OR_LOCATION),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                onValidateSearchFields()
                            }
                        ),
                        fieldRequiredState = FieldRequiredState.NOT_REQUIRED
                    ),
                    action = GenericInputActionState(
                        onInputChanged = onSearchGeolocationChange,
                        onFocusChanged = {}
                    )
                )
            }
            // All results are emitted inside a single lazy item with a plain loop, so they are
            // composed together rather than row by row. Each row's click uses the addressType of
            // the latest composition, which recomposes when the picker changes it.
            item {
                for (place in searchPlaceList) {
                    SearchAddressItem(
                        place = place,
                        onClick = {
                            onKeyboardSearchValidate(place, addressType)
                        }
                    )
                }
            }
            // Only the search text decides whether the hint is shown; the contents of
            // searchPlaceList are not checked.
            if (searchGeolocation.isEmpty()) {
                item {
                    EmptySearchMessage(
                        Modifier
                            .padding(paddingValues)
                            .testTag(EMPTY_SEARCH_MESSAGE_TEST_TAG),
                        DOMCMSStrings.get(DOMCMSEnumKeys.ENTER_DELIVERY_ADDRESS_OR_LOCATION)
                    )
                }
            }
        }
    }
}

/**
 * Shows the address-type choices in a bottom sheet. Each option's id becomes the option value, and
 * its localized string becomes the label.
 */
@Composable
private fun AddressTypePicker(
    addressTypeOptionList: List<AddressType>,
    addressType: AddressType,
    onAddressTypeChange: (AddressType) -> Unit
) {
    // The selected option is rebuilt from addressType on each recomposition, so the sheet always
    // reflects the state owned by the caller.
    SearchBottomSheet(
        modifier = Modifier
            .padding(top = DomSize.Medium)
            .testTag("deliveryAddressTypeBottomSheet"),
        searchViewBottomSheetDataState = SearchViewBottomSheetDataState(
            title = stringResource(id = R.string.dom_address_type),
            optionList = addressTypeOptionList.map { option ->
                SearchViewBottomSheetOption(
                    value = option.id,
                    label = stringResource(id = AddressType.stringId(option))
                )
            },
            selectedOption = SearchViewBottomSheetOption(
                value = addressType.id,
                label = stringResource(id = AddressType.stringId(addressType))
            ),
            maxHeightFraction = 0.9f,
            fieldRequiredState = FieldRequiredState.REQUIRED
        ),
        searchViewBottomSheetActionState = SearchViewBottomSheetActionState(
            { option ->
                onAddressTypeChange(
                    option.value.toAddressType()
                )
            },
            {}
        )
    )
}

/**
 * The when is used as an expression without an else branch, so it must cover every
 * SearchAddressFieldErrorState subtype, and adding a new one forces a new mapping here. Each of
 * the three error states enables the error with its own CMS text.
 */
@Composable
private fun getSearchFieldErrorInfo(
    modelSearchAddressFieldErrorState: SearchAddressFieldErrorState
): GenericInputErrorInfo? {
    return when (modelSearchAddressFieldErrorState) {
        is SearchAddressFieldErrorState.FieldRequired -> {
            GenericInputErrorInfo(
                isEnabled = true,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.SEARCH_FIELD_REQUIRED)
            )
        }

        is SearchAddressFieldErrorState.MinimumCharacters -> {
            GenericInputErrorInfo(
                isEnabled = true,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.SEARCH_FIELD_MINIMUM_CHARACTERS)
            )
        }

        is SearchAddressFieldErrorState.NoResults -> {
            GenericInputErrorInfo(
                isEnabled = true,
                text = DOMCMSStrings.get(DOMCMSEnumKeys.SEARCH_FIELD_TRY_NEW_SEARCH)
            )
        }

        is SearchAddressFieldErrorState.Initial -> null
    }
}

/**
 * The whole full-width column is clickable. Because clickable comes before padding in the modifier
 * chain, the top padding is part of the touch area.
 */
@Composable
fun SearchAddressItem(
    place: AddressPlaceData,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(top = DomSize.Medium)
    ) {
        Text(
            text = place.mainText,
            style = DomTextStyle.BodyBody1Bold,
            color = DomColor.TextPrimary,
        )
        Text(
            text = place.secondaryText,
            style = DomTextStyle.BodyBody2,
            color = DomColor.TextPrimary,
        )
    }
}

/**
 * With empty search text, the empty-search message is rendered. With
 * shouldRequestLocationPermission set to true, the permission effect launches on first
 * composition.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SearchDeliveryAddressViewPreview(
) {
    SearchDeliveryAddressViewContent(
        searchGeolocation = "",
        searchPlaceList = emptyList(),
        searchFieldErrorState = SearchAddressFieldErrorState.Initial,
        searchAddressTypeOptionList = AddressType.searchAddressTypeOptionList(),
        shouldRequestLocationPermission = true,
        onTypeaheadLocationPermissionChange = @ExcludeFromJacocoGeneratedReport {},
        onSearchGeolocationChange = @ExcludeFromJacocoGeneratedReport {},
        onValidateSearchFields = @ExcludeFromJacocoGeneratedReport {},
        onKeyboardSearchValidate = @ExcludeFromJacocoGeneratedReport { _, _ -> },
        onLocationIconClick = @ExcludeFromJacocoGeneratedReport {}
    )
}
