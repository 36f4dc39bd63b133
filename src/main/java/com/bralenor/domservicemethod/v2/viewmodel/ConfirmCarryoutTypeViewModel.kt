/*
 * Drives carryout confirmation for one chosen store. Initialize saves the store and loads its
 * details, its allowFutureOrder flag and its carryout methods. An open store may offer a now/later
 * toggle; a closed store goes to a future-time picker. Confirming checks the method and, when
 * needed, the future slot. It then saves dispatch info and creates a cart, either normally or by
 * store change. On failure it rolls back and shows a dialog, a toast or an unavailable flag. Seven
 * private state flows and currentSelectedStore are the state every step reads and writes.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag.OrderNowOrLaterToggleFeatureFlagUseCase
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeError
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.utils.combineFutureDateAndTime
import com.bralenor.dompiecraftdsm.utils.convertUTCMillisToDateString
import com.bralenor.dompiecraftdsm.utils.convertUTCStringToDateString
import com.bralenor.dompiecraftdsm.utils.getCurrentUTCString
import com.bralenor.dompiecraftdsm.utils.separateDateTime
import com.bralenor.domservicemethod.domain.cart.CartUseCase
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreAvailabilityUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeActionState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeContract
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import com.bralenor.domservicemethod.v2.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.v2.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.v2.usecase.SetRollbackUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Only the three Boolean flows are public properties; the other states reach the UI through the
 * contract's getter methods.
 */
