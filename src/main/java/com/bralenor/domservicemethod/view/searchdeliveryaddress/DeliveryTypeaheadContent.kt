/*
 * Renders the delivery address search screen: an address type picker, a search field, one row per
 * suggested place, a location permission button, an optional manual entry button and an
 * empty-search message. The caller owns the search text, results, error state and loading flags,
 * and every user action goes back out through a callback. Local state holds only whether
 * permission was requested, whether the field has focus, and the picker's measured size. Focusing
 * the field starts a series of scroll requests that reveal the area below the picker.
 * getSearchFieldErrorInfo turns the caller's error state into the field's error display.
 */
package com.bralenor.domservicemethod.view.searchdeliveryaddress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Rect
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.component.EmptySearchMessage
import com.bralenor.domservicemethod.component.EnterAddressManuallyButton
import com.bralenor.domservicemethod.component.SearchAddressField
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import com.bralenor.domservicemethod.domain.model.AddressPlaceData
import com.bralenor.domservicemethod.view.AddressTypePicker
import com.bralenor.domservicemethod.view.PermissionRequestButton
import kotlinx.coroutines.delay

internal const val EMPTY_SEARCH_MESSAGE_TEST_TAG = "emptySearchMessageTestTag"

internal const val SEARCH_ADDRESS_FIELD_TEST_TAG = "searchAddressFieldTestTag"

internal const val SEARCH_ADDRESS_ITEM_SPINNER_TAG = "searchAddressItemSpinnerTag"

/**
 * The focus effect sends one bring-into-view request per attempt and waits 100 ms after each, so 8
 * requests are spread over about 800 ms. Later requests act on the layout as it is at that moment,
 * not as it was when focus arrived.
 */
private const val TYPEAHEAD_SCROLL_ATTEMPTS = 8
private const val TYPEAHEAD_SCROLL_RETRY_DELAY_MS = 100L

private val SEARCH_ITEM_PROGRESS_STROKE = 2.dp

/**
 * Added below the picker's bottom edge when building the reveal rectangle. It is converted with
 * the current density, so at density 2.0 it adds 2000 px.
 */
private val TYPEAHEAD_SCROLL_REVEAL_BELOW = 1000.dp

@Composable
internal fun DeliveryTypeaheadContent(
    searchGeolocationString: String,
    searchPlaceList: List<AddressPlaceData>,
    searchFieldErrorState: SearchAddressFieldErrorState,
    isLoading: Boolean,
    isPermissionButtonEnabled: Boolean,
    addressTypeOptionList: List<AddressType>,
    type: AddressType = AddressType.HOUSE,
    onGeolocationCTAClickedChanged: (Boolean) -> Unit,
    onInputChanged: (String) -> Unit,
    onClearSearch: () -> Unit,
    onSearchDone: () -> Unit,
    onAddressTypeChanged: (AddressType) -> Unit = {},
    onPlaceSelected: (AddressPlaceData, AddressType) -> Unit,
    onEnterAddressManually: (AddressType?) -> Unit,
    onGetCurrentLocation: () -> Unit,
    showEnterAddressManually: Boolean,
    modifier: Modifier = Modifier
) {
    // Saved across recreation, so the button keeps knowing the permission flow already ran. It is
    // set on both grant and denial.
    var isPermissionRequested by rememberSaveable { mutableStateOf(false) }
    // Plain remember, so focus starts false again after recreation and the scroll effect does not
    // fire until the field is focused again.
    var isSearchFieldFocused by remember { mutableStateOf(false) }
    // Stays IntSize.Zero until the picker Box is first measured, and the scroll effect does
    // nothing while it is zero.
    var addressTypePickerSize by remember { mutableStateOf(IntSize.Zero) }
    val typeaheadContentBringIntoViewRequester = remember { BringIntoViewRequester() }
    val density = LocalDensity.current

    // Keyed on focus, so each focus change cancels any running retry loop and starts over. Losing
    // focus therefore stops scrolling at once.
    LaunchedEffect(isSearchFieldFocused) {
        // The picker size is read when the effect starts and is not a key. A size change alone
        // does not restart the loop.
        if (!isSearchFieldFocused || addressTypePickerSize == IntSize.Zero) return@LaunchedEffect
        val extraRevealPx = with(density) { TYPEAHEAD_SCROLL_REVEAL_BELOW.toPx() }
        // The rectangle is in the Box's own coordinates, starting at its top-left. For example, a
        // 1080 x 200 px picker at density 2.75 gives bottom = 200 + 2750 = 2950 px, asking the
        // scroll parent to show the field and results beneath it.
        val expandedBounds = Rect(
            left = 0f,
            top = 0f,
            right = addressTypePickerSize.width.toFloat(),
            bottom = addressTypePickerSize.height.toFloat() + extraRevealPx,
        )
        // bringIntoView suspends until its scroll request finishes, so the 100 ms wait comes on
        // top of each request.
        repeat(TYPEAHEAD_SCROLL_ATTEMPTS) {
            typeaheadContentBringIntoViewRequester.bringIntoView(expandedBounds)
            delay(TYPEAHEAD_SCROLL_RETRY_DELAY_MS)
        }
    }
    // Either outcome marks the permission as requested, but only a grant asks the caller for the
    // current location.
    val permissionRequestHandler = locationPermissionHandler(
        onPermissionGranted = {
            isPermissionRequested = true
            onGetCurrentLocation()
        },
        onPermissionDenied = {
            isPermissionRequested = true
        }
    )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // This Box wraps only the picker, yet it is the scroll target and the size source. The
        // reveal rectangle reaches below it by the extra height.
        Box(
            modifier = Modifier
                .bringIntoViewRequester(typeaheadContentBringIntoViewRequester)
                .onSizeChanged { addressTypePickerSize = it }
        ) {
            AddressTypePicker(
                addressTypeOptionList = addressTypeOptionList,
                selectedAddressType = type,
                onAddressTypeSelected = { selectedType ->
                    // campus base is handed over to manual address entry
                    if (selectedType == AddressType.CAMPUS_BASE) {
                        // This selection is not passed to onAddressTypeChanged, so the selected
                        // `type` stays as it was.
                        onEnterAddressManually(AddressType.CAMPUS_BASE)
                    } else {
                        onAddressTypeChanged(selectedType)
                    }
                },
                modifier = Modifier
                    .padding(top = DomSize.medium)
            )
        }

        // Initial maps to null, which leaves the field with no error shown.
        val searchFieldErrorInfo = getSearchFieldErrorInfo(searchFieldErrorState)

        SearchAddressField(
            modifier = Modifier
                .padding(top = DomSize.medium)
                .testTag(SEARCH_ADDRESS_FIELD_TEST_TAG),
            genericInputState = GenericInputState(
                text = searchGeolocationString,
                errorInfo = searchFieldErrorInfo,
                imeAction = ImeAction.Done,
                hint = cmsString(DOMCMSEnumKeys.ENTER_YOUR_ADDRESS_OR_LOCATION),
                keyboardActions = KeyboardActions(onDone = { onSearchDone() }),
                fieldRequiredState = FieldRequiredState.NOT_REQUIRED
            ),
            action = GenericInputActionState(
                onInputChanged = onInputChanged,
                onFocusChanged = {
                    isSearchFieldFocused = it
                }
            ),
            isLoading = isLoading,
            onClear = onClearSearch
        )

        // Rows follow the list order, and an empty list renders none. Each click sends the place
        // with the type selected at that moment.
        searchPlaceList.forEach {
            SearchAddressItem(
                place = it,
                onClick = { onPlaceSelected(it, type) }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DomSize.medium),
            horizontalArrangement = Arrangement.Center
        ) {
            PermissionRequestButton(
                permissionLauncher = permissionRequestHandler,
                permissionHandlerWasCalled = isPermissionRequested,
                onGeolocationCTAClickedChanged = onGeolocationCTAClickedChanged,
                onHasLocationGranted = { onGetCurrentLocation() },
                isLoading = isPermissionButtonEnabled
            )
        }

        // hide enter address manually
        if(!showEnterAddressManually) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DomSize.regular),
                horizontalArrangement = Arrangement.Center
            ) {
                // The manual entry here passes no address type, unlike the campus base path in the
                // picker.
                EnterAddressManuallyButton(onClick = { onEnterAddressManually(null) })
            }
        }

        // Depends only on the search text being empty, not on whether any places are listed.
        if (searchGeolocationString.isEmpty()) {
            EmptySearchMessage(
                modifier = Modifier.testTag(EMPTY_SEARCH_MESSAGE_TEST_TAG),
                text = cmsString(DOMCMSEnumKeys.ENTER_DELIVERY_ADDRESS_OR_LOCATION)
            )
        }
    }
}

