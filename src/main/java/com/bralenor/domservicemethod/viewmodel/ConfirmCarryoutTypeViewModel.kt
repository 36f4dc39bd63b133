/*
 * Drives the screen where a customer confirms a carryout order: it shows the chosen store, lets
 * them pick a carryout method, choose between ordering now or later, and finally create the cart.
 * Events arrive through dispatch and are turned into coroutines on viewModelScope that call the
 * use cases. Results are pushed into separate StateFlows for the store card, the future date and
 * time picker, the carryout method list, the confirm button, notifications and one-shot actions.
 * All of these flows read currentSelectedStoreUiModel, so Initialize must arrive before the other
 * events can fetch anything. Confirmation runs in a fixed order: validate the future time, check
 * availability, validate the selection, save dispatch info, then create the cart, rolling back if
 * cart creation fails.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.data.combineFutureDateAndTime
import com.bralenor.domservicemethod.data.convertUTCMillisToDateString
import com.bralenor.domservicemethod.data.convertUTCStringToDateString
import com.bralenor.domservicemethod.data.extractDateAndTimeFromStringToApi
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.formatTime
import com.bralenor.domservicemethod.data.getCurrentUTCString
import com.bralenor.domservicemethod.data.separateDateTime
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeActionState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeContract
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.SaveFutureOrderInformationReleaseFlagUseCase
import com.bralenor.domservicemethod.viewmodel.extFun.getCarryoutFutureServiceMethodTypes
import com.bralenor.domservicemethod.viewmodel.extFun.getServiceMethodTypes
import com.bralenor.domservicemethod.viewmodel.extFun.getDefaultServiceMethodType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the whole carryout confirmation flow; the public StateFlows are read-only views of the
 * private mutable ones, and only this class writes them.
 */
