/*
 * Drives a delivery-address confirmation screen. It loads the store that will serve an address and
 * exposes store, button, future-time, notification and action state as StateFlows. UI events
 * arrive through dispatch, and Initialize fetches the store into currentSelectedStore, which later
 * confirm, now/later and store-info events read. A confirmation shows a loading button and checks
 * the store id. When the store is closed or "later" is chosen, it also checks the picked date and
 * time, then saves dispatch info and creates a cart. A cart success saves the address and switches
 * a non-delivery previous dispatch to delivery; a failure rolls back and picks a notification or
 * future-time state from the error's code.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreAvailabilityData
import com.bralenor.domcommons.domain.models.servicemethod.v2.StoreData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetPreviousStoreUseCase
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.domain.usecase.serviceMethod.featureFlag.OrderNowOrLaterToggleFeatureFlagUseCase
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeError
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.utils.combineFutureDateAndTime
import com.bralenor.dompiecraftdsm.utils.convertUTCMillisToDateString
import com.bralenor.dompiecraftdsm.utils.convertUTCStringToDateString
import com.bralenor.dompiecraftdsm.utils.getCurrentUTCString
import com.bralenor.dompiecraftdsm.utils.separateDateTime
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.cart.CartUseCase
import com.bralenor.domservicemethod.domain.model.CartBasedOnStoreChange
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.v2.data.ConfirmDeliveryAddressActionState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressContract
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.v2.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.v2.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.v2.usecase.SetRollbackUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Gets all collaborators through the constructor; cartIterator is the CartInteractor whose
 * updateCart runs after each successful confirmation, before the completion action is emitted.
 */
