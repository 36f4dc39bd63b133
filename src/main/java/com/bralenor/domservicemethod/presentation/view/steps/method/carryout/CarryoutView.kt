/*
 * Renders the carryout step of the service method flow: a search form that finds stores by zip
 * code or by city and state, and a results list of the stores returned. CarryoutView reads an
 * SMDataState through getState on every recomposition and shows either the form or the list,
 * depending on whether smState is SearchCompleted. The three remembered input fields are shared by
 * the form, findStore and clearForm. Searches and selections leave the screen only as SMEvent
 * values passed to onSMEvent; the caller must feed the resulting state back through getState. The
 * two parameterless composables host the view with fixed sample state and no-op callbacks.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.carryout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query
import com.bralenor.domnetworksdk.graphql.model.type.CountriesEnum
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCell
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates
import com.bralenor.dompiecraftdsm.components.addresscell.config.AddressCellText
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.AddressData
import com.bralenor.domservicemethod.commons.isNotNullOrEmpty
import com.bralenor.domservicemethod.commons.isNullOrEmpty
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMState

const val CARRYOUT_LAYOUT_TAG = "carryoutLayout"
const val CARRYOUT_STATE_BOTTOM_SHEET = "carryoutStateBottomSheet"
const val STORE_LIST_TAG = "storeList"
const val STORE_RESULTS_TAG = "storeResults"
const val STORE_RESULTS_ERROR_TAG = "storeResultsError"
const val STORE_HEADER_TAG = "storeHeader"
const val CARRYOUT_ZIP_CODE_TEXT_INPUT_TAG = "carryoutZipCodeTextInput"
const val CARRYOUT_CITY_TEXT_INPUT_TAG = "carryoutCityTextInput"
const val CARRYOUT_ROUNDED_BUTTON_TAG = "carryoutRoundedButton"
const val CARRYOUT_SEARCH_TEXT_TAG = "storeCarryoutSearchText"
const val CARRYOUT_DIVIDER_TAG = "carryoutDivider"
const val CARRYOUT_DIVIDER_TEXT_TAG = "storeCarryoutDividerText"
const val STORE_LIST_DIVIDER_TAG = "storeListDivider"
/**
 * Written into every input's text by clearForm, and returned by getResultAddress when the search
 * address has neither a zip code nor a complete city and state.
 */
private const val EMPTY_VALUE = ""
private val STORE_LIST_DIVIDER_HEIGHT = 1.dp
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Hosts CarryoutView with a default-constructed Data state and no-op callbacks, on a white
 * background with medium horizontal padding.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun CarryoutForm() {
    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = DomSize.medium)
    ) {
        CarryoutView(
            isCarryout = true,
            getState = { SMDataState.Data() },
            onStoreSelected = {},
            onSMEvent = {},
            onShowStoreList = {}
        )
    }
}

