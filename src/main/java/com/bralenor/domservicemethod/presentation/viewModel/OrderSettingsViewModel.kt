/*
 * Runs an order-settings screen where the user picks a service method and chooses between ordering
 * now or at a later date and time, and publishes five state flows for the UI to observe.
 * setupBasedOnStoreAvailability loads the store, which decides whether order timing can be toggled
 * and which methods the edit screen lists. UI events enter through dispatch, which routes them to
 * private handlers that rewrite the future-time flow and fetch time slots for the chosen date.
 * completeOrderSettings first checks a later slot against store availability. saveChanges then
 * does one of three things: it closes the flow, confirms the location, or saves dispatch info and
 * creates a cart, which leads to either the confirmation actions or the rollback actions.
 * Coroutines start in viewModelScope with the injected coroutineContext added, so every state flow
 * is written from that dispatcher.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.normalizeDeliveryTypeIfNeeds
import com.bralenor.domcommons.domain.models.toDispatchType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.commons.isFalse
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.convert24HourTo12HourFormat
import com.bralenor.domservicemethod.data.convertUTCMillisToDateString
import com.bralenor.domservicemethod.data.convertUTCStringToDateString
import com.bralenor.domservicemethod.data.currentSelectedDateString
import com.bralenor.domservicemethod.data.extractDateAndTimeFromStringToApi
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.formatTime
import com.bralenor.domservicemethod.data.getCurrentUTCString
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsCarryoutTypeActionState
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsContract
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsNotificationState
import com.bralenor.domservicemethod.domain.usecase.ConfirmLocationUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCase
import com.bralenor.domservicemethod.presentation.extFun.getCarryoutFutureServiceMethodTypes
import com.bralenor.domservicemethod.presentation.extFun.getDeliveryFutureServiceMethodTypes
import com.bralenor.domservicemethod.presentation.extFun.getDeliveryServiceMethodTypes
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList
import com.bralenor.domservicemethod.view.toEditServiceMethodDataList
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodData
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodState
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * With the default Dispatchers.IO context, each launch stays a child of viewModelScope and is
 * cancelled when the ViewModel is cleared, but runs off the main thread.
 */
