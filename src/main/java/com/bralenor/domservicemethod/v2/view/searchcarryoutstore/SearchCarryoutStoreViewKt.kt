/*
 * Renders the carryout store search screen, where the user finds a store by zip code, by city plus
 * region, or by device location. The main composable holds the three inputs as local MutableState
 * objects seeded from the view model's saved form data. It passes them to the section composables
 * that edit them and writes them back to the view model as SaveFormData when its effect is
 * disposed. Searches go through validateFields, which uses getInputListFieldToValidate to pick
 * which inputs to check and only then dispatches SearchUniqueStore. Location taps go through
 * handleGeolocationClick, and the view model's NavigateToChooseCarryoutStore action state triggers
 * navigation to the store list.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.atoms.button.DomPrimaryButton
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationAction
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationCTA
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.createErrorInfo
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.presentation.mappers.mapToSearchViewBottomSheetOption
import com.bralenor.domservicemethod.v2.LocationPermissionHandler
import com.bralenor.domservicemethod.v2.component.SearchFieldBottomSheet
import com.bralenor.domservicemethod.v2.component.keyboardAsState
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.bralenor.domservicemethod.v2.view.utils.hasLocationGranted
import com.bralenor.domservicemethod.v2.view.utils.openAppSettings
import com.bralenor.domservicemethod.v2.viewmodel.SearchCarryoutStoreViewModel

/**
 * Test tags placed on the two text inputs, the region picker and the find-a-store button so UI
 * tests can locate those nodes.
 */
const val CITY_INPUT_TEST_TAG = "cityInputTestTag"
const val ZIP_CODE_INPUT_TEST_TAG = "zipCodeInputTestTag"
const val CAMPUS_REGION_INPUT_TEST_TAG = "campusRegionInputTestTag"
const val FIND_A_STORE_BUTTON_TEST_TAG = "findAStoreButtonTestTag"

/**
 * Screen-level composable that ties the view model's flows to the form. The state parameter only
 * feeds the button visibility check; field values and the region list come from viewModel.state
 * instead.
 */