/**
 * Supplies a Data state with smState SearchCompleted and one sample store. As a result,
 * shouldShowResults is true and the list renders one address cell under the header.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun CarryoutFormStoreList() {
    Column(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = DomSize.medium)
    ) {
        CarryoutView(
            isCarryout = true,
            getState = {
                SMDataState.Data(
                    smState = SMState.SearchCompleted,
                    storeList = listOf(
                        StoresV2Query.Store(
                            typename = "StoreV2Type",
                            id = 22534,
                            street = "100 Sample St",
                            city = "Sampletown",
                            region = "ST",
                            postalCode = "00000",
                            country = "US",
                            countriesEnum = CountriesEnum.UNITED_STATES,
                            latitude = 0.0,
                            longitude = 0.0,
                            phone = "555-010-0100",
                            currencyCode = "USD",
                            pricingStrategy = StoresV2Query.PricingStrategy(
                                typename = "PricingStrategyType",
                                id = 0,
                                name = "Sample Pricing",
                                serviceSetting =
                                StoresV2Query.ServiceSetting(
                                    typename = "ServiceSettingType",
                                    isDeliveryAvailable = true,
                                    isCarryoutAvailable = true
                                )
                            ),
                            serviceMode = StoresV2Query.ServiceMode (
                                typename = "ServiceModeType",
                                id = 0,
                                description = "Off",
                                isLive = false
                            ),
                            estimatedWaitMinutes = 12,
                            etaMinutes = "20",
                            isDeliveryStore = true,
                            allowDeliveryOrders = true,
                            allowCarryoutOrders = true,
                            serviceIsOpen = true,
                            curbsideOpeningTime = "09:00",
                            curbsideClosingTime = "21:30",
                            curbsideMaxLeadTime = 0,
                            isOnline = false,
                            isOpen = true,
                            isUsingPortal = true,
                            openLabel = "Open until 10:00 PM",
                            closeLabel = "Closed",
                            menuVersion = "3.0",
                            provider = "dispatcher",
                            currentStoreMessages = listOf(null),
                            uberAvailable = false,
                            driverTipsEnabled = false
                        )
                    )
                )
            },
            onStoreSelected = {},
            onSMEvent = {},
            onShowStoreList = {}
        )
    }
}

/**
 * Chooses between the form and the results from smState and storeList, and reports which one is
 * showing through onShowStoreList. When isCarryout is false, neither part is shown and the inputs
 * are cleared.
 */
