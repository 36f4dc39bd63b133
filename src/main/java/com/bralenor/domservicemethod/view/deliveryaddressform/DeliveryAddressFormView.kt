/*
 * Renders the delivery-address entry screen in Compose from a view model's state flows and sends
 * every user input back as a DeliveryAddressFormEvent through viewModel.dispatch. On first
 * composition it dispatches Initialize, CheckLocationRequestPermission and UpdateTopBarData in
 * that order. After that, effects keyed on collected state launch the location permission request,
 * show an error toast, navigate, or update the top bar through the action object. A LazyColumn
 * stacks an optional geolocation button, the saved-addresses section with its "use another
 * address" subsection, a form section driven by formFieldsState, and an inline continue button.
 * The selected saved-address position and the other-address flag go out with the continue event.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.isTalkBackEnabled
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressLoading
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddresses
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.reset
import com.bralenor.domservicemethod.component.keyboardAsState
import com.bralenor.domservicemethod.component.toSavedAddressData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressCampusBaseData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormActionState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormNotificationState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSavedAddressState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormSectionData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.presentation.extFun.toAddressType
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel
import com.bralenor.domservicemethod.view.PermissionRequestButton
import com.bralenor.domservicemethod.view.searchdeliveryaddress.DeliveryTypeaheadContent

/**
 * Test tag set on the Scaffold below. It is public, so code outside this file can find the
 * scaffold by the same string.
 */
const val DELIVERY_ADDRESS_FORM_SCAFFOLD_STRUCTURE_TAG = "DELIVERY_ADDRESS_FORM_SCAFFOLD_STRUCTURE_TAG"
/**
 * Keys for the LazyColumn items. Stable keys keep each section's item identity, and the state
 * remembered inside it, when an earlier item such as the geolocation button is added or removed.
 */
private const val GEOLOCATION_CTA = "GEOLOCATION_CTA"
private const val PROFILED_ADDRESS_SECTION = "PROFILED_ADDRESS_SECTION"
private const val NOT_PROFILED_SECTION = "NOT_PROFILED_SECTION"
private const val ROUNDED_BUTTON_SECTION = "ROUNDED_BUTTON_SECTION"

/**
 * Delivery address form screen: geolocation button, saved addresses, the manual or typeahead
 * address form and the "Continue for delivery" button.
 */
