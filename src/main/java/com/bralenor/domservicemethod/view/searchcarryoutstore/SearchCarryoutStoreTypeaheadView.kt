/*
 * Renders the carryout typeahead screen from the view model's state flows, and sends user input
 * back to it as events or direct calls. Two keyed effects consume one-shot states: the action
 * state becomes a navigation or top bar update, and any notification becomes an error toast. Each
 * effect then dispatches a clear event. Location permission results and the geolocation button
 * both lead to GetCustomerLocationInfoForTypeahead. rememberSaveable keeps the permission flags
 * across configuration changes.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.component.EmptySearchMessage
import com.bralenor.domservicemethod.component.EnterAddressManuallyButton
import com.bralenor.domservicemethod.component.SearchAddressField
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreNotificationState
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel
import com.bralenor.domservicemethod.view.PermissionRequestButton
import com.bralenor.domservicemethod.view.searchdeliveryaddress.SearchAddressItem
import com.bralenor.domservicemethod.view.searchdeliveryaddress.getSearchFieldErrorInfo

/**
 * The tag is applied to the search field below, so UI tests can find it.
 */
internal const val CARRYOUT_TYPEAHEAD_FIELD_TAG = "carryoutTypeaheadFieldTag"

/**
 * Carryout store search by typeahead: the typed address is matched against places, and choosing a
 * place looks up the carryout stores near it (the view model then asks to go to the store list).
 * The bottom button leaves the typeahead for the zip code / city form.
 */