@Composable
fun ColumnScope.CarryoutView(
    isCarryout: Boolean,
    getState: () -> SMDataState,
    onStoreSelected: () -> Unit,
    onSMEvent: (SMEvent) -> Unit,
    onShowStoreList: (Boolean) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // getState runs again on each recomposition. When the state is not a Data instance, asData
    // yields null, so smState, storeList and campusRegionList are all null.
    val dataState = getState()
    val smState = dataState.asData()?.smState
    val storeList = dataState.asData()?.storeList
    val campusRegionList = dataState.asData()?.campusRegions
    // remember keeps these InputField holders across recompositions. This lets clearForm,
    // findStore and the input fields all work on the same three objects.
    val zipCodeInput = remember { mutableStateOf(AddressType.buildZipCode()) }
    val campusRegionInput = remember { mutableStateOf(AddressType.buildState()) }
    val cityInput = remember { mutableStateOf(AddressType.buildCity()) }

    // Empties the text of the existing field objects in place, without replacing them, and then
    // sends ClearSearch. It is called on first composition, when isCarryout turns false, from the
    // close button, and after a store is picked.
    fun clearForm() {
        zipCodeInput.value.text = EMPTY_VALUE
        campusRegionInput.value.text = EMPTY_VALUE
        cityInput.value.text = EMPTY_VALUE
        onSMEvent(SMEvent.ClearSearch)
    }

    // Zip code wins over "city, state"; empty when neither was searched
    fun getResultAddress(): String {
        val addressData = dataState.asData()?.addressData
        // For example, zip "12345" with city "Austin" returns "12345"; a blank zip with city
        // "Austin" and state "TX" returns "Austin, TX"; a blank state with any city returns the
        // empty value.
        return when {
            addressData != null && !addressData.zipCode.isNullOrBlank() -> addressData.zipCode
            addressData != null && !addressData.state.isNullOrBlank() && addressData.city.isNotBlank() ->
                "${addressData.city}, ${addressData.state}"
            else -> EMPTY_VALUE
        }
    }

    // True only for a non-null list that has at least one store. It gates the header and the first
    // divider.
    fun hasResults(stores: List<StoresV2Query.Store>?): Boolean = stores.isNotNullOrEmpty()

    // The form hides as soon as the search completes or any store list is present. For example, a
    // non-empty storeList left over while smState is not SearchCompleted hides both the form and
    // the results.
    fun shouldShowForm(): Boolean =
        isCarryout && dataState.asData()?.smState != SMState.SearchCompleted && storeList.isNullOrEmpty()

    // A completed search shows the results part even when the list is null or empty. In that case
    // the row reads the address with a count of 0, and no header or cells appear.
    fun shouldShowResults(): Boolean =
        isCarryout && dataState.asData()?.smState == SMState.SearchCompleted

    val showResults = shouldShowResults()
    // Runs on every recomposition rather than inside an effect, so the caller receives the current
    // visibility each time this composable recomposes.
    onShowStoreList(showResults)

    // Reset the form and load the campus regions on first composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs only when CarryoutView enters the composition. ClearSearch is
        // sent before FetchCampusRegions.
        clearForm()
        onSMEvent(SMEvent.FetchCampusRegions)
    }

    //clear form whenever isCarryout == false
    LaunchedEffect(isCarryout) {
        // This effect also runs on first composition. If isCarryout starts out false, clearForm
        // therefore runs twice: once here and once in the Unit-keyed effect.
        if (!isCarryout) {
            clearForm()
        }
    }

    // A zero-length tween makes the fade instant, so this works as a plain show or hide of the
    // form.
    AnimatedVisibility(
        modifier = Modifier.testTag(CARRYOUT_LAYOUT_TAG),
        visible = shouldShowForm(),
        enter = fadeIn(animationSpec = tween(0)),
        exit = fadeOut(animationSpec = tween(0))
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The zip code field's search action and the button below both hide the keyboard and
            // then go through findStore, so every search path uses the same field selection and
            // validation.
            ZipCodeInputField(
                zipCodeInput = zipCodeInput,
                onSearch = {
                    keyboardController?.hide()
                    findStore(zipCodeInput, cityInput, campusRegionInput, onSMEvent)
                }
            )
            // Placed between the zip code field and the city and state fields.
            CreateCarryoutDivider()
            CampusRegionInputField(
                campusRegions = campusRegionList,
                campusRegionInput = campusRegionInput,
                onSMEvent = onSMEvent
            )
            CityInputField(
                cityInput = cityInput,
                onSearch = {
                    keyboardController?.hide()
                    findStore(zipCodeInput, cityInput, campusRegionInput, onSMEvent)
                }
            )
            // Disabled only while smState is SearchingStore. This blocks a second search from the
            // button while one is running, and the label switches to the finding text at the same
            // time.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(CARRYOUT_ROUNDED_BUTTON_TAG),
                enabled = !isFindingStore(smState),
                onClick = {
                    keyboardController?.hide()
                    findStore(zipCodeInput, cityInput, campusRegionInput, onSMEvent)
                }
            ) {
                Text(text = getRoundedButtonTitle(isFindingStore(smState)))
            }
        }
    }
    // Shown exactly when shouldShowResults is true. Like the form, it appears and disappears
    // instantly because of the zero-length tween.
    AnimatedVisibility(
        visible = shouldShowResults(),
        enter = fadeIn(animationSpec = tween(0)),
        exit = fadeOut(animationSpec = tween(0))
    ) {
        val resultsKeyboardController = LocalSoftwareKeyboardController.current
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(STORE_LIST_TAG)
        ) {
            // Called inside the LazyColumn content lambda, so the hide request is made whenever
            // the list content is built.
            resultsKeyboardController?.hide()
            // Searched address with the result count and a button to start over
            item {
                // Produces text such as "Austin, TX: 3". When storeList is null, the count shows
                // as 0. The close button clears the form and sends ClearSearch.
                Row(
                    modifier = Modifier.testTag(STORE_RESULTS_TAG),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { clearForm() }) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                    Text(
                        text = "${getResultAddress()}: ${storeList?.size ?: 0}",
                        style = DomTextStyle.bodyBody2
                    )
                }
            }
            item {
                // The header and its divider come before the first cell and only when there is at
                // least one store.
                if (hasResults(storeList)) {
                    CreateStoreListHeader()
                    CreateStoreListDivider()
                }
            }
            val count  = storeList?.size ?: 0
            // Builds one item per store. getOrNull makes an index beyond the list pass null to the
            // cell instead of throwing.
            items(count) { index ->
                CreateAddressCellItem(
                    store = storeList?.getOrNull(index),
                    onStoreClick = { selectedStore ->
                        selectedStore?.let { onSMEvent(SMEvent.StoreSelected(it.id, it)) }
                    },
                    onSelect = {
                        clearForm()
                        onStoreSelected()
                    }
                )
                // Placed after every cell, including the last one.
                CreateStoreListDivider()
            }
        }
    }
}