@Composable
internal fun SearchCarryoutStoreView(
    state: SearchCarryoutStoreViewState,
    action: SearchCarryoutStoreAction,
    viewModel: SearchCarryoutStoreViewModel,
) {
    // keyboardState.isClosed() feeds shouldShowFindAStoreButton, so the floating button fades out
    // while the soft keyboard is open.
    val keyboardState = keyboardAsState().value
    // Loading flag for the find-a-store button. Only a click whose validation passes sets it to
    // true, and onDispose resets it to false; searches started from the keyboard's Done key leave
    // it unchanged.
    var enableLoading by rememberSaveable { mutableStateOf(value = false) }

    // Each flow is collected as Compose state, so a new emission recomposes the screen;
    // showPermissionsModal is later used as the key of the permission effect.
    val searchStoreState = viewModel.state.collectAsState().value
    val formData = viewModel.formData.collectAsState().value
    val searchStoreActionState = viewModel.actionState.collectAsState().value
    val showPermissionsModal = viewModel.requestPermission.collectAsState().value

    // remember has no key, so formData is read only on first composition and later formData
    // emissions never overwrite typed text. Values pushed by the view model reach the fields
    // through the LaunchedEffects in the section composables instead.
    val zipCodeInput =
        remember {
            mutableStateOf(
                value = AddressType.buildZipCode().copy(text = formData.zipCode),
            )
        }
    val campusRegionInput =
        remember {
            mutableStateOf(
                value = AddressType.buildState().copy(text = formData.state),
            )
        }
    val cityInput =
        remember {
            mutableStateOf(
                value = AddressType.buildCity().copy(text = formData.city),
            )
        }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Resolved here because stringResource must be called from composition; the launched effect
    // below only captures the resulting string.
    val topBarTitle = stringResource(id = R.string.step_enter_carryout_address)
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Records that either permission callback has fired, and is handed to handleGeolocationClick
    // so a later tap opens app settings instead of relaunching the prompt. It uses plain remember,
    // so it goes back to false if this composition is recreated.
    var permissionHandlerWasCalled by remember { mutableStateOf(value = false) }

    // Single route for events from the child sections and the geolocation helpers into the view
    // model.
    val onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit = { event: SearchCarryoutStoreEvent ->
        viewModel.dispatch(event)
    }

    // onGeolocationCallback handler will use the device geolocation and trigger the store search
    val onGeolocationCallback = {
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.GetCustomerLocationInfo)
        permissionHandlerWasCalled = true
    }

    // onLocationDeniedHandler will keep user to input zip code to search a store
    val onLocationDeniedHandler = {
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.OnLocationDenied)
        permissionHandlerWasCalled = true
    }

    // Acts as the ActivityResultLauncher used to request the fine location permission, calling one
    // of the two callbacks above with the result.
    val handleLocationPermission =
        LocationPermissionHandler(onGranted = onGeolocationCallback, onDenied = onLocationDeniedHandler)

    // Initialize Search a Controller
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so Initialize and the top bar update run once when the screen enters
        // composition, not on every recomposition.
        viewModel.dispatch(event = SearchCarryoutStoreEvent.Initialize)
        action.updateTopBarData(
            FullScreenDataState(
                topAppBarTitle = topBarTitle,
                showBackButtonTopAppBar = false,
                showCompactMode = true,
            ),
        )
    }

    // Keyed on lifecycleOwner, so onDispose runs when the screen leaves composition or the owner
    // changes. It reads the inputs at that moment, and the saved values can later seed the fields
    // through formData.
    DisposableEffect(key1 = lifecycleOwner) {
        onDispose {
            enableLoading = false
            viewModel.dispatch(
                event =
                    SearchCarryoutStoreEvent.SaveFormData(
                        zipCode = zipCodeInput.value.text,
                        city = cityInput.value.text,
                        state = campusRegionInput.value.text,
                    ),
            )
        }
    }

    // This is checked during composition, not in an effect.
    when (searchStoreActionState) {
        is SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore -> {
            action.navigateToChooseCarryoutStore(searchStoreActionState.formData)
            // ClearAction lets the view model move the action state away from the navigate case;
            // if the state stayed the same, every recomposition would run this branch and navigate
            // again.
            viewModel.dispatch(SearchCarryoutStoreEvent.ClearAction)
        }

        SearchCarryoutStoreActionState.Initial -> {
            // Nothing to do
        }
    }

    // Example: with the map collapsed and the keyboard closed the button is shown; opening the
    // keyboard fades it out over 500 ms.
    val shouldShowFindAStoreButton =
        isFalse(state.isMapExpanded) &&
            keyboardState.isClosed()

    // The find-a-store button goes in the floating action button slot, centered, so it overlays
    // the form instead of sitting inside the Column.
    Scaffold(
        modifier = Modifier.padding(top = DomSize.Medium),
        floatingActionButton = {
            AnimatedVisibility(
                visible = shouldShowFindAStoreButton,
                enter = fadeIn(animationSpec = tween(durationMillis = 500)),
                exit = fadeOut(animationSpec = tween(durationMillis = 500)),
            ) {
                Box(modifier = Modifier.padding(vertical = DomSize.Small)) {
                    // Unlike the Done-key paths below, this click also turns on the button's
                    // loading indicator, and it does so only after validation passes.
                    DomPrimaryButton(
                        isLoading = enableLoading,
                        text = stringResource(id = R.string.find_a_store),
                        onClick = {
                            validateFields(
                                zipCodeInput,
                                cityInput,
                                campusRegionInput,
                                onFieldValidated = { zipCode, city, region ->
                                    viewModel.dispatch(
                                        SearchCarryoutStoreEvent.SearchUniqueStore(
                                            zipCode = zipCode,
                                            city = city,
                                            state = region,
                                        ),
                                    )
                                    enableLoading = true
                                },
                            )
                        },
                        modifier =
                            Modifier
                                .padding(horizontal = DomSize.Small)
                                .fillMaxWidth()
                                .testTag(
                                    tag = FIND_A_STORE_BUTTON_TEST_TAG,
                                ),
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.White,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
        ) {
            // newZipCode is the zip held in the view model's state, such as one filled from device
            // location. The section copies it into zipCodeInput whenever it changes to a non-empty
            // value.
            SearchCarryoutStoreZipCodeSection(
                zipCodeInput = zipCodeInput,
                newZipCode = searchStoreState.zipCode,
                onDonePressed = {
                    // Handle keyboard's "Done" action
                    keyboardController?.hide()
                    validateFields(
                        zipCodeInput,
                        cityInput,
                        campusRegionInput,
                        onFieldValidated = { zipCode, city, region ->
                            onSearchCarryoutStoreEvent(
                                SearchCarryoutStoreEvent.SearchUniqueStore(
                                    zipCode = zipCode,
                                    city = city,
                                    state = region,
                                ),
                            )
                        },
                    )
                },
                onInputChanged = {
                    zipCodeInput.value = zipCodeInput.value.copy(text = it)
                },
            )
            CarryoutDivider()
            // The region list may be null and is mapped to bottom sheet options inside the
            // section; the city and state values from the view model follow the same non-empty
            // copy rule as the zip.
            SearchCarryoutStoreCityAndStateSection(
                campusRegionInputList = searchStoreState.campusRegions,
                cityInput = cityInput,
                campusRegionInput = campusRegionInput,
                newCityTextValue = searchStoreState.city,
                newStateTextValue = searchStoreState.state,
                onDonePressed = {
                    keyboardController?.hide()
                    validateFields(
                        zipCodeInput,
                        cityInput,
                        campusRegionInput,
                        onFieldValidated = { zipCode, city, region ->
                            onSearchCarryoutStoreEvent(
                                SearchCarryoutStoreEvent.SearchUniqueStore(
                                    zipCode = zipCode,
                                    city = city,
                                    state = region,
                                ),
                            )
                        },
                    )
                },
                onInputChanged = {
                    cityInput.value = cityInput.value.copy(text = it)
                },
                onSelectedChanged = {
                    campusRegionInput.value = campusRegionInput.value.copy(text = it)
                },
            )

            // isEnableLoading receives permissionHandlerWasCalled, and on tap it decides between
            // launching the permission prompt and opening app settings.
            PermissionRequestButton(
                permissionLauncher = handleLocationPermission,
                isEnableLoading = permissionHandlerWasCalled,
                context = context,
                onSearchCarryoutStoreEvent = onSearchCarryoutStoreEvent,
            )
        }

        // Runs when the view model's requestPermission flag changes, and when it is true it makes
        // the same decision as a geolocation tap without user input. A repeated true value does
        // not rerun the effect, because the key is unchanged.
        LaunchedEffect(key1 = showPermissionsModal) {
            if (showPermissionsModal) {
                handleGeolocationClick(
                    permissionHandlerWasCalled,
                    context,
                    handleLocationPermission,
                    onSearchCarryoutStoreEvent,
                )
            }
        }
    }
}

/**
 * Zip code block with a label and a masked input whose Done key calls onDonePressed. The text is
 * stored in the caller's zipCodeInput, and onInputChanged lets the caller write each edit back.
 */
@Composable
fun SearchCarryoutStoreZipCodeSection(
    zipCodeInput: MutableState<InputField>,
    newZipCode: String,
    onDonePressed: () -> Unit,
    onInputChanged: (String) -> Unit,
) {
    // Only non-empty view model values overwrite the field, so an empty zip in state never clears
    // typed text; emitting the same value twice does not rerun the effect because that value is
    // the key.
    LaunchedEffect(key1 = newZipCode) {
        if (newZipCode.isNotEmpty()) {
            zipCodeInput.value = zipCodeInput.value.copy(text = newZipCode)
        }
    }

    // Merges the label and input into one heading node for accessibility, and the traversalIndex
    // values read the label before the input.
    Column(modifier = Modifier.semantics(mergeDescendants = true) { heading() }) {
        Text(
            text = stringResource(id = R.string.search_by_zipcode_txt),
            style = DomTextStyle.BodyBody1,
            color = DomColor.Text200,
            textAlign = TextAlign.Start,
            modifier =
                Modifier
                    .padding(bottom = DomSize.Regular)
                    .semantics { traversalIndex = 1f }
                    .focusable(),
        )

        // errorInfo is derived from zipCodeInput on every recomposition; onDirtyChange is a no-op
        // here.
        GenericInput(
            state = GenericInputState(
                text = zipCodeInput.value.text,
                errorInfo = zipCodeInput.createErrorInfo(),
                hint = stringResource(id = zipCodeInput.value.hint),
                keyboardType = zipCodeInput.value.keyboardType,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = { onDonePressed() }
                ),
                mask = zipCodeInput.value.mask,
            ),
            action = GenericInputActionState(
                onChange = { onInputChanged(it) },
                onDirtyChange = {}
            ),
            modifier = Modifier
                .testTag(CITY_INPUT_TEST_TAG)
                .semantics { traversalIndex = 2f }
        )
    }
}

/**
 * Separator made of a centered label between two equal lines; each Box takes weight 1f, so the two
 * lines split the width left after the text.
 */
@Composable
private fun CarryoutDivider() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.Large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            HorizontalDivider(
                color = DomColor.CoolGray200
            )
        }
        Text(
            modifier = Modifier
                .padding(horizontal = DomSize.XSmall)
                .semantics { traversalIndex = 1f }
                .focusable(),
            text = stringResource(id = R.string.carryout_divider_txt),
            style = DomTextStyle.LabelLabel5,
            color = DomColor.Text200,
            textAlign = TextAlign.Center
        )
        Box(modifier = Modifier.weight(1f)) {
            HorizontalDivider(
                color = DomColor.CoolGray200
            )
        }
    }
}