@Composable
fun SearchCarryoutStoreTypeaheadView(
    viewModel: SearchCarryoutStoreViewModel,
    action: SearchCarryoutStoreAction,
    startingCarryoutType: DispatchType? = null,
    onBottomButtonClicked: () -> Unit,
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every emission
    // recomposes the screen.
    val searchText by viewModel.searchGeolocationString.collectAsStateWithLifecycle()
    val searchPlaceList by viewModel.searchPlaceList.collectAsStateWithLifecycle()
    val searchFieldErrorState by viewModel.searchFieldErrorState.collectAsStateWithLifecycle()
    val isSearching by viewModel.isSearching.collectAsStateWithLifecycle()
    val isLocationLoading by viewModel.isLocationLoading.collectAsStateWithLifecycle()
    val resolvingPlaceId by viewModel.resolvingPlaceId.collectAsStateWithLifecycle()
    val actionState by viewModel.actionState.collectAsStateWithLifecycle()
    val notificationState by viewModel.notificationState.collectAsStateWithLifecycle()
    val topBarTitle = cmsString(DOMCMSEnumKeys.ENTER_CARRYOUT_ADDRESS)
    val errorMessage = cmsString(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN)
    // This is set once either permission result arrives and is passed to the button as
    // permissionHandlerWasCalled. The CTA flag is set by the button and sent inside the location
    // event.
    var isPermissionRequested by rememberSaveable { mutableStateOf(false) }
    var wasGeolocationCTAClicked by rememberSaveable { mutableStateOf(false) }

    // The CTA flag is read when the grant callback runs, so the event carries whatever value the
    // button last set.
    val permissionLauncher = locationPermissionHandler(
        onPermissionGranted = {
            isPermissionRequested = true
            viewModel.dispatch(SearchCarryoutStoreEvent.GetCustomerLocationInfoForTypeahead(wasGeolocationCTAClicked))
        },
        onPermissionDenied = {
            isPermissionRequested = true
            viewModel.dispatch(SearchCarryoutStoreEvent.OnLocationDenied)
        },
    )

    // Keyed on Unit, so these run once each time the view enters composition: Initialize first,
    // then UpdateTopBarData with whether a starting dispatch type was given.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SearchCarryoutStoreEvent.Initialize)
        viewModel.dispatch(SearchCarryoutStoreEvent.UpdateTopBarData(startingCarryoutType != null))
    }

    // The effect re-runs on each new action state. ClearAction is dispatched right after
    // navigating, so one request is handled once.
    LaunchedEffect(actionState) {
        when (val current = actionState) {
            is SearchCarryoutStoreActionState.NavigateToChooseCarryoutStoreByTypeahead -> {
                action.navigateToChooseCarryoutStore(current.formData)
                viewModel.dispatch(SearchCarryoutStoreEvent.ClearAction)
            }
            is SearchCarryoutStoreActionState.UpdateTopBarData -> action.updateTopBarData(
                FullScreenDataState(title = topBarTitle, showBack = current.showBack, showClose = current.showClose)
            )
            // The zip code form sends its own navigation.
            is SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore -> {}
            // Nothing happens while the action state is still Initial.
            SearchCarryoutStoreActionState.Initial -> {}
        }
    }

    // Any notification state other than Initial shows the same generic danger toast, whatever its
    // kind. ClearNotification then resets it so it is not shown again.
    LaunchedEffect(notificationState) {
        if (notificationState != SearchCarryoutStoreNotificationState.Initial) {
            action.showToast(ToastData(errorMessage, ToastType.DANGER))
            viewModel.dispatch(SearchCarryoutStoreEvent.ClearNotification)
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            // The Done key runs validateSearchField. Clearing sets the text to an empty string,
            // which also brings back the empty-search message at the bottom.
            SearchAddressField(
                modifier = Modifier
                    .padding(top = DomSize.medium)
                    .testTag(CARRYOUT_TYPEAHEAD_FIELD_TAG),
                genericInputState = GenericInputState(
                    text = searchText,
                    errorInfo = getSearchFieldErrorInfo(searchFieldErrorState),
                    imeAction = ImeAction.Done,
                    hint = cmsString(DOMCMSEnumKeys.SEARCH_CITY_STATE_OR_ZIPCODE),
                    keyboardActions = KeyboardActions(onDone = { viewModel.validateSearchField() }),
                    fieldRequiredState = FieldRequiredState.NOT_REQUIRED,
                ),
                action = GenericInputActionState(
                    onInputChanged = { viewModel.updateSearchGeolocationString(it) },
                    onFocusChanged = {},
                ),
                isLoading = isSearching,
                onClear = { viewModel.updateSearchGeolocationString("") },
            )
        }
        // A row is disabled while a place is being resolved; the resolving one shows a spinner.
        items(searchPlaceList.filterIsInstance<AddressPlaceData>()) { place ->
            SearchAddressItem(
                place = place,
                onClick = { viewModel.dispatch(SearchCarryoutStoreEvent.FindLocationByPlaceId(place.placeId)) },
                isSpinnerShown = resolvingPlaceId == place.placeId,
                isRowEnabled = resolvingPlaceId == null,
            )
        }
        // When the permission is already granted, onHasLocationGranted sends the location event
        // directly, and isPermissionRequested is not changed.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.medium),
                horizontalArrangement = Arrangement.Center,
            ) {
                PermissionRequestButton(
                    permissionLauncher = permissionLauncher,
                    permissionHandlerWasCalled = isPermissionRequested,
                    onGeolocationCTAClickedChanged = { wasGeolocationCTAClicked = it },
                    onHasLocationGranted = {
                        viewModel.dispatch(SearchCarryoutStoreEvent.GetCustomerLocationInfoForTypeahead(wasGeolocationCTAClicked))
                    },
                    isLoading = isLocationLoading,
                )
            }
        }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DomSize.regular),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The button only calls onBottomButtonClicked; switching to the zip code form is
                // up to the caller.
                EnterAddressManuallyButton(onClick = onBottomButtonClicked)
            }
        }
        // The message is the last item in the list, after both buttons, and shows only while the
        // search text is empty.
        if (searchText.isEmpty()) {
            item {
                EmptySearchMessage(text = cmsString(DOMCMSEnumKeys.ENTER_CARRYOUT_ADDRESS))
            }
        }
    }
}