/**
 * A function for displaying search item
 *
 * @param place contains the address data
 * @param onClick to handle when the user click the search item
 */
@Composable
internal fun SearchAddressItem(
    place: AddressPlaceData,
    onClick: () -> Unit,
    isSpinnerShown: Boolean = false,
    isRowEnabled: Boolean = true
) {
    // Clicks are turned off when isRowEnabled is false. Because padding comes after clickable, the
    // top padding is inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(isRowEnabled) { onClick.invoke() }
            .padding(top = DomSize.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes the width left over, so the spinner keeps its fixed size at
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f) // to take up the remaining space
        ) {
            Text(
                text = place.mainText,
                style = DomTextStyle.bodyBody1Bold,
                color = DomColor.textPrimary
            )
            Text(
                text = place.secondaryText,
                style = DomTextStyle.bodyBody2,
                color = DomColor.textPrimary
            )
        }
        // Off by default, and DeliveryTypeaheadContent never turns it on.
        if (isSpinnerShown) {
            Box(
                Modifier
                    .padding(start = DomSize.regular)
                    .size(DomSize.large)
                    .testTag(SEARCH_ADDRESS_ITEM_SPINNER_TAG)
            ) {
                CircularProgressBar(
                    state = CircularProgressBarState(color = DomColor.blue, strokeWidth = SEARCH_ITEM_PROGRESS_STROKE)
                )
            }
        }
    }
}

/**
 * The when is an expression without an else, so it must cover every subtype. A new error state
 * will not compile until it is mapped here.
 */
@Composable
internal fun getSearchFieldErrorInfo(errorState: SearchAddressFieldErrorState): GenericInputErrorInfo? {
    return when (errorState) {
        is SearchAddressFieldErrorState.FieldRequired -> {
            GenericInputErrorInfo(
                enabled = true,
                errorMessage = cmsString(DOMCMSEnumKeys.SEARCH_FIELD_REQUIRED)
            )
        }
        is SearchAddressFieldErrorState.MinimumCharacters -> {
            GenericInputErrorInfo(
                enabled = true,
                errorMessage = cmsString(DOMCMSEnumKeys.SEARCH_FIELD_MINIMUM_CHARACTERS)
            )
        }
        is SearchAddressFieldErrorState.NoResults -> {
            GenericInputErrorInfo(
                enabled = true,
                errorMessage = cmsString(DOMCMSEnumKeys.SEARCH_FIELD_TRY_NEW_SEARCH)
            )
        }
        is SearchAddressFieldErrorState.Initial -> null
    }
}