/**
 * City and region block. It has no wrapping Column, so its label, city input and region picker are
 * placed directly in the caller's Column. The region picker opens a bottom sheet built from
 * campusRegionInputList.
 */
@Composable
fun SearchCarryoutStoreCityAndStateSection(
    campusRegionInputList: List<CampusRegion>?,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
    newCityTextValue: String,
    newStateTextValue: String,
    onDonePressed: () -> Unit,
    onInputChanged: (String) -> Unit,
    onSelectedChanged: (String) -> Unit,
) {
    // Same rule as the zip section: a non-empty city or state from the view model replaces the
    // field text, and an empty one leaves the user's text alone.
    LaunchedEffect(key1 = newCityTextValue) {
        if (newCityTextValue.isNotEmpty()) {
            cityInput.value = cityInput.value.copy(text = newCityTextValue)
        }
    }
    LaunchedEffect(key1 = newStateTextValue) {
        if (newStateTextValue.isNotEmpty()) {
            campusRegionInput.value = campusRegionInput.value.copy(text = newStateTextValue)
        }
    }

    // Its traversalIndex of 2f, with 3f and 4f on the city input and region picker, sets the
    // accessibility reading order within this block.
    Text(
        text = stringResource(id = R.string.search_by_city_and_state),
        style = DomTextStyle.BodyBody1,
        color = DomColor.Text200,
        textAlign = TextAlign.Start,
        modifier =
        Modifier
            .padding(bottom = DomSize.Regular)
            .focusable()
            .semantics { traversalIndex = 2f }
        )

    GenericInput(
        state = GenericInputState(
            text = cityInput.value.text,
            errorInfo = cityInput.createErrorInfo(),
            hint = stringResource(id = cityInput.value.hint),
            keyboardType = cityInput.value.keyboardType,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { onDonePressed() }),
            mask = cityInput.value.mask,
        ),
        action = GenericInputActionState(
            onChange = { onInputChanged.invoke(it) },
            onDirtyChange = {}
        ),
        modifier = Modifier
            .testTag(ZIP_CODE_INPUT_TEST_TAG)
            .semantics { traversalIndex = 3f }
    )

    // Selecting an option passes the option's value to onSelectedChanged, which the caller copies
    // into campusRegionInput's text.
    SearchFieldBottomSheet(
        modifier = Modifier
            .padding(top = DomSize.Regular)
            .semantics { traversalIndex = 4f }
            .testTag(CAMPUS_REGION_INPUT_TEST_TAG),
        input = campusRegionInput,
        options = campusRegionInputList.mapToSearchViewBottomSheetOption(),
        onOptionSelected = { onSelectedChanged(it.value) },
    )
}