@Composable
fun DeliveryAddressFormView(
    state: DeliveryAddressFormViewState,
    action: DeliveryAddressFormViewAction,
    viewModel: DeliveryAddressFormViewModel,
    isTypeaheadEnabled: Boolean = false,
    isTypeaheadDisabled: Boolean = false,
    type: AddressType = AddressType.HOUSE,
    isLoading: Boolean = false,
    onAddressTypeSelected: (AddressType) -> Unit = {},
    onAddressSelected: (AddressType) -> Unit = {},
    onDismiss: (AddressType) -> Unit = {},
) {
    // Keyboard visibility. isClosed is one of the conditions that show the floating continue
    // button and pick the height of the bottom spacer.
    val keyboard by keyboardAsState()
    // Title for the top bar. It is read only when an UpdateTopBarData action arrives in the
    // navigation effect.
    val topBarTitle = DOMCMSStrings.get(DOMCMSEnumKeys.ENTER_DELIVERY_ADDRESS)

    // Collect all StateFlows from view model
    val formFieldsState by viewModel.formFieldsState.collectAsState()
    val savedAddressState by viewModel.savedAddressState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val geolocationCTAState by viewModel.geolocationCTAState.collectAsState()
    // When this becomes true, the permission effect further down launches the fine-location
    // request, but only outside typeahead mode.
    val shouldRequestLocationPermission by viewModel.shouldRequestLocationPermission.collectAsState()
    // The four values from here down to isSearching go unchanged into both
    // DeliveryTypeaheadContent calls: the one inside the other-address section and the one in the
    // second form section.
    val searchGeolocationString by viewModel.searchGeolocationString.collectAsState()
    val searchPlaceList by viewModel.searchPlaceList.collectAsState()
    val searchFieldErrorState by viewModel.searchFieldErrorState.collectAsState()
    val isSearching by viewModel.isSearching.collectAsState()
    val isLocationLoading by viewModel.isLocationLoading.collectAsState()
    // Only the ErrorOnGetLocation value of this state has an effect. It triggers a danger toast
    // and is then cleared.
    val notificationState by viewModel.notificationState.collectAsState()
    val typeaheadFormViewState by viewModel.typeaheadFormViewState.collectAsState()
    // Set to true whether the permission is granted or denied, and passed to
    // PermissionRequestButton. Because it uses remember rather than rememberSaveable, it returns
    // to false when the composition is recreated.
    var hasRequestedPermission by remember { mutableStateOf(false) }
    // Written by callbacks from PermissionRequestButton and DeliveryTypeaheadContent. The location
    // events read the value current at dispatch time, including the event sent from the
    // permission-granted callback.
    var useCurrentLocation by remember { mutableStateOf(false) }
    // Decides which continue button appears. With TalkBack on, the floating button is hidden and
    // the inline one at the end of the list is shown.
    val talkBackEnabled = isTalkBackEnabled()
    // Typeahead is used only when it is enabled and not disabled. For example, enabled=true with
    // disabled=true gives false, so the manual form is shown.
    val showTypeahead = isTypeaheadEnabled && !isTypeaheadDisabled
    // Keyed on the view model's position. When that value changes, the local state is recreated
    // from it. Otherwise, taps in the saved-address list overwrite it locally, and the value
    // survives recreation. With no saved-address data it starts at 0, so the first entry is marked
    // selected.
    var selectedSavedAddressPosition by rememberSaveable(savedAddressState.savedAddress?.selectedSavedAddressPosition) {
        mutableIntStateOf(savedAddressState.savedAddress?.selectedSavedAddressPosition ?: 0)
    }
    // Read-only mirror of the view model's other-address flag. Nothing in this file sets it; it is
    // recomputed only when the flag in savedAddressState changes.
    val isUsingOtherAddress by remember(savedAddressState.savedAddress?.isUsingOtherAddress) {
        mutableStateOf(savedAddressState.savedAddress?.isUsingOtherAddress.isTrue())
    }
    // Every event from this screen passes through this lambda. Remembering it per viewModel gives
    // recompositions the same instance.
    val onDeliveryAddressFormEvent: (DeliveryAddressFormEvent) -> Unit =
        remember(viewModel) { { event -> viewModel.dispatch(event) } }

    // Converts the id to an AddressType and dispatches the plain or the other-address variant of
    // the type change. Then, only while isLoading is true and the type is not campus, it reports
    // the type through onDismiss. For example, with isLoading=true and a house id, the event is
    // dispatched first and onDismiss(HOUSE) follows. A campus id dispatches only the event.
    fun onManualAddressTypeChanged(
        addressTypeId: String,
        isOtherAddress: Boolean,
    ) {
        val addressType = addressTypeId.toAddressType()
        onDeliveryAddressFormEvent(
            if (isOtherAddress) {
                DeliveryAddressFormEvent.OnChangeAddressTypeOtherAddress(addressTypeId)
            } else {
                DeliveryAddressFormEvent.OnChangeAddressType(addressTypeId)
            },
        )
        // Runs after the dispatch, so the view model has already seen the new type when the caller
        // is told.
        if (isLoading && addressType != AddressType.CAMPUS_BASE) {
            onDismiss(addressType)
        }
    }

    // Reached from the typeahead's enter-manually callback, which passes `it ?: type`, so a null
    // choice falls back to this screen's type parameter. Only campus dispatches a type change,
    // using the same plain or other-address split as the manual form. Every type then ends in
    // onAddressSelected.
    fun onEnterAddressManuallyFromTypeahead(
        addressType: AddressType,
        isOtherAddress: Boolean,
    ) {
        // Campus addresses need the address type switched before the manual form opens
        if (addressType == AddressType.CAMPUS_BASE) {
            onDeliveryAddressFormEvent(
                if (isOtherAddress) {
                    DeliveryAddressFormEvent.OnChangeAddressTypeOtherAddress(addressType.id)
                } else {
                    DeliveryAddressFormEvent.OnChangeAddressType(addressType.id)
                },
            )
        }
        // Called for every address type, after the campus event when there is one.
        onAddressSelected(addressType)
    }

    // Permission handler
    val permissionLauncher =
        locationPermissionHandler(
            onPermissionGranted = {
                onDeliveryAddressFormEvent(
                    DeliveryAddressFormEvent.GetCustomerLocationInfo(
                        isUsingOtherAddress,
                        useCurrentLocation,
                    ),
                )
                hasRequestedPermission = true
            },
            onPermissionDenied = {
                hasRequestedPermission = true
            },
        )

    // True when the incoming state carries any deep-link dispatch type. It is sent once with
    // UpdateTopBarData at startup.
    val isFromDeepLink = state.deeplinkDispatchType != null

    // Keyed on Unit, so it runs once each time this view enters the composition. Later changes to
    // state.deeplinkDispatchType are not re-sent. The three dispatches keep this order, with
    // initialization first.
    LaunchedEffect(Unit) {
        onDeliveryAddressFormEvent(DeliveryAddressFormEvent.Initialize)
        onDeliveryAddressFormEvent(DeliveryAddressFormEvent.CheckLocationRequestPermission)
        onDeliveryAddressFormEvent(
            DeliveryAddressFormEvent.UpdateTopBarData(isFromDeepLink),
        )
    }

    // Handle permission request when permission is needed
    LaunchedEffect(shouldRequestLocationPermission, isTypeaheadEnabled) {
        // Keyed on both values, so switching typeahead off while a request is pending launches the
        // request. The check uses isTypeaheadEnabled, not showTypeahead. With enabled=true and
        // disabled=true, the manual form shows but no request is launched from here.
        if (shouldRequestLocationPermission && !isTypeaheadEnabled) {
            permissionLauncher.launch(
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }

    // Text for the toast shown when getting the location fails.
    val genericErrorFindAddress = cmsString(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN)

    // Handle error notifications from notification state
    LaunchedEffect(notificationState) {
        // After the toast, ClearNotification changes notificationState. A later error equal to
        // this one then counts as a key change and restarts this effect.
        if (notificationState is DeliveryAddressFormNotificationState.ErrorOnGetLocation) {
            action.showToast(
                ToastData(
                    genericErrorFindAddress,
                    ToastType.DANGER,
                ),
            )
            onDeliveryAddressFormEvent(DeliveryAddressFormEvent.ClearNotification)
        }
    }

    // Handle navigation actions
    LaunchedEffect(actionState) {
        // actionState is a delegated property, so Kotlin cannot smart-cast it. That is why each
        // branch casts explicitly.
        when (actionState) {
            DeliveryAddressFormActionState.Initial -> {
                // Do nothing
            }

            is DeliveryAddressFormActionState.NavigateToConfirmDeliveryType -> {
                val navigateAction = actionState as DeliveryAddressFormActionState.NavigateToConfirmDeliveryType
                action.navigateToConfirmDeliveryType(navigateAction.fullAddressData)
                // Clearing after navigating changes the key. A later navigation with equal address
                // data then restarts this effect instead of being ignored.
                onDeliveryAddressFormEvent(DeliveryAddressFormEvent.ClearAction)
            }

            is DeliveryAddressFormActionState.UpdateTopBarData -> {
                // Builds the top bar from the CMS title and the back and close flags the view
                // model chose.
                val topBarData = actionState as DeliveryAddressFormActionState.UpdateTopBarData
                action.updateTopBarData(
                    FullScreenDataState(
                        title = topBarTitle,
                        showBack = topBarData.showBack,
                        showClose = topBarData.showClose,
                    ),
                )
            }
        }
    }

    // Typeahead place selection navigates directly, without going through the view model. The
    // place's main text becomes the street, and the place id is passed along.
    val onPlaceSelected: (AddressPlaceData, AddressType) -> Unit = { place, addressType ->
        action.navigateToConfirmDeliveryType(
            DeliveryAddressFullAddressData(
                addressType = addressType,
                street = place.mainText,
                placeId = place.placeId,
            ),
        )
    }
    // Sends the current useCurrentLocation value in the typeahead-specific location event.
    val onTypeaheadCurrentLocationClick = {
        onDeliveryAddressFormEvent(
            DeliveryAddressFormEvent.GetCustomerLocationInfoForTypeahead(useCurrentLocation),
        )
    }

    // True only when saved addresses loaded successfully and the list is non-empty. Initial,
    // Loading, and an empty Success all give false.
    val hasSavedAddresses =
        !(savedAddressState as? DeliveryAddressFormSavedAddressState.Success)?.savedAddressList.isNullOrEmpty()
    // With typeahead active the floating button only shows while a saved address is in use
    val canShowForm = !showTypeahead || hasSavedAddresses && isUsingOtherAddress.isFalse()

    // The merged semantics make the screen read as one node, and traversalIndex 2f places it in
    // the accessibility traversal order relative to siblings with other indices.
    Scaffold(
        modifier = Modifier
            .testTag(DELIVERY_ADDRESS_FORM_SCAFFOLD_STRUCTURE_TAG)
            .semantics(mergeDescendants = true) { traversalIndex = 2f },
        floatingActionButton = {
            AnimatedVisibility(
                visible = canShowForm && state.isMapExpanded.isFalse() && keyboard.isClosed && !talkBackEnabled,
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(500)),
            ) {
                // Fades in and out over 500 ms. It is visible only when canShowForm holds, the map
                // is not expanded, the keyboard is closed and TalkBack is off. For example, in
                // typeahead mode with saved addresses, other-address off and the keyboard closed,
                // it shows; opening the keyboard hides it.
                RoundedButton(
                    states = RoundedButtonStates(
                        DOMCMSStrings.get(DOMCMSEnumKeys.CONTINUE_FOR_DELIVERY),
                        true,
                        containerColor = DomColor.red,
                        contentColor = DomColor.regularPrimaryBackground,
                        style = DomTextStyle.labelLabel2,
                    ),
                    state =
                        RoundedButtonActionState {
                            // Sends the locally held selection and the other-address flag. The
                            // view model learns which saved address was picked only through this
                            // event or the inline button's.
                            onDeliveryAddressFormEvent(
                                DeliveryAddressFormEvent.OnContinueForDeliveryPressed(
                                    selectedSavedAddressPosition,
                                    isUsingOtherAddress,
                                ),
                            )
                        },
                    modifier = Modifier.testTag("confirmationButtonTag"),
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.regularPrimaryBackground,
    ) { paddingValues ->
        LazyColumn(modifier = Modifier, contentPadding = paddingValues) {
            // Shown only outside typeahead mode. Its visibility flips through HideGeolocationCTA,
            // dispatched on saved-address selection, and ShowGeolocationCTA, dispatched from the
            // other-address section.
            if (!showTypeahead && geolocationCTAState == GeolocationCTAState.Visible) {
                item(key = GEOLOCATION_CTA) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = DomSize.medium),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // Receives the launcher, whether a request has already been made, a setter
                        // for useCurrentLocation, and a callback that dispatches
                        // GetCustomerLocationInfo with the current flags.
                        PermissionRequestButton(
                            permissionLauncher,
                            hasRequestedPermission,
                            { useCurrentLocation = it },
                            {
                                onDeliveryAddressFormEvent(
                                    DeliveryAddressFormEvent.GetCustomerLocationInfo(
                                        isUsingOtherAddress,
                                        useCurrentLocation,
                                    ),
                                )
                            },
                        )
                    }
                }
            }
            // Rendered from savedAddressState, independently of formFieldsState, so this item and
            // the next can both show content at once.
            item(key = PROFILED_ADDRESS_SECTION) {
                when (savedAddressState) {
                    DeliveryAddressFormSavedAddressState.Initial -> {
                        // Do nothing - initial state
                    }
                    DeliveryAddressFormSavedAddressState.Loading -> {
                        // Show loading state
                        SavedAddressLoading()
                    }
                    is DeliveryAddressFormSavedAddressState.Success -> {
                        // Explicit cast, because the delegated savedAddressState cannot be
                        // smart-cast.
                        val success = savedAddressState as DeliveryAddressFormSavedAddressState.Success
                        // Each saved address is mapped with its selected flag set by comparing its
                        // index to selectedSavedAddressPosition. For example, a position of 1
                        // marks only the second entry.
                        Column(modifier = Modifier.padding(top = DomSize.regular)) {
                            // Show saved addresses section
                            SavedAddresses(
                                list = success.savedAddressList.mapIndexed { index, savedAddress ->
                                    savedAddress.toSavedAddressData(index == selectedSavedAddressPosition)
                                },
                                showTitle = true,
                                onSeeAllAddressesClick = {},
                                onAddressSelected = { index ->
                                    // Selection is taken only while the other-address form is not in use.
                                    if (isUsingOtherAddress.isFalse()) {
                                        // On a valid tap, resets the other-address form if
                                        // present, then hides the geolocation button, then stores
                                        // the new position locally.
                                        success.deliveryAddressFields.formData?.currentForm?.reset()
                                        onDeliveryAddressFormEvent(
                                            DeliveryAddressFormEvent.HideGeolocationCTA,
                                        )
                                        // Only local state changes here. No event carries the
                                        // position until a continue button is pressed.
                                        selectedSavedAddressPosition = index
                                    }
                                },
                            )
                            // Gap between the saved list and the other-address section, made with
                            // top padding rather than a height.
                            Spacer(Modifier.padding(top = DomSize.large))
                            // Show use another address section
                            when (success.deliveryAddressFields) {
                                is DeliveryAddressFormFieldsState.Success -> {
                                    // The five callbacks are positional, so their order must match
                                    // DeliveryAddressFormUseOtherSectionAction: show the
                                    // geolocation button, type change as other-address, region,
                                    // region and site, and region, site and building. The building
                                    // callback dispatches the same event the manual form uses.
                                    DeliveryAddressFormUseOtherSection(
                                        data =
                                            DeliveryAddressFormUseOtherSectionData(
                                                useOtherSelected = isUsingOtherAddress,
                                                fieldsState = success.deliveryAddressFields,
                                            ),
                                        action =
                                            DeliveryAddressFormUseOtherSectionAction(
                                                { onDeliveryAddressFormEvent(DeliveryAddressFormEvent.ShowGeolocationCTA) },
                                                { onManualAddressTypeChanged(it, true) },
                                                { region ->
                                                    onDeliveryAddressFormEvent(
                                                        DeliveryAddressFormEvent.OnChangeCampusRegionOtherAddress(region),
                                                    )
                                                },
                                                { region, site ->
                                                    onDeliveryAddressFormEvent(
                                                        DeliveryAddressFormEvent.OnChangeCampusSitesOtherAddress(region, site),
                                                    )
                                                },
                                                { region, site, building ->
                                                    onDeliveryAddressFormEvent(
                                                        DeliveryAddressFormEvent.OnChangeCampusBuilding(region, site, building),
                                                    )
                                                },
                                            ),
                                        content =
                                            if (showTypeahead) {
                                                {
                                                    // Typeahead variant inside the other-address
                                                    // section. Its enter-manually callback passes
                                                    // isOtherAddress=true. The unnamed lambdas are
                                                    // positional and must follow the parameter order of
                                                    // DeliveryTypeaheadContent.
                                                    DeliveryTypeaheadContent(
                                                        searchGeolocationString = searchGeolocationString,
                                                        searchPlaceList = searchPlaceList,
                                                        searchFieldErrorState = searchFieldErrorState,
                                                        isLoading = isSearching,
                                                        isPermissionButtonEnabled = isLocationLoading,
                                                        addressTypeOptionList = AddressType.searchAddressTypeOptionList(),
                                                        type = type,
                                                        { useCurrentLocation = it },
                                                        { viewModel.updateSearchGeolocationString(it) },
                                                        { viewModel.updateSearchGeolocationString("") },
                                                        { viewModel.validateSearchField() },
                                                        onAddressTypeSelected,
                                                        onPlaceSelected,
                                                        { onEnterAddressManuallyFromTypeahead(it ?: type, true) },
                                                        onTypeaheadCurrentLocationClick,
                                                        typeaheadFormViewState.isEnterManuallyAddressHidden,
                                                    )
                                                }
                                            } else {
                                                null
                                            },
                                    )
                                }
                                is DeliveryAddressFormFieldsState.Loading -> {
                                    // Placeholder while the other-address fields load.
                                    DeliveryAddressFormViewLoading()
                                }
                                is DeliveryAddressFormFieldsState.Initial -> {
                                    // Do nothing - initial state
                                }
                            }
                        }
                    }
                }
            }
            // Driven by formFieldsState rather than savedAddressState, and rendered regardless of
            // whether saved addresses exist.
            item(key = NOT_PROFILED_SECTION) {
                when (formFieldsState) {
                    is DeliveryAddressFormFieldsState.Initial -> {
                        // Do nothing - initial state
                    }
                    is DeliveryAddressFormFieldsState.Loading -> {
                        // Show loading state
                        DeliveryAddressFormViewLoading()
                    }
                    is DeliveryAddressFormFieldsState.Success -> {
                        if (showTypeahead) {
                            // Same typeahead content as in the other-address section, except
                            // enter-manually passes isOtherAddress=false.
                            DeliveryTypeaheadContent(
                                searchGeolocationString = searchGeolocationString,
                                searchPlaceList = searchPlaceList,
                                searchFieldErrorState = searchFieldErrorState,
                                isLoading = isSearching,
                                isPermissionButtonEnabled = isLocationLoading,
                                addressTypeOptionList = AddressType.searchAddressTypeOptionList(),
                                type = type,
                                { useCurrentLocation = it },
                                { viewModel.updateSearchGeolocationString(it) },
                                { viewModel.updateSearchGeolocationString("") },
                                { viewModel.validateSearchField() },
                                onAddressTypeSelected,
                                onPlaceSelected,
                                { onEnterAddressManuallyFromTypeahead(it ?: type, false) },
                                onTypeaheadCurrentLocationClick,
                                typeaheadFormViewState.isEnterManuallyAddressHidden,
                            )
                        } else {
                            // Explicit cast, because the delegated formFieldsState cannot be
                            // smart-cast.
                            val success = formFieldsState as DeliveryAddressFormFieldsState.Success
                            // The required-fields notice sits above the manual form.
                            AllFieldsAreRequiredMessage()
                            Column(modifier = Modifier.padding(top = DomSize.regular)) {
                                // The campus regions go in twice: as the region option list and
                                // inside the campus base data with the sites and buildings. The
                                // four positional callbacks are type change (not other-address),
                                // region, region and site, and region, site and building.
                                DeliveryAddressFormSection(
                                    data =
                                        DeliveryAddressFormSectionData(
                                            currentAddressTypeSelected = success.currentAddressTypeSelected,
                                            currentForm = success.currentForm,
                                            addressTypeOptionList = success.addressTypeOptionList,
                                            campusRegionOptionList = success.campusRegions,
                                        ),
                                    campusBaseData =
                                        DeliveryAddressCampusBaseData(
                                            campusBuildings = success.campusBuildings,
                                            campusRegions = success.campusRegions,
                                            campusSites = success.campusSites,
                                        ),
                                    action =
                                        DeliveryAddressFormSectionAction(
                                            { onManualAddressTypeChanged(it, false) },
                                            { region ->
                                                onDeliveryAddressFormEvent(
                                                    DeliveryAddressFormEvent.OnChangeCampusRegion(region),
                                                )
                                            },
                                            { region, site ->
                                                onDeliveryAddressFormEvent(
                                                    DeliveryAddressFormEvent.OnChangeCampusSites(region, site),
                                                )
                                            },
                                            { region, site, building ->
                                                onDeliveryAddressFormEvent(
                                                    DeliveryAddressFormEvent.OnChangeCampusBuilding(region, site, building),
                                                )
                                            },
                                        ),
                                )
                            }
                        }
                    }
                }
            }
            // Inline continue button used instead of the floating one while TalkBack is on
            item(key = ROUNDED_BUTTON_SECTION) {
                // Uses default transitions and is visible only while TalkBack is on, which is
                // exactly when the floating button is hidden.
                AnimatedVisibility(
                    visible = talkBackEnabled,
                ) {
                    Column {
                        Spacer(Modifier.height(DomSize.large))
                        RoundedButton(
                            states = RoundedButtonStates(
                                DOMCMSStrings.get(DOMCMSEnumKeys.CONTINUE_FOR_DELIVERY),
                                true,
                                containerColor = DomColor.red,
                                contentColor = DomColor.regularPrimaryBackground,
                                style = DomTextStyle.labelLabel2,
                            ),
                            state =
                                RoundedButtonActionState {
                                    // Dispatches the same event with the same values as the
                                    // floating button, so both paths behave alike.
                                    onDeliveryAddressFormEvent(
                                        DeliveryAddressFormEvent.OnContinueForDeliveryPressed(
                                            selectedSavedAddressPosition,
                                            isUsingOtherAddress,
                                        ),
                                    )
                                },
                            modifier = Modifier.testTag("confirmationButtonTag"),
                        )
                    }
                }
            }
            // Bottom space that leaves room for the floating button when it is shown
            item {
                // Uses the floating button's map, keyboard and TalkBack conditions but not
                // canShowForm. The larger mega6 space therefore stays even when canShowForm hides
                // the button.
                Spacer(
                    Modifier.height(
                        if (state.isMapExpanded.isFalse() && keyboard.isClosed && !talkBackEnabled) {
                            DomSize.mega6
                        } else {
                            DomSize.small
                        },
                    ),
                )
            }
        }
    }
}