class ConfirmCarryoutTypeViewModel(
    private val dispatchInfoUseCase: SetDispatchInfoUseCase,
    private val rollbackUseCase: SetRollbackUseCase,
    private val cartUseCase: CartUseCase,
    private val cartIterator: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
    private val orderNowOrLaterToggleFeatureFlagUseCase: OrderNowOrLaterToggleFeatureFlagUseCase,
    private val getStoreUseCase: GetStoreUseCase,
) : ViewModel(), ConfirmCarryoutTypeContract {
    /**
     * Set only by Initialize and read by most steps. While it is null, a confirm fails validation
     * with the generic toast, and a time change only updates the future time state.
     */
    private var currentSelectedStore: StoreUiModel? = null

    /**
     * Loading and Success carry a Boolean flag. Most callers compute it as "store open and Later
     * not chosen". updateContents passes store.isOpen, executeRollbackActions passes isOpen only,
     * and onNowLaterChanged passes a constant.
     */
    private val _buttonState =
        MutableStateFlow<ConfirmServiceMethodButtonState>(
            ConfirmServiceMethodButtonState.Initial,
        )
    private val buttonState: StateFlow<ConfirmServiceMethodButtonState> = _buttonState.asStateFlow()

    private val _state =
        MutableStateFlow<ConfirmServiceMethodStoreState>(
            ConfirmServiceMethodStoreState.Initial,
        )
    private val state: StateFlow<ConfirmServiceMethodStoreState> = _state.asStateFlow()

    /**
     * validateCarryoutMethod checks this flow's selectedCarryoutMethod and saveDispatchInfo saves
     * it, so the last value written here decides what gets confirmed.
     */
    private val _carryoutMethodState =
        MutableStateFlow<ConfirmCarryoutTypeCarryoutMethodState>(
            ConfirmCarryoutTypeCarryoutMethodState.Initial,
        )
    private val carryoutMethodState: StateFlow<ConfirmCarryoutTypeCarryoutMethodState> = _carryoutMethodState.asStateFlow()

    /**
     * Set to true only by handleOpenStore when both the feature flag and allowFutureOrder are
     * true, and set to false by handleClosedStore. ClearAll leaves it unchanged.
     */
    private val _nowLaterToggleEnabled = MutableStateFlow(false)
    val nowLaterToggleEnabled: StateFlow<Boolean> = _nowLaterToggleEnabled.asStateFlow()

    /**
     * Controls whether the future-time picker is shown. A closed store that allows future orders
     * sets it, and so does choosing Later. Choosing Now and ClearAll clear it.
     */
    private val _showFutureOrder = MutableStateFlow(false)
    val showFutureOrder: StateFlow<Boolean> = _showFutureOrder.asStateFlow()

    /**
     * Mirrors the last OnNowLaterChanged event. Together with currentSelectedStore.isOpen, it
     * decides through shouldValidateFutureTime whether confirm must check a future time.
     */
    private val _isLaterSelected = MutableStateFlow(false)
    val isLaterSelected: StateFlow<Boolean> = _isLaterSelected.asStateFlow()

    /**
     * Holds the FutureTimeState being edited. Confirm and onNowLaterChanged read futureTime from
     * whichever state is current, including Initial and Loading.
     */
    private val _futureTimeState =
        MutableStateFlow<ConfirmServiceMethodFutureTimeState>(
            ConfirmServiceMethodFutureTimeState.Initial,
        )
    private val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState> = _futureTimeState.asStateFlow()

    /**
     * One-shot outcomes for the screen: confirmation completed with the missing-item flags, or an
     * error while loading content.
     */
    private val _actionState =
        MutableStateFlow<ConfirmCarryoutTypeActionState>(
            ConfirmCarryoutTypeActionState.Initial,
        )
    private val actionState: StateFlow<ConfirmCarryoutTypeActionState> = _actionState.asStateFlow()

    /**
     * Holds a toast or dialog request until ClearNotification or ClearAll sets Initial again. A
     * new error overwrites one the UI has not handled yet.
     */
    private val _notificationState =
        MutableStateFlow<ConfirmServiceMethodNotificationState>(
            ConfirmServiceMethodNotificationState.Initial,
        )
    private val notificationState: StateFlow<ConfirmServiceMethodNotificationState> = _notificationState.asStateFlow()

    override fun getActionState(): StateFlow<ConfirmCarryoutTypeActionState> = actionState

    override fun getButtonState(): StateFlow<ConfirmServiceMethodButtonState> = buttonState

    override fun getCarryoutMethodState(): StateFlow<ConfirmCarryoutTypeCarryoutMethodState> = carryoutMethodState

    override fun getFutureTimeState(): StateFlow<ConfirmServiceMethodFutureTimeState> = futureTimeState

    override fun getNotificationState(): StateFlow<ConfirmServiceMethodNotificationState> = notificationState

    override fun getState(): StateFlow<ConfirmServiceMethodStoreState> = state

    /**
     * Routes each UI event to one handler. All three confirm events reach confirmCarryoutMethod
     * and differ only in forceRemoveDeal or forceChangeStore.
     */
    override fun dispatch(event: ConfirmCarryoutTypeEvent) {
        when (event) {
            // Resets the content flows and showFutureOrder. The button state, the toggle flag,
            // isLaterSelected and currentSelectedStore are left unchanged.
            ConfirmCarryoutTypeEvent.ClearAll -> {
                _state.value = ConfirmServiceMethodStoreState.Initial
                _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
                _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
                _actionState.value = ConfirmCarryoutTypeActionState.Initial
                _showFutureOrder.value = false
            }

            ConfirmCarryoutTypeEvent.ClearNotification ->
                _notificationState.value =
                    ConfirmServiceMethodNotificationState.Initial

            is ConfirmCarryoutTypeEvent.Initialize -> {
                // The store is saved synchronously, before updateContents launches, so events that
                // arrive while content loads already see it.
                currentSelectedStore = event.store
                updateContents(event.store)
            }

            ConfirmCarryoutTypeEvent.OnConfirmCarryout -> confirmCarryoutMethod()
            // The positional true binds to forceRemoveDeal, which is the first parameter.
            ConfirmCarryoutTypeEvent.OnConfirmCarryoutRemovingDeal -> confirmCarryoutMethod(true)
            ConfirmCarryoutTypeEvent.OnConfirmChangeStore -> confirmCarryoutMethod(forceChangeStore = true)
            is ConfirmCarryoutTypeEvent.OnCarryoutMethodChanged ->
                updateCarryoutMethod(
                    currentSelectedStore?.storeAvailability?.serviceMethodAvailability,
                    selectedItem = event.selectedCarryoutMethod?.let { ServiceMethodType.valueOfString(it) },
                )

            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate ->
                onFutureTimeChangedDate(
                    futureTimeState =
                        event.futureTimeState,
                    dateInMilliSec = event.dateInMilliSec,
                )

            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime ->
                onFutureTimeChangedTime(
                    futureTimeState =
                        event.futureTimeState,
                    time = event.time,
                )

            is ConfirmCarryoutTypeEvent.OnNowLaterChanged -> onNowLaterChanged(event.isLaterSelected)
        }
    }

    /**
     * Runs on Main in a fixed order: show loading, validate the method and store, check the future
     * time when needed, save dispatch info, then build the future date-time and create the cart.
     * Each failed check writes a Success button state before returning, which ends the loading
     * state.
     */
    private fun confirmCarryoutMethod(
        forceRemoveDeal: Boolean = false,
        forceChangeStore: Boolean = false,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The flag is true only when Now is chosen and the store is open. For example, an open
            // store with Later chosen gives Loading(false).
            _buttonState.value =
                ConfirmServiceMethodButtonState.Loading(
                    isLaterSelected.value == false && currentSelectedStore?.isOpen == true,
                )
            val currentStoreId =
                currentSelectedStore?.id
            val currentFutureTime =
                futureTimeState.value.futureTime

            // A null or blank store id, or an empty method selection, stops here with the generic
            // toast.
            if (!validateCarryoutMethod(currentStoreId)) return@launch
            // The && keeps hasFutureTimeError, and its availability request, from running unless
            // the store is closed or Later is chosen.
            if (shouldValidateFutureTime() && hasFutureTimeError(currentStoreId, currentFutureTime)) return@launch

            // Dispatch info is saved before the cart request. On a cart failure,
            // executeRollbackActions calls the rollback use case.
            saveDispatchInfo(currentStoreId)

            // shouldValidateFutureTime is evaluated again here. For an open store with Now chosen,
            // the cart call receives a null future time.
            val futureDateTime = if (shouldValidateFutureTime()) createFutureDateAndTime(currentFutureTime) else null

            // The store-change path needs a non-null id, which validateCarryoutMethod has already
            // required.
            if (forceChangeStore) {
                handleForceChangeStore(currentStoreId = currentStoreId, combinedFutureDateAndTime = futureDateTime)
            } else {
                handleCreateCart(forceRemoveDeal = forceRemoveDeal, combinedFutureDateAndTime = futureDateTime)
            }
        }
    }

    /**
     * Returns null when isValidFutureTime rejects the state. A null dateInMilliSec is passed as
     * 0L, the same value that getDate and getFutureDateTime treat as no picked date.
     */
    private fun createFutureDateAndTime(currentFutureTime: FutureTimeState): String? =
        if (FutureTimeState.isValidFutureTime(currentFutureTime)) {
            combineFutureDateAndTime(
                dateInMilliSec = currentFutureTime.dateInMilliSec ?: 0L,
                time = currentFutureTime.time,
                nextOpenDateTime = currentFutureTime.nextOpenDateTime,
            )
        } else {
            null
        }

    /**
     * Success path of both cart calls. It clears the saved address info, updates the cart and only
     * then writes the completion action. Null flags become false, so only an explicit true reports
     * missing products or deals.
     */
    private fun executeConfirmationActions(
        isMissingProducts: Boolean?,
        isMissingDeals: Boolean?,
    ) {
        viewModelScope.launch {
            addressInfoUseCase.clearAddressInfo()
            cartIterator.updateCart()
            _actionState.value =
                ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted(
                    isMissingProducts = isMissingProducts == true,
                    isMissingDeals = isMissingDeals == true,
                )
        }
    }

    /**
     * Failure path of both cart calls. It calls the rollback use case first, then picks a message
     * and chooses the UI reaction from the "code" entry of the error's extensions.
     */
    private fun executeRollbackActions(response: DOMHandlingError) {
        viewModelScope.launch {
            rollbackUseCase.execute()
            // The message is the first entry's value unless that entry's key is BAD_REQUEST. For
            // example, a map whose first key is BAD_REQUEST gives null, and so does an empty map;
            // the else branch then shows the generic text.
            val message = response.messages.entries.firstOrNull()?.takeIf { it.key != DOMError.BAD_REQUEST }?.value
            // Here the button flag uses only currentSelectedStore.isOpen, not isLaterSelected as
            // the validation paths do.
            _buttonState.value = when (response.extensions?.get("code")) {
                "deal.invalid.service.method" -> {
                    val errorData = response.getExtensionsData()
                    // The dialog gets the message, or an empty string, plus the primary and
                    // secondary values taken from the error's extensions data.
                    _notificationState.value =
                        ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod(
                            message.orEmpty(),
                            errorData.primary,
                            errorData.secondary,
                        )
                    // This and the two other branches end with the Success value that is written
                    // to _buttonState.
                    ConfirmServiceMethodButtonState.Success(currentSelectedStore?.isOpen == true)
                }

                "future.order.not.available" -> {
                    // The slot is flagged as unavailable and the method list is reset, with no
                    // toast.
                    updateFutureTimeStateNoFutureOrders()
                    ConfirmServiceMethodButtonState.Success(currentSelectedStore?.isOpen == true)
                }

                else -> {
                    // Any other code, or no code at all, shows a toast.
                    showErrorNotification(
                        message
                            ?: GENERIC_ERROR_MESSAGE,
                    )
                    ConfirmServiceMethodButtonState.Success(currentSelectedStore?.isOpen == true)
                }
            }
        }
    }

    /**
     * Looks the store up again only to read allowFutureOrder. A non-Success result or a missing
     * storeAvailability gives null, which both callers treat like false.
     */
    private suspend fun getAllowFutureOrder(storeId: String?): Boolean? {
        val result = getStoreUseCase.execute(storeId = storeId)
        return if (result is DomainResult.Success) {
            result.data.storeAvailability?.allowFutureOrder
        } else {
            null
        }
    }

    /**
     * Prefers the picked date; a null or 0 dateInMilliSec falls back to nextOpenDateTime. For
     * example, dateInMilliSec 0 with nextOpenDateTime set shows the next opening date.
     */
    private fun getDate(futureTimeState: FutureTimeState): String {
        val date =
            futureTimeState.dateInMilliSec?.takeIf { it != 0L }?.let { convertUTCMillisToDateString(it) }
                ?: convertUTCStringToDateString(futureTimeState.nextOpenDateTime)
        return date
    }

    /**
     * Splits a future time into the date and time strings that the availability call takes. It
     * uses the same order as getDate: a non-zero dateInMilliSec first, then nextOpenDateTime. With
     * neither, it returns two empty strings.
     */
    internal fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String, String> {
        val dateMillis = futureTimeState.dateInMilliSec
        val time = futureTimeState.time
        val openDateTime = futureTimeState.nextOpenDateTime

        return when {
            dateMillis != null && dateMillis != 0L ->
                separateDateTime(dateMillis, time)

            openDateTime != null ->
                separateDateTime(openDateTime, time)

            else -> "" to ""
        }
    }

    /**
     * A closed store never enables the toggle. The picker is prefilled from nextOpenDateTime, and
     * showFutureOrder is set when allowFutureOrder is true but not cleared otherwise. The method
     * list is reset until a time is picked.
     */
    private fun handleClosedStore(
        store: StoreUiModel,
        allowFutureOrder: Boolean?,
    ) {
        if (allowFutureOrder == true) {
            _showFutureOrder.value = true
        }
        updateFutureTimeContent(store.storeAvailability)
        _nowLaterToggleEnabled.value = false
        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
    }

    /**
     * Creates the cart with the combined future time, null when none applies, and whether to drop
     * offers. Results go to executeConfirmationActions or executeRollbackActions.
     */
    private suspend fun handleCreateCart(
        forceRemoveDeal: Boolean,
        combinedFutureDateAndTime: String?,
    ) {
        cartUseCase
            .createCart(
                futureOrderTime = combinedFutureDateAndTime,
                forceRemoveOffers = forceRemoveDeal,
            ).toPresentationState(
                { response: CreateCartResult ->
                    executeConfirmationActions(
                        isMissingProducts = response.isMissingProducts,
                        isMissingDeals = response.isMissingDeals,
                    )
                },
                { response: DOMHandlingError -> executeRollbackActions(response = response) },
            )
    }

    /**
     * Handles outcomes like handleCreateCart, but asks the cart use case to build the cart for the
     * given store id. A null id returns without sending a request.
     */
    private suspend fun handleForceChangeStore(
        currentStoreId: String?,
        combinedFutureDateAndTime: String?,
    ) {
        val storeId = currentStoreId ?: return

        cartUseCase
            .createCartBasedOnStoreChange(
                storeId = storeId,
                futureOrderTime = combinedFutureDateAndTime,
            ).toPresentationState(
                { response: CartBasedOnStoreChange ->
                    executeConfirmationActions(
                        isMissingProducts = response.isMissingProducts,
                        isMissingDeals = response.isMissingDeals,
                    )
                },
                { response: DOMHandlingError -> executeRollbackActions(response = response) },
            )
    }

    /**
     * Resets the content flows and reports an error action; the notification and button states are
     * left as they were.
     */
    private fun handleNullStore() {
        _state.value = ConfirmServiceMethodStoreState.Initial
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
        _actionState.value =
            ConfirmCarryoutTypeActionState.OnErrorUpdatingContent(
                GENERIC_ERROR_MESSAGE,
            )
    }

    /**
     * The picker is prefilled and the toggle enabled only when the flag use case and
     * allowFutureOrder are both true. The method list is built from the store's availability. With
     * no availability, the method state stays Loading from setLoadingStates.
     */
    private suspend fun handleOpenStore(
        store: StoreUiModel,
        allowFutureOrder: Boolean?,
    ) {
        if (shouldEnableNowLaterToggle(allowFutureOrder)) {
            updateFutureTimeContent(store.storeAvailability)
            _nowLaterToggleEnabled.value = true
        }
        updateCarryoutMethod(store.storeAvailability?.serviceMethodAvailability)
    }

    /**
     * Returns true when confirm must stop. A blank date or time marks the blank fields as errors
     * without any request. Otherwise the slot is checked with storeAvailabilityUseCase, and a null
     * store id skips that check and passes.
     */
    private suspend fun hasFutureTimeError(
        currentStoreId: String?,
        currentFutureTime: FutureTimeState,
    ): Boolean {
        // For example, a picked date with an empty time sets only timeError, and the button is
        // re-enabled.
        if (currentFutureTime.date.isBlank() || currentFutureTime.time.isBlank()) {
            updateFutureTimeStateError(currentFutureTime)
            updateButtonState(isLaterSelected.value == false && currentSelectedStore?.isOpen == true)
            return true
        }
        val (futureDate, futureTime) = getFutureDateTime(currentFutureTime)
        if (currentStoreId == null) return false
        // Only the error callback marks the future time as invalid
        var futureTimeError = false
        // The success callback is empty, so an available slot leaves the method list and the
        // future time as they are.
        storeAvailabilityUseCase
            .getStoreAvailability(futureDate = futureDate, futureTime = futureTime, storeId = currentStoreId)
            .toPresentationState({ }, { response ->
                if (response.extensions?.get("code") == "future.order.not.available") {
                    // The unavailable code flags the slot instead of showing a toast; any other
                    // error shows a toast and resets the methods.
                    updateFutureTimeStateNoFutureOrders()
                } else {
                    val errorMessage =
                        (response.errorMessage() ?: GENERIC_ERROR_MESSAGE)
                    showErrorNotification(errorMessage = errorMessage)
                    _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
                }
                updateButtonState(isLaterSelected.value == false && currentSelectedStore?.isOpen == true)
                futureTimeError = true
            })
        return futureTimeError
    }

    /**
     * Works on the FutureTimeState the UI passes in, not on the flow's current value. The date is
     * recomputed by getDate, so a null or 0 dateInMilliSec shows the next opening date. The method
     * list goes back to Initial until a time is picked.
     */
    private fun onFutureTimeChangedDate(
        futureTimeState: FutureTimeState,
        dateInMilliSec: Long?,
    ) {
        // A new date clears the chosen time and the date error
        val updatedFutureTimeState =
            futureTimeState.copy(
                dateInMilliSec = dateInMilliSec,
                time = "",
                dateError = FutureTimeError(false, null),
            )
        val date = getDate(updatedFutureTimeState)

        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(
                updatedFutureTimeState.copy(date = date),
            )
        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
    }

    /**
     * Publishes the new time at once, then checks the slot. An available slot replaces the method
     * list with that slot's methods. The unavailable code flags the slot, and other errors show a
     * toast and reset the methods. Without a selected store, only the time is stored.
     */
    private fun onFutureTimeChangedTime(
        futureTimeState: FutureTimeState,
        time: String,
    ) {
        val updatedFutureTimeState =
            futureTimeState.copy(
                time = time,
                timeError = FutureTimeError(false, null),
            )

        viewModelScope.launch {
            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(updatedFutureTimeState)
            val storeId = currentSelectedStore?.id ?: return@launch
            val (futureDate, futureTime) = getFutureDateTime(updatedFutureTimeState)
            storeAvailabilityUseCase
                .getStoreAvailability(futureDate = futureDate, futureTime = futureTime, storeId = storeId)
                .toPresentationState({ updateFutureCarryoutMethod(it) }, { response ->
                    if (response.extensions?.get("code") == "future.order.not.available") {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        showErrorNotification(response.errorMessage() ?: GENERIC_ERROR_MESSAGE)
                        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
                    }
                })
        }
    }

    /**
     * Later prefills the picker from the store's next opening time, requests the store's
     * intervals, resets the methods and shows the picker. Now hides the picker and rebuilds the
     * store's current methods. The button flag is false for Later and true for Now, whatever the
     * store's open state.
     */
    private fun onNowLaterChanged(isLaterSelected: Boolean) {
        _isLaterSelected.value = isLaterSelected
        if (isLaterSelected) {
            viewModelScope.launch {
                currentSelectedStore?.id?.let { storeId ->
                    updateFutureTimeContent(currentSelectedStore?.storeAvailability)
                    // Runs after updateFutureTimeContent, so date is the value just derived from
                    // nextOpenDateTime.
                    storeAvailabilityUseCase.getStoreIntervals(
                        storeId = storeId,
                        date = futureTimeState.value.futureTime.date,
                    )
                }
            }
            updateButtonState(false)
            _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
            _showFutureOrder.value = true
        } else {
            _showFutureOrder.value = false
            updateButtonState(true)
            updateCarryoutMethod(currentSelectedStore?.storeAvailability?.serviceMethodAvailability)
        }
    }

    /**
     * Saves the store id, CARRYOUT and the method currently held in carryoutMethodState; with a
     * null id nothing is saved.
     */
    private suspend fun saveDispatchInfo(currentStoreId: String?) {
        val currentCarryoutMethod =
            carryoutMethodState.value.selectedCarryoutMethod
        currentStoreId?.let {
            dispatchInfoUseCase.save(
                storeId = currentStoreId,
                dispatchType = DispatchType.CARRYOUT,
                serviceMethod = currentCarryoutMethod,
            )
        }
    }

    /**
     * Covers the store, future time and method flows only; the button, notification and action
     * states are not touched.
     */
    private fun setLoadingStates() {
        _state.value = ConfirmServiceMethodStoreState.Loading
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Loading
        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Loading
    }

    /**
     * Both values must be exactly true; a null flag result or a null allowFutureOrder keeps the
     * toggle disabled.
     */
    private suspend fun shouldEnableNowLaterToggle(allowFutureOrder: Boolean?): Boolean =
        orderNowOrLaterToggleFeatureFlagUseCase.isFeatureFlagEnabled() == true && allowFutureOrder == true

    /**
     * A future time is required when isOpen is false (not null) or when Later is chosen. For
     * example, isOpen null with Now chosen needs no future time.
     */
    private fun shouldValidateFutureTime() = (currentSelectedStore?.isOpen == false || isLaterSelected.value)

    /**
     * Called with the default text wherever no server message is available.
     */
    internal fun showErrorNotification(errorMessage: String = GENERIC_ERROR_MESSAGE) {
        _notificationState.value = ConfirmServiceMethodNotificationState.ShowToastGenericError(errorMessage)
    }

    /**
     * Together with the Loading write in confirm and the write in executeRollbackActions, this is
     * one of the three places that write _buttonState.
     */
    private fun updateButtonState(isStoreOpen: Boolean) {
        _buttonState.value = ConfirmServiceMethodButtonState.Success(isStoreOpen)
    }

    /**
     * A null availability leaves the method state unchanged. Otherwise the list comes from the
     * availability, and the selection is selectedItem or, when that is null, the availability's
     * default.
     */
    private fun updateCarryoutMethod(
        serviceMethodAvailability: ServiceMethodAvailabilityUiModel?,
        selectedItem: ServiceMethodType? = null,
    ) {
        if (serviceMethodAvailability != null) {
            _carryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Success(
                    listOfServiceMethod =
                        ServiceMethodAvailabilityUiModel.getServiceMethodTypes(
                            serviceMethodAvailability,
                        ),
                    selectedCarryoutMethod =
                        selectedItem ?: ServiceMethodAvailabilityUiModel.getDefaultServiceMethodType(
                            serviceMethodAvailability,
                        ),
                )
        }
    }

    /**
     * Order: loading states, store text, a store lookup for allowFutureOrder, open or closed
     * handling, then the button. The lookup suspends, so the future-time and method flows stay
     * Loading until it returns.
     */
    private fun updateContents(store: StoreUiModel?) {
        viewModelScope.launch {
            setLoadingStates()
            if (store == null) {
                handleNullStore()
                return@launch
            }

            updateStoreContent(store)
            val allowFutureOrder = getAllowFutureOrder(store.id)
            if (store.isOpen == true) {
                handleOpenStore(store, allowFutureOrder)
            } else {
                handleClosedStore(store, allowFutureOrder)
            }
            // The button flag takes store.isOpen alone, without isLaterSelected.
            updateButtonState(store.isOpen)
        }
    }

    /**
     * Replaces the list with the methods available at the chosen future slot and selects that
     * slot's default.
     */
    internal fun updateFutureCarryoutMethod(futureStoreAvailability: FutureStoreAvailability) {
        _carryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Success(
                listOfServiceMethod =
                    ServiceMethodAvailabilityUiModel.getFutureServiceMethodTypes(
                        futureStoreAvailability,
                    ),
                selectedCarryoutMethod =
                    ServiceMethodAvailabilityUiModel.getFutureDefaultServiceMethodType(
                        futureStoreAvailability,
                    ),
            )
    }

    /**
     * Builds a new FutureTimeState from nextOpenDateTime alone, which replaces earlier picks in
     * the flow. With no availability or no nextOpenDateTime, the current UTC time is used instead.
     */
    private fun updateFutureTimeContent(storeAvailabilityUiModel: StoreAvailabilityUiModel?) {
        val nextOpenDateTime =
            storeAvailabilityUiModel?.nextOpenDateTime ?: getCurrentUTCString()
        val updatedFutureTimeState =
            FutureTimeState(
                nextOpenDateTime = nextOpenDateTime,
            )
        val date = getDate(updatedFutureTimeState)

        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(
                updatedFutureTimeState.copy(date = date),
            )
    }

    /**
     * Marks only the blank fields. For example, a date that is set with a blank time gives
     * dateError false and timeError true.
     */
    private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(
                currentFutureTime.copy(
                    dateError = FutureTimeError(currentFutureTime.date.isBlank()),
                    timeError = FutureTimeError(currentFutureTime.time.isBlank()),
                ),
            )
    }

    /**
     * Keeps the current futureTime and sets isFutureStoreUnavailable. The flow write is launched,
     * while the method reset happens right away.
     */
    internal fun updateFutureTimeStateNoFutureOrders() {
        viewModelScope.launch {
            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(futureTime = futureTimeState.value.futureTime, isFutureStoreUnavailable = true)
        }
        _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
    }

    /**
     * orderFrom reads "city, region postalCode". An etaMinutes value that is not an integer shows
     * 0; for example, "15-20" gives 0.
     */
    private fun updateStoreContent(selectedStore: StoreUiModel) {
        _state.value =
            ConfirmServiceMethodStoreState.Success(
                street = selectedStore.street,
                orderFrom = "${selectedStore.city}, ${selectedStore.region} ${selectedStore.postalCode}",
                etaMinutes = selectedStore.etaMinutes.toIntOrNull() ?: 0,
                openLabel = selectedStore.openLabel,
                isStoreOpen = selectedStore.isOpen,
            )
    }

    /**
     * On failure, the toast is shown, the method state is reset and the button is re-enabled
     * before returning false.
     */
    private fun validateCarryoutMethod(currentStoreId: String?): Boolean {
        val currentCarryoutMethod =
            carryoutMethodState.value.selectedCarryoutMethod
        if (currentStoreId.isNullOrBlank() ||
            ServiceMethodType.isEmptySelectedOption(currentCarryoutMethod)
        ) {
            showErrorNotification()
            _carryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
            updateButtonState(isLaterSelected.value == false && currentSelectedStore?.isOpen == true)
            return false
        }
        return true
    }

    /**
     * Fallback text for every error path that has no usable server message.
     */
    companion object {
        private const val GENERIC_ERROR_MESSAGE = "We're sorry, there seems to be a technical problem. Please try again."
    }
}