class OrderSettingsViewModel(
  private val addressInfoUseCase: AddressInfoUseCase,
  private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
  private val storeAvailabilityByDateUseCase: StoreAvailabilityByDateUseCase,
  private val getTimeWantedUseCase: GetTimeWantedUseCase,
  private val dispatchInfoUseCase: SetDispatchInfoUseCase,
  private val cartUseCase: CartUseCase,
  private val rollbackUseCase: SetRollbackUseCase,
  private val cartInteractor: CartInteractor,
  private val confirmLocationUseCase: ConfirmLocationUseCase,
  private val getStoreUseCase: GetStoreUseCase,
  internal val toastQueueHandler: ToastQueueHandler,
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), OrderSettingsContract, CoroutineScope {

  /**
   * Holds the order's original selectedMethod and dispatchType, the store info and data, the
   * later-option flags and the request states that the screen shows.
   */
  private val _uiState = MutableStateFlow(OrderSettingsUiState())
  val uiState: StateFlow<OrderSettingsUiState> = _uiState.asStateFlow()

  /**
   * This is the edit screen's working copy. areOrderSettingsTheSame compares its selectedMethod
   * with the one in uiState.
   */
  private val _editServiceMethodState = MutableStateFlow(EditServiceMethodState())
  val editServiceMethodState: StateFlow<EditServiceMethodState> = _editServiceMethodState.asStateFlow()

  /**
   * Starts as Initial. Handlers read it through getFutureTime() whatever its variant, and they
   * write back a Success.
   */
  private val _futureTimeState = MutableStateFlow<ConfirmServiceMethodFutureTimeState>(ConfirmServiceMethodFutureTimeState.Initial)
  override val futureTimeState: StateFlow<ConfirmServiceMethodFutureTimeState> = _futureTimeState.asStateFlow()

  /**
   * Null means no navigation is pending. clearAction resets it once the UI has handled an action.
   */
  private val _actionState = MutableStateFlow<OrderSettingsCarryoutTypeActionState?>(null)
  val actionState: StateFlow<OrderSettingsCarryoutTypeActionState?> = _actionState.asStateFlow()

  /**
   * Reset to Initial by the ClearNotification event.
   */
  private val _notificationState = MutableStateFlow<OrderSettingsNotificationState>(OrderSettingsNotificationState.Initial)
  val notificationState: StateFlow<OrderSettingsNotificationState> = _notificationState.asStateFlow()

  /**
   * Collecting the address from construction onward keeps userAddress current for the createCart
   * call in saveChanges.
   */
  init {
    fetchAddressInfo()
  }

  fun getToastQueueHandler(): ToastQueueHandler = toastQueueHandler

  /**
   * Returns true only when the edit-screen method equals the original method and the stored
   * currentTimeWanted equals the time built from the future state and the later flag. saveChanges
   * builds the same value the same way, so an unchanged screen closes without a network call.
   */
  private fun areOrderSettingsTheSame(): Boolean {
    val futureTimeState = _futureTimeState.value.getFutureTime()
    val originalMethod = uiState.value.selectedMethod
    val currentMethod = editServiceMethodState.value.selectedMethod
    val futureTime = futureTimeState
      .createFutureDateAndTime(_uiState.value.isLaterOptionSelected)
      .convertDateIntoTimeIsoFormat()

    return originalMethod == currentMethod &&
      uiState.value.currentTimeWanted == futureTime
  }

  /**
   * Resets the later flags, the future time and any pending action. The selected method, dispatch
   * type and store info are left as they are.
   */
  private fun clearAll() {
    _uiState.update {
      it.copy(
        isLaterOptionSelected = false,
        shouldShowFutureTimeDateAndTime = false
      )
    }
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
    _actionState.value = null
  }

  private fun disableFutureDateAndTimeAndLaterSelected() {
    _uiState.update {
      it.copy(
        isLaterOptionSelected = false,
        shouldShowFutureTimeDateAndTime = false
      )
    }
  }

  private fun enableFutureDateAndTimeAndLaterSelected() {
    _uiState.update {
      it.copy(
        isLaterOptionSelected = true,
        shouldShowFutureTimeDateAndTime = true
      )
    }
  }

  /**
   * The cart is refreshed before the completed action is emitted, so the next screen sees the new
   * cart. Null missing-flags are passed through isTrue.
   */
  private fun executeConfirmationActions(isMissingProducts: Boolean?, isMissingDeals: Boolean?) {
    viewModelScope.launch(coroutineContext) {
      cartInteractor.updateCart()
      _actionState.update {
        OrderSettingsCarryoutTypeActionState.OnChangeOrderSettingsCompleted(
          isMissingProducts = isMissingProducts.isTrue(),
          isMissingDeals = isMissingDeals.isTrue()
        )
      }
      _uiState.update { it.copy(changeServiceMethodRequestState = PresentationRequestState.Success(Unit)) }
    }
  }

  /**
   * Rolls back first, then picks exactly one outcome from the "code" extension. Every branch ends
   * with the request state set to Error.
   */
  private fun executeRollbackActions(response: DOMHandlingError) {
    viewModelScope.launch(coroutineContext) {
      rollbackUseCase.execute()
      // Only the first message is shown, and none when it is a bad request.
      val errorMsg = response.messages.entries.firstOrNull()?.takeIf { it.key != DOMError.BAD_REQUEST }?.value
      if (response.extensions?.get("code") == "deal.invalid.service.method") {
        val extensionsData = response.getExtensionsData()
        _notificationState.update {
          // errorMsg may be null here; orEmpty passes an empty string to the dialog.
          OrderSettingsNotificationState.ShowDialogDealInvalidServiceMethod(
            errorMsg.orEmpty(),
            primary = extensionsData.primary,
            secondary = extensionsData.secondary
          )
        }
      } else if (response.extensions?.get("code") == "future.order.not.available") {
        // A future-order rejection shows the no-future-orders message instead of a toast.
        updateFutureTimeStateNoFutureOrders()
      } else {
        // A null or blank message falls back to the CMS technical-problem text inside
        // showErrorNotification.
        showErrorNotification(errorMsg)
      }
      _uiState.update { it.copy(changeServiceMethodRequestState = PresentationRequestState.Error()) }
    }
  }

  private fun fetchAddressInfo() {
    viewModelScope.launch(coroutineContext) {
      // collectLatest runs for as long as the ViewModel lives. Each emission, null included,
      // overwrites userAddress.
      addressInfoUseCase.getAddressInfoState().collectLatest { userLocation: AddressInfo? ->
        _uiState.update { it.copy(userAddress = userLocation) }
      }
    }
  }

  /**
   * Expects date in MM/dd/yyyy form. The slots fetched for it replace both currentSelectedDate and
   * timeOptions through updateTimeOptions.
   */
  fun fetchStoreAvailabilityByDate(storeId: String, date: String) {
    viewModelScope.launch(coroutineContext) {
      val timeOptions = getStoreAvailabilityByDate(storeId, date)
      updateTimeOptions(date, timeOptions)
    }
  }

  /**
   * Restores a saved timeWanted. If the store is not available at that exact date and time,
   * handleUnavailableTimeSlot moves to the next open date with no time. Otherwise a fresh
   * FutureTimeState replaces the old one, so fields not set below take their defaults.
   */
  private fun fetchStoreAvailabilityByTimeWanted(storeId: String, timeWantedDate: String, timeWantedTime: String) {
    viewModelScope.launch(coroutineContext) {
      val storeAvailabilityResult = storeAvailabilityUseCase.getStoreAvailability(storeId, timeWantedDate, timeWantedTime)
      if (storeAvailabilityResult !is DomainResult.Success) {
        handleUnavailableTimeSlot()
        return@launch
      }

      // The converted date goes to getStoreAvailabilityByDate, which parses it as MM/dd/yyyy.
      val selectedDate = timeWantedDate.currentSelectedDateString()
      val selectedTime = timeWantedTime.convert24HourTo12HourFormat()
      val dates = getStoreAvailabilityByDate(storeId, selectedDate)
      val nextOpenDateTime = _uiState.value.currentSelectedStoreData?.storeAvailability?.nextOpenDateTime
      val currentFutureTime = FutureTimeState(
        nextOpenDateTime = nextOpenDateTime ?: getCurrentUTCString(),
        currentSelectedDate = selectedDate,
        currentSelectedTime = selectedTime,
        timeOptions = dates
      )
      _futureTimeState.update { ConfirmServiceMethodFutureTimeState.Success(currentFutureTime) }
    }
  }

  /**
   * Returns an empty list for an empty date without a request, and also on failure. A null time
   * asks about the whole date. Delivery and carryout types are concatenated, so one type can
   * appear twice until updateEditServiceMethodState removes duplicates.
   */
  suspend fun getAvailableServiceMethods(storeId: String, futureDate: String): List<EditServiceMethodData> {
    if (futureDate.isEmpty()) {
      return emptyList()
    }

    val storeAvailabilityResult = storeAvailabilityUseCase.getStoreAvailability(storeId, futureDate, null)
    if (storeAvailabilityResult is DomainResult.Success) {
      val availableServiceMethods = storeAvailabilityResult.data.getDeliveryServiceMethodTypes() +
        storeAvailabilityResult.data.getCarryoutFutureServiceMethodTypes()
      return availableServiceMethods.toEditServiceMethodDataList()
    }

    return emptyList()
  }

  /**
   * 0L and null both mean that no date was picked, and either one falls back to parsing
   * nextOpenDateTime. Any other millisecond value is converted and nextOpenDateTime is ignored.
   */
  private fun getDate(dateInMilliSec: Long?, nextOpenDateTime: String?): String {
    return (if (dateInMilliSec == 0L) {
      null
    } else {
      dateInMilliSec
    })?.let { convertUTCMillisToDateString(it) } ?: convertUTCStringToDateString(nextOpenDateTime)
  }

  /**
   * Returns (yyyy-MM-dd date, formatted time) for the availability API, assuming
   * currentSelectedDate is in MM/dd/yyyy form.
   */
  private fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String, String> {
    val selectedDate = futureTimeState.currentSelectedDate
    val time = formatTime(futureTimeState.currentSelectedTime)
    val date = formatDate(selectedDate, "MM/dd/yyyy", "yyyy-MM-dd")
    return date to time
  }

  /**
   * On success it uses the carryout availability, or the generated 24-hour window when that is
   * empty, to build the time list for date. A failed request also yields the 24-hour window, so
   * callers always get slots.
   */
  private suspend fun getStoreAvailabilityByDate(
    storeId: String,
    date: String,
  ): List<String> {
    val dateFormatted = formatDate(date, "MM/dd/yyyy", "yyyy-MM-dd")
    val result = storeAvailabilityByDateUseCase.storeAvailabilityByDate(storeId, dateFormatted)
    if (result is DomainResult.Success) {
      // Null data is treated as an empty list, which then falls back to the 24-hour window.
      val carryoutStoreAvailability = storeAvailabilityByDateUseCase.getCarryoutAvailability(result.data ?: emptyList())
      return getFutureOrderAvailableTimeList(date, carryoutStoreAvailability.ifEmpty { generateTimeSlotsFor24HrsWindow() })
    }
    return generateTimeSlotsFor24HrsWindow()
  }

  /**
   * A closed store always disables the timing toggle. If future orders are allowed, the later
   * option is forced on and slots for the chosen or next open date are loaded. Otherwise nothing
   * else changes.
   */
  private fun handleClosedStore(isFutureOrderAllowed: Boolean) {
    _uiState.update {
      it.copy(
        isOrderTimingEnabled = false
      )
    }
    if (isFutureOrderAllowed) {
      enableFutureDateAndTimeAndLaterSelected()
      // prepareDateToFetchStoreAvailabilityByDate is not suspending; the launch only schedules it
      // as its own coroutine on coroutineContext.
      viewModelScope.launch(coroutineContext) { prepareDateToFetchStoreAvailabilityByDate() }
    }
  }

  /**
   * An open store that does not allow future orders leaves isOrderTimingEnabled unchanged.
   */
  private fun handleOpenStore(isFutureOrderAllowed: Boolean) {
    if (isFutureOrderAllowed) {
      _uiState.update {
        it.copy(
          isOrderTimingEnabled = true
        )
      }
    }
  }

  fun handleStoreOpenOrClosed(isStoreOpen: Boolean, isFutureOrderAllowed: Boolean) {
    // Timber.tag applies only to the next logging call, which is the d() call just below.
    Timber.tag("StoreStatus")
    Timber.d("isStoreOpen: $isStoreOpen, isFutureOrderAllowed: $isFutureOrderAllowed")
    if (isStoreOpen) {
      handleOpenStore(isFutureOrderAllowed)
    } else {
      handleClosedStore(isFutureOrderAllowed)
    }
  }

  /**
   * Always takes the string path of getDate, because the millisecond argument is null. It keeps
   * the other future-time fields but clears the time, so the user must pick a slot again.
   */
  private fun handleUnavailableTimeSlot() {
    val nextOpenDateTime = _uiState.value.currentSelectedStoreData?.storeAvailability?.nextOpenDateTime
      ?: getCurrentUTCString()
    val currentFutureTime = _futureTimeState.value.getFutureTime()
    val date = getDate(null, nextOpenDateTime)

    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
      currentFutureTime.copy(
        currentSelectedDate = date,
        currentSelectedTime = ""
      )
    )
  }

  /**
   * Sets Loading, then returns false without a request when there is no store id. Otherwise it
   * asks for availability at the selected date and time and treats an empty list of future methods
   * for the current dispatch type, or a failed request, as an error.
   */
  private suspend fun hasFutureTimeError(
    currentFutureTime: FutureTimeState,
  ): Boolean {
    _uiState.update { it.copy(changeServiceMethodRequestState = PresentationRequestState.Loading()) }
    val storeId = _uiState.value.storeInfo?.id
    var isError = false

    val (futureDate, futureTime) = getFutureDateTime(currentFutureTime)
    if (storeId == null) return isError
    val storeAvailabilityResult = storeAvailabilityUseCase.getStoreAvailability(
      storeId = storeId,
      date = futureDate,
      time = futureTime
    )

    storeAvailabilityResult.toPresentationState(
      onSuccess = { response ->
        val serviceMethodTypes = if (uiState.value.dispatchType.isDelivery()) {
          response.getDeliveryFutureServiceMethodTypes()
        } else {
          response.getCarryoutFutureServiceMethodTypes()
        }
        if (serviceMethodTypes.isEmpty()) {
          // The no-future-orders message is shown and the request state goes to Error, so
          // saveChanges is skipped by the caller.
          updateFutureTimeStateNoFutureOrders()
          isError = true
          _uiState.update { it.copy(changeServiceMethodRequestState = PresentationRequestState.Error()) }
        }
      },
      onError = { _ ->
        isError = true
        _uiState.update { it.copy(changeServiceMethodRequestState = PresentationRequestState.Error()) }
      }
    )
    return isError
  }

  /**
   * Seeds both later flags from the event and replaces the future state with the one the screen
   * passed in.
   */
  private fun initialize(
    isLaterOptionSelected: Boolean,
    currentFutureTime: FutureTimeState
  ) {
    _uiState.update {
      it.copy(
        isLaterOptionSelected = isLaterOptionSelected,
        shouldShowFutureTimeDateAndTime = isLaterOptionSelected
      )
    }
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(currentFutureTime, false)
  }

  private fun loadSavedFutureOrderInformation() {
    // Call to Future Order Content
    viewModelScope.launch(coroutineContext) {
      updateFutureTimeContentWhenFeatureFlagIsEnabled()
    }
  }

  /**
   * Picking a date stores the milliseconds, clears both the selected time and the date error, and
   * derives the date string. An existing Success keeps its other fields, while any other state
   * becomes a new Success. Slots for the new date are then fetched if a store is known.
   */
  private fun onFutureTimeChangedDate(
    currentFutureTime: FutureTimeState,
    dateInMilliSec: Long?,
  ) {
    val newFutureTimeState = currentFutureTime.copy(
      dateInMilliSec = dateInMilliSec,
      currentSelectedTime = "",
      dateError = FutureTimeError(false, null)
    )
    val date = getDate(dateInMilliSec, null)
    _futureTimeState.update {
      if (it is ConfirmServiceMethodFutureTimeState.Success) {
        it.copy(
          futureTimeState = newFutureTimeState.copy(
            currentSelectedDate = date
          )
        )
      } else {
        ConfirmServiceMethodFutureTimeState.Success(
          newFutureTimeState.copy(currentSelectedDate = date),
          false
        )
      }
    }
    val storeId = _uiState.value.storeInfo?.id ?: return
    fetchStoreAvailabilityByDate(storeId, date)
  }

  /**
   * Picking a time only replaces the time and clears its error. No request is made, because the
   * slot came from the already-fetched options.
   */
  private fun onFutureTimeChangedTime(
    currentFutureTime: FutureTimeState,
    value: String,
  ) {
    val newFutureTimeState = currentFutureTime.copy(
      currentSelectedTime = value,
      timeError = FutureTimeError(false, null)
    )
    _futureTimeState.update {
      if (it is ConfirmServiceMethodFutureTimeState.Success) {
        it.copy(
          futureTimeState = newFutureTimeState
        )
      } else {
        ConfirmServiceMethodFutureTimeState.Success(
          newFutureTimeState,
          false
        )
      }
    }
  }

  // Handles enabling/disabling of the future order.
  private fun onOrderTimingChanged(isLaterSelected: Boolean) {
    // Inside with, this is isLaterSelected. Turning later off leaves the future state untouched,
    // so turning it on again starts from the same millisecond value.
    with(isLaterSelected) {
      if (this) {
        enableFutureDateAndTimeAndLaterSelected()
        prepareDateToFetchStoreAvailabilityByDate()
      } else {
        disableFutureDateAndTimeAndLaterSelected()
      }
    }
  }

  /**
   * Chooses the date in this order: the stored milliseconds if they are set and not 0, then
   * nextOpenDateTime, then the current UTC time. It writes that date before fetching, so the
   * picker shows it while the slots load.
   */
  private fun prepareDateToFetchStoreAvailabilityByDate() {
    val oldFutureTimeState = _futureTimeState.value.getFutureTime()
    val dateInMilliSec = oldFutureTimeState.dateInMilliSec
    val nextOpenDateTime = oldFutureTimeState.nextOpenDateTime
    val date = getDate(dateInMilliSec, nextOpenDateTime ?: getCurrentUTCString())

    val newFutureTimeState = oldFutureTimeState.copy(currentSelectedDate = date)
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
      newFutureTimeState
    )

    val storeId = _uiState.value.storeInfo?.id ?: return
    fetchStoreAvailabilityByDate(storeId, date)
  }

  private fun prepareToFetchStoreAvailabilityByTimeWanted(timeWanted: String) {
    // Splits the saved timeWanted into the date and time strings that the availability API takes.
    // Nothing happens without a store id.
    val (timeWantedDate, timeWantedTime) = timeWanted.extractDateAndTimeFromStringToApi()
    val storeId = _uiState.value.storeInfo?.id ?: return
    fetchStoreAvailabilityByTimeWanted(storeId, timeWantedDate, timeWantedTime)
  }

  /**
   * When the store is not confirmed by the user, the location is confirmed in a separate coroutine
   * and the flow closes; nothing else is saved. When the settings are unchanged, the flow closes
   * with no request. Otherwise dispatch info is saved and a cart is created.
   */
  private suspend fun saveChanges(forceRemoveDeal: Boolean = false) {
    if (uiState.value.storeInfo?.confirmedByUser.isFalse()) {
      viewModelScope.launch(coroutineContext) {
        confirmLocationUseCase.confirmCurrentLocation()
        _actionState.update { OrderSettingsCarryoutTypeActionState.OnCloseOrderSettingsFlow }
      }
      return
    }
    if (areOrderSettingsTheSame()) {
      _actionState.update {
        OrderSettingsCarryoutTypeActionState.OnCloseOrderSettingsFlow
      }
    } else {
      val isLaterSelected = _uiState.value.isLaterOptionSelected
      // Nullable because the date and time are built from the later flag and may not exist for an
      // order placed now.
      val futureDate: String? =
        _futureTimeState.value.getFutureTime().createFutureDateAndTime(
          isLaterSelected
        )
      val timeWanted = futureDate.convertDateIntoTimeIsoFormat()
      // Dispatch info is written before the cart call, so a cart error relies on rollbackUseCase
      // in executeRollbackActions to undo it.
      saveDispatchInfo(timeWanted)
      val userLocation = uiState.value.userAddress
      // forceRemoveDeal is true only on the OnConfirmCarryoutRemovingDeal path.
      val result = cartUseCase.createCart(userLocation, futureDate, forceRemoveDeal)
      result.toPresentationState(
        onSuccess = {
          executeConfirmationActions(it.isMissingProducts, it.isMissingDeals)
        },
        onError = {
          executeRollbackActions(it)
        }
      )
    }
  }

  /**
   * Returns without saving when there is no store id. A null etaMinutes is sent as an empty
   * string, while estimatedWaitMinutes is passed as it is.
   */
  private suspend fun saveDispatchInfo(timeWanted: String) {
    val currentStoreId = _uiState.value.storeInfo?.id ?: return
    val currentStoreData = uiState.value.currentSelectedStoreData
    val currentOrderType = _uiState.value.dispatchType
    val currentServiceMethod = _uiState.value.selectedMethod
    val etaMinutes: String? = currentStoreData?.etaMinutes

    dispatchInfoUseCase.saveAndUpdatePreviousData(
      currentStoreId = currentStoreId,
      dispatchType = currentOrderType,
      serviceMethod = currentServiceMethod,
      timeWanted = timeWanted,
      etaMinutes = etaMinutes.orEmpty(),
      estimatedWaitMinutes = currentStoreData?.estimatedWaitMinutes
    )
  }

  /**
   * A null or blank message is replaced by the CMS technical-problem text.
   */
  private fun showErrorNotification(errorMessage: String? = null) {
    val message = errorMessage?.takeIf {
      it.isNotBlank()
    } ?: stringFromCMS(
      DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN
    )
    _notificationState.update {
      OrderSettingsNotificationState.ShowToastGenericError(message)
    }
  }

  fun updateEditServiceMethodState(
    availableServiceMethods: List<EditServiceMethodData>
  ) {
    // distinctBy keeps the first entry for each type, so the delivery list wins because it is
    // concatenated first. The map then rebuilds each entry from type and iconRes only.
    val uniqueAvailableServiceMethods = availableServiceMethods
      .distinctBy { it.type } // Duplication happened because we return Delivery and Carryout methods.
      .map {
        EditServiceMethodData(
          it.type,
          it.iconRes
        )
      }
    _editServiceMethodState.update {
      it.copy(
        selectedMethod = _uiState.value.selectedMethod.normalizeDeliveryTypeIfNeeds(),
        dispatchType = _uiState.value.dispatchType,
        serviceMethodAvailable = uniqueAvailableServiceMethods
      )
    }
  }

  /**
   * With no saved timeWanted, slots load for the default date while the later option stays as it
   * was. With a saved value, later is switched on and that exact slot is restored.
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
   * Flags only the blank fields. For example, a set date with an empty time gives dateError false
   * and timeError true.
   */
  private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
      currentFutureTime.copy(
        dateError = FutureTimeError(currentFutureTime.currentSelectedDate.isBlank()),
        timeError = FutureTimeError(currentFutureTime.currentSelectedTime.isBlank())
      )
    )
  }

  /**
   * Keeps the current future time and only raises the no-future-orders flag.
   */
  private fun updateFutureTimeStateNoFutureOrders() {
    val futureTime = futureTimeState.value.getFutureTime()
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
      futureTime,
      showNoFutureOrdersMessage = true
    )
  }

  /**
   * Replaces the date and its options, and builds a new Success from the single-argument
   * constructor, so the second flag takes its default.
   */
  fun updateTimeOptions(date: String, timeOptions: List<String>) {
    val futureTime = _futureTimeState.value.getFutureTime()
    _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
      futureTime.copy(
        currentSelectedDate = date,
        timeOptions = timeOptions
      )
    )
  }

  fun clearAction() {
    _actionState.value = null
  }

  /**
   * For a later order, an invalid slot only marks the field errors and sends no request. A valid
   * slot is rechecked against the store (hasFutureTimeError sets Loading) before it is saved. An
   * order placed now sets Loading here and saves directly.
   */
  fun completeOrderSettings(forceRemoveDeal: Boolean = false) {
    val futureTime = _futureTimeState.value.getFutureTime()
    if (_uiState.value.isLaterOptionSelected) {
      if (futureTime.isSlotValid) {
        viewModelScope.launch(coroutineContext) {
          if (!hasFutureTimeError(futureTime)) {
            saveChanges(forceRemoveDeal)
          }
        }
      } else {
        updateFutureTimeStateError(futureTime)
      }
    } else {
      _uiState.update {
        it.copy(
          changeServiceMethodRequestState = PresentationRequestState.Loading()
        )
      }
      viewModelScope.launch(coroutineContext) {
        saveChanges(forceRemoveDeal)
      }
    }
  }

  override fun dispatch(event: OrderSettingsEvent) {
    when (event) {
      is OrderSettingsEvent.Initialize -> {
        // The restore is launched on another dispatcher, so its writes to the future state can
        // land before or after initialize.
        loadSavedFutureOrderInformation()
        initialize(
          event.isLaterOptionSelected,
          event.futureTimeState
        )
      }
      is OrderSettingsEvent.OnOrderTimingChanged -> {
        onOrderTimingChanged(event.isLaterSelected)
      }
      is OrderSettingsEvent.OnFutureTimeChangedDate -> {
        onFutureTimeChangedDate(event.futureTimeState, event.dateInMilliSec)
      }
      is OrderSettingsEvent.OnFutureTimeChangedTime -> {
        onFutureTimeChangedTime(event.futureTimeState, event.time)
      }
      is OrderSettingsEvent.ClearNotification -> {
        _notificationState.value = OrderSettingsNotificationState.Initial
      }
      is OrderSettingsEvent.OnConfirmCarryoutRemovingDeal -> {
        // Retries the save with the deal removal forced after the user accepts the deal dialog.
        completeOrderSettings(true)
      }

      is OrderSettingsEvent.ClearAll -> {
        clearAll()
      }
    }
  }

  /**
   * Fetches available service methods for a store at a specific future time and updates the edit service method state.
   *
   * This function calls the store availability use case to get the available methods for the store at the
   * selected date and time, extracts both delivery and carryout service methods, converts them to edit service
   * method data, and updates the internal state to trigger UI updates.
   *
   * @param storeId The ID of the store to fetch available methods for
   * @param futureTimeState The future time state holding the selected date and time
   */
  fun fetchAvailableMethodsForSelectedTime(
    storeId: String,
    futureTimeState: FutureTimeState
  ) {
    // A failed request leaves the edit-screen methods unchanged.
    viewModelScope.launch(coroutineContext) {
      val (futureDate, futureTime) = getFutureDateTime(futureTimeState)
      val storeAvailabilityResult = storeAvailabilityUseCase.getStoreAvailability(storeId, futureDate, futureTime)
      if (storeAvailabilityResult is DomainResult.Success) {
        val availableServiceMethods = storeAvailabilityResult.data.getDeliveryServiceMethodTypes() +
          storeAvailabilityResult.data.getCarryoutFutureServiceMethodTypes()
        updateEditServiceMethodState(availableServiceMethods.toEditServiceMethodDataList())
      }
    }
  }

  /**
   * Store info, method and dispatch type are applied at once with Loading. A null store id stops
   * before the request and leaves getStoreRequestState as Loading. On success the store data
   * decides order timing and the listed methods.
   */
  fun setupBasedOnStoreAvailability(storeInfo: StoreInfo) {
    _uiState.update {
      // the order's current service method and dispatch type, which the edit screen starts from
      it.copy(getStoreRequestState = PresentationRequestState.Loading(), storeInfo = storeInfo, selectedMethod = storeInfo.serviceMethodType, dispatchType = storeInfo.dispatchType)
    }
    viewModelScope.launch(coroutineContext) {
      val storeId = storeInfo.id ?: return@launch
      val storeResult = getStoreUseCase.execute(storeId)
      if (storeResult is DomainResult.Success) {
        val storeData = storeResult.data
        _uiState.update {
          it.copy(
            currentSelectedStoreData = storeData,
            getStoreRequestState = PresentationRequestState.Success(Unit)
          )
        }
        handleStoreOpenOrClosed(
          storeData.isOpen,
          storeData.storeAvailability?.allowFutureOrder.isTrue()
        )
        // the edit-service-method screen lists the methods the store offers on its (next) open date
        val date = getDate(null, storeData.storeAvailability?.nextOpenDateTime ?: getCurrentUTCString())
        // getDate gives MM/dd/yyyy, which is reformatted to the yyyy-MM-dd form that the
        // availability API takes.
        updateEditServiceMethodState(getAvailableServiceMethods(storeId, formatDate(date, "MM/dd/yyyy", "yyyy-MM-dd")))
      } else {
        _uiState.update { it.copy(getStoreRequestState = PresentationRequestState.Error()) }
      }
    }
  }

  /**
   * dispatchType is not changed here, so the comparison is between the order's current dispatch
   * type and the type of the new method. A switch between carryout and delivery opens the matching
   * address settings, and any other choice goes back to the details.
   */
  fun updateSelectedServiceMethod(selectedMethod: ServiceMethodType) {
    _uiState.update {
      it.copy(
        selectedMethod = selectedMethod
      )
    }
    val currentDispatchType = uiState.value.dispatchType
    val newDispatchType = selectedMethod.toDispatchType()
    when {
      currentDispatchType.isCarryout() && newDispatchType.isDelivery() -> {
        _actionState.update { OrderSettingsCarryoutTypeActionState.OnNavigateToDeliveryAddressSettings }
      }
      currentDispatchType.isDelivery() && newDispatchType.isCarryout() -> {
        _actionState.update { OrderSettingsCarryoutTypeActionState.OnNavigateToCarryoutAddressSettings }
      }
      else -> _actionState.update { OrderSettingsCarryoutTypeActionState.OnNavigateBackToOrderSettingsDetails }
    }
  }
}
