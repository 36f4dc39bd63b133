/*
 * Backs the carryout-store search screen. UI events arrive through dispatch, use cases run in
 * coroutines, and results are published as read-only StateFlows, each backed by an underscore
 * MutableStateFlow. There are two input paths. The zip/city/state form is saved into _formData and
 * turned into a navigation action by updateAction. The typeahead field's text drives debounced
 * place searches tracked by searchJob. customerLocationInfo is shared by both paths: once it is
 * set, auto-fill is skipped and its coordinates may go along with navigation. Internal members are
 * written by the package's extension functions.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.state.successOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domservicemethod.commons.takeIfNotEmpty
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreContract
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreNotificationState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreUiModel
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.searchfield.SearchAddressFieldErrorState
import com.bralenor.domservicemethod.data.typeaheadForm.TypeaheadFormViewState
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoresByPlaceIdUseCase
import com.bralenor.domservicemethod.domain.usecase.SearchAddressPlaceUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.StoresByGeolocationFlagUseCase
import com.bralenor.domservicemethod.presentation.mapper.LatLngListMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreUiModelMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * coroutineContext defaults to Dispatchers.IO. Passing it to viewModelScope.launch runs that block
 * on IO while keeping viewModelScope's job, so those blocks are still cancelled with the
 * ViewModel.
 */
