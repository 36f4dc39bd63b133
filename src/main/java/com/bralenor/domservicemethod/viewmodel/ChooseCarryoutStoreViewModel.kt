/*
 * Drives the carryout store chooser screen through dispatch. Initialize fetches carryout stores
 * for a zip code, city and state, and state then moves to Loading and on to Success or Error.
 * Fetched stores become UI models, and coordinates are built only when the carryout store selector
 * release flag is on, which also sets hasCarryoutFlagStoreEnabled. Picking a store records it in
 * selectedStoreData and puts a navigation action in actionState, which stays there until
 * ClearActionState; ClearUIState returns state to Initial.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreContract
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.usecase.GetCarryoutStoresUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.CarryoutStoreSelectorFeatureFlagUseCase
import com.bralenor.domservicemethod.mapper.LatLngListMapper
import com.bralenor.domservicemethod.mapper.StoreUiModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChooseCarryoutStoreViewModel(
    private val getCarryoutStoresUseCase: GetCarryoutStoresUseCase,
    private val storeUiModelMapper: StoreUiModelMapper,
    private val latLngListMapper: LatLngListMapper,
    private val carryoutStoreSelectorFeatureFlagUseCase: CarryoutStoreSelectorFeatureFlagUseCase,
    private val analyticsInteractor: AnalyticsInteractor
) : ViewModel(), ChooseCarryoutStoreContract {

    /**
     * Starts Initial, and every fetch first sets Loading.
     */
    private val _state = MutableStateFlow<ChooseCarryoutStoreState>(ChooseCarryoutStoreState.Initial)
    override val state = _state.asStateFlow()

    private val _selectedStoreData = MutableStateFlow<StoreUiModel?>(null)
    /**
     * Last store picked; null until OnSelectedStore arrives, and kept after ClearActionState and
     * ClearUIState.
     */
    override var selectedStoreData: StateFlow<StoreUiModel?> = _selectedStoreData.asStateFlow()

    /**
     * Holds a navigation action until ClearActionState resets it to Initial. A StateFlow does not
     * re-emit a value equal to its current one, so the reset lets an equal choice be emitted
     * again.
     */
    private val _actionState =
        MutableStateFlow<ChooseCarryoutStoreActionState>(ChooseCarryoutStoreActionState.Initial)
    override val actionState = _actionState.asStateFlow()

    /**
     * Starts false and is only set to true, by onStoresFetched when the release flag is on;
     * nothing here sets it back to false.
     */
    private val _hasCarryoutFlagStoreEnabled = MutableStateFlow(false)
    val hasCarryoutFlagStoreEnabled = _hasCarryoutFlagStoreEnabled.asStateFlow()

    private fun fetchStores(zipCode: String, state: String, city: String) {
        viewModelScope.launch {
            _state.update { ChooseCarryoutStoreState.Loading }
            // The use case result goes to toPresentationState with onStoresFetched as the success
            // callback and onFetchStoresError as the error callback.
            getCarryoutStoresUseCase.execute(
                StoreInputData(
                    serviceMethod = ServiceMethod.CARRYOUT,
                    zipCode = zipCode,
                    city = city,
                    state = state,
                )
            ).toPresentationState(
                onSuccess = ::onStoresFetched,
                onError = ::onFetchStoresError,
            )
        }
    }

    /**
     * The error detail is dropped; the screen only sees Error.
     */
    private fun onFetchStoresError(error: DOMHandlingError) {
        _state.update { ChooseCarryoutStoreState.Error }
    }

    /**
     * Runs in a coroutine of its own. With the flag off, Success carries an empty coordinate list,
     * and the third argument is always true.
     */
    private fun onStoresFetched(stores: List<StoreData>) = viewModelScope.launch {
        val listStoreUiModel = storeUiModelMapper.map(stores)
        val storesLatLong = if (carryoutStoreSelectorFeatureFlagUseCase.isReleaseFlagEnabled()) {
            _hasCarryoutFlagStoreEnabled.update { true }
            latLngListMapper.map(listStoreUiModel)
        } else {
            emptyList()
        }
        _state.update {
            ChooseCarryoutStoreState.Success(
                listStoreUiModel,
                storesLatLong,
                true
            )
        }
    }

    private fun saveSelectedStore(storeUiModel: StoreUiModel) {
        _selectedStoreData.update { storeUiModel }
    }

    private fun trackDeliveryNotAvailableBannerAction() {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            label = ANALYTICS_CHANGE_LOCATION
        )
    }

    override fun dispatch(event: ChooseCarryoutStoreEvent) {
        when (event) {
            is ChooseCarryoutStoreEvent.Initialize -> fetchStores(
                event.zipCode,
                event.state,
                event.city
            )

            is ChooseCarryoutStoreEvent.OnSelectedStore -> {
                // The store is saved before the navigation action is emitted, so selectedStoreData
                // already holds it when the screen reacts.
                saveSelectedStore(event.storeUiModel)
                _actionState.update {
                    ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType(
                        event.storeUiModel
                    )
                }
            }

            ChooseCarryoutStoreEvent.ClearActionState -> {
                _actionState.update { ChooseCarryoutStoreActionState.Initial }
            }

            ChooseCarryoutStoreEvent.ClearUIState -> _state.update { ChooseCarryoutStoreState.Initial }

            ChooseCarryoutStoreEvent.TrackDeliveryNotAvailableBannerAction -> trackDeliveryNotAvailableBannerAction()
        }
    }

    private companion object {
        const val ANALYTICS_CHANGE_LOCATION = "ChangeLocation"
    }
}
