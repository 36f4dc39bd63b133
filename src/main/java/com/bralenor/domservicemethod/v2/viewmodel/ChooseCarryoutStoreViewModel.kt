/*
 * Loads carryout stores for a ZIP code, state and city and exposes three state flows: the load
 * outcome, the chosen store and a navigation request. The screen sends every event through
 * dispatch. Initialize starts a fetch that moves the store state from Initial to Loading, and then
 * to Success with mapped UI models or to Error. OnSelectedStore records the store and requests
 * navigation to the carryout-type confirmation, and Clear returns the action state to Initial. All
 * writes go to the private mutable flows; the overridden properties are read-only views of them.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreInputData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreContract
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel
import com.bralenor.domservicemethod.v2.mapper.StoreUiModelMapper
import com.bralenor.domservicemethod.v2.usecase.GetCarryoutStoresUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps no cached store list: each Initialize event sends a new request, and its result reaches
 * the UI only through state.
 */
class ChooseCarryoutStoreViewModel constructor(
  private val getCarryoutStoresUseCase: GetCarryoutStoresUseCase,
  private val storeUiModelMapper: StoreUiModelMapper
) : ViewModel(), ChooseCarryoutStoreContract {
  //region Properties
  private val _state = MutableStateFlow<ChooseCarryoutStoreState>(ChooseCarryoutStoreState.Initial)
  override val state = _state.asStateFlow()
  /**
   * Holds the store last chosen through OnSelectedStore. It is null until the first selection.
   */
  private val _selectedStoreData = MutableStateFlow<StoreUiModel?>(null)
  override var selectedStoreData = _selectedStoreData.asStateFlow()
  /**
   * Holds the navigation request. It keeps the last NavigateToConfirmCarryoutType value until a
   * Clear event resets it.
   */
  private val _actionState =
    MutableStateFlow<ChooseCarryoutStoreActionState>(ChooseCarryoutStoreActionState.Initial)
  override val actionState = _actionState.asStateFlow()

  //endregion Properties

  //region Private Functions
  private fun fetchStores(zipCode: String, state: String, city: String) {
    // Each call launches its own coroutine in viewModelScope, so the work is cancelled when the
    // ViewModel is cleared. Two quick Initialize events run two fetches, and whichever finishes
    // last sets _state.
    viewModelScope.launch {
      // Loading is set before the request, so any earlier Success or Error is replaced at once.
      _state.update { ChooseCarryoutStoreState.Loading }

      // The service method is fixed to CARRYOUT; the three location values pass through unchanged.
      val data = StoreInputData(
        serviceMethod = ServiceMethod.CARRYOUT,
        zipCode = zipCode,
        state = state,
        city = city
      )

      // toPresentationState sends the result to one of two callbacks. The first maps the store
      // list and publishes Success; the second publishes Error without any details.
      getCarryoutStoresUseCase
        .execute(data)
        .toPresentationState(
          onNextState = { storeList ->
            viewModelScope.launch {
            // An empty store list still yields Success, holding whatever the mapper returns for no
            // stores.
            _state.update {
              ChooseCarryoutStoreState.Success(
                storeUiModelMapper.map(
                  source = storeList
                )
              )
            } }
          },
          onErrorState = { _state.update { ChooseCarryoutStoreState.Error } }
        )
    }
  }

  /**
   * Replaces any earlier selection. Choosing an equal store again emits nothing new, because
   * StateFlow skips values equal to the current one.
   */
  private fun saveSelectedStore(storeUiModel: StoreUiModel) {
    _selectedStoreData.update { storeUiModel }
  }
  //endregion Private Functions

  //region Public Functions
  override fun dispatch(event: ChooseCarryoutStoreEvent) {
    when (event) {
      is ChooseCarryoutStoreEvent.OnSelectedStore -> {
        // The store is saved before the action is raised, so selectedStoreData already holds it
        // when the navigation is observed.
        saveSelectedStore(
          storeUiModel = event.storeUiModel
        )
        _actionState.update {
          ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType(
            storeUiModel = event.storeUiModel
          )
        }
      }

      is ChooseCarryoutStoreEvent.Initialize -> {
        fetchStores(
          zipCode = event.zipCode,
          city = event.city,
          state = event.state,
        )
      }

      // Resets only the action state; the store list and the saved selection are kept.
      ChooseCarryoutStoreEvent.Clear -> {
        _actionState.update { ChooseCarryoutStoreActionState.Initial }
      }
    }
  }
  //endregion Public Functions
}