/**
 * Centers the geolocation call to action. A tap runs handleGeolocationClick with the permission
 * flag from the latest composition.
 */
@Composable
fun PermissionRequestButton(
    permissionLauncher: ActivityResultLauncher<String>,
    isEnableLoading: Boolean,
    context: Context,
    onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        GeolocationCTA(
            action = GeolocationAction {
                // isEnableLoading is captured at composition, but the caller recomposes when
                // permissionHandlerWasCalled changes, so a tap sees the current value.
                handleGeolocationClick(isEnableLoading, context, permissionLauncher, onSearchCarryoutStoreEvent)
            }
        )
    }
}

/**
 * Picks one of three outcomes in order. If permission is already granted, it fetches the customer
 * location. Otherwise, if no permission callback has fired yet, it launches the fine location
 * prompt; if one has, it opens app settings. Example: the user denies the prompt, onDenied sets
 * the flag to true, and the next tap opens settings.
 */
fun handleGeolocationClick(
    permissionHandlerWasCalled: Boolean,
    context: Context,
    permissionLauncher: ActivityResultLauncher<String>,
    onSearchCarryoutStoreEvent: (SearchCarryoutStoreEvent) -> Unit,
) {
    if (hasLocationGranted(context)) {
        onSearchCarryoutStoreEvent(SearchCarryoutStoreEvent.GetCustomerLocationInfo)
    } else if (!permissionHandlerWasCalled) {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        // The permission was already asked for, so the user has to grant it from the settings
        openAppSettings(context)
    }
}