/**
 * Shows the nearby_stores string in uppercase, as a blue label, above the store list.
 */
@Composable
private fun CreateStoreListHeader(){

    Text(

        modifier = Modifier
            .testTag(STORE_HEADER_TAG),
        text = stringResource(
            id = R.string.nearby_stores
        ).uppercase(),
        style = DomTextStyle.labelLabel2,
        color = DomColor.blue
    )


}

/**
 * The two boxes with weight 1f share the width left over after the text equally, so the divider
 * text sits centered between two rules.
 */
@Composable
fun CreateCarryoutDivider() {
    Row(
        modifier = Modifier
            .testTag(CARRYOUT_DIVIDER_TAG)
            .fillMaxWidth()
            .padding(
                top = DomSize.large,
                bottom = DomSize.large
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier.weight(1f)
        ) {
            HorizontalDivider(color = DomColor.coolGray200)
        }
        CreateDividerText()
        Box(
            modifier = Modifier.weight(1f)
        ) {
            HorizontalDivider(color = DomColor.coolGray200)
        }
    }
}

/**
 * Shows carryout_divider_txt with xSmall horizontal padding, so the text does not touch the rules
 * on either side.
 */
@Composable
private fun CreateDividerText() {
    Text(
        modifier = Modifier.testTag(CARRYOUT_DIVIDER_TEXT_TAG)
            .padding(
                start = DomSize.xSmall,
                end = DomSize.xSmall
            ),
        text = stringResource(R.string.carryout_divider_txt),
        color = DomColor.text200,
        style = DomTextStyle.labelLabel5,
        textAlign = TextAlign.Center
    )
}

/**
 * Picks the label for the search button: the finding label while a search runs, otherwise the find
 * label.
 */
@Composable
private fun getRoundedButtonTitle(isFindingStore: Boolean): String {
    return stringResource(
        if (isFindingStore) R.string.finding_a_store_cta_label
        else R.string.find_a_store_cta_label
    )
}

/**
 * Returns a white 2dp-stroke, 32dp progress config only while a search runs, and null otherwise.
 */
@Composable
private fun getCircularProgressBarState(isFindingStore: Boolean): CircularProgressBarState? {
    return if (isFindingStore) {
        CircularProgressBarState(
            color = DomColor.white,
            strokeWidth = CIRCULAR_PROGRESS_STROKE,
            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
        )
    } else {
        null
    }
}

/**
 * Only SearchingStore counts as finding. Null and every other state return false.
 */
private fun isFindingStore(addressLocation: SMState?): Boolean =
    addressLocation == SMState.SearchingStore

/**
 * Selects which fields to check, validates only those, and sends FindNearStoreByCarryoutAddress
 * with AddressData built from the same list. When validation fails, no event is sent.
 */
private fun findStore(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>,
    onSMEvent: (SMEvent) -> Unit
) {
    val inputListFieldToValidate = getInputListFieldToValidate(zipCodeInput, cityInput, campusRegionInput)
    if (inputListFieldToValidate.validate()) {
        val addressData = AddressData.createAddressData(inputListFieldToValidate)
        onSMEvent(SMEvent.FindNearStoreByCarryoutAddress(addressData))
    }
}