class SearchCarryoutStoreViewModel(
    internal val getCampusRegionUseCase: GetCampusRegionUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    internal val getLocationUseCase: GetLocationUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    internal val searchAddressPlaceUseCase: SearchAddressPlaceUseCase,
    internal val getStoresByPlaceIdUseCase: GetStoresByPlaceIdUseCase,
    private val storesByGeolocationFlagUseCase: StoresByGeolocationFlagUseCase,
    internal val storeUiModelMapper: StoreUiModelMapper,
    internal val latLngListMapper: LatLngListMapper,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(),
    SearchCarryoutStoreContract,
    CoroutineScope {
    /**
     * Null until a location fetch stores a result. While it is non-null,
     * shouldAutoFillLocationInfo returns false. getCustomerLocationInfo can set it back to null.
     */
    internal var customerLocationInfo: CustomerLocationInfo? = null

    /**
     * The current typeahead search. Each new search cancels the previous one, so an older query
     * cannot overwrite newer hits. validateSearchField reads whether it is still active.
     */
    private var searchJob: Job? = null

    internal val _state: MutableStateFlow<SearchCarryoutStoreState> =
        MutableStateFlow(SearchCarryoutStoreState.Initial)
    override val state: StateFlow<SearchCarryoutStoreState> = _state.asStateFlow()

    internal val _actionState: MutableStateFlow<SearchCarryoutStoreActionState> =
        MutableStateFlow(SearchCarryoutStoreActionState.Initial)
    override val actionState: StateFlow<SearchCarryoutStoreActionState> = _actionState.asStateFlow()

    internal val _notificationState: MutableStateFlow<SearchCarryoutStoreNotificationState> =
        MutableStateFlow(SearchCarryoutStoreNotificationState.Initial)
    override val notificationState: StateFlow<SearchCarryoutStoreNotificationState> = _notificationState.asStateFlow()

    internal val _shouldRequestLocationPermission: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val shouldRequestLocationPermission: StateFlow<Boolean> = _shouldRequestLocationPermission.asStateFlow()

    /**
     * Starts hidden; showGeolocationCTA makes it visible after a location fetch or a campus-region
     * load.
     */
    internal val _geolocationCTAState: MutableStateFlow<GeolocationCTAState> =
        MutableStateFlow(GeolocationCTAState.Hidden)
    override val geolocationCTAState: StateFlow<GeolocationCTAState>
        get() = _geolocationCTAState.asStateFlow()

    /**
     * Written only through saveFormData, which replaces zip, city and state together.
     */
    private var _formData: MutableStateFlow<SearchCarryoutStoreFormData> = MutableStateFlow(
        SearchCarryoutStoreFormData(),
    )
    override var formData: StateFlow<SearchCarryoutStoreFormData> = _formData.asStateFlow()

    internal val _searchGeolocationString = MutableStateFlow("")
    val searchGeolocationString: StateFlow<String> = _searchGeolocationString.asStateFlow()

    /**
     * Emptied at the start of every search or text change, so hits from an old query are not shown
     * next to a new one.
     */
    internal var _searchPlaceList: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    var searchPlaceList: StateFlow<List<Any>> = _searchPlaceList.asStateFlow()

    internal val _searchFieldErrorState: MutableStateFlow<SearchAddressFieldErrorState> =
        MutableStateFlow(SearchAddressFieldErrorState.Initial)
    val searchFieldErrorState: StateFlow<SearchAddressFieldErrorState> = _searchFieldErrorState.asStateFlow()

    internal val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    internal val _isLocationLoading = MutableStateFlow(false)
    val isLocationLoading: StateFlow<Boolean> = _isLocationLoading.asStateFlow()

    internal val _resolvingPlaceId = MutableStateFlow<String?>(null)
    val resolvingPlaceId: StateFlow<String?> = _resolvingPlaceId.asStateFlow()

    /**
     * Stays false until initialize has read the feature flag, so updateAction before that point
     * never adds the latitude and longitude field names.
     */
    private val _isGeoFlagEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isGeoFlagEnabled: StateFlow<Boolean> = _isGeoFlagEnabled.asStateFlow()

    private val _typeaheadFormViewState: MutableStateFlow<TypeaheadFormViewState> =
        MutableStateFlow(TypeaheadFormViewState())
    val typeaheadFormViewState: StateFlow<TypeaheadFormViewState> = _typeaheadFormViewState.asStateFlow()

    init {
        // Runs once at construction and sets the view state's first property from the market
        // configuration.
        _typeaheadFormViewState.update { currentState ->
            currentState.copy(marketConfigRepository.hideTypeManualAddress())
        }
    }

    /**
     * When store info exists, each form field is passed through takeIfNotEmpty with the matching
     * store value; when store info is null, the form is left unchanged.
     */
    private suspend fun autoFillStoreInfoForm() {
        getInfoStoreUseCase.get()?.let {
            saveFormData(
                zipCode = _formData.value.zipCode.takeIfNotEmpty(it.postalCode.orEmpty()),
                city = _formData.value.city.takeIfNotEmpty(it.city),
                state = _formData.value.state.takeIfNotEmpty(it.region),
            )
        }
    }

    /**
     * Returns field names, not values. For example, both coordinates present, zip "12345", blank
     * city and state "S" give "latitude, longitude, zip, state". A single coordinate adds neither
     * name, and whitespace-only fields are skipped.
     */
    private fun buildSearchFieldData(
        customerLatitude: Double?,
        customerLongitude: Double?,
        zipCode: String,
        city: String,
        state: String
    ): String {
        val addressComponents = mutableListOf<String>()

        if (customerLatitude != null && customerLongitude != null) {
            addressComponents.add("latitude")
            addressComponents.add("longitude")
        }
        if (zipCode.isNotBlank()) addressComponents.add("zip")
        if (city.isNotBlank()) addressComponents.add("city")
        if (state.isNotBlank()) addressComponents.add("state")

        return addressComponents.joinToString(", ")
    }

    private fun checkLocationRequestPermission(autoRequestPermission: Boolean = true) {
        // A coroutine is needed because shouldAutoFillLocationInfo suspends.
        viewModelScope.launch {
            // Without the prompt (or with nothing to auto-fill) the form opens on the campus regions.
            if (!autoRequestPermission || !shouldAutoFillLocationInfo()) return@launch fetchCampusRegion()
            // Loading stays until another path, such as fetchCampusRegion or
            // getCustomerLocationInfo, writes a new state.
            _state.update { SearchCarryoutStoreState.Loading }
            _shouldRequestLocationPermission.value = autoRequestPermission
        }
    }

    private fun clearNotification() {
        _notificationState.update { currentState ->
            SearchCarryoutStoreNotificationState.Initial
        }
    }

    internal fun fetchCampusRegion() {
        // Runs on IO. Whatever customer location is already known pre-fills zip, city and state,
        // and missing parts become empty strings.
        viewModelScope.launch(coroutineContext) {
            val result = getCampusRegionUseCase.getCampusRegion()
            // An empty answer or a failure falls back to the backoff regions.
            val regions = (result as? DomainResult.Success)?.data.orEmpty().ifEmpty { backoffCampusRegions }
            _state.update {
                SearchCarryoutStoreState.Success(
                    SearchCarryoutStoreUiModel(
                        campusRegionList = regions,
                        zipCode = customerLocationInfo?.zipCode.orEmpty(),
                        city = customerLocationInfo?.city.orEmpty(),
                        state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty(),
                    ),
                )
            }
            showGeolocationCTA()
        }
    }

    /**
     * Fetches the location only when auto-fill is allowed or the button was pressed. It shows
     * Loading, then Success with the location's fields, and then writes the same fields into the
     * form.
     */
    private fun getCustomerLocationInfo(wasGeolocationCTAClicked: Boolean = false) {
        viewModelScope.launch {
            val isInfoStoreAvailable = shouldAutoFillLocationInfo()
            if (!isInfoStoreAvailable && !wasGeolocationCTAClicked) {
                return@launch
            }
            _state.update { currentState ->
                SearchCarryoutStoreState.Loading
            }
            _geolocationCTAState.update { currentState ->
                GeolocationCTAState.Hidden
            }

            // A null result also clears any earlier stored location, and the null-safe reads below
            // then give empty strings.
            customerLocationInfo = getLocationUseCase.getLocation()

            _state.update { currentState ->
                SearchCarryoutStoreState.Success(
                    SearchCarryoutStoreUiModel(
                        zipCode = customerLocationInfo?.zipCode.orEmpty(),
                        city = customerLocationInfo?.city.orEmpty(),
                        state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty(),
                    ),
                )
            }

            // Overwrites the whole form, so values typed before the fetch are replaced, even by
            // empty strings.
            saveFormData(
                zipCode = customerLocationInfo?.zipCode.orEmpty(),
                city = customerLocationInfo?.city.orEmpty(),
                state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty(),
            )

            showGeolocationCTA()
        }
    }

    /**
     * dispatch routes the typeahead event here, not to the package extension of the same name.
     * This version only stores the location and toggles the loading flag; it neither builds a
     * query nor searches.
     */
    private fun getCustomerLocationInfoForTypeAhead(wasGeolocationCTAClicked: Boolean = false) {
        viewModelScope.launch {
            if (!shouldAutoFillLocationInfo() && !wasGeolocationCTAClicked) {
                return@launch
            }
            _isLocationLoading.value = true
            _geolocationCTAState.update { currentState ->
                GeolocationCTAState.Hidden
            }

            customerLocationInfo = getLocationUseCase.getLocation()

            _isLocationLoading.value = false
            showGeolocationCTA()
        }
    }

    /**
     * The notification is cleared at once. The flag read and the form auto-fill then run on IO, in
     * that order.
     */
    private fun initialize() {
        clearNotification()
        viewModelScope.launch(coroutineContext) {
            _isGeoFlagEnabled.value = storesByGeolocationFlagUseCase.isFeatureFlagEnabled()
            autoFillStoreInfoForm()
        }
    }

    private fun onFormValidated(event: SearchCarryoutStoreEvent.OnFormValidated) {
        viewModelScope.launch(coroutineContext) {
            // Saving must come first, because updateAction reads formData.value.
            saveFormData(event.zipCode, event.city, event.state)
            updateAction()
        }
    }

    private fun resetAction() {
        _actionState.update { currentState ->
            SearchCarryoutStoreActionState.Initial
        }
    }

    /**
     * Builds a new object instead of copying, so the coordinate and searchFieldData properties
     * return to their defaults.
     */
    private fun saveFormData(zipCode: String, city: String, state: String) {
        _formData.update {
            SearchCarryoutStoreFormData(
                zipCode = zipCode,
                city = city,
                state = state,
            )
        }
    }

    /**
     * Cancelling the old job before launching keeps one search at a time. A job cancelled during
     * the delay writes nothing. A failed search yields an empty list through successOrNull and
     * orEmpty.
     */
    private fun searchAddressList(query: String, debounceInput: Boolean = false) {
        _searchPlaceList.value = emptyList()
        _isSearching.value = true
        searchJob?.cancel()
        searchJob = viewModelScope.launch(coroutineContext) {
            // 300 ms here, unlike the extension's SEARCH_DEBOUNCE_DELAY.
            if (debounceInput) delay(300L)
            _searchPlaceList.value = searchAddressPlaceUseCase.execute(query).successOrNull().orEmpty()
            _isSearching.value = false
        }
    }

    /**
     * Saves the fields without navigating; only onFormValidated triggers updateAction.
     */
    private fun setFormFilled(event: SearchCarryoutStoreEvent.SetFormFilled) {
        viewModelScope.launch(coroutineContext) {
            saveFormData(event.zipCode, event.city, event.state)
        }
    }

    /**
     * True only when there is no store info and no stored customer location.
     */
    internal suspend fun shouldAutoFillLocationInfo(): Boolean =
        getInfoStoreUseCase.get() == null && customerLocationInfo == null

    /**
     * A non-empty form zip must equal the customer zip exactly. Otherwise city and state are
     * compared ignoring case: form city "abc" and state "s" match a customer's "Abc" and "S". With
     * no stored location the result is false.
     */
    private fun shouldUseCustomerLatLng(): Boolean {
        val customer = customerLocationInfo ?: return false
        val form = this.formData.value
        return if (form.zipCode.isNotEmpty()) form.zipCode == customer.zipCode
        else form.city.equals(customer.city, ignoreCase = true) &&
            form.state.equals(customer.stateUSInfo?.abbreviation.orEmpty(), ignoreCase = true)
    }

    internal fun showGeolocationCTA() {
        _geolocationCTAState.update { currentState ->
            GeolocationCTAState.Visible
        }
    }

    /**
     * Two coordinate pairs follow different rules. Coordinates go into the form only when
     * shouldUseCustomerLatLng matches. The geo flag alone decides whether "latitude" and
     * "longitude" appear in searchFieldData. With the flag on and a mismatched form, the names are
     * listed while the coordinates stay null.
     */
    private fun updateAction() {
        val useCustomerLatLng = shouldUseCustomerLatLng()
        val customerLat = if (useCustomerLatLng) customerLocationInfo?.latitude else null
        val customerLng = if (useCustomerLatLng) customerLocationInfo?.longitude else null

        val choosedLat = if (isGeoFlagEnabled.value) customerLocationInfo?.latitude else null
        val choosedLng = if (isGeoFlagEnabled.value) customerLocationInfo?.longitude else null

        // Read after the coordinates are chosen; the action carries a copy, so _formData itself is
        // not changed.
        val currentForm = this.formData.value

        val searchFieldDataFormatted = buildSearchFieldData(
            customerLatitude = choosedLat,
            customerLongitude = choosedLng,
            zipCode = currentForm.zipCode,
            city = currentForm.city,
            state = currentForm.state,
        )

        _actionState.update {
            SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore(
                formData = currentForm.copy(
                    customerLatitude = customerLat,
                    customerLongitude = customerLng,
                    searchFieldData = searchFieldDataFormatted,
                ),
            )
        }
    }

    private fun updateTopBarData(isFromDeepLink: Boolean) {
        viewModelScope.launch(coroutineContext) {
            // For example, a user who is not located and did not come from a deep link gives true,
            // which is sent as showBack.
            val showHeaderLogo = !(userLocationUseCase.userIsLocated() || isFromDeepLink)

            _actionState.update {
                SearchCarryoutStoreActionState.UpdateTopBarData(
                    showBack = showHeaderLogo,
                )
            }
        }
    }

    fun clearSearchFieldError() {
        _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
    }

    override fun dispatch(event: SearchCarryoutStoreEvent) {
        // Most branches launch coroutines, so dispatch returns before their states change.
        // FindLocationByPlaceId runs on viewModelScope's own dispatcher, not on coroutineContext.
        when (event) {
            is SearchCarryoutStoreEvent.ClearAction -> resetAction()
            is SearchCarryoutStoreEvent.ClearNotification -> clearNotification()
            is SearchCarryoutStoreEvent.GetCustomerLocationInfo -> getCustomerLocationInfo(event.wasGeolocationCTAClicked)
            is SearchCarryoutStoreEvent.GetCustomerLocationInfoForTypeahead -> getCustomerLocationInfoForTypeAhead(
                event.wasGeolocationCTAClicked
            )
            is SearchCarryoutStoreEvent.CheckLocationRequestPermission -> checkLocationRequestPermission(event.autoRequestPermission)
            is SearchCarryoutStoreEvent.Initialize -> initialize()
            is SearchCarryoutStoreEvent.SetFormFilled -> setFormFilled(event)
            is SearchCarryoutStoreEvent.OnFormValidated -> onFormValidated(event)
            is SearchCarryoutStoreEvent.OnLocationDenied -> fetchCampusRegion()
            is SearchCarryoutStoreEvent.FindLocationByPlaceId -> viewModelScope.launch { findLocationByPlaceId(event.placeId) }
            is SearchCarryoutStoreEvent.UpdateTopBarData -> updateTopBarData(event.isFromDeepLink)
        }
    }

    /**
     * The text is always stored and any pending search cancelled before validation. For example,
     * "ab" sets MinimumCharacters and does not search, while "abc" starts a search after 300 ms.
     */
    fun updateSearchGeolocationString(newValue: String) {
        _searchGeolocationString.value = newValue

        searchJob?.cancel()
        _searchPlaceList.value = emptyList()

        when {
            newValue.isEmpty() -> {
                _isSearching.value = false
                _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
            }
            newValue.length < 3 -> {
                _isSearching.value = false
                _searchFieldErrorState.value = SearchAddressFieldErrorState.MinimumCharacters
            }
            else -> {
                _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
                searchAddressList(query = newValue, debounceInput = true)
            }
        }
    }

    /**
     * Validates the current search field query.
     * If there is a validation error (empty, too short, or no results), it updates
     * the [searchFieldErrorState] accordingly.
     * @return [Boolean] Returns true if the search field is valid
     */
    fun validateSearchField(): Boolean {
        val query = _searchGeolocationString.value

        when {
            // Blankness is checked before length, so "  " gives FieldRequired, not
            // MinimumCharacters.
            query.isBlank() -> {
                _searchFieldErrorState.value = SearchAddressFieldErrorState.FieldRequired
                return false
            }
            query.length < 3 -> {
                _searchFieldErrorState.value = SearchAddressFieldErrorState.MinimumCharacters
                return false
            }
            // searchJob?.isActive != true holds when there is no job or it has finished. While a
            // search is still running, an empty list is accepted as valid.
            _searchPlaceList.value.isEmpty() && searchJob?.isActive != true -> {
                _searchFieldErrorState.value = SearchAddressFieldErrorState.NoResults
                return false
            }
        }

        _searchFieldErrorState.value = SearchAddressFieldErrorState.Initial
        return true
    }
}