class ConfirmDeliveryAddressViewModel(
    private val getStoreUseCase: GetStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val dispatchInfoUseCase: SetDispatchInfoUseCase,
    private val getPreviousStoreUseCase: GetPreviousStoreUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val updateDispatchInfoUseCase: UpdateDispatchInfoUseCase,
    private val rollbackUseCase: SetRollbackUseCase,
    private val cartUseCase: CartUseCase,
    private val orderNowOrLaterToggleFeatureFlagUseCase: OrderNowOrLaterToggleFeatureFlagUseCase,
    private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
    private val cartIterator: CartInteractor
) : ViewModel(), ConfirmDeliveryAddressContract {

    /**
     * Success and Loading carry isStoreOpen, taken either from isStoreOpen(), from store.isOpen or
     * set directly by the Now/Later branch, depending on the path.
     */
    private val _buttonState: MutableStateFlow<ConfirmServiceMethodButtonState> =
        MutableStateFlow(ConfirmServiceMethodButtonState.Initial)
    override val buttonState: StateFlow<ConfirmServiceMethodButtonState> = _buttonState.asStateFlow()

    /**
     * Store card state, moved to Loading by fetchStore and setLoadingState, to Success by
     * updateStoreState and to Error by handleStoreFetchError.
     */
    private val _state: MutableStateFlow<ConfirmServiceMethodStoreState> =
        MutableStateFlow(ConfirmServiceMethodStoreState.Initial)
    override val state: StateFlow<ConfirmServiceMethodStoreState> = _state.asStateFlow()

    /**
     * Success wraps the FutureTimeState that confirmDeliveryAddress snapshots when validating and
     * building a future order time.
     */
    private val _futureTimeState: MutableStateFlow<ConfirmServiceMethodFutureTimeState> =
        MutableStateFlow(ConfirmServiceMethodFutureTimeState.Initial)
    override val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState> =
        _futureTimeState.asStateFlow()

    /**
     * Set true only for an open store when the feature flag is on and allowFutureOrder is true; a
     * closed store always sets it false.
     */
    private val _nowLaterToggleEnabled = MutableStateFlow(value = false)
    val nowLaterToggleEnabled = _nowLaterToggleEnabled.asStateFlow()

    /**
     * Set by choosing Later or by a closed store that allows future orders; cleared by ClearAll
     * and by choosing Now.
     */
    private val _showFutureOrder = MutableStateFlow(value = false)
    val showFutureOrder = _showFutureOrder.asStateFlow()

    /**
     * Updated only on the by-id fetch path, as the inverse of the store's isOpen flag.
     */
    private val _isStoreClosed = MutableStateFlow(value = false)
    val isStoreClosed = _isStoreClosed.asStateFlow()

    /**
     * Carries navigation and completion outcomes for the screen; ClearAll puts it back to Initial.
     */
    private val _actionState =
        MutableStateFlow<ConfirmDeliveryAddressActionState>(ConfirmDeliveryAddressActionState.Initial)
    override val actionState: StateFlow<ConfirmDeliveryAddressActionState> = _actionState.asStateFlow()

    private val _notificationState =
        MutableStateFlow<ConfirmServiceMethodNotificationState>(ConfirmServiceMethodNotificationState.Initial)
    override val notificationState: StateFlow<ConfirmServiceMethodNotificationState> =
        _notificationState.asStateFlow()

    /**
     * Read by isStoreOpen and shouldValidateFutureTime, so a Later choice forces future-time
     * validation even for an open store.
     */
    private val _isLaterSelected = MutableStateFlow(value = false)
    val isLaterSelected = _isLaterSelected.asStateFlow()

    /**
     * Store from the last successful fetch; while null, a confirmation shows the generic toast and
     * stops at validateDeliveryStore.
     */
    private var currentSelectedStore: StoreData? = null

    // MARK: - Public Interface

    override fun dispatch(event: ConfirmDeliveryAddressEvent) {
        // The three confirm events share confirmDeliveryAddress and differ only in the
        // forceChangeStore and forceRemoveDeal flags, which choose the cart call and its isForced
        // value.
        when (event) {
            is ConfirmDeliveryAddressEvent.Initialize -> fetchStore(fullAddressData = event.fullAddressData)
            is ConfirmDeliveryAddressEvent.ClearAll -> {
                // ClearAll leaves futureTimeState, nowLaterToggleEnabled, isLaterSelected and
                // currentSelectedStore as they are.
                _actionState.update { ConfirmDeliveryAddressActionState.Initial }
                _state.update { ConfirmServiceMethodStoreState.Initial }
                _buttonState.update { ConfirmServiceMethodButtonState.Initial }
                _notificationState.update { ConfirmServiceMethodNotificationState.Initial }
                _showFutureOrder.update { false }
            }
            is ConfirmDeliveryAddressEvent.ClearNotification -> _notificationState.update { ConfirmServiceMethodNotificationState.Initial }
            is ConfirmDeliveryAddressEvent.OnConfirmChangeStore -> confirmDeliveryAddress(
                fullAddress = event.fullAddressData, forceChangeStore = true
            )

            is ConfirmDeliveryAddressEvent.OnConfirmDelivery -> confirmDeliveryAddress(fullAddress = event.fullAddressData)
            is ConfirmDeliveryAddressEvent.OnConfirmDeliveryRemovingDeal -> confirmDeliveryAddress(
                fullAddress = event.fullAddressData, forceRemoveDeal = true
            )
            is ConfirmDeliveryAddressEvent.OnNowLaterChanged -> {
                _isLaterSelected.update { event.isLaterSelected }
                // Choosing Later marks the button as for a closed store and re-seeds the picker
                // from the current store's nextOpenDateTime, which drops any earlier pick.
                if (event.isLaterSelected) {
                    _showFutureOrder.update { true }
                    _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen = false) }
                    updateFutureTimeContent(storeAvailability = currentSelectedStore?.storeAvailability)
                } else {
                    // Choosing Now sets isStoreOpen = true directly, without reading the store's
                    // own open flag.
                    _showFutureOrder.update { false }
                    _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen = true) }
                }
            }
            is ConfirmDeliveryAddressEvent.OnShowStoreInfoPressed -> _actionState.update {
                // storeId is null when no store has been fetched yet.
                ConfirmDeliveryAddressActionState.NavigateToStoreInfo(
                    storeId = currentSelectedStore?.id
                )
            }
            is ConfirmDeliveryAddressEvent.OnFutureTimeChangedDate -> onFutureTimeChangedDate(
                futureTimeState = event.futureTimeState, dateInMilliSec = event.dateInMilliSec
            )
            is ConfirmDeliveryAddressEvent.OnFutureTimeChangedTime -> onFutureTimeChangedTime(
                futureTimeState = event.futureTimeState, time = event.time
            )
        }
    }

    // MARK: - Private Functions

    private fun confirmDeliveryAddress(
        fullAddress: DeliveryAddressFullAddressData?,
        forceRemoveDeal: Boolean = false,
        forceChangeStore: Boolean = false,
    ) {
        // A null address only shows the generic toast; the button is not touched.
        if (fullAddress == null) {
            showErrorNotification()
            return
        }
        // Built before the coroutine, so the address carries the store that was selected when the
        // event arrived.
        val addressInfo = DeliveryAddressFullAddressData.toAddressInfo(
            data = fullAddress, store = currentSelectedStore, addressType = fullAddress.addressType
        )

        // Each early return below leaves the button back in Success, because validateDeliveryStore
        // and hasFutureTimeError reset it themselves before returning.
        viewModelScope.launch(Dispatchers.Main) {
            updateButtonStateLoading()
            // The picker value is read once here, before any suspend call, and that snapshot is
            // used for both the check and the combined time.
            val currentFutureTime = futureTimeState.value.futureTime
            val currentStoreId = currentSelectedStore?.id
            if (!validateDeliveryStore(currentStoreId)) return@launch

            // Future time is checked only when the store is closed or Later is selected; an open
            // store with Now goes on to the cart call with a null future time.
            if (shouldValidateFutureTime()) {
                if (hasFutureTimeError(currentFutureTime)) return@launch
            }

            // validateDeliveryStore has already rejected a null id, so this line only narrows the
            // type to String.
            currentStoreId ?: return@launch
            // Dispatch info is stored before the cart call; executeRollbackActions runs
            // rollbackUseCase if cart creation then fails.
            saveDispatchInfo(currentStoreId)

            // Example: a closed store with a valid picked date and time yields the combined UTC
            // string; a state that isValidFutureTime rejects yields null.
            val combinedFutureDateAndTime = if (shouldValidateFutureTime()) createFutureDateAndTime(currentFutureTime) else null
            handleCartCreation(
                addressInfo, combinedFutureDateAndTime, forceRemoveDeal, forceChangeStore, currentStoreId
            )
        }
    }

    /**
     * Returns null when FutureTimeState.isValidFutureTime rejects the state; a null dateInMilliSec
     * is passed as 0L together with nextOpenDateTime.
     */
    private fun createFutureDateAndTime(currentFutureTime: FutureTimeState): String? {
        return if (FutureTimeState.isValidFutureTime(currentFutureTime)) {
            combineFutureDateAndTime(
                dateInMilliSec = currentFutureTime.dateInMilliSec ?: 0L,
                timeString = currentFutureTime.time,
                nextOpenDateTime = currentFutureTime.nextOpenDateTime
            )
        } else null
    }

    /**
     * Shared success handler for both cart paths. It saves the address, aligns the stored dispatch
     * type and refreshes the cart, and only then emits OnDeliveryConfirmationCompleted with the
     * missing-product and missing-deal flags.
     */
    private fun executeConfirmationActions(
        addressInfo: AddressInfo,
        isMissingProducts: Boolean?,
        isMissingDeals: Boolean?,
    ) {
        viewModelScope.launch {
            addressInfoUseCase.saveAddressInfo(addressInfo)
            val previousDispatchType = getPreviousStoreUseCase.get()?.dispatchType
            // A null previous store, or one already on DELIVERY, is left as it is; if
            // getInfoStoreUseCase returns null, nothing is updated either.
            if (previousDispatchType != null && previousDispatchType != DispatchType.DELIVERY) {
                getInfoStoreUseCase.get()?.let { storeInfo ->
                    updateDispatchInfoUseCase.update(
                        storeInfo,
                        DispatchType.DELIVERY,
                        ServiceMethodType.HAND_DELIVER
                    )
                }
            }
            cartIterator.updateCart()
            _actionState.update {
                ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted(
                    isMissingProducts = isMissingProducts.isTrue(), isMissingDeals = isMissingDeals.isTrue()
                )
            }
        }
    }

    /**
     * Shared failure handler for both cart paths. It rolls back the stored dispatch, then picks
     * one of three outcomes by the error's "code" extension, and every branch returns the button
     * to Success.
     */
    private fun executeRollbackActions(response: DOMHandlingError) {
        viewModelScope.launch {
            rollbackUseCase.execute()

            // Only the first message is shown, and only when it is not a bad request error
            val errorMessage = response.messages.entries.firstOrNull()?.takeIf { it.key != DOMError.BAD_REQUEST }?.value
            // A missing extensions map gives null here, which falls through to the generic toast
            // branch.
            val extensionMessage = response.extensions?.get("code")

            // The deal dialog gets an empty message when no usable message remains after the
            // filter above.
            if (extensionMessage == "deal.invalid.service.method") {
                val extensionsData = getExtensionsData(response)
                _notificationState.update { ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod(
                    message = errorMessage ?: "",
                    brandName = extensionsData.primary,
                    allowedDispatchTypes = extensionsData.secondary
                ) }
                _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen()) }
            } else if (extensionMessage == "future.order.not.available") {
                // When future orders are not available, the picker is unlocked instead of showing
                // a toast.
                updateFutureTimeStateNoFutureOrders()
                _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen()) }
            } else {
                // Example: messages holding only a BAD_REQUEST entry and no code give errorMessage
                // null, so the default technical-problem text is shown.
                showErrorNotification(errorMessage ?: "We're sorry, there seems to be a technical problem. Please try again.")
                _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen()) }
            }
        }
    }

    /**
     * Sets the store and picker to Loading and reads the feature flag once. A present storeId
     * takes the by-id lookup, otherwise the lookup goes by address. A null address shows a toast
     * and leaves both states in Loading.
     */
    private fun fetchStore(fullAddressData: DeliveryAddressFullAddressData?) {
        viewModelScope.launch {
            _state.update { ConfirmServiceMethodStoreState.Loading }
            _futureTimeState.update { ConfirmServiceMethodFutureTimeState.Loading }
            
            val enabledNowLaterToggle = orderNowOrLaterToggleFeatureFlagUseCase.isFeatureFlagEnabled()
            if (fullAddressData == null) {
                showErrorNotification()
            } else {
                val storeId = fullAddressData.storeId
                if (storeId != null) {
                    fetchStoreByStoreId(storeId, enabledNowLaterToggle)
                } else {
                    fetchStoreByAddress(fullAddressData, enabledNowLaterToggle)
                }
            }
        }
    }

    private fun fetchStoreByAddress(fullAddressData: DeliveryAddressFullAddressData, isEnabledNowLaterToggle: Boolean) {
        // Starts a new coroutine in viewModelScope and hands this ViewModel to
        // fetchStoreByAddressAction.
        viewModelScope.launch { fetchStoreByAddressAction(this@ConfirmDeliveryAddressViewModel, fullAddressData, isEnabledNowLaterToggle) }
    }

    private fun fetchStoreByStoreId(storeId: String, isEnabledNowLaterToggle: Boolean) {
        // Starts a new coroutine in viewModelScope and hands this ViewModel to
        // fetchStoreByStoreIdAction.
        viewModelScope.launch { fetchStoreByStoreIdAction(this@ConfirmDeliveryAddressViewModel, storeId, isEnabledNowLaterToggle) }
    }

    internal fun setLoadingState() {
        _state.update { ConfirmServiceMethodStoreState.Loading }
    }

    /**
     * Also resets the picker to Initial, so no future time from an earlier store remains after a
     * failed fetch.
     */
    internal fun handleStoreFetchError() {
        _futureTimeState.update { ConfirmServiceMethodFutureTimeState.Initial }
        _state.update { ConfirmServiceMethodStoreState.Error }
    }

    /**
     * Address path: the card nickname is the given description. allowFutureOrder comes from a
     * fresh getStoreUseCase lookup by id, and a failed lookup gives null, which keeps the toggle
     * off and a closed store's picker hidden. This path does not update _isStoreClosed.
     */
    internal suspend fun handleStoreFetchSuccessByAddress(store: StoreData, isEnabledNowLaterToggle: Boolean, description: String) {
        updateStoreState(store, description)
        // Set after the card update and before the suspend lookup, so events handled during that
        // lookup already see this store.
        currentSelectedStore = store
        val allowFutureOrder = getAllowFutureOrder(store.id)
        handleFutureOrderAndToggle(store, isEnabledNowLaterToggle, allowFutureOrder)
        _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen = store.isOpen.isTrue()) }
    }

    /**
     * Id path: the nickname is the store's address, and allowFutureOrder is read from the store
     * itself with no extra call.
     */
    internal fun handleStoreFetchSuccessById(store: StoreData, isEnabledNowLaterToggle: Boolean) {
        updateStoreState(store, store.address)
        currentSelectedStore = store
        handleFutureOrderAndToggle(store, isEnabledNowLaterToggle, store.storeAvailability?.allowFutureOrder)
        _isStoreClosed.update { store.isOpen.isFalse() }
        _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen = store.isOpen.isTrue()) }
    }

    /**
     * Any result other than DomainResult.Success maps to null.
     */
    private suspend fun getAllowFutureOrder(storeId: String): Boolean? {
        return when (val result = getStoreUseCase.execute(storeId)) {
            is DomainResult.Success -> result.data.storeAvailability?.allowFutureOrder
            else -> null
        }
    }

    private fun getDate(futureTimeState: FutureTimeState): String {
        // A dateInMilliSec of 0 is treated like null, so both fall back to formatting
        // nextOpenDateTime; a fresh state from updateFutureTimeContent therefore shows the next
        // opening date.
        val safeDateInMilliSecs = if (futureTimeState.dateInMilliSec == 0L) null else futureTimeState.dateInMilliSec
        return (safeDateInMilliSecs?.let { convertUTCMillisToDateString(it) }
            ?: convertUTCStringToDateString(futureTimeState.nextOpenDateTime))
    }

    /**
     * With forceChangeStore it calls createCartBasedOnStoreChange with only the store id and
     * future time, so forceRemoveDeal is not passed. Otherwise it calls createCart with the
     * address and isForced = forceRemoveDeal. Both feed the same success and failure handlers.
     */
    private suspend fun handleCartCreation(
        addressInfo: AddressInfo,
        combinedFutureDateAndTime: String?,
        forceRemoveDeal: Boolean,
        forceChangeStore: Boolean,
        currentStoreId: String?
    ) {
        if (!forceChangeStore) {
            val createCartResult = cartUseCase.createCart(
                addressInfo = addressInfo, futureDateTimeUtc = combinedFutureDateAndTime, isForced = forceRemoveDeal
            )
            createCartResult.toPresentationState(
                onSuccess = { response: CreateCartResult ->
                    executeConfirmationActions(addressInfo, response.isMissingProducts, response.isMissingDeals)
                },
                onFailed = { response: DOMHandlingError -> executeRollbackActions(response) }
            )
        } else {
            val createCartResult = cartUseCase.createCartBasedOnStoreChange(
                storeId = currentStoreId, futureDateTimeUtc = combinedFutureDateAndTime
            )
            createCartResult.toPresentationState(
                onSuccess = { response: CartBasedOnStoreChange ->
                    executeConfirmationActions(addressInfo, response.isMissingProducts, response.isMissingDeals)
                },
                onFailed = { response: DOMHandlingError -> executeRollbackActions(response) }
            )
        }
    }

    /**
     * Open store: the picker is seeded and the toggle enabled only when the flag is on and
     * allowFutureOrder is true; otherwise the toggle keeps its previous value. Closed store: the
     * toggle is always turned off, and the picker is seeded and shown only when allowFutureOrder
     * is exactly true. Example: closed with null gives a hidden picker and a false toggle.
     */
    private fun handleFutureOrderAndToggle(store: StoreData, isEnabledNowLaterToggle: Boolean, allowFutureOrder: Boolean?) {
        if (store.isOpen.isTrue()) {
            val shouldEnableToggle = shouldEnableNowLaterToggle(isEnabledNowLaterToggle, allowFutureOrder)
            if (shouldEnableToggle) {
                updateFutureTimeContent(storeAvailability = store.storeAvailability)
                _nowLaterToggleEnabled.update { true }
            }
        } else {
            if (allowFutureOrder == true) {
                updateFutureTimeContent(storeAvailability = store.storeAvailability)
                _showFutureOrder.update { true }
            }
            _nowLaterToggleEnabled.update { false }
        }
    }

    private fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String, String> {
        val dateInMilliSec = futureTimeState.dateInMilliSec
        val time = futureTimeState.time
        val nextOpenDateTime = futureTimeState.nextOpenDateTime
        // A picked day (non-zero millis) wins over nextOpenDateTime; with neither, two empty
        // strings are returned and then sent to the availability check.
        return when {
            dateInMilliSec != null && dateInMilliSec != 0L -> separateDateTime(dateInMilliSec, time)
            nextOpenDateTime != null -> separateDateTime(nextOpenDateTime, time)
            else -> "" to ""
        }
    }

    /**
     * Example: an open store with Later selected gives false, so buttons built from this treat the
     * order as a closed-store one.
     */
    private fun isStoreOpen(): Boolean = isLaterSelected.value.isFalse() && currentSelectedStore?.isOpen.isTrue()

    /**
     * A blank date or time flags the empty fields and returns true without a network call.
     * Otherwise storeAvailabilityUseCase checks the chosen slot, and hasError is set inside the
     * failure callback. With no current store id, the check is skipped and false is returned.
     */
    private suspend fun hasFutureTimeError(currentFutureTime: FutureTimeState): Boolean {
        var hasError = false
        if (currentFutureTime.date.isBlank() || currentFutureTime.time.isBlank()) {
            updateFutureTimeStateError(currentFutureTime)
            updateButtonStateSuccess()
            return true
        }
        val storeId = currentSelectedStore?.id
        val (futureDate, futureTime) = getFutureDateTime(currentFutureTime)
        if (storeId == null) return hasError
        storeAvailabilityUseCase.getStoreAvailability(storeId, futureDate, futureTime).toPresentationState(
            onSuccess = { _: FutureStoreAvailability -> },
            onFailed = { onFutureTimeErrorResponse(it); updateButtonStateSuccess(); hasError = true }
        )
        return hasError
    }

    private fun onFutureTimeChangedDate(futureTimeState: FutureTimeState, dateInMilliSec: Long?) {
        // A new date clears the chosen time and any date error, and the date text is recomputed by
        // getDate from the new millis.
        val updatedFutureTime = futureTimeState.copy(
            dateInMilliSec = dateInMilliSec,
            time = "",
            dateError = FutureTimeError(state = false, errorMessage = null)
        )
        val dateFromMilli = getDate(updatedFutureTime)
        _futureTimeState.update {
            ConfirmServiceMethodFutureTimeState.Success(
                futureTime = updatedFutureTime.copy(date = dateFromMilli)
            )
        }
    }

    private fun onFutureTimeChangedTime(futureTimeState: FutureTimeState, time: String) {
        // Only the time error is cleared; the date and its error stay as they are.
        _futureTimeState.update {
            ConfirmServiceMethodFutureTimeState.Success(
                futureTime = futureTimeState.copy(time = time, timeError = FutureTimeError(state = false, errorMessage = null))
            )
        }
    }

    /**
     * Handles availability-check failures with the same code test as executeRollbackActions, but
     * with no deal dialog; the default text is used when errorMessage() yields null.
     */
    private fun onFutureTimeErrorResponse(response: DOMHandlingError) {
        val extensionMessage = response.extensions?.get("code")
        if (extensionMessage == "future.order.not.available") {
            updateFutureTimeStateNoFutureOrders()
        } else {
            val errorMessage = response.errorMessage() ?: "We're sorry, there seems to be a technical problem. Please try again."
            showErrorNotification(errorMessage = errorMessage)
        }
    }

    /**
     * Always records DELIVERY with HAND_DELIVER for the given store id.
     */
    private suspend fun saveDispatchInfo(currentStoreId: String) {
        dispatchInfoUseCase.save(
            storeId = currentStoreId,
            dispatchType = DispatchType.DELIVERY,
            serviceMethodType = ServiceMethodType.HAND_DELIVER
        )
    }

    /**
     * Both conditions are needed; a null allowFutureOrder counts as not allowed.
     */
    private fun shouldEnableNowLaterToggle(isEnabledNowLaterToggle: Boolean, allowFutureOrder: Boolean?) =
        isEnabledNowLaterToggle.isTrue() && allowFutureOrder == true

    /**
     * True when the current store reports closed or Later is selected.
     */
    private fun shouldValidateFutureTime() =
        currentSelectedStore?.isOpen.isFalse() || isLaterSelected.value

    private fun showErrorNotification(errorMessage: String = "We're sorry, there seems to be a technical problem. Please try again.") {
        _notificationState.update {
            ConfirmServiceMethodNotificationState.ShowToastGenericError(
                errorMessage = errorMessage
            )
        }
    }

    private fun updateButtonStateLoading() {
        _buttonState.update { ConfirmServiceMethodButtonState.Loading(isStoreOpen = isStoreOpen()) }
    }

    private fun updateButtonStateSuccess() {
        _buttonState.update { ConfirmServiceMethodButtonState.Success(isStoreOpen = isStoreOpen()) }
    }

    private fun updateFutureTimeContent(storeAvailability: StoreAvailabilityData?) {
        // Resets the picker to a fresh FutureTimeState anchored on the store's next opening time,
        // or on the current UTC time when there is none; any earlier date, time and errors are
        // dropped.
        val nextOpenDateTime = storeAvailability?.nextOpenDateTime ?: getCurrentUTCString()
        val timeSelected = FutureTimeState().copy(nextOpenDateTime = nextOpenDateTime)
        val dateFromString = getDate(timeSelected)
        _futureTimeState.update { ConfirmServiceMethodFutureTimeState.Success(futureTime = timeSelected.copy(date = dateFromString)) }
    }

    /**
     * Each blank field gets an error state, and a non-blank field gets a FutureTimeError with
     * state false.
     */
    private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
        _futureTimeState.update {
            ConfirmServiceMethodFutureTimeState.Success(
                futureTime = currentFutureTime.copy(
                    dateError = FutureTimeError(state = currentFutureTime.date.isBlank()),
                    timeError = FutureTimeError(state = currentFutureTime.time.isBlank())
                )
            )
        }
    }

    /**
     * Keeps the current picked values, clears any pending notification and sets canChangeDate so
     * another day can be chosen.
     */
    private fun updateFutureTimeStateNoFutureOrders() {
        _notificationState.update { ConfirmServiceMethodNotificationState.Initial }
        _futureTimeState.update {
            ConfirmServiceMethodFutureTimeState.Success(
                futureTime = futureTimeState.value.futureTime, canChangeDate = true
            )
        }
    }

    /**
     * Example: city "A", region "B", postalCode "1" give the address "A, B 1"; a non-numeric
     * etaMinutes gives a delivery ETA of 0.
     */
    private fun updateStoreState(store: StoreData, description: String) {
        _state.update {
            ConfirmServiceMethodStoreState.Success(
                nickname = description,
                address = "${store.city}, ${store.region} ${store.postalCode}",
                deliveryEtaMin = store.etaMinutes.toIntOrNull() ?: 0,
                openTime = store.openLabel,
                isOpen = store.isOpen
            )
        }
    }

    /**
     * A null or blank id shows the toast, returns the button to Success and returns false, so
     * confirmation stops before any dispatch info is saved.
     */
    private fun validateDeliveryStore(currentStoreId: String?): Boolean {
        if (currentStoreId.isNullOrBlank()) {
            showErrorNotification()
            updateButtonStateSuccess()
            return false
        }
        return true
    }
}