// Only the zip code is validated when it is filled, else city and region when either is filled, else every field
fun getInputListFieldToValidate(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
): MutableState<List<MutableState<InputField>>> {
    // All three lists are built on every call and only one is returned; each is wrapped in
    // mutableStateOf to match the return type that validate() is called on.
    val zipCodeOnly = mutableStateOf(listOf(zipCodeInput))
    val cityAndRegion = mutableStateOf(listOf(campusRegionInput, cityInput))
    val allFields = mutableStateOf(listOf(zipCodeInput, campusRegionInput, cityInput))
    // Example: zip "12345" returns zipCodeOnly even if city and region hold text. Zip empty with
    // city "Springfield" and region empty returns cityAndRegion, so the empty region is checked
    // along with the city.
    return if (zipCodeInput.value.text.isNotEmpty()) {
        zipCodeOnly
    } else if (campusRegionInput.value.text.isNotEmpty() || cityInput.value.text.isNotEmpty()) {
        cityAndRegion
    } else {
        allFields
    }
}

/**
 * Runs validate() on the chosen list and calls onFieldValidated only when it returns true. All
 * three texts are always passed, so a zip-only search still carries whatever city and region hold,
 * possibly empty strings.
 */
private fun validateFields(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
    onFieldValidated: (String, String, String) -> Unit,
) {
    if (getInputListFieldToValidate(zipCodeInput, cityInput, campusRegionInput).validate()) {
        onFieldValidated(
            zipCodeInput.value.text,
            cityInput.value.text,
            campusRegionInput.value.text,
        )
    }
}