class ConfirmCarryoutTypeViewModel(
    private val dispatchInfoUseCase: SetDispatchInfoUseCase,
    private val rollbackUseCase: SetRollbackUseCase,
    private val cartUseCase: CartUseCase,
    private val cartIterator: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
    private val getStoreUseCase: GetStoreUseCase,
    private val storeAvailabilityByDateUseCase: StoreAvailabilityByDateUseCase,
    private val saveFutureOrderInformationReleaseFlagUseCase: SaveFutureOrderInformationReleaseFlagUseCase,
    private val getTimeWantedUseCase: GetTimeWantedUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    val toastQueueHandler: ToastQueueHandler,
) : ViewModel(), ConfirmCarryoutTypeContract {
    /**
     * The store being confirmed. Only the Initialize event sets it; the fetches and confirmation
     * read its id and availability from here and skip their work while it is null.
     */
    private var currentSelectedStoreUiModel: StoreUiModel? = null

    /**
     * Switches between the idle labels (Confirm or Schedule) and the busy labels (Confirming or
     * Scheduling), depending on whether the Later option is on.
     */
    private val _buttonState = MutableStateFlow<ConfirmServiceMethodButtonState>(
        ConfirmServiceMethodButtonState.Initial,
    )
    override val buttonState: StateFlow<ConfirmServiceMethodButtonState> =
        _buttonState.asStateFlow()

    /**
     * Store card content; set to Loading when contents are refreshed, then to Success from
     * updateStoreContent or back to Initial for a null store.
     */
    private val _state =
        MutableStateFlow<ConfirmServiceMethodStoreState>(ConfirmServiceMethodStoreState.Initial)
    override val state: StateFlow<ConfirmServiceMethodStoreState> =
        _state.asStateFlow()

    /**
     * The carryout methods the store offers plus the one selected; validateCarryoutMethod and
     * saveDispatchInfo read the selection from this flow when confirming.
     */
    private val _confirmCarryoutTypeCarryoutMethodState =
        MutableStateFlow<ConfirmCarryoutTypeCarryoutMethodState>(
            ConfirmCarryoutTypeCarryoutMethodState.Initial,
        )
    override val confirmCarryoutTypeCarryoutMethodState: StateFlow<ConfirmCarryoutTypeCarryoutMethodState> =
        _confirmCarryoutTypeCarryoutMethodState.asStateFlow()

    /**
     * Becomes true only in handleOpenStore when the store allows future orders, so a closed store
     * never offers the Now or Later toggle.
     */
    private val _isOrderTimingEnabled = MutableStateFlow(false)
    val isOrderTimingEnabled: StateFlow<Boolean> = _isOrderTimingEnabled.asStateFlow()

    /**
     * Changes together with _isLaterOptionSelected through the enable and disable helpers;
     * ClearAll resets only this one.
     */
    private val _shouldShowFutureTimeDateAndTime = MutableStateFlow(false)
    val shouldShowFutureTimeDateAndTime: StateFlow<Boolean> = _shouldShowFutureTimeDateAndTime.asStateFlow()

    /**
     * Chooses the confirmation path: when true, confirmCarryoutMethod validates and checks the
     * future date and time, and the button shows scheduling labels.
     */
    private val _isLaterOptionSelected = MutableStateFlow(false)
    val isLaterOptionSelected: StateFlow<Boolean> = _isLaterOptionSelected.asStateFlow()

    /**
     * Picker state. Most writers read futureTime from the current value, whatever its variant, and
     * wrap the copy in Success, so changes such as loading flags and options add up instead of
     * replacing each other.
     */
    private val _futureTimeState =
        MutableStateFlow<ConfirmServiceMethodFutureTimeState>(ConfirmServiceMethodFutureTimeState.Initial)
    override val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState> =
        _futureTimeState.asStateFlow()

    /**
     * One-shot outcomes for the screen: confirmation completed with missing-item flags, or an
     * error while loading content.
     */
    private val _actionState =
        MutableStateFlow<ConfirmCarryoutTypeActionState>(ConfirmCarryoutTypeActionState.Initial)
    override val actionState: StateFlow<ConfirmCarryoutTypeActionState> = _actionState.asStateFlow()

    /**
     * Toasts and dialogs; they stay in place until ClearNotification or ClearAll resets the flow
     * to Initial.
     */
    private val _notificationState =
        MutableStateFlow<ConfirmServiceMethodNotificationState>(ConfirmServiceMethodNotificationState.Initial)
    override val notificationState: StateFlow<ConfirmServiceMethodNotificationState> =
        _notificationState.asStateFlow()

    /**
     * Both flags choose how the cart is built: forceRemoveDeal goes to createCart, and
     * forceChangeStore sends the flow to createCartBasedOnStoreChange instead.
     */
    private fun confirmCarryoutMethod(
        forceRemoveDeal: Boolean = false,
        forceChangeStore: Boolean = false,
    ) {
        viewModelScope.launch {
            // The store id, future time and Later flag are read once at the start, so changes made
            // while the coroutine suspends do not affect this confirmation.
            val storeId = currentSelectedStoreUiModel?.id
            val currentFutureTime = futureTimeState.value.futureTime
            val isAFutureOrder = _isLaterOptionSelected.value

            // The button goes into its loading state here. Every early return below resets it
            // through updateButtonState, either directly or inside a validation function.
            updateLoadingButtonState()

            when {
                // Only future orders get the date and time checks; a Now order goes straight to
                // validateCarryoutMethod.
                isAFutureOrder -> {
                    validateFutureOrderSelectedTimeAndDate(currentFutureTime)
                    // validateFutureOrderSelectedTimeAndDate flags blank fields and resets the
                    // button; a blank date or time stops the flow here, before the availability check.
                    if (currentFutureTime.currentSelectedDate.isBlank() ||
                        currentFutureTime.currentSelectedTime.isBlank()
                    ) {
                        return@launch
                    }
                    // A live availability check for the chosen slot. A true result means the slot
                    // has no carryout methods or the request failed, and the state updates have
                    // already been made.
                    if (hasFutureTimeError(storeId, currentFutureTime)) {
                        updateButtonState()
                        return@launch
                    }
                }
            }

            // Validation before continue
            if (!validateCarryoutMethod(storeId)) return@launch
            // Proceed with creating the future date and time and saving the dispatch info
            val combinedFutureDateAndTime = createFutureDateAndTime(
                currentFutureTime,
                isAFutureOrder,
            )
            // The converted value is what gets saved as dispatch info, while the cart calls below
            // receive the unconverted combined string.
            val convertedFutureDateAndTime = combinedFutureDateAndTime.convertDateIntoTimeIsoFormat()
            // Dispatch info is saved before the cart call, so a cart failure goes through
            // executeRollbackActions, which first calls rollbackUseCase.
            saveDispatchInfo(storeId, convertedFutureDateAndTime)
            if (forceChangeStore) {
                handleForceChangeStore(combinedFutureDateAndTime)
            } else {
                handleCreateCart(forceRemoveDeal, combinedFutureDateAndTime)
            }
        }
    }

    /**
     * Returns null for a Now order or an invalid future time, so those orders are saved and sent
     * with no time wanted. A missing dateInMilliSec is passed as 0L.
     */
    private fun createFutureDateAndTime(
        currentFutureTime: FutureTimeState,
        isAFutureOrder: Boolean,
    ): String? {
        return if (FutureTimeState.isValidFutureTime(currentFutureTime) && isAFutureOrder) {
            combineFutureDateAndTime(
                currentFutureTime.dateInMilliSec ?: 0L,
                currentFutureTime.currentSelectedTime,
                currentFutureTime.currentSelectedDate,
            )
        } else {
            null
        }
    }

    /**
     * Switches to Now: hides the date and time picker and clears the Later flag together, so the
     * button labels and the confirmation path match what is shown.
     */
    private fun disableFutureDateAndTimeAndLaterSelected() {
        _isLaterOptionSelected.value = false
        _shouldShowFutureTimeDateAndTime.value = false
    }

    private fun enableFutureDateAndTimeAndLaterSelected() {
        _isLaterOptionSelected.value = true
        _shouldShowFutureTimeDateAndTime.value = true
    }

    /**
     * Clears the stored address info and refreshes the cart before it posts completion, so the
     * screen reads updated data when it reacts. Null missing flags reach the action through
     * isTrue.
     */
    private fun executeConfirmationActions(isMissingProducts: Boolean?, isMissingDeals: Boolean?) {
        viewModelScope.launch {
            addressInfoUseCase.clearAddressInfo()
            cartIterator.updateCart()
            _actionState.value =
                ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted(
                    isMissingProducts = isMissingProducts.isTrue(),
                    isMissingDeals = isMissingDeals.isTrue(),
                )
        }
    }

    /**
     * Error message: the first entry of response.messages, dropped when its key is BAD_REQUEST.
     * The extension code then picks the outcome: a deal dialog, the no-future-orders state, or a
     * toast with this message or a generic one. Every branch resets the button.
     */
    private fun executeRollbackActions(response: DOMHandlingError) {
        viewModelScope.launch {
            rollbackUseCase.execute()
            val errorMessage = response.messages.entries.firstOrNull()
                ?.takeIf { it.key != DOMError.BAD_REQUEST }
                ?.value
            val code = response.extensions?.get("code")
            when (code) {
                "deal.invalid.service.method" -> {
                    val extensionsData = response.getExtensionsData()
                    _notificationState.value =
                        ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod(
                            message = errorMessage ?: "",
                            primary = extensionsData.primary,
                            secondary = extensionsData.secondary,
                        )
                    updateButtonState()
                }

                "future.order.not.available" -> {
                    updateFutureTimeStateNoFutureOrders()
                    updateButtonState()
                }

                else -> {
                    showErrorNotification(
                        errorMessage
                            ?: "We're sorry, there seems to be a technical problem. Please try again.",
                    )
                    updateButtonState()
                }
            }
        }
    }

    /**
     * Loads the time slots for one date. The loading flag is cleared after the result is applied;
     * because updateTimeOptionsLoadingState copies the current state, the options just set are
     * kept.
     */
    private fun fetchStoreAvailabilityByDate(currentStoreId: String?, date: String?) {
        viewModelScope.launch {
            updateTimeOptionsLoadingState(true)
            val result = storeAvailabilityByDateUseCase.execute(currentStoreId, date)
            result.toPresentationState(
                success = { timeOptions -> updateTimeOptions(date, timeOptions) },
                error = { handleDateFormattingError(date) },
            )
            updateTimeOptionsLoadingState(false)
        }
    }

    /**
     * Runs after the user picks a time. It returns at once when there is no store id. An empty
     * carryout method list, or the future.order.not.available code, marks the slot as having no
     * future orders. Any other error shows a toast and clears the method list.
     */
    private fun fetchStoreAvailabilityByTimeChanged(
        currentStoreId: String?,
        futureDate: String?,
        futureTime: String?,
    ) {
        viewModelScope.launch {
            if (currentStoreId == null) return@launch
            val result = storeAvailabilityUseCase.getStoreAvailability(
                currentStoreId,
                futureDate,
                futureTime,
            )
            result.toPresentationState(
                success = { futureStoreAvailability ->
                    val carryoutMethods = futureStoreAvailability.getCarryoutFutureServiceMethodTypes()
                    if (carryoutMethods.isEmpty()) {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        // Passing false means the saved previous method is not restored, and the
                        // default of the new list is selected.
                        updateFutureCarryoutMethod(carryoutMethods, false)
                    }
                },
                error = { errorResponse ->
                    if (errorResponse.extensions?.get("code") == "future.order.not.available") {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        showErrorNotification(
                            errorResponse.errorMessage()
                                ?: "We're sorry, there seems to be a technical problem. Please try again.",
                        )
                        _confirmCarryoutTypeCarryoutMethodState.value =
                            ConfirmCarryoutTypeCarryoutMethodState.Initial
                    }
                },
            )
        }
    }

    /**
     * Used to restore a saved time wanted. On success it restores the previously chosen method
     * when the new list still offers it. On error it falls back through handleUnavailableTimeSlot.
     */
    private fun fetchStoreAvailabilityByTimeWanted(
        currentStoreId: String,
        timeWantedDate: String?,
        timeWantedTime: String?,
    ) {
        viewModelScope.launch {
            val result = storeAvailabilityUseCase.getStoreAvailability(
                currentStoreId,
                timeWantedDate,
                timeWantedTime,
            )
            result.toPresentationState(
                success = { futureStoreAvailability ->
                    updateFutureCarryoutMethod(
                        futureStoreAvailability.getCarryoutFutureServiceMethodTypes(),
                        true,
                    )
                },
                error = { handleUnavailableTimeSlot() },
            )
        }
    }

    /**
     * Returns null when the store request does not succeed. Callers compare the result with true,
     * so null is handled like false.
     */
    private suspend fun getAllowFutureOrder(currentStoreId: String?): Boolean? {
        val response = getStoreUseCase.execute(currentStoreId)
        return if (response is DomainResult.Success) {
            response.data.storeAvailability?.allowFutureOrder
        } else {
            null
        }
    }

    /**
     * A millis value of 0 counts as no date, the same as null. Example: getDate(0L, s) and
     * getDate(null, s) both return convertUTCStringToDateString(s).
     */
    private fun getDate(dateInMilliSec: Long?, defaultDateString: String?): String? {
        val fromMillis = dateInMilliSec
            ?.takeIf { it != 0L }
            ?.let { convertUTCMillisToDateString(it) }
        return fromMillis ?: convertUTCStringToDateString(defaultDateString)
    }

    /**
     * Builds the date and time pair for the availability API, using the first source that is set:
     * picked millis, then the selected date string, then nextOpenDateTime, and finally a date from
     * null input.
     */
    private fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String?, String?> {
        val dateInMilli = futureTimeState.dateInMilliSec
        val time = futureTimeState.currentSelectedTime
        val nextOpenDateStr = futureTimeState.currentSelectedDate
        val nextOpenDate = futureTimeState.nextOpenDateTime

        return if (dateInMilli != null && dateInMilli != 0L) {
            separateDateTime(dateInMilli, time)
        } else if (nextOpenDateStr.isNotEmpty()) {
            val dateStr = formatTime(time)
            val convertedDate = formatDate(
                nextOpenDateStr,
                "MM/dd/yyyy",
                "yyyy-MM-dd",
            )
            Pair(convertedDate, dateStr)
        } else {
            if (nextOpenDate != null) {
                separateDateTime(nextOpenDate, time)
            } else {
                // Here dateInMilliSec is already null or 0, so getDate goes straight to converting
                // a null default string.
                Pair(getDate(futureTimeState.dateInMilliSec, null), time)
            }
        }
    }

    /**
     * A closed store never shows the Now or Later toggle. When future orders are allowed it goes
     * directly to Later, and the picker is prepared whether or not future orders are allowed.
     */
    private fun handleClosedStore(isFutureOrderAllowed: Boolean?) {
        _isOrderTimingEnabled.value = false
        _confirmCarryoutTypeCarryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
        if (isFutureOrderAllowed == true) {
            enableFutureDateAndTimeAndLaterSelected()
        }
        viewModelScope.launch {
            // With the flag on, a saved time wanted is restored if there is one. Otherwise, and
            // always with the flag off, slots are loaded for the default date.
            if (saveFutureOrderInformationReleaseFlagUseCase.isFeatureFlagEnabled()) {
                updateFutureTimeContentWhenFeatureFlagIsEnabled()
            } else {
                prepareDateToFetchStoreAvailabilityByDate()
            }
        }
    }

    /**
     * The time wanted is the unconverted combined string. On success the missing products and
     * deals flags are passed on; on failure rollback and error handling run.
     */
    private suspend fun handleCreateCart(
        forceRemoveDeal: Boolean,
        combinedFutureDateAndTime: String?,
    ) {
        val result = cartUseCase.createCart(
            timeWanted = combinedFutureDateAndTime,
            forceRemoveDeal = forceRemoveDeal,
        )
        result.toPresentationState(
            success = { response ->
                executeConfirmationActions(
                    isMissingProducts = response.isMissingProducts,
                    isMissingDeals = response.isMissingDeals,
                )
            },
            error = { response -> executeRollbackActions(response) },
        )
    }

    /**
     * Used when the slots for a date cannot be loaded: it keeps the requested date and offers a
     * full default set of 24-hour slots.
     */
    private fun handleDateFormattingError(nextOpenDate: String?) {
        val defaultTimeOptions = generateTimeSlotsFor24HrsWindow()
        updateTimeOptions(
            date = nextOpenDate,
            timeOptions = defaultTimeOptions,
        )
    }

    /**
     * Same success and failure handling as handleCreateCart, but the cart is rebuilt through
     * createCartBasedOnStoreChange.
     */
    private suspend fun handleForceChangeStore(combinedFutureDateAndTime: String?) {
        val result = cartUseCase.createCartBasedOnStoreChange(combinedFutureDateAndTime)
        result.toPresentationState(
            success = { response ->
                executeConfirmationActions(
                    isMissingProducts = response.isMissingProducts,
                    isMissingDeals = response.isMissingDeals,
                )
            },
            error = { response -> executeRollbackActions(response) },
        )
    }

    /**
     * Runs when Initialize has no store: every content flow goes back to Initial and an error
     * action tells the screen that content could not be loaded.
     */
    private fun handleNullStore() {
        _state.value = ConfirmServiceMethodStoreState.Initial
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
        _confirmCarryoutTypeCarryoutMethodState.value = ConfirmCarryoutTypeCarryoutMethodState.Initial
        _actionState.value = ConfirmCarryoutTypeActionState.OnErrorUpdatingContent(
            "We're sorry, there seems to be a technical problem. Please try again.",
        )
    }

    /**
     * An open store defaults to Now but offers the toggle only when future orders are allowed, and
     * the picker is prepared in the background. The carryout list is always filled from the
     * store's current availability.
     */
    private fun handleOpenStore(isFutureOrderAllowed: Boolean?) {
        if (isFutureOrderAllowed == true) {
            disableFutureDateAndTimeAndLaterSelected()
            _isOrderTimingEnabled.value = true
            viewModelScope.launch {
                if (saveFutureOrderInformationReleaseFlagUseCase.isFeatureFlagEnabled()) {
                    updateFutureTimeContentWhenFeatureFlagIsEnabled()
                } else {
                    _confirmCarryoutTypeCarryoutMethodState.value =
                        ConfirmCarryoutTypeCarryoutMethodState.Initial
                    prepareDateToFetchStoreAvailabilityByDate()
                }
            }
        }
        // A null selection with no restore request means the store's default method is selected.
        updateCarryoutMethod(null, false)
    }

    /**
     * Runs when a saved time wanted cannot be checked. The date falls back to the store's next
     * open date, or to the current UTC time, and the selected time is cleared so the user picks
     * again.
     */
    private fun handleUnavailableTimeSlot() {
        val availability = currentSelectedStoreUiModel?.storeAvailabilityUIModel
        val nextOpenDate = availability?.nextOpenDateTime
            ?: getCurrentUTCString()

        val currentUiState = _futureTimeState.value.futureTime

        val fallbackDate =
            getDate(dateInMilliSec = null, defaultDateString = nextOpenDate)
        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(
                currentUiState.copy(
                    date = fallbackDate,
                    currentSelectedTime = "",
                ),
            )
    }

    /**
     * When the store id is null no request is made and the result is false, so confirmation goes
     * on and validateCarryoutMethod rejects the missing store. Any error response counts as an
     * error, whatever its code.
     */
    private suspend fun hasFutureTimeError(
        currentStoreId: String?,
        currentFutureTime: FutureTimeState,
    ): Boolean {
        // The same date and time resolution as when a time is picked, so the check at confirm uses
        // the slot the user saw.
        val (futureDate, futureTime) = getFutureDateTime(currentFutureTime)
        var hasErrorOnGetFutureTime = false
        currentStoreId?.let {
            val response = storeAvailabilityUseCase.getStoreAvailability(
                it,
                futureDate,
                futureTime,
            )
            response.toPresentationState(
                success = { futureStoreAvailability ->
                    if (futureStoreAvailability.getCarryoutFutureServiceMethodTypes().isEmpty()) {
                        updateFutureTimeStateNoFutureOrders()
                        hasErrorOnGetFutureTime = true
                    }
                },
                error = { errorResponse ->
                    val code = errorResponse.extensions?.get("code")
                    if (code == "future.order.not.available") {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        val errorMessage = errorResponse.errorMessage()
                        showErrorNotification(
                            errorMessage
                                ?: "We're sorry, there seems to be a technical problem. Please try again.",
                        )
                        _confirmCarryoutTypeCarryoutMethodState.value =
                            ConfirmCarryoutTypeCarryoutMethodState.Initial
                    }
                    hasErrorOnGetFutureTime = true
                },
            )
        }
        return hasErrorOnGetFutureTime
    }

    /**
     * Changing the date clears the selected time, since a slot from the old date may not exist on
     * the new one. It then loads the slots for the new date, using the store id from the event.
     */
    private fun onFutureTimeChangedDate(
        futureTimeState: FutureTimeState,
        dateMillis: Long?,
        currentStoreId: String?,
    ) {
        viewModelScope.launch {
            // The date comes from the picked millis, or from the next open date when millis is
            // null or 0.
            val date = getDate(dateMillis, futureTimeState.nextOpenDateTime)

            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
                futureTimeState.copy(
                    dateInMilliSec = dateMillis,
                    date = date,
                    currentSelectedTime = "",
                ),
            )

            currentStoreId?.let {
                fetchStoreAvailabilityByDate(it, date)
            }
        }
    }

    /**
     * Picking a time clears its error, sets the method list to Loading and checks the carryout
     * methods for that slot. Nothing is fetched while no store is selected.
     */
    private fun onFutureTimeChangedTime(futureTimeState: FutureTimeState, time: String) {
        val futureTimeWithTime = futureTimeState.copy(
            currentSelectedTime = time,
            timeError = FutureTimeError(false, null),
        )
        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(futureTimeWithTime)
        currentSelectedStoreUiModel?.let {
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Loading
            val (futureDate, futureTime) = getFutureDateTime(futureTimeWithTime)
            fetchStoreAvailabilityByTimeChanged(
                currentStoreId = it.id,
                futureDate = futureDate,
                futureTime = futureTime,
            )
        }
    }

    /**
     * Later shows the picker and prepares it as handleClosedStore does. Now hides the picker and
     * reloads the store's current methods. In both cases the idle button label is updated and the
     * click is tracked.
     */
    private fun onOrderTimingChanged(isLaterSelected: Boolean, eventNameForAnalytics: String?) {
        if (isLaterSelected) {
            enableFutureDateAndTimeAndLaterSelected()
            viewModelScope.launch {
                if (saveFutureOrderInformationReleaseFlagUseCase.isFeatureFlagEnabled()) {
                    updateFutureTimeContentWhenFeatureFlagIsEnabled()
                } else {
                    _confirmCarryoutTypeCarryoutMethodState.value =
                        ConfirmCarryoutTypeCarryoutMethodState.Initial
                    prepareDateToFetchStoreAvailabilityByDate()
                }
            }
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Initial
        } else {
            disableFutureDateAndTimeAndLaterSelected()
            updateCarryoutMethod(null, false)
        }
        updateButtonState()
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, eventNameForAnalytics)
    }

    /**
     * Splits the saved time wanted into the date and time parts the API expects, and fetches only
     * when a store with an id is selected.
     */
    private fun prepareToFetchStoreAvailabilityByTimeWanted(timeWanted: String) {
        val (date, time) = extractDateAndTimeFromStringToApi(timeWanted)
        currentSelectedStoreUiModel?.id?.let {
            fetchStoreAvailabilityByTimeWanted(currentStoreId = it, timeWantedDate = date, timeWantedTime = time)
        }
    }

    /**
     * A null store id saves nothing. A null time wanted is saved as an empty string.
     */
    private suspend fun saveDispatchInfo(currentStoreId: String?, timeWanted: String?) {
        val selectedCarryoutMethod =
            confirmCarryoutTypeCarryoutMethodState.value.selectedCarryoutMethod
        currentStoreId?.let {
            dispatchInfoUseCase.saveAndUpdatePreviousData(
                storeId = it,
                dispatchType = DispatchType.CARRYOUT,
                serviceMethodType = selectedCarryoutMethod,
                timeWanted = timeWanted.orEmpty(),
            )
        }
    }

    /**
     * Puts the store card, picker and method list into Loading together before any content is
     * fetched.
     */
    private fun setLoadingStates() {
        _state.value = ConfirmServiceMethodStoreState.Loading
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Loading
        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Loading
    }

    /**
     * The default argument is the generic message, so calling it with no argument shows the
     * generic toast.
     */
    private fun showErrorNotification(
        errorMessage: String = "We're sorry, there seems to be a technical problem. Please try again.",
    ) {
        _notificationState.value =
            ConfirmServiceMethodNotificationState.ShowToastGenericError(errorMessage)
    }

    /**
     * Sets the idle label: Schedule when Later is selected, Confirm otherwise.
     */
    private fun updateButtonState() {
        when {
            _isLaterOptionSelected.value ->
                _buttonState.value = ConfirmServiceMethodButtonState.ScheduleServiceMethod
            else -> _buttonState.value = ConfirmServiceMethodButtonState.ConfirmServiceMethod
        }
    }

    /**
     * Chooses the selection in this order: the item passed in, then (only when restoring is
     * requested) the method saved in store info, then the list default. Example: when the passed
     * method is not in the store's list, firstOrNull finds no match and the default is used.
     */
    private fun updateCarryoutMethod(
        selectedItem: ServiceMethodType?,
        shouldGetPreviousCarryoutMethodSelected: Boolean,
    ) {
        viewModelScope.launch {
            val unwrappedServiceMethodAvailabilityUiModel: ServiceMethodAvailabilityUiModel? =
                currentSelectedStoreUiModel?.storeAvailabilityUIModel?.serviceMethodAvailability
            val unwrappedCarryoutMethodList: List<ServiceMethodType>? =
                unwrappedServiceMethodAvailabilityUiModel?.getServiceMethodTypes()

            var currentSelectedCarryoutMethod = selectedItem
            if (currentSelectedCarryoutMethod == null && shouldGetPreviousCarryoutMethodSelected) {
                val storeInfo = getInfoStoreUseCase.get()
                currentSelectedCarryoutMethod = storeInfo?.deliveryType?.value?.name?.let { name ->
                    ServiceMethodType.valueOfString(name)
                }
            }

            // With no store or no availability model the list is null and the method state keeps
            // its previous value.
            unwrappedCarryoutMethodList?.let { unwrappedList ->
                val selectedCarryoutMethod =
                    unwrappedList.firstOrNull { it == currentSelectedCarryoutMethod }
                _confirmCarryoutTypeCarryoutMethodState.value =
                    ConfirmCarryoutTypeCarryoutMethodState.Success(
                        list = unwrappedList,
                        selectedCarryoutMethod =
                            selectedCarryoutMethod
                                ?: unwrappedList.getDefaultServiceMethodType(),
                    )
            }
        }
    }

    /**
     * Update store content with the selected store data.
     */
    private fun updateContents(storeUiModel: StoreUiModel?) {
        // Flows go to Loading first, so the screen never shows the previous store while the new
        // one loads.
        viewModelScope.launch {
            setLoadingStates()
            if (storeUiModel == null) {
                handleNullStore()
                return@launch
            }
            updateStoreContent(storeUiModel)
            // The open or closed handling needs the allowFutureOrder flag, so the store is fetched
            // again here before the branch runs.
            val isFutureOrderAllowed = getAllowFutureOrder(storeUiModel.id)
            when {
                storeUiModel.isOpen.isTrue() -> handleOpenStore(isFutureOrderAllowed)
                else -> handleClosedStore(isFutureOrderAllowed)
            }
            // Runs after the branch has set the Later flag, so the label matches the Now or Later
            // choice.
            updateButtonState()
        }
    }

    /**
     * Same selection rule as updateCarryoutMethod, but the list comes from a future-slot
     * availability result. When restore is off, or the saved method is not offered, the list
     * default is selected.
     */
    private fun updateFutureCarryoutMethod(
        futureServiceMethodTypeAvailable: List<ServiceMethodType>,
        shouldGetPreviousCarryoutMethodSelected: Boolean,
    ) {
        viewModelScope.launch {
            var previousCarryoutMethod: ServiceMethodType? = null
            if (shouldGetPreviousCarryoutMethodSelected) {
                val storeInfo = getInfoStoreUseCase.get()
                previousCarryoutMethod = storeInfo?.deliveryType?.value?.name?.let { name ->
                    ServiceMethodType.valueOfString(name)
                }
            }
            val selectedCarryoutMethod =
                futureServiceMethodTypeAvailable.firstOrNull { it == previousCarryoutMethod }
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Success(
                    list = futureServiceMethodTypeAvailable,
                    selectedCarryoutMethod =
                        selectedCarryoutMethod
                            ?: futureServiceMethodTypeAvailable.getDefaultServiceMethodType(),
                )
        }
    }

    /**
     * A blank or null saved time wanted means there is nothing to restore, so slots are loaded for
     * the default date. Otherwise Later is turned on and the saved slot is checked.
     */
    private suspend fun updateFutureTimeContentWhenFeatureFlagIsEnabled() {
        val timeWanted = getTimeWantedUseCase.get()
        if (timeWanted.isNullOrBlank()) {
            prepareDateToFetchStoreAvailabilityByDate()
        } else {
            enableFutureDateAndTimeAndLaterSelected()
            prepareToFetchStoreAvailabilityByTimeWanted(timeWanted)
        }
    }

    /**
     * Each field is flagged on its own. Example: a date set with a blank time gives dateError
     * false and timeError true.
     */
    private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            currentFutureTime.copy(
                dateError = FutureTimeError(currentFutureTime.currentSelectedDate.isBlank()),
                timeError = FutureTimeError(currentFutureTime.currentSelectedTime.isBlank()),
            ),
        )
    }

    /**
     * Keeps the picked date and time but flags that no future orders are available, and clears the
     * method list so nothing can be confirmed for that slot.
     */
    private fun updateFutureTimeStateNoFutureOrders() {
        viewModelScope.launch {
            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
                futureTime = futureTimeState.value.futureTime,
                hasNoFutureOrderAvailable = true,
            )
        }
        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Initial
    }

    /**
     * Sets the busy label: Scheduling when Later is selected, Confirming otherwise. The idle label
     * comes back later through updateButtonState.
     */
    private fun updateLoadingButtonState() {
        when {
            _isLaterOptionSelected.value ->
                _buttonState.value = ConfirmServiceMethodButtonState.SchedulingServiceMethod
            else -> _buttonState.value = ConfirmServiceMethodButtonState.ConfirmingServiceMethod
        }
    }

    private fun updateStoreContent(selectedStore: StoreUiModel) {
        // The second address line has the form "city, region postalCode".
        val address = "${selectedStore.city}, ${selectedStore.region} ${selectedStore.postalCode}"
        _state.value = ConfirmServiceMethodStoreState.Success(
            address1 = selectedStore.street,
            address2 = address,
            etaMinutes = selectedStore.etaMinutes.toIntOrNull() ?: 0,
            openLabel = selectedStore.openLabel,
            isOpen = selectedStore.isOpen,
        )
    }

    /**
     * Replaces only the date and the slot list; the selected time, errors and loading flag are
     * kept from the current state.
     */
    private fun updateTimeOptions(date: String?, timeOptions: List<String>?) {
        val currentFutureTime = _futureTimeState.value.futureTime

        val updatedFutureTime = currentFutureTime.copy(
            date = date,
            timeOptions = timeOptions,
        )
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(updatedFutureTime)
    }

    private fun updateTimeOptionsLoadingState(isLoading: Boolean) {
        val currentFutureTime = _futureTimeState.value.futureTime

        val updatedFutureTime = currentFutureTime.copy(isLoading = isLoading)
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(updatedFutureTime)
    }

    /**
     * Both a store id that is not blank and a non-empty method selection are required. If either
     * is missing, a generic toast is shown, the method list is cleared and the button goes back to
     * idle.
     */
    private fun validateCarryoutMethod(currentStoreId: String?): Boolean {
        val selectedCarryoutMethod = _confirmCarryoutTypeCarryoutMethodState.value.selectedCarryoutMethod
        val isValidStore = !currentStoreId.isNullOrBlank()
        val isValidCarryoutMethod = !ServiceMethodType.isEmptySelectedOption(selectedCarryoutMethod)

        if (!isValidStore || !isValidCarryoutMethod) {
            showErrorNotification()
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Initial
            updateButtonState()
            return false
        }
        return true
    }

    /**
     * Flags blank fields and resets the button; the caller decides whether to stop.
     */
    private fun validateFutureOrderSelectedTimeAndDate(currentFutureTime: FutureTimeState) {
        val date = currentFutureTime.currentSelectedDate
        val time = currentFutureTime.currentSelectedTime
        if (date.isBlank() || time.isBlank()) {
            updateFutureTimeStateError(currentFutureTime)
            updateButtonState()
        }
    }

    /**
     * The single entry point for screen events; each event is passed to its handler and nothing
     * here suspends.
     */
    override fun dispatch(event: ConfirmCarryoutTypeEvent) {
        when (event) {
            is ConfirmCarryoutTypeEvent.Initialize -> {
                // Stored before updateContents so later fetches and confirmation can read the
                // store.
                currentSelectedStoreUiModel = event.storeUiModel
                updateContents(currentSelectedStoreUiModel)
            }
            is ConfirmCarryoutTypeEvent.OnCarryoutMethodChanged ->
                updateCarryoutMethod(
                    selectedItem = event.selectedCarryoutMethod?.let { ServiceMethodType.valueOfString(it) },
                    shouldGetPreviousCarryoutMethodSelected = false,
                )

            // Only OnConfirmCarryoutRemovingDeal sets a flag here; forceChangeStore keeps its
            // default.
            ConfirmCarryoutTypeEvent.OnConfirmCarryout -> confirmCarryoutMethod()
            ConfirmCarryoutTypeEvent.OnConfirmCarryoutRemovingDeal -> confirmCarryoutMethod(forceRemoveDeal = true)
            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate ->
                onFutureTimeChangedDate(
                    futureTimeState = event.futureTimeState,
                    dateMillis = event.dateInMilliSec,
                    currentStoreId = event.storeId,
                )

            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime ->
                onFutureTimeChangedTime(
                    futureTimeState = event.futureTimeState,
                    time = event.time,
                )

            is ConfirmCarryoutTypeEvent.OnOrderTimingChanged ->
                onOrderTimingChanged(
                    isLaterSelected = event.isLaterSelected,
                    eventNameForAnalytics = event.eventNameForAnalytics,
                )
            // Resets the content and notification flows and hides the picker; the button, the
            // toggle flags and the selected store are kept.
            ConfirmCarryoutTypeEvent.ClearAll -> {
                _state.value = ConfirmServiceMethodStoreState.Initial
                _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
                _confirmCarryoutTypeCarryoutMethodState.value =
                    ConfirmCarryoutTypeCarryoutMethodState.Initial
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
                _actionState.value = ConfirmCarryoutTypeActionState.Initial
                _shouldShowFutureTimeDateAndTime.value = false
            }
            ConfirmCarryoutTypeEvent.ClearNotification ->
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
        }
    }

    /**
     * The date comes from the picked millis, then the next open date, then the current UTC time.
     * It is written to the picker first, and slots for it are then loaded for the selected store.
     */
    fun prepareDateToFetchStoreAvailabilityByDate() {
        val currentFutureTime = _futureTimeState.value.futureTime
        val dateInMilli = currentFutureTime.dateInMilliSec
        val nextOpenDate = currentFutureTime.nextOpenDateTime
        val fallbackDate = nextOpenDate ?: getCurrentUTCString()
        val defaultDate = getDate(dateInMilli, fallbackDate)
        val updatedFutureTime = currentFutureTime.copy(
            date = defaultDate,
        )
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(updatedFutureTime)

        currentSelectedStoreUiModel?.let {
            it.id?.let { currentStoreId ->
                fetchStoreAvailabilityByDate(currentStoreId, defaultDate)
            }
        }
    }
}
