/*
 * Drives a carryout store chooser: dispatch turns UI events into store loading, typeahead results,
 * store selection, state resets and analytics tracking. A load first sets Loading. It then reads
 * the online-validation release flag into shouldValidateStoreOnline and queries carryout stores
 * for the given location. On success it maps the stores to UI models and coordinates, then posts
 * Success with the estimated-wait flag; on failure it posts Error. state holds the list screen,
 * actionState holds navigation until ClearActionState resets it, and selectedStoreData keeps the
 * last chosen store.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreContract
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.model.StoreInputData
import com.bralenor.domservicemethod.domain.usecase.GetCarryoutStoresUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.ValidateStoreOnlineUseCase
import com.bralenor.domservicemethod.presentation.mapper.LatLngListMapper
import com.bralenor.domservicemethod.presentation.mapper.StoreUiModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The use cases, mappers and analytics interactor are only used from dispatch paths and nested
 * coroutines.
 */
class ChooseCarryoutStoreViewModel(
    internal val getCarryoutStoresUseCase: GetCarryoutStoresUseCase,
    internal val storeUiModelMapper: StoreUiModelMapper,
    private val latLngListMapper: LatLngListMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    internal val validateStoreOnlineUseCase: ValidateStoreOnlineUseCase
) : ViewModel(), ChooseCarryoutStoreContract {

    /**
     * Starts at Initial, moves to Loading and then Success or Error, and returns to Initial only
     * through ClearUIState.
     */
    internal val _state =
        MutableStateFlow<ChooseCarryoutStoreState>(ChooseCarryoutStoreState.Initial)
    override val state: StateFlow<ChooseCarryoutStoreState> = _state.asStateFlow()

    /**
     * Null until the first OnSelectedStore event; each selection overwrites the last, and nothing
     * here clears it.
     */
    private var _selectedStoreData = MutableStateFlow<StoreUiModel?>(value = null)
    override var selectedStoreData: StateFlow<StoreUiModel?> = _selectedStoreData.asStateFlow()

    /**
     * Stays false until a load or typeahead event reads the release flag; both paths write it
     * before Success is posted.
     */
    internal val _shouldValidateStoreOnline = MutableStateFlow(false)
    val shouldValidateStoreOnline = _shouldValidateStoreOnline.asStateFlow()

    /**
     * A navigation value stays set until ClearActionState, so a collector that reads it again sees
     * the same navigation request.
     */
    private val _actionState =
        MutableStateFlow<ChooseCarryoutStoreActionState>(ChooseCarryoutStoreActionState.Initial)
    override val actionState: StateFlow<ChooseCarryoutStoreActionState> = _actionState.asStateFlow()

    internal fun fetchStoreSuccess(
        storeList: List<StoreUiModel>,
        latLngList: List<Pair<Double, Double>>
    ) {
        // Success is posted from a new coroutine, so state is still the prior value when this
        // returns.
        viewModelScope.launch {
            // The flag is read when Success is built, so the same store list can show or hide wait
            // times depending on the flag at that moment.
            val showEstimatedWaitTime =
                estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _state.value = ChooseCarryoutStoreState.Success(
                storeList = storeList,
                latLngList = latLngList,
                estimatedWaitMinuteEnabled = showEstimatedWaitTime
            )
        }
    }

    private fun fetchStores(
        zipCode: String?,
        state: String?,
        city: String?,
        latitude: Double?,
        longitude: Double?
    ) {
        viewModelScope.launch {
            // Loading replaces any earlier Success or Error before the flag and store calls run.
            _state.value = ChooseCarryoutStoreState.Loading

            val isValidateStoreOnlineEnabled = validateStoreOnlineUseCase.isReleaseFlagEnabled()
            _shouldValidateStoreOnline.value = isValidateStoreOnlineEnabled

            // The service method is fixed to CARRYOUT, and every location field is passed through
            // unchanged, nulls included.
            val input = StoreInputData(
                serviceMethod = ServiceMethod.CARRYOUT,
                postalCode = zipCode,
                city = city,
                state = state,
                latitude = latitude,
                longitude = longitude
            )

            // On success, Loading stays visible until the nested mapping coroutine and
            // fetchStoreSuccess's own coroutine both finish; on error, Error is set directly.
            getCarryoutStoresUseCase.execute(input).toPresentationState(
                onSuccess = { storeList ->
                    // Map the domain stores on a new coroutine before publishing them
                    viewModelScope.launch {
                        val storeUiModels = storeUiModelMapper.map(storeList)
                        // Coordinates are built from the mapped UI models, not from the domain
                        // stores.
                        val latLngList = latLngListMapper.map(storeUiModels)
                        fetchStoreSuccess(storeUiModels, latLngList)
                    }
                },
                onError = {
                    _state.value = ChooseCarryoutStoreState.Error
                }
            )
        }
    }

    private fun handleTypeaheadResults(
        event: ChooseCarryoutStoreEvent.InitializeTypeAhead
    ) {
        // Destructuring takes the event's first two components as the store list and the
        // coordinates, so reordering the event's properties would swap them.
        val (storeList, latLngList) = event
        // Typeahead results skip Loading and the store query; only the release flag is refreshed
        // before the supplied lists are published.
        viewModelScope.launch {
            val isValidateStoreOnlineEnabled = validateStoreOnlineUseCase.isReleaseFlagEnabled()
            _shouldValidateStoreOnline.value = isValidateStoreOnlineEnabled
            fetchStoreSuccess(storeList, latLngList)
        }
    }

    private fun saveSelectedStore(storeUiModel: StoreUiModel) {
        _selectedStoreData.value = storeUiModel
    }

    private fun trackButtonClick(action: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = action
        )
    }

    private fun trackDeliveryNotAvailableBannerAction() {
        // Recorded as a BUTTON element click with the fixed name ChangeLocation.
        trackButtonClick(action = "ChangeLocation")
    }

    /**
     * The category is always BUTTON; the click label becomes the event name and the position is
     * sent as an Int property.
     */
    private fun trackStoreClick(eventName: String, position: Int) {
        val metadata = mapOf(
            AnalyticsProperties.EVENT_NAME.raw to EventData.String(value = eventName),
            AnalyticsProperties.EVENT_CATEGORY.raw to EventData.String(
                value = AnalyticsCategory.BUTTON.raw
            ),
            AnalyticsProperties.SELECTED_STORE_POSITION.raw to EventData.Int(value = position)
        )
        analyticsInteractor.trackEvent(
            event = AnalyticsEvent.CLICK,
            properties = metadata
        )
    }


    /**
     * Each event is handled on the caller's thread; only Initialize and InitializeTypeAhead start
     * coroutines, so their state changes arrive later.
     */
    override fun dispatch(event: ChooseCarryoutStoreEvent) {
        when (event) {
            is ChooseCarryoutStoreEvent.Initialize -> {
                fetchStores(
                    zipCode = event.zipCode,
                    state = event.state,
                    city = event.city,
                    latitude = event.latitude,
                    longitude = event.longitude
                )
            }

            is ChooseCarryoutStoreEvent.InitializeTypeAhead -> {
                handleTypeaheadResults(event)
            }

            is ChooseCarryoutStoreEvent.OnSelectedStore -> {
                // The store is saved before navigation is signalled, so selectedStoreData already
                // holds it when a collector reacts to NavigateToConfirmCarryoutType.
                saveSelectedStore(event.storeUiModel)
                _actionState.value = ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType(
                    storeUiModel = event.storeUiModel
                )
            }

            ChooseCarryoutStoreEvent.ClearActionState -> {
                _actionState.value = ChooseCarryoutStoreActionState.Initial
            }

            ChooseCarryoutStoreEvent.ClearUIState -> {
                // Only the list state is reset; actionState, selectedStoreData and
                // shouldValidateStoreOnline keep their values.
                _state.value = ChooseCarryoutStoreState.Initial
            }

            ChooseCarryoutStoreEvent.TrackDeliveryNotAvailableBannerAction -> {
                trackDeliveryNotAvailableBannerAction()
            }

            is ChooseCarryoutStoreEvent.TrackElementClick -> {
                // The position comes from the event as given; no range check is done here.
                trackStoreClick(
                    eventName = event.clickLabel,
                    position = event.storePosition
                )
            }
        }
    }
}
