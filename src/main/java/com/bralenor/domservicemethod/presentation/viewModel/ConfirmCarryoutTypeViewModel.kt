/*
 * Drives a screen that confirms a carryout order for a chosen store, either now or at a scheduled
 * later date and time. It publishes what the UI shows through separate StateFlows: the store card,
 * the carryout method list, the future date and time picker, the button, notifications and
 * one-shot actions. The UI sends ConfirmCarryoutTypeEvent values through dispatch, and Initialize
 * must come first because it stores the StoreUiModel that most other paths read. Loading depends
 * on whether the store is open and whether future orders are allowed, then fills the picker from a
 * saved time wanted or from per-date availability. Confirming checks the slot and the method,
 * saves dispatch info and creates the cart, and on failure it rolls back and maps error codes.
 */
package com.bralenor.domservicemethod.presentation.viewModel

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
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.data.combineFutureDateAndTime
import com.bralenor.domservicemethod.data.convert24HourTo12HourFormat
import com.bralenor.domservicemethod.data.convertUTCMillisToDateString
import com.bralenor.domservicemethod.data.convertUTCStringToDateString
import com.bralenor.domservicemethod.data.currentSelectedDateString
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
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.NewDatePickerPlaceholderFlagUseCase
import com.bralenor.domservicemethod.presentation.extFun.getCarryoutFutureServiceMethodTypes
import com.bralenor.domservicemethod.presentation.extFun.getDefaultServiceMethodType
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList
import com.bralenor.domservicemethod.presentation.extFun.getServiceMethodTypes
import java.text.ParseException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmCarryoutTypeViewModel(
    private val dispatchInfoUseCase: SetDispatchInfoUseCase,
    private val rollbackUseCase: SetRollbackUseCase,
    private val cartUseCase: CartUseCase,
    private val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
    private val getStoreUseCase: GetStoreUseCase,
    private val storeAvailabilityByDateUseCase: StoreAvailabilityByDateUseCase,
    private val getTimeWantedUseCase: GetTimeWantedUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val estimatedWaitMinutesUseCase: EstimatedWaitMinutesFlagUseCase,
    private val newDatePickerPlaceholderFlagUseCase: NewDatePickerPlaceholderFlagUseCase,
    val toastQueueHandler: ToastQueueHandler,
) : ViewModel(), ConfirmCarryoutTypeContract {

    /**
     * Set only by the Initialize event. Every later lookup of the store id, next open date, ETA
     * and service method availability reads this copy, so events sent before Initialize see null
     * and either skip their store work or fail validation.
     */
    private var currentSelectedStoreUiModel: StoreUiModel? = null

    /**
     * Written once, by the coroutine started in init, and false until the flag call returns.
     * Future time states built after that read the field directly. A Success state that already
     * exists at that moment is patched by featureFlagInitialization.
     */
    private var isNewDatePickerEnabled = false

    /**
     * Stays Initial until updateButtonState or updateLoadingButtonState first runs. Both choose
     * their variant from the Later flag: the loading pair while a confirmation runs, the plain
     * pair otherwise.
     */
    private val _buttonState =
        MutableStateFlow<ConfirmServiceMethodButtonState>(ConfirmServiceMethodButtonState.Initial)
    override val buttonState: StateFlow<ConfirmServiceMethodButtonState> =
        _buttonState.asStateFlow()

    private val _state =
        MutableStateFlow<ConfirmServiceMethodStoreState>(ConfirmServiceMethodStoreState.Initial)
    override val state: StateFlow<ConfirmServiceMethodStoreState> = _state.asStateFlow()

    private val _confirmCarryoutTypeCarryoutMethodState =
        MutableStateFlow<ConfirmCarryoutTypeCarryoutMethodState>(ConfirmCarryoutTypeCarryoutMethodState.Initial)
    override val confirmCarryoutTypeCarryoutMethodState: StateFlow<ConfirmCarryoutTypeCarryoutMethodState> =
        _confirmCarryoutTypeCarryoutMethodState.asStateFlow()

    /**
     * True only for an open store whose store lookup reports allowFutureOrder as true.
     * handleClosedStore always sets it to false, so a closed store never offers the now-or-later
     * toggle.
     */
    private val _isOrderTimingEnabled = MutableStateFlow(false)
    val isOrderTimingEnabled: StateFlow<Boolean> = _isOrderTimingEnabled.asStateFlow()

    /**
     * enableFutureOrder and disableFutureOrder set this flag together with the Later flag.
     * ClearAll resets only this one and leaves the Later flag as it was.
     */
    private val _shouldShowFutureTimeDateAndTime = MutableStateFlow(false)
    val shouldShowFutureTimeDateAndTime: StateFlow<Boolean> =
        _shouldShowFutureTimeDateAndTime.asStateFlow()

    /**
     * Chooses the button label in updateButtonState and updateLoadingButtonState. It also decides
     * whether confirmation runs the future slot checks and sends a dispatch time.
     */
    private val _isLaterOptionSelected = MutableStateFlow(false)
    val isLaterOptionSelected: StateFlow<Boolean> = _isLaterOptionSelected.asStateFlow()

    /**
     * Picker data sits inside Success. Helpers read it back with getFutureTime() and write a copy,
     * so each update keeps the fields it does not name, such as a selected time when only the
     * options change.
     */
    private val _futureTimeState =
        MutableStateFlow<ConfirmServiceMethodFutureTimeState>(ConfirmServiceMethodFutureTimeState.Initial)
    override val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState> =
        _futureTimeState.asStateFlow()

    /**
     * One-shot outcomes: completion after a successful cart call, or an error when Initialize
     * arrives without a store.
     */
    private val _actionState =
        MutableStateFlow<ConfirmCarryoutTypeActionState>(ConfirmCarryoutTypeActionState.Initial)
    override val actionState: StateFlow<ConfirmCarryoutTypeActionState> =
        _actionState.asStateFlow()

    /**
     * Holds toasts and dialogs. Each new notification replaces the current one, and
     * ClearNotification or ClearAll resets it.
     */
    private val _notificationState =
        MutableStateFlow<ConfirmServiceMethodNotificationState>(ConfirmServiceMethodNotificationState.Initial)
    override val notificationState: StateFlow<ConfirmServiceMethodNotificationState> =
        _notificationState.asStateFlow()

    init {
        // Starts the flag lookup before any event arrives. Its result lands asynchronously and may
        // come after Initialize has already built picker states.
        featureFlagInitialization()
    }

    override fun dispatch(event: ConfirmCarryoutTypeEvent) {
        // Sends each event to one handler. Only ClearAll and ClearNotification change state
        // inline; the others go through private methods that mostly launch their own coroutines.
        when (event) {
            is ConfirmCarryoutTypeEvent.ClearAll -> {
                // Resets the store card, picker, method list, notification, action and picker
                // visibility. It keeps the button state, the timing toggle, the Later flag and the
                // stored store model, so a following confirm or Initialize still sees them.
                _state.value = ConfirmServiceMethodStoreState.Initial
                _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
                _confirmCarryoutTypeCarryoutMethodState.value =
                    ConfirmCarryoutTypeCarryoutMethodState.Initial
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
                _actionState.value = ConfirmCarryoutTypeActionState.Initial
                _shouldShowFutureTimeDateAndTime.value = false
            }

            is ConfirmCarryoutTypeEvent.Initialize -> {
                // The store is kept before loading starts, so the coroutines launched by
                // updateContents and any later events read the same model.
                currentSelectedStoreUiModel = event.storeUiModel
                updateContents(currentSelectedStoreUiModel)
            }

            is ConfirmCarryoutTypeEvent.OnCarryoutMethodChanged -> onCarryoutMethodChanged(event.selectedCarryoutMethod)

            ConfirmCarryoutTypeEvent.ClearNotification -> {
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
            }

            // Plain confirmation: createCart gets shouldForceRemoveDeals set to false.
            ConfirmCarryoutTypeEvent.OnConfirmCarryout -> confirmCarryoutMethod()

            // Same flow as OnConfirmCarryout, except that createCart gets shouldForceRemoveDeals
            // set to true.
            ConfirmCarryoutTypeEvent.OnConfirmCarryoutRemovingDeal -> confirmCarryoutMethod(
                forceRemoveDeal = true
            )

            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate -> onFutureTimeChangedDate(
                event.futureTimeState,
                event.dateInMilliSec,
                event.storeId
            )

            is ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime -> onFutureTimeChangedTime(
                event.futureTimeState,
                event.time,
            )

            is ConfirmCarryoutTypeEvent.OnOrderTimingChanged -> onOrderTimingChanged(
                event.isLaterSelected,
                event.eventNameForAnalytics
            )
        }
    }

    /**
     * Order matters here: check the future slot first, then the carryout method, then save
     * dispatch info, then create the cart. The button goes into its loading state first. Every
     * early return that is shown restores it, except a blank later date or time and a false result
     * from validateCarryoutMethod, whose checks restore it by themselves.
     */
    private fun confirmCarryoutMethod(forceRemoveDeal: Boolean = false, forceChangeStore: Boolean = false) {
        viewModelScope.launch {
            val storeId = currentSelectedStoreUiModel?.id
            // Captured once at the start. Picker edits made while the suspend checks below run do
            // not change what is validated or sent.
            val futureTime = futureTimeState.value.getFutureTime()
            val isLater = _isLaterOptionSelected.value

            updateLoadingButtonState()

            if (isLater) {
                // This marks blank date or time fields with errors and restores the button, and
                // gives no result. A blank choice stops confirmation here, before the availability
                // check below.
                validateFutureOrderSelectedTimeAndDate(futureTime)
                if (futureTime.currentSelectedDate.isBlank() || futureTime.currentSelectedTime.isBlank()) {
                    return@launch
                }

                // hasFutureTimeError has already updated the picker or posted a notification, so
                // this line only takes the button out of its loading label.
                if (hasFutureTimeError(storeId, futureTime)) {
                    updateButtonState()
                    return@launch
                }
            }

            if (!validateCarryoutMethod(storeId)) return@launch

            // Null for a now order. createCart then gets futureTime null, and saveDispatchInfo
            // gets whatever the ISO conversion returns for null.
            val dispatchTime = createFutureDateAndTime(futureTime, isLater)
            val timeWantedInIsoFormat = dispatchTime.convertDateIntoTimeIsoFormat()

            saveDispatchInfo(storeId, timeWantedInIsoFormat)

            // forceChangeStore switches from createCart to createCartBasedOnStoreChange. Both
            // results go through the same completion and rollback handlers.
            if (forceChangeStore) handleForceChangeStore(dispatchTime)
            else handleCreateCart(forceRemoveDeal, dispatchTime)
        }
    }

    private fun createFutureDateAndTime(
        currentFutureTime: FutureTimeState,
        isAFutureOrder: Boolean,
    ): String? {
        // Returns null for a now order or when isValidFutureTime rejects the state, so such input
        // never reaches combineFutureDateAndTime. A missing millisecond date is passed on as 0L.
        if (!with(FutureTimeState) { currentFutureTime.isValidFutureTime() } || !isAFutureOrder) return null
        val dateInMilliSec = currentFutureTime.dateInMilliSec ?: 0L
        return combineFutureDateAndTime(
            dateInMilliSec,
            currentFutureTime.currentSelectedTime,
            currentFutureTime.currentSelectedDate
        )
    }

    private fun disableFutureOrder() {
        _isLaterOptionSelected.value = false
        _shouldShowFutureTimeDateAndTime.value = false
    }

    private fun enableFutureOrder() {
        _isLaterOptionSelected.value = true
        _shouldShowFutureTimeDateAndTime.value = true
    }

    private fun executeConfirmationActions(isMissingProducts: Boolean?, isMissingDeals: Boolean?) {
        // Runs after a successful cart call. It clears stored address info, refreshes the cart,
        // and only then emits completion with the missing-product and missing-deal flags, so the
        // screen reacts to an updated cart.
        viewModelScope.launch {
            addressInfoUseCase.clearAddressInfo()
            cartInteractor.updateCart()
            _actionState.value = ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted(
                isMissingProducts.isTrue(),
                isMissingDeals.isTrue()
            )
        }
    }

    private fun executeRollbackActions(response: DOMHandlingError) {
        // Rolls back first, then maps the error. simplifiedMessage is the value of the first
        // message entry, or null when there is none or its key is DOMError.BAD_REQUEST. For
        // example, a BAD_REQUEST entry gives null: the generic branch then falls back to the CMS
        // technical-problem text, and the deal dialog gets an empty string.
        viewModelScope.launch {
            rollbackUseCase.execute()
            val simplifiedMessage = response.messages.entries
                .firstOrNull()
                ?.takeIf { it.key != DOMError.BAD_REQUEST }
                ?.value

            when {
                // A deal that does not fit this service method gets a dialog built from the
                // primary and secondary extension data, not a toast.
                response.extensions?.get("code") == "deal.invalid.service.method" -> {
                    val extensionsData = response.getExtensionsData()
                    _notificationState.value =
                        ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod(
                            simplifiedMessage.orEmpty(),
                            extensionsData.primary,
                            extensionsData.secondary
                        )
                    updateButtonState()
                }

                // When the slot is no longer orderable, the picker is marked as having no future
                // orders and the method list is cleared, with no toast. Each branch ends with
                // updateButtonState so the button leaves its loading label.
                response.extensions?.get("code") == "future.order.not.available" -> {
                    updateFutureTimeStateNoFutureOrders()
                    updateButtonState()
                }

                else -> {
                    showErrorNotification(
                        errorMessage = simplifiedMessage
                            ?: DOMCMSStrings.getValue(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key)
                    )
                    updateButtonState()
                }
            }
        }
    }

    private fun featureFlagInitialization() {
        viewModelScope.launch {
            isNewDatePickerEnabled = newDatePickerPlaceholderFlagUseCase.isFeatureFlagEnabled()
            // Patches only a picker that is already Success. If the picker is still Initial or
            // Loading, the states built later read isNewDatePickerEnabled themselves.
            _futureTimeState.update { currentState ->
                if (currentState is ConfirmServiceMethodFutureTimeState.Success) {
                    currentState.copy(
                        futureTimeState = currentState.futureTimeState.copy(isNewDatePickerEnabled = isNewDatePickerEnabled)
                    )
                } else {
                    currentState
                }
            }
        }
    }

    private fun fetchStoreAvailabilityByDate(storeId: String, date: String) {
        // The date arrives as "MM/dd/yyyy" and is sent as "yyyy-MM-dd". A ParseException or a
        // non-success result leaves the picker on that date with the generated 24-hour slots
        // rather than empty. An empty carryout list does the same. The loading flag is turned off
        // after both branches.
        viewModelScope.launch {
            updateTimeOptionsLoadingState(true)
            try {
                val result = storeAvailabilityByDateUseCase.storeAvailabilityByDate(
                    storeId,
                    formatDate(date, "MM/dd/yyyy", "yyyy-MM-dd")
                )
                if (result is DomainResult.Success) {
                    val carryoutFutureOrdersTime =
                        storeAvailabilityByDateUseCase.getCarryoutAvailability(result.data ?: listOf())
                    updateTimeOptions(
                        date,
                        getFutureOrderAvailableTimeList(
                            date,
                            carryoutFutureOrdersTime.ifEmpty { generateTimeSlotsFor24HrsWindow() })
                    )
                } else {
                    handleDateFormattingError(date)
                }
            } catch (e: ParseException) {
                handleDateFormattingError(date)
            }
            updateTimeOptionsLoadingState(false)
        }
    }

    private fun fetchStoreAvailabilityByTimeChanged(
        storeId: String?,
        futureDate: String?,
        futureTime: String?,
    ) {
        // Re-checks one chosen slot after a time change, and does nothing when there is no store
        // id. No future carryout types, or the "future.order.not.available" code, marks the picker
        // as having no future orders. Other errors show a toast and clear the method list. When
        // types exist, they replace the list and the default is selected, because the saved method
        // is not looked up here.
        viewModelScope.launch {
            if (storeId == null) return@launch
            val result = storeAvailabilityUseCase.getStoreAvailability(storeId, futureDate, futureTime)
            result.toPresentationState(
                { futureStoreAvailability ->
                    val carryoutFutureServiceMethodTypes =
                        futureStoreAvailability.getCarryoutFutureServiceMethodTypes()
                    if (carryoutFutureServiceMethodTypes.isEmpty()) {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        updateFutureCarryoutMethod(carryoutFutureServiceMethodTypes, false)
                    }
                },
                { response ->
                    if (response.extensions?.get("code") == "future.order.not.available") {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        showErrorNotification(
                            response.errorMessage()
                                ?: DOMCMSStrings.getValue(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key)
                        )
                        _confirmCarryoutTypeCarryoutMethodState.value =
                            ConfirmCarryoutTypeCarryoutMethodState.Initial
                    }
                }
            )
        }
    }

    private fun fetchStoreAvailabilityByTimeWanted(
        storeId: String,
        timeWantedDate: String?,
        timeWantedTime: String?,
    ) {
        // Restores a saved time wanted. On success the picker is rebuilt as a new FutureTimeState
        // with only these fields set, so any earlier millisecond date or error flags are dropped.
        // Its time options come from the per-date query, and the previously saved method is
        // preselected if it is still offered. Any other result goes to handleUnavailableTimeSlot.
        viewModelScope.launch {
            when (val result =
                storeAvailabilityUseCase.getStoreAvailability(storeId, timeWantedDate, timeWantedTime)) {
                is DomainResult.Success -> {
                    val currentSelectedDateString = timeWantedDate.currentSelectedDateString()
                    val currentSelectedTime = timeWantedTime.convert24HourTo12HourFormat()
                    val timeOptions =
                        getStoreAvailabilityByDate(storeId, currentSelectedDateString)

                    // Uses the store's next open date when it has one, and the current UTC string
                    // otherwise.
                    val nextOpenDateAvailable =
                        currentSelectedStoreUiModel?.storeAvailabilityUIModel?.nextOpenDateTime
                            ?: getCurrentUTCString()

                    val currentFutureTime =
                        FutureTimeState(
                            currentSelectedDate = currentSelectedDateString,
                            nextOpenDateTime = nextOpenDateAvailable,
                            currentSelectedTime = currentSelectedTime,
                            timeOptions = timeOptions,
                            isNewDatePickerEnabled = isNewDatePickerEnabled
                        )

                    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
                        currentFutureTime,
                    )

                    val carryoutFutureServiceMethodTypes =
                        result.data.getCarryoutFutureServiceMethodTypes()
                    if (carryoutFutureServiceMethodTypes.isEmpty()) {
                        updateFutureTimeStateNoFutureOrders()
                    } else {
                        updateFutureCarryoutMethod(carryoutFutureServiceMethodTypes, true)
                    }
                }

                else -> handleUnavailableTimeSlot()
            }
        }
    }

    private suspend fun getAllowFutureOrder(storeId: String?): Boolean? {
        // A null store id is looked up as an empty string. Any non-success result gives null, and
        // callers compare with == true, so they treat it as not allowed.
        val result = getStoreUseCase.execute(storeId.orEmpty())
        return if (result is DomainResult.Success) result.data.storeAvailability?.allowFutureOrder else null
    }

    private fun getDate(
        dateInMilliSec: Long?,
        nextOpenDateTime: String?,
    ): String {
        // 0L counts as no choice, the same as null. getDate(0L, s) and getDate(null, s) both
        // convert s, while any other millisecond value takes priority over nextOpenDateTime.
        val dateSelected = dateInMilliSec?.takeIf { it != 0L }?.let {
            convertUTCMillisToDateString(it)
        }
        return dateSelected ?: convertUTCStringToDateString(nextOpenDateTime)
    }

    private fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String?, String?> {
        val dateInMilliSec = futureTimeState.dateInMilliSec
        val currentSelectedTime = futureTimeState.currentSelectedTime
        val currentSelectedDateString = futureTimeState.currentSelectedDate
        val nextOpenDateTime = futureTimeState.nextOpenDateTime

        // Turns the picker into the date and time strings the availability API takes, in this
        // order of priority. First a nonzero calendar millisecond date. Then a "MM/dd/yyyy"
        // selected date, reformatted to "yyyy-MM-dd" with formatTime applied to the time. Then
        // nextOpenDateTime. For example, millis 0 with an empty date but a next open date set
        // lands in the third branch.
        return when {
            dateInMilliSec != null && dateInMilliSec != 0L -> {
                separateDateTime(dateInMilliSec, currentSelectedTime)
            }

            currentSelectedDateString.isNotEmpty() -> {
                val formattedTime = formatTime(currentSelectedTime)
                val formattedDate = formatDate(
                    currentSelectedDateString,
                    "MM/dd/yyyy",
                    "yyyy-MM-dd"
                )
                formattedDate to formattedTime
            }

            nextOpenDateTime != null -> {
                separateDateTime(nextOpenDateTime, currentSelectedTime)
            }

            else -> {
                // Reached only when the millisecond date is null or 0 and there is no next open
                // date, so getDate here ends in convertUTCStringToDateString(null).
                val formattedDate = getDate(futureTimeState.dateInMilliSec, null)
                formattedDate to currentSelectedTime
            }
        }
    }

    private suspend fun getStoreAvailabilityByDate(
        storeId: String?,
        date: String?,
    ): List<String> {
        // Suspend variant of fetchStoreAvailabilityByDate that returns the list instead of writing
        // the picker. A null date is passed to formatDate as an empty string. Both a non-success
        // result and an empty carryout list give the generated 24-hour slots.
        val storeAvailabilityByDate = storeAvailabilityByDateUseCase.storeAvailabilityByDate(
            storeId,
            formatDate(
                date.orEmpty(),
                "MM/dd/yyyy",
                "yyyy-MM-dd",
            )
        )

        return if (storeAvailabilityByDate is DomainResult.Success) {
            val carryoutFutureOrdersTime =
                storeAvailabilityByDateUseCase.getCarryoutAvailability(
                    storeAvailabilityByDate.data ?: listOf()
                )
            getFutureOrderAvailableTimeList(
                date.orEmpty(),
                carryoutFutureOrdersTime.ifEmpty { generateTimeSlotsFor24HrsWindow() })
        } else {
            generateTimeSlotsFor24HrsWindow()
        }
    }

    private fun handleClosedStore(isFutureOrderAllowed: Boolean?) {
        // A closed store gets no timing toggle and no now methods. Later is switched on only when
        // future orders are allowed, but the future time content is loaded in either case.
        _isOrderTimingEnabled.value = false
        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Initial
        if (isFutureOrderAllowed == true) {
            enableFutureOrder()
        }

        viewModelScope.launch { updateFutureTimeContent() }
    }

    private suspend fun handleCreateCart(forceRemoveDeal: Boolean, dispatchTime: String?) {
        // Success goes to executeConfirmationActions and an error to executeRollbackActions. Both
        // launch their own coroutines, so this returns before they finish.
        val result = cartUseCase.createCart(futureTime = dispatchTime, shouldForceRemoveDeals = forceRemoveDeal)
        result.toPresentationState(
            { response ->
                executeConfirmationActions(response.isMissingProducts, response.isMissingDeals)
            },
            { response ->
                executeRollbackActions(response)
            }
        )
    }

    private fun handleDateFormattingError(date: String) {
        // Keeps the chosen date but offers the generated 24-hour window in place of the store's
        // own slots.
        updateTimeOptions(date, generateTimeSlotsFor24HrsWindow())
    }

    private suspend fun handleForceChangeStore(dispatchTime: String?) {
        val cartResult = cartUseCase.createCartBasedOnStoreChange(dispatchTime)
        cartResult.toPresentationState(
            { response ->
                executeConfirmationActions(response.isMissingProducts, response.isMissingDeals)
            },
            { response ->
                executeRollbackActions(response)
            }
        )
    }

    private fun handleNullStore() {
        // Clears the content flows and emits an error action with the CMS technical-problem text.
        // updateContents does not call updateButtonState on this path.
        _state.value = ConfirmServiceMethodStoreState.Initial
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Initial
        _actionState.value = ConfirmCarryoutTypeActionState.OnErrorUpdatingContent(
            DOMCMSStrings.getValue(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key)
        )
    }

    /**
     * Now-or-later is offered only when future orders are allowed. Otherwise Later and the timing
     * choice are turned off and only the now methods are loaded.
     */
    private fun handleOpenStore(isFutureOrderAllowed: Boolean?) {
        disableFutureOrder()
        _isOrderTimingEnabled.value = isFutureOrderAllowed == true
        if (isFutureOrderAllowed == true) {
            viewModelScope.launch { updateFutureTimeContent() }
        }
        // Passes false, so the default now method is selected instead of the one saved in store
        // info.
        updateCarryoutMethod(shouldGetPreviousCarryoutMethodSelected = false)
    }

    private fun handleUnavailableTimeSlot() {
        // Used when a saved time wanted fails its availability check. The current picker fields
        // are kept, the date moves to the next open date (or now), and the time is cleared, so
        // confirming Later requires a new time pick.
        val selectedStoreNextOpenDateAvailable =
            currentSelectedStoreUiModel?.storeAvailabilityUIModel?.nextOpenDateTime
                ?: getCurrentUTCString()
        val futureTimeState = _futureTimeState.value.getFutureTime()

        val formattedDate: String = getDate(null, selectedStoreNextOpenDateAvailable)

        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState.copy(
                currentSelectedDate = formattedDate,
                currentSelectedTime = ""
            )
        )
    }

    private suspend fun hasFutureTimeError(
        currentStoreId: String?,
        currentFutureTime: FutureTimeState,
    ): Boolean {
        var hasError = false
        // The date and time are converted before the store check, but a null store id returns
        // false without any request. Otherwise an error result, or a success with no future
        // carryout types, gives true, and the picker or a toast shows why. hasError is read after
        // toPresentationState returns, so it holds whatever the lambdas set.
        val (futureDate, futureTime) = getFutureDateTime(currentFutureTime)

        if (currentStoreId == null)
            return hasError

        val result =
            storeAvailabilityUseCase.getStoreAvailability(currentStoreId, futureDate, futureTime)

        result.toPresentationState(
            { futureStoreAvailability ->
                val serviceMethodTypes = futureStoreAvailability.getCarryoutFutureServiceMethodTypes()
                if (serviceMethodTypes.isEmpty()) {
                    updateFutureTimeStateNoFutureOrders()
                    hasError = true
                }
            },
            { response ->
                if (response.extensions?.get("code") == "future.order.not.available")
                    updateFutureTimeStateNoFutureOrders()
                else {
                    showErrorNotification(
                        errorMessage = response.errorMessage()
                            ?: DOMCMSStrings.getValue(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key)
                    )
                    _confirmCarryoutTypeCarryoutMethodState.value =
                        ConfirmCarryoutTypeCarryoutMethodState.Initial
                }
                hasError = true
            }
        )

        return hasError
    }

    private fun onCarryoutMethodChanged(selectedCarryoutMethod: String?) {
        // A null selection is ignored. Otherwise the string goes through
        // ServiceMethodType.valueOfString and replaces the selected method in the current list.
        selectedCarryoutMethod?.let {
            val newMethod = ServiceMethodType.valueOfString(it)
            updateSelectedCarryoutMethod(newMethod)
        }
    }

    private fun onFutureTimeChangedDate(
        futureTimeState: FutureTimeState,
        dateInMilliSec: Long?,
        storeId: String?,
    ) {
        // Stores the raw milliseconds and the formatted date, clears the date error, then loads
        // time options for that date when the event carries a store id. A null or 0 millisecond
        // value falls back to the next open date, or to current UTC when that is also null. The
        // selected time is kept unchanged.
        viewModelScope.launch {
            val formattedDate = getDate(
                dateInMilliSec,
                futureTimeState.nextOpenDateTime ?: getCurrentUTCString()
            )
            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
                futureTimeState.copy(
                    dateInMilliSec = dateInMilliSec,
                    currentSelectedDate = formattedDate,
                    dateError = FutureTimeError(false, null)
                )
            )
            storeId?.let { fetchStoreAvailabilityByDate(it, formattedDate) }
        }
    }

    private fun onFutureTimeChangedTime(
        futureTimeState: FutureTimeState,
        time: String?,
    ) {
        // A null time is stored as an empty string, and the time error is cleared.
        val updatedState =
            futureTimeState.copy(currentSelectedTime = time.orEmpty(), timeError = FutureTimeError(false, null))
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(updatedState)
        // Only with a loaded store: the method list shows Loading while the slot is checked using
        // the API date and time from getFutureDateTime. Without a store, only the picker changes.
        currentSelectedStoreUiModel?.let { store ->
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Loading
            val (futureDate, futureTime) = getFutureDateTime(updatedState)
            fetchStoreAvailabilityByTimeChanged(store.id, futureDate, futureTime)
        }
    }

    private fun onOrderTimingChanged(isLaterSelected: Boolean, eventName: String) {
        // The timing is updated first so that updateButtonState reads the new Later flag. Then the
        // click is tracked under the event name the UI supplied.
        updateOrderTiming(isLaterSelected)
        updateButtonState()
        trackOrderTimingSelection(eventName)
    }

    private fun prepareToFetchStoreAvailabilityByTimeWanted(timeWanted: String) {
        // The saved string is split into the API date and time parts. Nothing is fetched when
        // there is no store id.
        val (timeWantedDate, timeWantedTime) = timeWanted.extractDateAndTimeFromStringToApi()

        val storeId = currentSelectedStoreUiModel?.id
        storeId?.let {
            fetchStoreAvailabilityByTimeWanted(
                storeId = it,
                timeWantedDate = timeWantedDate,
                timeWantedTime = timeWantedTime,
            )
        }
    }

    private suspend fun saveDispatchInfo(currentStoreId: String?, timeWanted: String?) {
        // Skipped entirely when the store id is null. The method comes from the current method
        // state, a null time wanted is saved as an empty string, and so is a missing ETA.
        val method = confirmCarryoutTypeCarryoutMethodState.value.selectedCarryoutMethod
        currentStoreId?.let {
            dispatchInfoUseCase.saveAndUpdatePreviousData(
                it,
                DispatchType.CARRYOUT,
                method,
                timeWanted.orEmpty(),
                currentSelectedStoreUiModel?.etaMinutes.orEmpty(),
                currentSelectedStoreUiModel?.estimatedWaitMinutes
            )
        }
    }

    private fun setLoadingStates() {
        // Each of these flows leaves Loading when its own result arrives. The button state is not
        // touched here.
        _state.value = ConfirmServiceMethodStoreState.Loading
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Loading
        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Loading
    }

    private fun showErrorNotification(
        errorMessage: String = DOMCMSStrings.getValue(
            DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN.key
        )
    ) {
        _notificationState.value =
            ConfirmServiceMethodNotificationState.ShowToastGenericError(errorMessage)
    }

    private fun trackOrderTimingSelection(eventName: String) {
        analyticsInteractor.trackElementClicked(
            AnalyticsCategory.BUTTON,
            eventName
        )
    }

    private fun updateButtonState() {
        // The label follows only the Later flag: Schedule when Later is selected, Confirm
        // otherwise.
        _buttonState.value = if (_isLaterOptionSelected.value) {
            ConfirmServiceMethodButtonState.ScheduleServiceMethod
        } else {
            ConfirmServiceMethodButtonState.ConfirmServiceMethod
        }
    }

    private fun updateCarryoutMethod(
        selectedItem: ServiceMethodType? = null,
        shouldGetPreviousCarryoutMethodSelected: Boolean,
    ) {
        // Builds the now-method list from the store's service method availability. The saved
        // method is read from getInfoStoreUseCase only when no selectedItem is given and the flag
        // is true. The chosen method is kept only if it is in the list; otherwise
        // getDefaultServiceMethodType picks one. When the store has no availability data, the flow
        // keeps the value it had.
        viewModelScope.launch {
            val serviceMethodAvailabilityUI =
                currentSelectedStoreUiModel?.storeAvailabilityUIModel?.serviceMethodAvailability
            val serviceMethodTypes = serviceMethodAvailabilityUI?.getServiceMethodTypes()
            val savedCarryoutMethod =
                if (selectedItem == null && shouldGetPreviousCarryoutMethodSelected) {
                    val storeInfo = getInfoStoreUseCase.get()
                    val serviceMethod = storeInfo?.serviceMethodType?.serviceMethod
                    serviceMethod?.let { ServiceMethodType.valueOfString(it.name) }
                } else {
                    selectedItem
                }

            serviceMethodTypes?.let { types ->
                val currentSelectedMethod =
                    types.firstOrNull { it == savedCarryoutMethod }
                        ?: types.getDefaultServiceMethodType()
                _confirmCarryoutTypeCarryoutMethodState.value =
                    ConfirmCarryoutTypeCarryoutMethodState.Success(
                        types,
                        currentSelectedMethod
                    )
            }
        }
    }

    private fun updateContents(storeUiModel: StoreUiModel?) {
        // Sets the loading states first so the UI drops the previous store. The wait-minutes flag
        // is read before the store card is built, so wait minutes show only when that flag is
        // enabled. The button state is set after open or closed handling, whose launched
        // coroutines may still be running.
        viewModelScope.launch {
            setLoadingStates()
            val isEstimatedWaitMinutesEnabled = estimatedWaitMinutesUseCase.isFeatureEnabled()

            storeUiModel?.let {
                updateStoreContent(it, isEstimatedWaitMinutesEnabled)
                val allowFutureOrder = getAllowFutureOrder(it.id)
                when (it.isOpen.isTrue()) {
                    true -> handleOpenStore(allowFutureOrder)
                    false -> handleClosedStore(allowFutureOrder)
                }
                updateButtonState()
            } ?: handleNullStore()
        }
    }

    private fun updateFutureCarryoutMethod(
        futureServiceMethodTypeAvailable: List<ServiceMethodType>,
        shouldGetPreviousCarryoutMethodSelected: Boolean,
    ) {
        // Callers pass this only a non-empty list. The saved method is looked up only when the
        // flag is true, which happens on the time-wanted restore path; otherwise the default type
        // is selected.
        viewModelScope.launch {
            val savedCarryoutMethod =
                if (shouldGetPreviousCarryoutMethodSelected) {
                    val serviceMethod = getInfoStoreUseCase.get()?.serviceMethodType?.serviceMethod
                    serviceMethod?.let { ServiceMethodType.valueOfString(it.name) }
                } else {
                    null
                }
            val currentSelectedMethod =
                futureServiceMethodTypeAvailable.firstOrNull { it == savedCarryoutMethod }
                    ?: futureServiceMethodTypeAvailable.getDefaultServiceMethodType()
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Success(
                    futureServiceMethodTypeAvailable,
                    currentSelectedMethod
                )
        }
    }

    private suspend fun updateFutureTimeContent() {
        // Without a saved time wanted, the picker is filled for the default date. With one, Later
        // is switched on and the saved slot is restored and checked.
        val timeWanted: String? = getTimeWantedUseCase.get()
        if (timeWanted.isNullOrBlank()) {
            prepareDateToFetchStoreAvailabilityByDate()
        } else {
            enableFutureOrder()
            prepareToFetchStoreAvailabilityByTimeWanted(timeWanted)
        }
    }

    private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
        // An error flag is set only for a blank field. For example, a filled date with a blank
        // time marks only the time.
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            currentFutureTime.copy(
                dateError = FutureTimeError(currentFutureTime.currentSelectedDate.isBlank()),
                timeError = FutureTimeError(currentFutureTime.currentSelectedTime.isBlank())
            )
        )
    }

    private fun updateFutureTimeStateNoFutureOrders() {
        // Re-emits the current picker with the second Success argument set to true, and clears the
        // method list for that slot.
        viewModelScope.launch {
            val currentFutureTime = futureTimeState.value.getFutureTime()

            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
                currentFutureTime,
                true
            )
        }

        _confirmCarryoutTypeCarryoutMethodState.value =
            ConfirmCarryoutTypeCarryoutMethodState.Initial
    }

    private fun updateLoadingButtonState() {
        // The loading label also follows the Later flag: Scheduling for Later, Confirming for now.
        _buttonState.value = if (_isLaterOptionSelected.value) {
            ConfirmServiceMethodButtonState.SchedulingServiceMethod
        } else {
            ConfirmServiceMethodButtonState.ConfirmingServiceMethod
        }
    }

    private fun updateOrderTiming(isLaterSelected: Boolean) {
        // Later shows the picker, loads future content and clears the method list until a slot is
        // checked. Now hides the picker and reloads the now methods with the default selection.
        if (isLaterSelected) {
            enableFutureOrder()
            viewModelScope.launch { updateFutureTimeContent() }
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Initial
        } else {
            disableFutureOrder()
            updateCarryoutMethod(shouldGetPreviousCarryoutMethodSelected = false)
        }
    }

    private fun updateSelectedCarryoutMethod(serviceMethodType: ServiceMethodType?) {
        // Only a Success list can change its selection. While the list is loading or cleared, the
        // change is dropped. A null type is stored as ServiceMethodType.EMPTY.
        val currentSuccessState =
            _confirmCarryoutTypeCarryoutMethodState.value as? ConfirmCarryoutTypeCarryoutMethodState.Success
        currentSuccessState?.let {
            _confirmCarryoutTypeCarryoutMethodState.value =
                it.copy(selectedServiceMethodType = serviceMethodType ?: ServiceMethodType.EMPTY)
        }
    }

    private fun updateStoreContent(
        selectedStore: StoreUiModel,
        isEstimatedWaitMinutesEnabled: Boolean,
    ) {
        // The second line is built as city + ", " + region + " " + postalCode; for example "A",
        // "B", "C" gives "A, B C". An ETA of "15" becomes 15, and a null or non-numeric ETA
        // becomes 0. Wait minutes are blank when the flag is off.
        _state.value = ConfirmServiceMethodStoreState.Success(
            selectedStore.street,
            selectedStore.city + ", " + selectedStore.region + " " + selectedStore.postalCode,
            selectedStore.etaMinutes?.toIntOrNull() ?: 0,
            if (isEstimatedWaitMinutesEnabled) selectedStore.estimatedWaitMinutes.orEmpty() else "",
            selectedStore.openLabel,
            selectedStore.isOpen
        )
    }

    private fun updateTimeOptions(date: String?, timeOptions: List<String>?) {
        // Replaces the date and time options but keeps the selected time and the other fields. A
        // null date or list becomes empty.
        val futureTimeState = _futureTimeState.value.getFutureTime()
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState.copy(
                currentSelectedDate = date.orEmpty(),
                timeOptions = timeOptions.orEmpty(),
            )
        )
    }

    private fun updateTimeOptionsLoadingState(isLoading: Boolean) {
        // Changes only the loading flag. It also turns a non-Success picker into Success, built
        // from whatever getFutureTime returns.
        val futureTimeState = _futureTimeState.value.getFutureTime()
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState.copy(
                isTimeOptionsLoading = isLoading
            )
        )
    }

    private fun validateCarryoutMethod(currentStoreId: String?): Boolean {
        val selectedCarryoutMethod =
            _confirmCarryoutTypeCarryoutMethodState.value.selectedCarryoutMethod

        // Fails when the store id is null or blank, or when isEmptySelectedOption accepts the
        // selected method. In that case it shows the default toast, clears the method list and
        // restores the button before returning false.
        if (currentStoreId.isNullOrBlank() || ServiceMethodType.isEmptySelectedOption(selectedCarryoutMethod)) {
            showErrorNotification()
            _confirmCarryoutTypeCarryoutMethodState.value =
                ConfirmCarryoutTypeCarryoutMethodState.Initial
            updateButtonState()
            return false
        }

        return true
    }

    private fun validateFutureOrderSelectedTimeAndDate(currentFutureTime: FutureTimeState) {
        // Acts only when the date or the time is blank: it marks the errors and restores the
        // button. When both are filled it does nothing, and confirmation goes on to the
        // availability check.
        if (
            currentFutureTime.currentSelectedDate.isBlank() ||
            currentFutureTime.currentSelectedTime.isBlank()
        ) {
            updateFutureTimeStateError(currentFutureTime)
            updateButtonState()
            return
        }
    }

    fun prepareDateToFetchStoreAvailabilityByDate() {
        // Fills the picker with a default date: the existing millisecond date, else the next open
        // date, else current UTC.
        val futureTimeState = _futureTimeState.value.getFutureTime()
        val dateInMilliSec = futureTimeState.dateInMilliSec
        val nextOpenDateTime =
            futureTimeState.nextOpenDateTime ?: getCurrentUTCString()

        val formattedDate: String = getDate(dateInMilliSec, nextOpenDateTime)

        // The date and the flag are written before the slots are fetched, so the picker shows the
        // date while its options load.
        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(
                futureTimeState.copy(
                    currentSelectedDate = formattedDate,
                    isNewDatePickerEnabled = isNewDatePickerEnabled
                )
            )

        val selectedStore = currentSelectedStoreUiModel
        // Fetches only for a stored store with an id; otherwise only the date is set.
        selectedStore?.let {
            it.id?.let { id ->
                fetchStoreAvailabilityByDate(
                    storeId = id,
                    date = formattedDate.orEmpty()
                )
            }
        }
    }
}