// A zip code alone is enough; otherwise city and state are validated, or all fields when nothing was typed
fun getInputListFieldToValidate(
    zipCodeInput: MutableState<InputField>,
    cityInput: MutableState<InputField>,
    campusRegionInput: MutableState<InputField>
): MutableState<List<MutableState<InputField>>> {
    // Each candidate list is wrapped in mutableStateOf because validate and
    // AddressData.createAddressData take this wrapped form.
    val zipCodeFields = mutableStateOf(listOf(zipCodeInput))
    val cityStateFields = mutableStateOf(listOf(campusRegionInput, cityInput))
    val allFields = mutableStateOf(listOf(zipCodeInput, campusRegionInput, cityInput))
    // Any zip text wins, even when city or state are filled. For example, an empty zip, an empty
    // state and city "Austin" select the city and state pair, so the missing state is validated
    // too. All three fields are empty only in the last case.
    return when {
        zipCodeInput.value.text.isNotEmpty() -> zipCodeFields
        campusRegionInput.value.text.isNotEmpty() || cityInput.value.text.isNotEmpty() -> cityStateFields
        else -> allFields
    }
}

/**
 * Draws a full-width rule 1dp tall in coolGray200. It serves as the separator under the header and
 * after each store.
 */
@Composable
private fun CreateStoreListDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .height(height = STORE_LIST_DIVIDER_HEIGHT)
            .background(
                color = DomColor.coolGray200,
                shape = RectangleShape
            )
            .testTag(STORE_LIST_DIVIDER_TAG)
    )

}

/**
 * Maps one store onto an AddressCell. A click on the cell sends the selection, runs the caller's
 * onSelect, and reports the address to ComponentClickedCallback.
 */
@Composable
private fun CreateAddressCellItem(
    store: StoresV2Query.Store?,
    onStoreClick: (StoresV2Query.Store?) -> Unit,
    onSelect: () -> Unit
) {
    val serviceMethodAvailability = store?.storeAvailability?.serviceMethodAvailability
    // etaMinutes is a string. For example, "20" becomes 20, while null or non-numeric text becomes
    // 0, and that number both selects the plural form and fills the label.
    val etaMinutes = store?.etaMinutes?.toIntOrNull() ?: 0
    AddressCell(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
        states = AddressCellStates(
            title = store?.street.toString(),
            titleTextConfig = AddressCellText(
                textStyle = DomTextStyle.bodyBody1Bold,
                textColor = DomColor.text300
            ),
            subTitle = "${store?.city}, ${store?.region} ${store?.postalCode}",
            subTitleTextConfig = AddressCellText(
                textStyle = DomTextStyle.bodyBody2,
                textColor = DomColor.text300
            ),
            etaLabel = pluralStringResource(R.plurals.store_eta_minutes, etaMinutes, etaMinutes),
            etaLabelTextConfig = AddressCellText(
                textStyle = DomTextStyle.bodyBody2,
                textColor = DomColor.text300
            ),
            openLabel = store?.openLabel.toString(),
            openLabelConfig = AddressCellText(
                textStyle = DomTextStyle.bodyBody2,
                textColor = DomColor.text300
            ),
            carryoutIcons = buildList {
                // Icons are added in a fixed order: car side, in store, pickup window. Each is
                // added only when its isAvailable is exactly true, so null availability adds
                // nothing.
                if (serviceMethodAvailability?.carside?.isAvailable == true) add(CarryoutIcon.CARSIDE_DELIVERY)
                if (serviceMethodAvailability?.carryout?.isAvailable == true) add(CarryoutIcon.IN_STORE)
                if (serviceMethodAvailability?.pickup?.isAvailable == true) add(CarryoutIcon.PICKUP_WINDOW)
            },
            isOpen = store?.isOpen ?: false
        ),
        actionState = AddressCellActionState(
            onClick = {
                onStoreClick(store)
                onSelect()
                ComponentClickedCallback.notifyClick(
                    "${store?.street}, ${store?.city}, ${store?.region} ${store?.postalCode}"
                )
            }
        )
    )
}
