/*
 * Drives a carryout-store search screen. The view sends events to dispatch, which routes each one
 * to a handler that updates the state, action, permission and form flows. Initialize fills the
 * form from saved store info when a flag allows, may raise a permission request, then loads the
 * campus region. A location lookup caches zip, city and state in private fields, and later
 * campus-region results reuse them. Validating the form saves it and emits a navigation action
 * carrying the form, and ClearAction resets that action.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domlocationsdk.usecase.GetLocationUseCase
import com.bralenor.domservicemethod.commons.takeIfNotEmpty
import com.bralenor.domservicemethod.usecase.GetCampusRegionUseCase
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreActionState
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreContract
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreState
import com.bralenor.domservicemethod.v2.data.searchcarryoutstore.SearchCarryoutStoreUiModel
import com.bralenor.domservicemethod.v2.featureflags.GeolocationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Most handlers launch on viewModelScope with the injected context, Dispatchers.IO by default;
 * checkRequestLocation and getCustomerLocationInfo launch without it and so use viewModelScope's
 * own dispatcher.
 */
class SearchCarryoutStoreViewModel(
    private val getCampusRegionUseCase: GetCampusRegionUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val contingencyPlanUseCase: ContingencyPlanUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val geolocationUseCase: GeolocationUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), SearchCarryoutStoreContract, CoroutineScope {

    private val _state =
        MutableStateFlow<SearchCarryoutStoreState>(SearchCarryoutStoreState.Initial)
    override val state: StateFlow<SearchCarryoutStoreState> = _state.asStateFlow()

    private val _actionState =
        MutableStateFlow<SearchCarryoutStoreActionState>(SearchCarryoutStoreActionState.Initial)
    override val actionState: StateFlow<SearchCarryoutStoreActionState> = _actionState.asStateFlow()

    /**
     * Set to true only when the geolocation flag is enabled; nothing in this class sets it back to
     * false.
     */
    private val _requestPermission = MutableStateFlow(false)
    val requestPermission: StateFlow<Boolean> = _requestPermission.asStateFlow()

    private val _formData =
        MutableStateFlow(SearchCarryoutStoreFormData())
    /**
     * updateAction reads formData.value, so the navigation action carries whatever saveFormData
     * stored last.
     */
    override var formData: StateFlow<SearchCarryoutStoreFormData> = _formData.asStateFlow()

    /**
     * These stay null until getCustomerLocationInfo runs; after that a part missing from the
     * location becomes an empty string.
     */
    private var cityLocationResponse: String? = null
    private var stateLocationResponse: String? = null
    private var zipCodeLocationResponse: String? = null

    /**
     * Fills the form from the saved store info when the save-order-settings flag is enabled,
     * keeping any values already entered.
     */
    private suspend fun autoFillStoreInfoForm() {
        // When the flag is off the form is left exactly as it is.
        if (!contingencyPlanUseCase.isSaveOrderSettingsEnabled()) {
            return
        }

        // A null store info skips the fill, and a null postal code is passed as an empty string.
        getInfoStoreUseCase.get()?.let { storeInfo ->
            saveFormData(
                zipCode = takeIfNotEmpty(_formData.value.zipCode, storeInfo.postalCode ?: ""),
                city = takeIfNotEmpty(_formData.value.city, storeInfo.city),
                state = takeIfNotEmpty(_formData.value.state, storeInfo.region),
            )
        }
    }

    private fun checkRequestLocation() {
        viewModelScope.launch {
            // The flag only decides whether to request permission; the campus region is fetched in
            // both cases.
            val isReleaseFlagEnabled = geolocationUseCase.isReleaseFlagEnabled()
            if (isReleaseFlagEnabled) {
                _requestPermission.value = true
            }
            fetchCampusRegion()
        }
    }

    private fun fetchCampusRegion() {
        viewModelScope.launch(coroutineContext) {
            // Moves to Loading first, then to Success, or back to Initial on error.
            _state.value = SearchCarryoutStoreState.Loading
            val result = getCampusRegionUseCase.getCampusRegion()
            result.toPresentationState(
                onSuccess = { itemValue ->
                    _state.value = SearchCarryoutStoreState.Success(
                        uiModel = SearchCarryoutStoreUiModel(
                            campusRegion = itemValue,
                            zipCode = this@SearchCarryoutStoreViewModel.zipCodeLocationResponse,
                            city = this@SearchCarryoutStoreViewModel.cityLocationResponse,
                            state = this@SearchCarryoutStoreViewModel.stateLocationResponse
                        )
                    )
                },
                onError = { _ ->
                    _state.value = SearchCarryoutStoreState.Initial
                },
            )
        }
    }

    private fun getCustomerLocationInfo() {
        viewModelScope.launch {
            _state.value = SearchCarryoutStoreState.Loading
            val customerLocationInfo = getLocationUseCase.getLocation()
            // Missing location parts become "" rather than null, which is how a run lookup differs
            // from none.
            zipCodeLocationResponse = customerLocationInfo.zipCode ?: ""
            cityLocationResponse = customerLocationInfo.city ?: ""
            stateLocationResponse = customerLocationInfo.stateUSInfo?.abbreviation ?: ""
            // campusRegion is not passed here.
            _state.value = SearchCarryoutStoreState.Success(
                uiModel = SearchCarryoutStoreUiModel(
                    zipCode = this@SearchCarryoutStoreViewModel.zipCodeLocationResponse,
                    city = this@SearchCarryoutStoreViewModel.cityLocationResponse,
                    state = this@SearchCarryoutStoreViewModel.stateLocationResponse
                )
            )
        }
    }

    private fun initialize() {
        viewModelScope.launch(coroutineContext) {
            // autoFillStoreInfoForm suspends until done, so the form is filled before the region
            // fetch is launched.
            autoFillStoreInfoForm(); checkRequestLocation()
        }
    }

    private fun onFormValidated(event: SearchCarryoutStoreEvent.OnFormValidated) {
        viewModelScope.launch(coroutineContext) {
            saveFormData(
                zipCode = event.zipCode,
                city = event.city,
                state = event.state
            )
            // saveFormData sets the flow synchronously, so updateAction sees the values just
            // saved.
            updateAction()
        }
    }

    private fun resetAction() {
        // StateFlow drops a value equal to the current one, so resetting lets a later navigation
        // with equal data be emitted again.
        _actionState.value = SearchCarryoutStoreActionState.Initial
    }

    /**
     * Replaces the whole form, so a null argument clears that field.
     */
    private fun saveFormData(zipCode: String?, city: String?, state: String?) {
        _formData.value = SearchCarryoutStoreFormData(
            zipCode = zipCode,
            city = city,
            state = state
        )
    }

    /**
     * Stores the values without emitting a navigation action, unlike onFormValidated.
     */
    private fun setFormFilled(event: SearchCarryoutStoreEvent.SetFormFilled) {
        viewModelScope.launch(coroutineContext) {
            saveFormData(
                zipCode = event.zipCode,
                city = event.city,
                state = event.state
            )
        }
    }

    private fun updateAction() {
        _actionState.value =
            SearchCarryoutStoreActionState.NavigateToChooseCarryoutStore(formData.value)
    }


    override fun dispatch(event: SearchCarryoutStoreEvent) {
        when (event) {
            SearchCarryoutStoreEvent.Initialize -> initialize()
            is SearchCarryoutStoreEvent.SetFormFilled -> setFormFilled(event)
            is SearchCarryoutStoreEvent.OnFormValidated -> onFormValidated(event)
            SearchCarryoutStoreEvent.ClearAction -> resetAction()
            SearchCarryoutStoreEvent.GetCustomerLocationInfo -> getCustomerLocationInfo()
            SearchCarryoutStoreEvent.CheckRequestPermission -> checkRequestLocation()
            // A denied location still loads the campus region, using any location cached earlier.
            SearchCarryoutStoreEvent.OnLocationDenied -> fetchCampusRegion()
        }
    }
}
