/*
 * Drives a carryout store search screen where the user enters a zip code, city and state. Events
 * enter through dispatch, which sends each one to a private handler; most handlers launch a
 * coroutine and publish results to StateFlows for the screen state, form data, navigation action,
 * close button, geolocation call-to-action and location permission request. The Initialize event
 * reads the geolocation release flag and may prefill the form from saved store info.
 * checkLocationRequestPermission waits for that job, then either asks for location permission or
 * loads campus regions. A validated form produces a navigation action carrying the saved form
 * data.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domlocationsdk.domain.model.CustomerLocationInfo
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.takeIfNotEmpty
import com.bralenor.domservicemethod.data.geolocation.GeolocationCTAState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreContract
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreUiModel
import com.bralenor.domservicemethod.domain.model.CampusRegion
import com.bralenor.domservicemethod.domain.model.backoffCampusRegions
import com.bralenor.domservicemethod.domain.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.GeolocationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is also a CoroutineScope whose context defaults to Dispatchers.IO; launches given
 * coroutineContext run on it, while plain viewModelScope.launch calls use the scope's own
 * dispatcher.
 */
@Suppress("detekt:TooManyFunctions")
internal class SearchCarryoutStoreViewModel(
    private val getCampusRegionUseCase: GetCampusRegionUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val contingencyPlanUseCase: ContingencyPlanUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val geolocationUseCase: GeolocationUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), SearchCarryoutStoreContract, CoroutineScope {

    private val _state =
        MutableStateFlow<SearchCarryoutStoreState>(SearchCarryoutStoreState.Initial)
    override val state: StateFlow<SearchCarryoutStoreState> = _state.asStateFlow()

    /**
     * Stays false until the initialize job reads the release flag; it gates both the
     * call-to-action visibility and the location auto-fill.
     */
    private var hasGeolocationEnabled = false
    /**
     * Kept so checkLocationRequestPermission can join it; while it is null, that method does not
     * wait.
     */
    private var initializeJob: Job? = null
    /**
     * Set after a location lookup; once it is non-null, shouldAutoFillLocationInfo returns false
     * and applyCampusRegions prefills from it.
     */
    private var customerLocationInfo: CustomerLocationInfo? = null

    /**
     * Becomes true only when autoFillStoreInfoForm finds store info.
     */
    private val _closeButtonState = MutableStateFlow(false)
    override val closeButtonState: StateFlow<Boolean> = _closeButtonState

    private val _actionState =
        MutableStateFlow<SearchCarryoutStoreActionState>(SearchCarryoutStoreActionState.Initial)
    override val actionState: StateFlow<SearchCarryoutStoreActionState> =
        _actionState.asStateFlow()

    /**
     * Unlike the contract's flows this one is not an override, and this class only ever sets it to
     * true.
     */
    private val _shouldRequestLocationPermission = MutableStateFlow(false)
    val shouldRequestLocationPermission: StateFlow<Boolean> =
        _shouldRequestLocationPermission.asStateFlow()

    private val _geolocationCTAState =
        MutableStateFlow<GeolocationCTAState>(GeolocationCTAState.Hidden)
    /**
     * Each read wraps the same backing flow, so every collector sees the same values.
     */
    override val geolocationCTAState: StateFlow<GeolocationCTAState>
        get() = _geolocationCTAState.asStateFlow()

    private var _formData = MutableStateFlow(SearchCarryoutStoreFormData())
    override var formData: StateFlow<SearchCarryoutStoreFormData> = _formData.asStateFlow()

    /**
     * The close button is reset before the early return, so it stays false whenever the
     * save-order-settings setting is off or no store info exists.
     */
    private suspend fun autoFillStoreInfoForm() {
        _closeButtonState.value = false
        if (!contingencyPlanUseCase.isSaveOrderSettingsEnabled()) return

        getInfoStoreUseCase.get()?.let { storeInfo ->
            _closeButtonState.value = true
            // Each field combines the current form value with the store's value through
            // takeIfNotEmpty before the whole form is replaced.
            saveFormData(
                _formData.value.zipCode.takeIfNotEmpty(storeInfo.postalCode.orEmpty()),
                _formData.value.city.takeIfNotEmpty(storeInfo.city),
                _formData.value.state.takeIfNotEmpty(storeInfo.region)
            )
        }
    }

    private fun checkLocationRequestPermission() {
        viewModelScope.launch {
            // Waiting here ensures the geolocation flag has been read before
            // shouldAutoFillLocationInfo checks it.
            initializeJob?.join()
            if (shouldAutoFillLocationInfo()) {
                // The screen stays in Loading and no campus regions load here; the
                // OnLocationDenied event later calls fetchCampusRegion.
                _shouldRequestLocationPermission.value = true
                _state.value = SearchCarryoutStoreState.Loading
                return@launch
            }

            fetchCampusRegion()
        }
    }

    private fun fetchCampusRegion() {
        viewModelScope.launch(coroutineContext) {
            _state.value = SearchCarryoutStoreState.Loading
            val response = getCampusRegionUseCase.getCampusRegion()
            // A failed request does not surface an error; the backoff regions are shown instead.
            response.toPresentationState(
                onError = ::showBackoffCampusRegions,
                onSuccess = ::applyCampusRegions,
            )
        }
    }

    private fun showBackoffCampusRegions(error: DOMHandlingError) {
        _state.value = SearchCarryoutStoreState.Success(
            SearchCarryoutStoreUiModel(backoffCampusRegions)
        )
        showGeolocationCTA()
    }

    private fun applyCampusRegions(campusRegions: List<CampusRegion>?) {
        val campusRegionUiModel = SearchCarryoutStoreUiModel(
            campusRegions = campusRegions.takeIf { it?.isNotEmpty().isTrue() } ?: backoffCampusRegions,
            zipCode = customerLocationInfo?.zipCode.orEmpty(),
            city = customerLocationInfo?.city.orEmpty(),
            state = customerLocationInfo?.stateUSInfo?.abbreviation.orEmpty()
        )
        _state.value = SearchCarryoutStoreState.Success(campusRegionUiModel)
        showGeolocationCTA()
    }

    private fun getCustomerLocationInfo(wasGeolocationCTAClicked: Boolean = false) {
        viewModelScope.launch {
            // A click on the call-to-action bypasses the auto-fill conditions, so a repeat lookup
            // runs even when a location is already known.
            if (!shouldAutoFillLocationInfo() && !wasGeolocationCTAClicked) return@launch

            _state.value = SearchCarryoutStoreState.Loading
            // The call-to-action is hidden during the lookup and re-evaluated by
            // showGeolocationCTA at the end.
            _geolocationCTAState.value = GeolocationCTAState.Hidden
            val locationInfo = getLocationUseCase.getLocation()

            customerLocationInfo = locationInfo
            val zipCode = locationInfo.zipCode.orEmpty()
            val city = locationInfo.city.orEmpty()
            val state = locationInfo.stateUSInfo?.abbreviation.orEmpty()

            // Only the location fields are passed to the UI model here.
            val uiModel = SearchCarryoutStoreUiModel(
                zipCode = zipCode,
                city = city,
                state = state
            )
            _state.value = SearchCarryoutStoreState.Success(uiModel)
            // The form is overwritten with the looked-up values, replacing any store-info prefill.
            saveFormData(zipCode, city, state)
            showGeolocationCTA()
        }
    }

    private fun initialize() {
        // The job is stored before it completes, so a later permission check can wait for it.
        initializeJob = viewModelScope.launch(coroutineContext) {
            hasGeolocationEnabled = geolocationUseCase.isReleaseFlagEnabled()
            autoFillStoreInfoForm()
        }
    }

    private fun onFormValidated(event: SearchCarryoutStoreEvent.OnFormValidated) {
        viewModelScope.launch(coroutineContext) {
            // The form is saved first because updateAction reads formData.value.
            saveFormData(event.zipCode, event.city, event.state)
            updateAction()
        }
    }

    private fun resetAction() {
        // Collectors see the navigation action replaced by Initial.
        _actionState.value = SearchCarryoutStoreActionState.Initial
    }

    private fun saveFormData(zipCode: String?, city: String?, state: String?) {
        _formData.value = SearchCarryoutStoreFormData(
            zipCode = zipCode,
            city = city,
            state = state
        )
    }

    private fun setFormFilled(event: SearchCarryoutStoreEvent.SetFormFilled) {
        viewModelScope.launch(coroutineContext) {
            saveFormData(event.zipCode, event.city, event.state)
        }
    }

    // Location is only auto-filled when geolocation is on, no location is known yet
    // and saved order settings are not going to fill the form from the store info.
    private suspend fun shouldAutoFillLocationInfo(): Boolean {
        // Example: with the flag on, store info present and save settings enabled, the result is
        // false; with store info null and no known location, the result is true.
        val hasStoreInfo = getInfoStoreUseCase.get() != null
        val hasNoLocationInfo = customerLocationInfo == null
        val isSaveOrderSettingsEnabled =
            hasStoreInfo && contingencyPlanUseCase.isSaveOrderSettingsEnabled()
        return hasGeolocationEnabled && !isSaveOrderSettingsEnabled && hasNoLocationInfo
    }

    private fun showGeolocationCTA() {
        // The call-to-action is visible only when the release flag was read as enabled.
        _geolocationCTAState.value =
            if (hasGeolocationEnabled) GeolocationCTAState.Visible else GeolocationCTAState.Hidden
    }

    private fun updateAction() {
        // The action carries a snapshot of the form at this moment; later form edits do not change
        // it.
        _actionState.value = SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore(
            formData = formData.value
        )
    }

    /**
     * resetAction updates state synchronously; every other branch returns at once after launching
     * a coroutine, so callers must observe the flows for results.
     */
    override fun dispatch(event: SearchCarryoutStoreEvent) {
        when (event) {
            is SearchCarryoutStoreEvent.Initialize -> initialize()
            is SearchCarryoutStoreEvent.SetFormFilled -> setFormFilled(event)
            is SearchCarryoutStoreEvent.OnFormValidated -> onFormValidated(event)
            SearchCarryoutStoreEvent.ClearAction -> resetAction()

            is SearchCarryoutStoreEvent.GetCustomerLocationInfo -> {
                getCustomerLocationInfo(event.wasGeolocationCTAClicked)
            }

            SearchCarryoutStoreEvent.CheckLocationRequestPermission -> {
                checkLocationRequestPermission()
            }

            SearchCarryoutStoreEvent.OnLocationDenied -> {
                // After a denial, campus regions load without a location lookup, so prefill comes
                // only from an earlier lookup, if any.
                fetchCampusRegion()
            }
        }
    }
}
