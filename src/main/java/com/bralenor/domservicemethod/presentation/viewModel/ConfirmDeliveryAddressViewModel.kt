/*
 * Drives the delivery-address confirmation screen. UI events arrive through dispatch: Initialize
 * stores the address, builds the location-type form and looks up the delivering store, and the
 * confirm events validate the form and any scheduled time, save dispatch info, then create or
 * re-create the cart and report the outcome. Results reach the screen only through state flows for
 * the store card, button, future-time picker, notifications and navigation actions, plus a
 * replayed flow naming the first invalid form field. fullAddressData and currentSelectedStoreData
 * are shared mutable fields set by Initialize and by the store fetch. Confirmation needs both, so
 * it can only succeed after a store has loaded.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domservicemethod.domain.model.StoreInputData
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressInput
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.models.getAddressInput
import com.bralenor.domcommons.extensions.convertDateIntoTimeIsoFormat
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.notEmptyErrorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.commons.validate
import com.bralenor.domservicemethod.data.ConfirmDeliveryAddressActionState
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
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressContract
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData.Companion.getAddress
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData.Companion.getAddressDetails
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData.Companion.toAddressInfo
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.usecase.GetPreviousStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.domain.usecase.GetStoresByPlaceIdUseCase
import com.bralenor.domservicemethod.domain.usecase.GoogleApisUseCase
import com.bralenor.domservicemethod.domain.usecase.SetDispatchInfoUseCase
import com.bralenor.domservicemethod.domain.usecase.SetRollbackUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCase
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityUseCase
import com.bralenor.domservicemethod.domain.usecase.cart.CartUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.NewDatePickerPlaceholderFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.SaveAddressFeatureFlagUseCase
import com.bralenor.domservicemethod.presentation.extFun.getDeliveryFutureServiceMethodTypes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implements ConfirmDeliveryAddressContract: the screen reads the overridden flows and sends every
 * interaction to dispatch. All asynchronous work is launched on viewModelScope, so pending fetches
 * and confirmations are cancelled when the ViewModel is cleared.
 */
class ConfirmDeliveryAddressViewModel(
    internal val customerInfoInteractor: CustomerInfoInteractor,
    private val getStoreUseCase: GetStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val dispatchInfoUseCase: SetDispatchInfoUseCase,
    private val getPreviousStoreUseCase: GetPreviousStoreUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val updateDispatchInfoUseCase: UpdateDispatchInfoUseCase,
    private val rollbackUseCase: SetRollbackUseCase,
    private val cartUseCase: CartUseCase,
    private val storeAvailabilityUseCase: StoreAvailabilityUseCase,
    private val cartInteractor: CartInteractor,
    private val storeAvailabilityByDateUseCase: StoreAvailabilityByDateUseCase,
    private val googleApisUseCase: GoogleApisUseCase,
    private val getTimeWantedUseCase: GetTimeWantedUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    internal val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    internal val getStoresByPlaceIdUseCase: GetStoresByPlaceIdUseCase,
    private val saveAddressFeatureFlagUseCase: SaveAddressFeatureFlagUseCase,
    private val newDatePickerPlaceholderFlagUseCase: NewDatePickerPlaceholderFlagUseCase,
    val toastQueueHandler: ToastQueueHandler,
) : ViewModel(), ConfirmDeliveryAddressContract {

    /**
     * Store chosen by the last successful fetch. Its id is required to confirm, to query
     * availability by date or by time wanted, and to open store info. It stays null until a fetch
     * succeeds, and ClearAll does not reset it.
     */
    private var currentSelectedStoreData: StoreData? = null

    /**
     * Address being confirmed. Initialize sets it and a change of address type replaces it. When
     * confirmation starts it is also replaced by the merged and sanitized form values. While it is
     * null, confirming only shows the generic error toast.
     */
    internal var fullAddressData: DeliveryAddressFullAddressData? = null

    /**
     * Cached by featureFlagInitialization and copied into the picker state built by
     * prepareDateToFetchStoreAvailabilityByDate. It reads false until the flag lookup completes.
     */
    private var isNewDatePickerEnabled: Boolean = false

    /**
     * Chosen by whether Later is selected: ScheduleServiceMethod or ConfirmServiceMethod when
     * idle, and SchedulingServiceMethod or ConfirmingServiceMethod while a confirmation runs.
     */
    private val _buttonState =
        MutableStateFlow<ConfirmServiceMethodButtonState>(ConfirmServiceMethodButtonState.Initial)
    override val buttonState = _buttonState.asStateFlow()

    /**
     * Store card content: Loading while a lookup runs, Success with the card text, or Error when
     * the lookup fails.
     */
    private val _confirmServiceMethodStoreState = MutableStateFlow<ConfirmServiceMethodStoreState>(
        ConfirmServiceMethodStoreState.Initial
    )
    override val confirmServiceMethodStoreState = _confirmServiceMethodStoreState.asStateFlow()

    /**
     * One-shot outcomes: confirmation completed, switch to carryout, or open store info. Because
     * this is a StateFlow, the last action stays as the value until ClearAll sets it back to
     * Initial.
     */
    private val _actionState =
        MutableStateFlow<ConfirmDeliveryAddressActionState>(ConfirmDeliveryAddressActionState.Initial)
    override val actionState = _actionState.asStateFlow()

    /**
     * Toasts and dialogs for the screen. ClearNotification and ClearAll return it to Initial. The
     * mutable flow is internal rather than private, so other code in the module can also write it.
     */
    internal val _notificationState =
        MutableStateFlow<ConfirmServiceMethodNotificationState>(ConfirmServiceMethodNotificationState.Initial)
    override val notificationState = _notificationState.asStateFlow()

    /**
     * Date and time picker state. Most helpers read the current FutureTimeState via getFutureTime,
     * copy it with changes and wrap it in Success again, so each write replaces the whole value.
     */
    private val _futureTimeState =
        MutableStateFlow<ConfirmServiceMethodFutureTimeState>(ConfirmServiceMethodFutureTimeState.Initial)
    override val futureTimeState = _futureTimeState.asStateFlow()

    /**
     * Whether the Now/Later choice is offered. It becomes true when an open store allows future
     * orders and false whenever the store is closed.
     */
    private val _isOrderTimingEnabled = MutableStateFlow(false)
    val isOrderTimingEnabled = _isOrderTimingEnabled.asStateFlow()

    /**
     * Save-address feature flag. The address is saved only when both this and saveMyAddressState
     * are true.
     */
    private val _isSavedAddressEnabled = MutableStateFlow(false)
    val isSavedAddressEnabled = _isSavedAddressEnabled.asStateFlow()

    private val _saveMyAddressState = MutableStateFlow(false)
    val saveMyAddressState = _saveMyAddressState.asStateFlow()

    /**
     * True whenever the last customer info emitted by customerInfoInteractor is non-null.
     */
    private val _isUserLoggedIn = MutableStateFlow(false)
    val isUserLoggedIn = _isUserLoggedIn.asStateFlow()

    /**
     * Nickname for a saved address. It is emptied when the save toggle is unchecked, and a blank
     * value is saved as null.
     */
    private val _saveMyAddressNicknameState = MutableStateFlow("")
    val saveMyAddressNicknameState = _saveMyAddressNicknameState.asStateFlow()

    /**
     * enableFutureOrder and disableFutureOrder always set this together with
     * isLaterOptionSelected. ClearAll resets only this one.
     */
    private val _shouldShowFutureTimeDateAndTime = MutableStateFlow(false)
    val shouldShowFutureTimeDateAndTime = _shouldShowFutureTimeDateAndTime.asStateFlow()

    private val _isLaterOptionSelected = MutableStateFlow(false)
    val isLaterOptionSelected = _isLaterOptionSelected.asStateFlow()

    /**
     * Map coordinates of the delivery address. The value is null until campus building coordinates
     * or a successful geocode supply one, and ClearAll sets it back to null.
     */
    private val _deliveryAddressLatLngState = MutableStateFlow<LatLng?>(null)
    val deliveryAddressLatLngState = _deliveryAddressLatLngState.asStateFlow()

    /**
     * Location-type sub-form (suite, apartment name, hotel room, and so on). It stays Initial when
     * the section is hidden, and then confirmation uses fullAddressData unchanged.
     */
    private val _locationTypeFieldsState =
        MutableStateFlow<DeliveryAddressFormFieldsState>(DeliveryAddressFormFieldsState.Initial)
    val locationTypeFieldsState = _locationTypeFieldsState.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes late still receive the last invalid field id.
     * The extra buffer slot with DROP_OLDEST means tryEmit never fails or suspends, so during a
     * burst only the newest ids are kept.
     */
    private val _scrollToInvalidLocationTypeField = MutableSharedFlow<InputFieldID>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val scrollToInvalidLocationTypeField = _scrollToInvalidLocationTypeField.asSharedFlow()

    /**
     * Page name sent with the page-view event when the user is redirected to carryout.
     */
    private val redirectToCarryoutAutoAnalyticsTag = "Carryout_auto"

    /**
     * Read once when the ViewModel is built. It is the default toast text and the fallback
     * whenever an error response carries no usable message.
     */
    internal val genericErrorMessage = stringFromCMS(DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN)

    /**
     * Both calls only launch coroutines, so the flag values and login state arrive later. Reads
     * made before then see the false defaults.
     */
    init {
        featureFlagInitialization()
        observeCustomerInfoUpdate()
    }

    /**
     * Shared path for OnConfirmDelivery, OnConfirmDeliveryRemovingDeal and OnConfirmChangeStore.
     * The steps run in this order: merge and validate the location-type form, build AddressInfo,
     * show the loading label, check a scheduled time against store availability, require a store
     * id, save dispatch info, then create the cart or re-create it for a store change. Every
     * failed check restores the idle button label before returning.
     */
    private fun confirmDeliveryAddress(
        forceRemoveDeal: Boolean = false,
        forceChangeStore: Boolean = false
    ) {
        // Checked synchronously before any coroutine starts, so a missing address only produces
        // the generic toast.
        if (fullAddressData == null) {
            showErrorNotification()
        } else {
            viewModelScope.launch {
                // A null result means the form is invalid. getConfirmedAddressData has already
                // restored the button and requested a scroll to the first bad field, so the
                // coroutine simply stops.
                val confirmedData = getConfirmedAddressData() ?: return@launch
                // The merged data is stored back so that later steps, and a retry after a dialog,
                // see the typed values and the chosen address type.
                fullAddressData = confirmedData
                val addressInfo = confirmedData.toAddressInfo(
                    currentSelectedStoreData,
                    confirmedData.addressType,
                )

                // Store id, picker state and the Now/Later choice are snapshotted before any
                // suspension. The availability check, dispatch save and cart call therefore all
                // use the same values even if the flows change meanwhile.
                val currentStoreId = currentSelectedStoreData?.id
                val currentFutureTime = _futureTimeState.value.getFutureTime()
                val isAFutureOrder = _isLaterOptionSelected.value
                updateButtonStateLoading()

                // If in future time and date selection state, validate selected time and date
                if (isAFutureOrder) {
                    // This only marks a blank date or time as an error in the picker. The decision
                    // to stop belongs to hasFutureTimeError, which asks the store whether the
                    // scheduled slot can be delivered.
                    validateFutureOrderSelectedTimeAndDate(currentFutureTime)
                    if (hasFutureTimeError(currentStoreId, currentFutureTime)) {
                        updateButtonState()
                        return@launch
                    }
                }

                // A null or blank store id shows the toast and restores the button label inside
                // validateDeliveryStore.
                if (validateDeliveryStore(currentStoreId)) {
                    // The value is null unless Later is chosen and the picker holds a valid time,
                    // so a Now order sends no future time to the cart.
                    val isoTimeWanted =
                        createFutureDateAndTime(currentFutureTime, isAFutureOrder)
                    // The dispatch record receives this converted form, while both cart calls
                    // receive isoTimeWanted as built.
                    val iSOTimeToNotify = isoTimeWanted.convertDateIntoTimeIsoFormat()
                    // Dispatch info is saved before the cart call, so it is already stored even
                    // when the cart call fails and executeRollbackActions runs.
                    saveDispatchInfo(
                        currentStoreId = currentStoreId,
                        timeWanted = iSOTimeToNotify
                    )

                    // The store-change call receives only the time. addressInfo is still needed
                    // afterwards for the confirmation actions.
                    if (forceChangeStore) {
                        handleForceChangeStore(
                            addressInfo = addressInfo,
                            combinedFutureDateAndTime = isoTimeWanted
                        )
                    } else {
                        handleCreateCart(
                            addressInfo = addressInfo,
                            combinedFutureDateAndTime = isoTimeWanted,
                            forceRemoveDeal = forceRemoveDeal
                        )
                    }
                }
            }
        }
    }

    /**
     * Both conditions are needed because the picker can still hold a valid time left from an
     * earlier Later selection after the user switched back to Now.
     */
    private fun createFutureDateAndTime(
        currentFutureTime: FutureTimeState,
        isAFutureOrder: Boolean
    ): String? {
        // with(FutureTimeState) puts the companion object in scope as a receiver, which is what
        // makes its member extension isValidFutureTime callable here.
        return if (with(FutureTimeState) { currentFutureTime.isValidFutureTime() } && isAFutureOrder) {
            combineFutureDateAndTime(
                dateMillisUtc = currentFutureTime.dateInMilliSec ?: 0,
                timeString = currentFutureTime.currentSelectedTime,
                dateString = currentFutureTime.currentSelectedDate
            )
        } else {
            null
        }
    }

    private fun disableFutureOrder() {
        _isLaterOptionSelected.value = false
        _shouldShowFutureTimeDateAndTime.value = false
    }

    private fun enableFutureOrder() {
        _isLaterOptionSelected.value = true
        _shouldShowFutureTimeDateAndTime.value = true
    }

    /**
     * Runs only after a cart call succeeds. It saves the address info, optionally saves the
     * address to the user's list, switches a previous non-delivery dispatch to hand-delivered
     * delivery, refreshes the cart and finally emits completion. It launches its own coroutine, so
     * the caller returns at once and completion is signalled only through actionState.
     */
    private fun executeConfirmationActions(
        addressInfo: AddressInfo,
        isMissingProducts: Boolean?,
        isMissingDeals: Boolean?
    ) {
        viewModelScope.launch {
            addressInfoUseCase.saveAddressInfo(addressInfo)

            // Saving needs both the user toggle and the feature flag, so a toggle left on while
            // the flag is off saves nothing. A blank nickname is stored as null.
            if (_saveMyAddressState.value && _isSavedAddressEnabled.value) {
                val addressInput = addressInfo.getAddressInput()
                val nickname = _saveMyAddressNicknameState.value
                saveAddress(
                    addressInput.copy(
                        nickname = nickname.ifBlank { null }
                    )
                )
            }

            // Runs only when a previous store exists and its dispatch type is non-null and not
            // DELIVERY. In that case the stored store info is recorded again as DELIVERY with
            // HAND_DELIVER. A null stored store skips the update.
            getPreviousStoreUseCase.get()?.dispatchType?.let { type ->
                if (type != DispatchType.DELIVERY) {
                    getInfoStoreUseCase.get()
                        ?.let {
                            updateDispatchInfoUseCase.update(
                                store = it,
                                dispatchType = DispatchType.DELIVERY,
                                serviceMethod = ServiceMethodType.HAND_DELIVER
                            )
                        }
                }
            }
            // The cart is refreshed before the completion action is emitted.
            cartInteractor.updateCart()
            _actionState.value =
                ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted(
                    isMissingProducts = isMissingProducts.isTrue(),
                    isMissingDeals = isMissingDeals.isTrue()
                )
        }
    }

    /**
     * Runs after a cart call fails. It first rolls back through rollbackUseCase, then picks the
     * feedback from the error's extensions code, and every branch restores the idle button label.
     */
    private fun executeRollbackActions(response: DOMHandlingError) {
        viewModelScope.launch {
            rollbackUseCase.execute()

            // The first message is not shown when it is a BAD_REQUEST one
            val error = response.messages.entries.firstOrNull()
                ?.takeIf { it.key != DOMError.BAD_REQUEST }
                ?.value
            val code = response.extensions?.get("code")

            // The dialog takes its message from the response and the secondary and primary values
            // from the extensions data.
            if (code == "deal.invalid.service.method") {
                val errorData = response.getExtensionsData()
                _notificationState.value =
                    ConfirmServiceMethodNotificationState.ShowDialogDealInvalidServiceMethod(
                        message = error.orEmpty(),
                        secondary = errorData.secondary,
                        primary = errorData.primary
                    )
                updateButtonState()
            } else if (code == "future.order.not.available") {
                // Unlike the other branches, no toast is shown here.
                // updateFutureTimeStateNoFutureOrders even clears a pending notification.
                updateFutureTimeStateNoFutureOrders()
                updateButtonState()
            } else {
                // Falls back to the generic text when notEmptyErrorMessage yields null.
                showErrorNotification(response.notEmptyErrorMessage() ?: genericErrorMessage)
                updateButtonState()
            }
        }
    }

    /**
     * Runs once from init. update is an atomic read-modify-write on the flow, so a picker state
     * written concurrently is not lost. Only a Success state is patched; any other state is left
     * as it is.
     */
    private fun featureFlagInitialization() {
        viewModelScope.launch {
            _isSavedAddressEnabled.value = saveAddressFeatureFlagUseCase.isFeatureFlagEnabled()
            isNewDatePickerEnabled = newDatePickerPlaceholderFlagUseCase.isFeatureFlagEnabled()
            _futureTimeState.update { state ->
                if (state is ConfirmServiceMethodFutureTimeState.Success) {
                    val updatedFutureTimeState = state.futureTimeState.copy(
                        isNewDatePickerEnabled = isNewDatePickerEnabled
                    )
                    state.copy(futureTimeState = updatedFutureTimeState)
                } else {
                    state
                }
            }
        }
    }

    /**
     * Chooses the lookup in priority order: place id first, then store id, then street address.
     * The store card and picker are set to Loading first. With null data they stay Loading and
     * only the toast appears.
     */
    private fun fetchStore(fullAddressData: DeliveryAddressFullAddressData?) {
        viewModelScope.launch {
            _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Loading
            _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Loading
            when {
                fullAddressData == null -> {
                    showErrorNotification()
                }

                fullAddressData.placeId != null -> loadStoresByPlaceId(fullAddressData.placeId!!)

                fullAddressData.storeId != null -> fetchStoreByStoreId(fullAddressData)

                else -> fetchStoreByAddress(fullAddressData)
            }
        }
    }

    /**
     * Loads the time options for one date. The loading flag is set before the request and cleared
     * once toPresentationState returns. Any error falls back to generateTimeSlotsFor24HrsWindow,
     * so the picker still offers times. updateTimeOptions also writes the requested date as the
     * selected date.
     */
    private fun fetchStoreAvailabilityByDate(storeId: String, date: String) {
        viewModelScope.launch {
            updateTimeOptionsLoadingState(true)
            storeAvailabilityByDateUseCase.storeAvailabilityByDate(storeId = storeId, date = date).toPresentationState(
                onSuccess = { slots -> updateTimeOptions(date, storeAvailabilityByDateUseCase.getDeliveryAvailability(slots)) },
                onError = { handleDateFormattingError(date) }
            )
            updateTimeOptionsLoadingState(false)
        }
    }

    /**
     * Checks a previously saved time wanted against the current store. If the response lists no
     * delivery future service-method types, or the call fails, handleUnavailableTimeSlot clears
     * the time. A usable slot leaves the picker untouched.
     */
    private fun fetchStoreAvailabilityByTimeWanted(
        storeId: String,
        timeWantedDate: String,
        timeWantedTime: String
    ) {
        viewModelScope.launch {
            storeAvailabilityUseCase.getStoreAvailability(
                storeId = storeId,
                date = timeWantedDate,
                time = timeWantedTime
            ).toPresentationState(
                onSuccess = { futureStoreAvailability ->
                    if (futureStoreAvailability.getDeliveryFutureServiceMethodTypes().isEmpty()) {
                        handleUnavailableTimeSlot()
                    }
                },
                onError = { handleUnavailableTimeSlot() }
            )
        }
    }

    /**
     * geocodeDeliveryAddress launches its own coroutine, so the geocode runs alongside the store
     * lookup rather than before it. The estimated-wait flag is read once, before the lookup.
     */
    private fun fetchStoreByAddress(fullAddressData: DeliveryAddressFullAddressData) {
        viewModelScope.launch {
            geocodeDeliveryAddress(fullAddressData)
            val isEstimatedWaitMinutesEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            // The store lookup is always for delivery; only the first store found is used.
            getStoreUseCase.execute(
                StoreInputData(
                    serviceMethod = ServiceMethod.DELIVERY,
                    street = fullAddressData.street,
                    city = fullAddressData.city,
                    state = fullAddressData.state,
                    postalCode = fullAddressData.zipCode,
                )
            ).toPresentationState(
                onSuccess = { storeWithAddress ->
                    viewModelScope.launch {
                        // No store delivering to the address sends the user to carryout, as the
                        // place lookup does.
                        storeWithAddress.stores.firstOrNull()?.let { store ->
                            handleStoreFetchSuccessByAddress(store, isEstimatedWaitMinutesEnabled)
                        } ?: redirectToCarryoutForNoDelivery(fullAddressData)
                    }
                },
                onError = { error -> handleStoreFetchError(error, fullAddressData) }
            )
        }
    }

    /**
     * A null storeId is sent as an empty string. Any error shows the generic store error; unlike
     * the address path, there is no carryout redirect here.
     */
    private fun fetchStoreByStoreId(fullAddressData: DeliveryAddressFullAddressData) {
        viewModelScope.launch {
            val isEstimatedWaitMinutesEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            getStoreUseCase.execute(fullAddressData.storeId.orEmpty()).toPresentationState(
                onSuccess = { store ->
                    handleStoreFetchSuccessById(fullAddressData, store, isEstimatedWaitMinutesEnabled)
                },
                onError = { showStoreFetchError() }
            )
        }
    }

    internal fun geocodeDeliveryAddress(data: DeliveryAddressFullAddressData) {
        viewModelScope.launch {
            // A campus address with building coordinates uses them directly; a blank street, city
            // or state is not geocoded, and errors leave the previous coordinates in place.
            if (data.addressType == AddressType.CAMPUS_BASE && data.campusBuildingLatLng != null) {
                _deliveryAddressLatLngState.value = data.campusBuildingLatLng
            } else if (data.street.isNotBlank() && data.city.isNotBlank() && data.state.isNotBlank()) {
                // The query joins street, city and state with a comma and a space. A result other
                // than NetworkResult.Success is ignored.
                val result = googleApisUseCase.geocode("${data.street}, ${data.city}, ${data.state}")
                if (result is NetworkResult.Success) _deliveryAddressLatLngState.value = result.data
            }
        }
    }

    /**
     * Fetches the store by id a second time only to read storeAvailability.allowFutureOrder. A
     * failed fetch or missing availability gives null, which handleOpenStore and handleClosedStore
     * treat the same as false.
     */
    private suspend fun getAllowFutureOrder(storeId: String?): Boolean? {
        return (getStoreUseCase.execute(storeId.orEmpty()) as? DomainResult.Success)?.data?.storeAvailability?.allowFutureOrder
    }

    /**
     * Returns null when there is no address or the form is invalid. With no form shown (formData
     * is null) it returns the stored data unchanged. Otherwise it merges the typed values and
     * clears the fields that do not belong to the selected type. On an invalid form it emits the
     * id of the first field whose hasError is set after validate(), so the screen can scroll to
     * it.
     */
    private fun getConfirmedAddressData(): DeliveryAddressFullAddressData? {
        val baseData = fullAddressData ?: return null
        val currentLocationTypeData =
            _locationTypeFieldsState.value.formData ?: return baseData
        if (!currentLocationTypeData.currentForm.validate()) {
            updateButtonState()
            currentLocationTypeData.currentForm
                .firstOrNull { formState -> formState.value.hasError }
                ?.value?.id?.let { firstErrorId ->
                    _scrollToInvalidLocationTypeField.tryEmit(firstErrorId)
                }
            return null
        }

        return baseData.mergeLocationTypeFields(currentLocationTypeData.currentForm)
            .sanitizeForAddressType(currentLocationTypeData.currentAddressTypeSelected)
    }

    /**
     * Millis take priority when they are non-null and non-zero, while 0 and null both fall back to
     * the date-time string. For example, getDate(0L, s) and getDate(null, s) both return
     * convertUTCStringToDateString(s).
     */
    private fun getDate(dateInMilliSec: Long?, nextOpenDateTime: String?): String {
        if (dateInMilliSec == 0L) {
            return convertUTCStringToDateString(nextOpenDateTime)
        }
        return dateInMilliSec?.let { convertUTCMillisToDateString(it) } ?: convertUTCStringToDateString(
            nextOpenDateTime
        )
    }

    /**
     * Builds the (date, time) pair for the availability API from the first source available. The
     * order is: picked date millis; then the displayed MM/dd/yyyy date rewritten as yyyy-MM-dd
     * with the time passed through formatTime; then the store's next open date-time. If none is
     * available, both strings are empty.
     */
    private fun getFutureDateTime(futureTimeState: FutureTimeState): Pair<String, String> {
        val dateMillis = futureTimeState.dateInMilliSec
        val timeWanted = futureTimeState.currentSelectedTime
        val timeWantedDate = futureTimeState.currentSelectedDate
        val storeDate = futureTimeState.nextOpenDateTime

        return when {
            dateMillis != null && dateMillis != 0L -> {
                separateDateTime(dateMillis, timeWanted)
            }

            timeWantedDate.isNotEmpty() -> {
                val date = formatDate(
                    timeWantedDate,
                    inDatePattern = "MM/dd/yyyy",
                    outDatePattern = "yyyy-MM-dd"
                )
                val time = formatTime(timeWanted)
                Pair(date, time)
            }

            storeDate != null -> {
                separateDateTime(storeDate, timeWanted)
            }

            else -> Pair("", "")
        }
    }

    /**
     * Prefills a form field from the stored address. A null value or an unlisted field id gives an
     * empty string.
     */
    private fun getLocationTypeFieldValue(
        addressData: DeliveryAddressFullAddressData,
        inputFieldId: InputFieldID
    ): String = when (inputFieldId) {
        InputFieldID.SUITE_APT -> addressData.suiteApt.orEmpty()
        InputFieldID.APARTMENT_NAME -> addressData.apartmentName.orEmpty()
        InputFieldID.BUSINESS_NAME -> addressData.businessName.orEmpty()
        InputFieldID.HOTEL_NAME -> addressData.hotelName.orEmpty()
        InputFieldID.ROOM_NUMBER -> addressData.roomNumber.orEmpty()
        InputFieldID.UNIT_NUMBER -> addressData.unitNumber.orEmpty()
        else -> ""
    }

    /**
     * A closed store always hides the Now/Later choice. Later is selected only if the store allows
     * future orders. The picker content is loaded either way.
     */
    private fun handleClosedStore(isFutureOrderAllowed: Boolean?) {
        _isOrderTimingEnabled.value = false
        if (isFutureOrderAllowed == true) { // If store is closed, enable "Later option"
            enableFutureOrder()
        }
        viewModelScope.launch {
            updateFutureTimeContent()
        }
    }

    /**
     * Normal confirmation path. forceRemoveDeal is true only when confirmation came from
     * OnConfirmDeliveryRemovingDeal. Success forwards the missing-products and missing-deals
     * flags; failure goes to the rollback handling.
     */
    private suspend fun handleCreateCart(
        addressInfo: AddressInfo,
        combinedFutureDateAndTime: String?,
        forceRemoveDeal: Boolean
    ) {
        cartUseCase.createCart(
            newAddressInfo = addressInfo,
            futureTime = combinedFutureDateAndTime,
            shouldForceRemoveDeals = forceRemoveDeal
        ).toPresentationState(
            onSuccess = { response ->
                executeConfirmationActions(
                    addressInfo = addressInfo,
                    isMissingProducts = response.isMissingProducts,
                    isMissingDeals = response.isMissingDeals
                )
            },
            onError = { response ->
                executeRollbackActions(response)
            }
        )
    }

    /**
     * Used for any failure of the availability-by-date call. The date is kept and generated slots
     * for a 24-hour window fill the time list.
     */
    private fun handleDateFormattingError(date: String) {
        updateTimeOptions(date, generateTimeSlotsFor24HrsWindow())
    }

    /**
     * Used only for OnConfirmChangeStore. The cart is rebuilt for the new store with only the
     * optional future time, and the result is handled exactly as in handleCreateCart.
     */
    private suspend fun handleForceChangeStore(
        addressInfo: AddressInfo,
        combinedFutureDateAndTime: String?
    ) {
        cartUseCase.createCartBasedOnStoreChange(combinedFutureDateAndTime).toPresentationState(
            onSuccess = { response ->
                executeConfirmationActions(
                    addressInfo = addressInfo,
                    isMissingProducts = response.isMissingProducts,
                    isMissingDeals = response.isMissingDeals
                )
            },
            onError = { response ->
                executeRollbackActions(response)
            }
        )
    }

    /**
     * Acts only when future orders are allowed: it forces Now, offers the timing choice and
     * preloads the picker. Note that updateFutureTimeContent may select Later again when a time
     * wanted was saved earlier. When future orders are not allowed nothing changes, so
     * isOrderTimingEnabled keeps its earlier value.
     */
    private fun handleOpenStore(isFutureOrderAllowed: Boolean?) {
        if (isFutureOrderAllowed == true) { // If store is open, deselect "Later option"
            disableFutureOrder()
            _isOrderTimingEnabled.value = true
            viewModelScope.launch {
                updateFutureTimeContent()
            }
        }
    }

    /**
     * The code store.delivery.not.found sends the user to carryout and leaves the card and picker
     * states unchanged. Any other error sets the card to Error and the picker to Initial without a
     * toast, unlike showStoreFetchError.
     */
    internal fun handleStoreFetchError(
        domHandlingError: DOMHandlingError,
        deliveryAddress: DeliveryAddressFullAddressData
    ) {
        val errorCode = domHandlingError.extensions?.get("code")
        if (errorCode == "store.delivery.not.found") {
            redirectToCarryoutForNoDelivery(deliveryAddress = deliveryAddress)
            return
        }
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
        _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Error
    }

    /**
     * The card text comes from fullAddressData and is empty when that is null. The store is
     * recorded before the open/closed handling because the availability fetches it triggers read
     * currentSelectedStoreData's id.
     */
    internal suspend fun handleStoreFetchSuccessByAddress(
        store: StoreData,
        isEstimatedWaitMinutesEnabled: Boolean
    ) {
        updateStoreState(store, fullAddressData, isEstimatedWaitMinutesEnabled)
        currentSelectedStoreData = store
        handleStoreOpenOrClosed(
            isStoreOpen = store.isOpen,
            isFutureOrderAllowed = getAllowFutureOrder(store.id)
        )
        updateButtonState()
    }

    /**
     * Builds the card text itself. The description is the building name, plus the room number when
     * it is not blank, joined by a comma and a space; without a building name it is the store
     * address. The title is the campus name, a newline, then city, state and zip, each replaced by
     * the store's value when null or empty. For example, a building name with room "12" gives
     * "name, 12", and an empty city shows store.city. allowFutureOrder comes from this store
     * object, so no second fetch is needed.
     */
    private fun handleStoreFetchSuccessById(
        fullAddressData: DeliveryAddressFullAddressData?,
        store: StoreData,
        isEstimatedWaitMinutesEnabled: Boolean
    ) {
        val address = when {
            fullAddressData?.buildingName.isNullOrBlank().not() ->
                listOfNotNull(fullAddressData?.buildingName, fullAddressData?.roomNumber?.takeIf {
                    !it.isNullOrBlank()
                }).joinToString(", ")

            else -> store.address
        }

        val addressDetails = "${fullAddressData?.campusName} \n" +
            "${fullAddressData?.city?.ifEmpty { null } ?: store.city}, " +
            "${fullAddressData?.state?.ifEmpty { null } ?: store.region} " +
            "${fullAddressData?.zipCode?.ifEmpty { null } ?: store.postalCode}"

        // For example, "25" gives 25, while text that is not a whole number makes toIntOrNull
        // return null, which orZero handles.
        val etaMinutes = store.etaMinutes.toIntOrNull().orZero()
        val estimatedWaitMinutes =
            if (isEstimatedWaitMinutesEnabled) store.estimatedWaitMinutes.orEmpty() else ""

        _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Success(
            description = address,
            title = addressDetails,
            time = etaMinutes,
            estimatedWaitTime = estimatedWaitMinutes,
            storeHours = store.openLabel,
            isStoreOpen = store.isOpen,
        )
        currentSelectedStoreData = store
        handleStoreOpenOrClosed(
            isStoreOpen = store.isOpen,
            isFutureOrderAllowed = store.storeAvailability?.allowFutureOrder
        )
        updateButtonState()
    }

    private fun handleStoreOpenOrClosed(isStoreOpen: Boolean, isFutureOrderAllowed: Boolean?) {
        if (isStoreOpen) {
            handleOpenStore(isFutureOrderAllowed)
        } else {
            handleClosedStore(isFutureOrderAllowed)
        }
    }

    /**
     * Uses the store's next open date-time, or the current UTC time when the store has none.
     * getDate(null, …) always converts that string. The selected time is emptied so the user must
     * choose again.
     */
    private fun handleUnavailableTimeSlot() {
        val nextOpenDate =
            currentSelectedStoreData?.storeAvailability?.nextOpenDateTime
                ?: getCurrentUTCString()
        val currentFutureTime = _futureTimeState.value.getFutureTime()
        val date = getDate(null, nextOpenDate)
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = currentFutureTime.copy(
                currentSelectedDate = date,
                currentSelectedTime = ""
            )
        )
    }

    /**
     * Returns true only after the availability check proves the slot unusable. That happens when a
     * success response lists no delivery future service-method types, or on any error: the
     * no-future-orders code updates the picker and other errors show a toast. Without a store id
     * it returns false and leaves the rejection to validateDeliveryStore. hasError is read only
     * after toPresentationState returns.
     */
    private suspend fun hasFutureTimeError(
        currentStoreId: String?,
        currentFutureTime: FutureTimeState
    ): Boolean {
        var hasError = false
        val (date, time) = getFutureDateTime(currentFutureTime)
        if (currentStoreId == null) return hasError

        storeAvailabilityUseCase.getStoreAvailability(
            storeId = currentStoreId,
            date = date,
            time = time
        ).toPresentationState(
            onSuccess = { response ->
                if (response.getDeliveryFutureServiceMethodTypes().isEmpty()) {
                    updateFutureTimeStateNoFutureOrders()
                    hasError = true
                }
            },
            onError = { response ->
                val errorCode = response.extensions?.get("code")
                if (errorCode == "future.order.not.available") {
                    updateFutureTimeStateNoFutureOrders()
                } else {
                    showErrorNotification(response.errorMessage() ?: genericErrorMessage)
                }
                hasError = true
            }
        )
        return hasError
    }

    /**
     * Overwrites all six location-type fields from the form. Blank text becomes null, and a field
     * missing from the form also becomes null, so values left from another address type are
     * dropped. associate keeps the last field when ids repeat.
     */
    private fun DeliveryAddressFullAddressData.mergeLocationTypeFields(
        currentForm: List<MutableState<InputField>>,
    ): DeliveryAddressFullAddressData {
        val formFields = currentForm.associate { formState ->
            formState.value.id to formState.value.text.takeIf { text -> text.isNotBlank() }
        }

        return copy(
            suiteApt = formFields[InputFieldID.SUITE_APT],
            apartmentName = formFields[InputFieldID.APARTMENT_NAME],
            businessName = formFields[InputFieldID.BUSINESS_NAME],
            hotelName = formFields[InputFieldID.HOTEL_NAME],
            roomNumber = formFields[InputFieldID.ROOM_NUMBER],
            unitNumber = formFields[InputFieldID.UNIT_NUMBER],
        )
    }

    /**
     * Collects for the ViewModel's whole lifetime, so login changes made elsewhere keep the flag
     * current.
     */
    private fun observeCustomerInfoUpdate() {
        viewModelScope.launch {
            customerInfoInteractor.customerInfoGotUpdatedFlow.collect { customerInfo ->
                _isUserLoggedIn.value = customerInfo != null
            }
        }
    }

    /**
     * A new date clears the selected time and the date error because the slots differ per date.
     * The displayed date comes from the millis alone, and the time options are then reloaded when
     * a store is selected.
     */
    private fun onFutureTimeChangedDate(
        futureTimeState: FutureTimeState,
        dateInMilliSec: Long?
    ) {
        val newFutureState = futureTimeState.copy(
            dateInMilliSec = dateInMilliSec,
            currentSelectedTime = "",
            dateError = FutureTimeError(false, null),
        )
        val date = getDate(dateInMilliSec, null)
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = newFutureState.copy(
                currentSelectedDate = date,
            )
        )
        currentSelectedStoreData?.id?.let { storeId ->
            fetchStoreAvailabilityByDate(storeId, date)
        }
    }

    /**
     * Only the time error is cleared; the date error is left as it is.
     */
    private fun onFutureTimeChangedTime(
        futureTimeState: FutureTimeState,
        time: String,
    ) {
        val state = futureTimeState.copy(
            currentSelectedTime = time,
            timeError = FutureTimeError(false, null),
        )
        _futureTimeState.value =
            ConfirmServiceMethodFutureTimeState.Success(state)
    }

    /**
     * Updates the timing first so that updateButtonState sees the new Later value, then records
     * the analytics click.
     */
    private fun onOrderTimingChanged(isLaterSelected: Boolean, eventNameForAnalytics: String) {
        updateOrderTiming(isLaterSelected)
        updateButtonState()
        trackOrderTimingSelection(eventNameForAnalytics)
    }

    /**
     * Picks the initial date from the picked millis, else the store's next open date-time, else
     * the current UTC time. It writes that date together with the cached date-picker flag, then
     * loads the slots for the selected store.
     */
    private fun prepareDateToFetchStoreAvailabilityByDate() {
        val currentFutureTime = _futureTimeState.value.getFutureTime()
        val dateMillis = currentFutureTime.dateInMilliSec
        val nextOpenDate =
            currentFutureTime.nextOpenDateTime ?: getCurrentUTCString()
        val date = getDate(dateMillis, nextOpenDate)
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = currentFutureTime.copy(
                currentSelectedDate = date,
                isNewDatePickerEnabled = isNewDatePickerEnabled,
            )
        )
        currentSelectedStoreData?.id?.let { storeId ->
            fetchStoreAvailabilityByDate(storeId, date)
        }
    }

    /**
     * Splits the saved time wanted into the API date and time parts. Nothing is fetched until a
     * store is selected.
     */
    private fun prepareToFetchStoreAvailabilityByTimeWanted(timeWanted: String) {
        val (timeWantedDate, timeWantedTime) = timeWanted.extractDateAndTimeFromStringToApi()
        currentSelectedStoreData?.id?.let { storeId ->
            fetchStoreAvailabilityByTimeWanted(
                storeId,
                timeWantedDate,
                timeWantedTime
            )
        }
    }

    /**
     * The page-view event is tracked and persisted before the ChangeToCarryout action, which
     * carries the address that had no delivery.
     */
    internal fun redirectToCarryoutForNoDelivery(deliveryAddress: DeliveryAddressFullAddressData) {
        viewModelScope.launch {
            analyticsInteractor.trackAndPersist(
                AnalyticsEvent.PAGE_VIEW,
                mapOf(AnalyticsProperties.PAGE_NAME.raw to EventData.String(redirectToCarryoutAutoAnalyticsTag))
            )
            _actionState.value =
                ConfirmDeliveryAddressActionState.ChangeToCarryout(deliveryAddress = deliveryAddress)
        }
    }

    /**
     * Keeps only the fields that belong to the target type. suiteApt stays for HOUSE, APARTMENT or
     * BUSINESS, roomNumber and hotelName for HOTEL, unitNumber for OTHER, and all campus fields
     * only for CAMPUS_BASE. For example, switching APARTMENT to HOTEL drops suiteApt and
     * apartmentName but keeps hotelName and roomNumber.
     */
    private fun DeliveryAddressFullAddressData.sanitizeForAddressType(
        targetAddressType: AddressType,
    ): DeliveryAddressFullAddressData {
        return copy(
            addressType = targetAddressType,
            suiteApt = suiteApt.takeIf {
                targetAddressType in listOf(
                    AddressType.HOUSE,
                    AddressType.APARTMENT,
                    AddressType.BUSINESS
                )
            },
            apartmentName = apartmentName.takeIf { targetAddressType == AddressType.APARTMENT },
            businessName = businessName.takeIf { targetAddressType == AddressType.BUSINESS },
            hotelName = hotelName.takeIf { targetAddressType == AddressType.HOTEL },
            roomNumber = roomNumber.takeIf { targetAddressType == AddressType.HOTEL },
            unitNumber = unitNumber.takeIf { targetAddressType == AddressType.OTHER },
            dormBuilding = dormBuilding.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
            buildingId = buildingId.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
            buildingName = buildingName.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
            campusId = campusId.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
            campusName = campusName.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
            campusRegionId = campusRegionId.takeIf { targetAddressType == AddressType.CAMPUS_BASE },
        )
    }

    /**
     * Records a DELIVERY / HAND_DELIVER dispatch with the time and the selected store's ETA and
     * wait values. Without a store id it does nothing.
     */
    private suspend fun saveDispatchInfo(currentStoreId: String?, timeWanted: String) {
        currentStoreId?.let {
            dispatchInfoUseCase.saveAndUpdatePreviousData(
                currentStoreId = currentStoreId,
                dispatchType = DispatchType.DELIVERY,
                serviceMethod = ServiceMethodType.HAND_DELIVER,
                timeWanted = timeWanted,
                etaMinutes = currentSelectedStoreData?.etaMinutes.orEmpty(),
                estimatedWaitMinutes = currentSelectedStoreData?.estimatedWaitMinutes
            )
        }
    }

    /**
     * Only the store card is set to Loading; the picker is left as it is.
     */
    internal fun setLoadingState() {
        _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Loading
    }

    /**
     * The section is shown only for addresses resolved from a place id whose type is known and is
     * not CAMPUS_BASE.
     */
    private fun DeliveryAddressFullAddressData.shouldShowLocationTypeSection(): Boolean = placeId != null && addressType != null && addressType != AddressType.CAMPUS_BASE

    private fun showErrorNotification(errorMessage: String = genericErrorMessage) {
        _notificationState.value =
            ConfirmServiceMethodNotificationState.ShowToastGenericError(message = errorMessage)
    }

    /**
     * Same state reset as the non-redirect branch of handleStoreFetchError, plus the generic
     * toast.
     */
    internal fun showStoreFetchError() {
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Initial
        _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Error
        showErrorNotification()
    }

    /**
     * Builds the editable fields for the address type from buildAddressFormsV2(false). Null
     * entries and ids listed in typeaheadResolvedFieldIds are dropped, and each remaining field is
     * prefilled from the stored value and wrapped in mutableStateOf so edits update it in place. A
     * type with no form definition gives an empty field list, and a null type gives Initial.
     */
    private fun DeliveryAddressFullAddressData.toLocationTypeFieldsState(): DeliveryAddressFormFieldsState {
        val addressType = addressType ?: return DeliveryAddressFormFieldsState.Initial
        val addressForms = AddressType.buildAddressFormsV2(false)
        val fields = addressForms[addressType]
            .orEmpty()
            .filterNotNull()
            .filterNot { field -> field.id in typeaheadResolvedFieldIds }
            .map { field ->
                mutableStateOf(
                    field.copy(text = getLocationTypeFieldValue(this, field.id))
                )
            }
        return DeliveryAddressFormFieldsState.Success(
            fields,
            addressType,
            typeaheadLocationTypeOptions
        )
    }

    private fun trackOrderTimingSelection(eventName: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = eventName
        )
    }

    private fun updateButtonState() {
        if (_isLaterOptionSelected.value) {
            _buttonState.value = ConfirmServiceMethodButtonState.ScheduleServiceMethod
        } else {
            _buttonState.value = ConfirmServiceMethodButtonState.ConfirmServiceMethod
        }
    }

    private fun updateButtonStateLoading() {
        if (_isLaterOptionSelected.value) {
            _buttonState.value = ConfirmServiceMethodButtonState.SchedulingServiceMethod
        } else {
            _buttonState.value = ConfirmServiceMethodButtonState.ConfirmingServiceMethod
        }
    }

    private fun updateFullAddressData(city: String?, state: String?) {
        city?.let {
            state?.let {
                fullAddressData = fullAddressData?.copy(
                    city = city,
                    state = state
                )
            }
        }
    }

    /**
     * A non-blank saved time wanted selects Later and checks that time against the store.
     * Otherwise the picker is prepared for a date and its slots are loaded.
     */
    private suspend fun updateFutureTimeContent() {
        val timeWanted = getTimeWantedUseCase.get()
        if (!timeWanted.isNullOrBlank()) {
            enableFutureOrder()
            prepareToFetchStoreAvailabilityByTimeWanted(timeWanted)
        } else {
            prepareDateToFetchStoreAvailabilityByDate()
        }
    }

    /**
     * The flag given to each FutureTimeError is whether that part is blank, so a filled part
     * clears its earlier error.
     */
    private fun updateFutureTimeStateError(currentFutureTime: FutureTimeState) {
        val dateError = FutureTimeError(currentFutureTime.currentSelectedDate.isBlank())
        val timeError = FutureTimeError(currentFutureTime.currentSelectedTime.isBlank())
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = currentFutureTime.copy(
                dateError = dateError,
                timeError = timeError,
            )
        )
    }

    /**
     * Clears any pending notification first, then rebuilds the picker from its current values with
     * true as the second argument, the form this ViewModel writes whenever future orders are
     * unavailable.
     */
    private fun updateFutureTimeStateNoFutureOrders() {
        _notificationState.value =
            ConfirmServiceMethodNotificationState.Initial

        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            _futureTimeState.value.getFutureTime(),
            true
        )
    }

    /**
     * Hides the section (Initial) for null data or for addresses that do not qualify, and
     * otherwise rebuilds the fields from the data.
     */
    private fun updateLocationTypeFieldsState(
        fullAddressData: DeliveryAddressFullAddressData?,
    ) {
        _locationTypeFieldsState.value = if (fullAddressData == null || !fullAddressData.shouldShowLocationTypeSection()) {
            DeliveryAddressFormFieldsState.Initial
        } else {
            fullAddressData.toLocationTypeFieldsState()
        }
    }

    /**
     * Choosing Later loads the picker content; choosing Now only resets the two flags and keeps
     * the picker state.
     */
    private fun updateOrderTiming(isLaterSelected: Boolean) {
        if (isLaterSelected) {
            enableFutureOrder()
            viewModelScope.launch {
                updateFutureTimeContent()
            }
        } else {
            disableFutureOrder()
        }
    }

    /**
     * Ignored when the id is not a known AddressType, when there is no address, or when no form is
     * shown. Typed values are merged before sanitizing, so values that fit the new type survive.
     * The form is then rebuilt, and choosing CAMPUS_BASE hides it.
     */
    private fun updateSelectedAddressType(addressTypeId: String) {
        val addressType = AddressType.safeValueOf(addressTypeId) ?: return
        val currentAddressData = fullAddressData ?: return
        val currentLocationTypeData =
            _locationTypeFieldsState.value.formData ?: return
        fullAddressData = currentAddressData.mergeLocationTypeFields(
            currentForm = currentLocationTypeData.currentForm
        ).sanitizeForAddressType(addressType)
        updateLocationTypeFieldsState(fullAddressData)
    }

    /**
     * The card text comes from the address helpers and is empty for null data. The estimated wait
     * is shown only when the flag is on, and otherwise it is an empty string.
     */
    private fun updateStoreState(
        store: StoreData,
        fullAddressData: DeliveryAddressFullAddressData? = null,
        isEstimatedWaitMinutesEnabled: Boolean
    ) {
        val address = fullAddressData?.getAddress().orEmpty()
        val addressDetails = fullAddressData?.getAddressDetails().orEmpty()
        val etaMinutes = store.etaMinutes.toIntOrNull().orZero()
        val estimatedWaitMinutes =
            if (isEstimatedWaitMinutesEnabled) store.estimatedWaitMinutes.orEmpty() else ""
        _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Success(
            description = address,
            title = addressDetails,
            time = etaMinutes,
            estimatedWaitTime = estimatedWaitMinutes,
            storeHours = store.openLabel,
            isStoreOpen = store.isOpen,
        )
    }

    /**
     * Replaces the time list and the selected date together, keeping the picker's other values.
     */
    private fun updateTimeOptions(date: String, timeOptions: List<String>) {
        val currentFutureTime = _futureTimeState.value.getFutureTime()
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = currentFutureTime.copy(
                currentSelectedDate = date,
                timeOptions = timeOptions,
            )
        )
    }

    private fun updateTimeOptionsLoadingState(isLoading: Boolean) {
        val currentFutureTime = _futureTimeState.value.getFutureTime()
        _futureTimeState.value = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = currentFutureTime.copy(isTimeOptionsLoading = isLoading)
        )
    }

    private fun validateDeliveryStore(currentStoreId: String?): Boolean {
        return if (currentStoreId.isNullOrBlank()) {
            showErrorNotification()
            updateButtonState()
            false
        } else {
            true
        }
    }

    private fun validateFutureOrderSelectedTimeAndDate(currentFutureTime: FutureTimeState) {
        if (currentFutureTime.currentSelectedDate.isBlank() ||
            currentFutureTime.currentSelectedTime.isBlank()
        ) {
            updateFutureTimeStateError(currentFutureTime)
            updateButtonState()
        }
    }

    /**
     * Single entry point for UI events. Every branch returns at once and any work continues in
     * coroutines, so outcomes arrive only through the flows. Initialize must come first: until
     * then fullAddressData is null and confirming only shows the error toast.
     */
    override fun dispatch(event: ConfirmDeliveryAddressEvent) {
        when (event) {
            is ConfirmDeliveryAddressEvent.Initialize -> {
                // The address is stored before the form and fetch steps, so both they and any
                // later confirmation use it.
                fullAddressData = event.fullAddressData
                updateLocationTypeFieldsState(event.fullAddressData)
                fetchStore(
                    fullAddressData = event.fullAddressData
                )
            }

            is ConfirmDeliveryAddressEvent.OnAddressTypeChanged -> {
                updateSelectedAddressType(addressTypeId = event.addressType)
            }

            is ConfirmDeliveryAddressEvent.OnFutureTimeChangedDate -> {
                onFutureTimeChangedDate(
                    futureTimeState = event.futureTimeState,
                    dateInMilliSec = event.dateInMilliSec
                )
            }

            is ConfirmDeliveryAddressEvent.OnFutureTimeChangedTime -> {
                onFutureTimeChangedTime(
                    futureTimeState = event.futureTimeState,
                    time = event.time
                )
            }

            is ConfirmDeliveryAddressEvent.OnConfirmDeliveryRemovingDeal -> {
                confirmDeliveryAddress(
                    forceRemoveDeal = true
                )
            }

            is ConfirmDeliveryAddressEvent.OnConfirmChangeStore -> {
                confirmDeliveryAddress(
                    forceChangeStore = true
                )
            }

            is ConfirmDeliveryAddressEvent.OnOrderTimingChanged -> {
                onOrderTimingChanged(
                    isLaterSelected = event.isLaterSelected,
                    eventNameForAnalytics = event.eventNameForAnalytics
                )
            }

            is ConfirmDeliveryAddressEvent.OnSaveAddressToggleChanged -> {
                // Unchecking empties the nickname, so checking the toggle again starts with a
                // blank nickname.
                _saveMyAddressState.value = event.isChecked
                if (!event.isChecked) {
                    _saveMyAddressNicknameState.value = ""
                }
                analyticsInteractor.trackElementClicked(
                    category = AnalyticsCategory.BUTTON,
                    name = "Add to my Saved Addresses toggle"
                )
            }

            is ConfirmDeliveryAddressEvent.OnNicknameChanged -> {
                _saveMyAddressNicknameState.value = event.nickname
            }

            is ConfirmDeliveryAddressEvent.OnShowStoreInfoPressed -> {
                // Both values are null when no store has loaded yet.
                _actionState.value = ConfirmDeliveryAddressActionState.NavigateToStoreInfo(
                    storeId = currentSelectedStoreData?.id,
                    isOpen = currentSelectedStoreData?.isOpen,
                )
            }

            is ConfirmDeliveryAddressEvent.OnConfirmDelivery -> {
                confirmDeliveryAddress()
            }

            is ConfirmDeliveryAddressEvent.ClearAll -> {
                // Resets the states the screen renders. The picker state, the Later flag, the
                // order-timing flag, the save toggle, the nickname, fullAddressData and the
                // selected store keep their values.
                _actionState.value = ConfirmDeliveryAddressActionState.Initial
                _confirmServiceMethodStoreState.value = ConfirmServiceMethodStoreState.Initial
                _buttonState.value = ConfirmServiceMethodButtonState.Initial
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
                _shouldShowFutureTimeDateAndTime.value = false
                _deliveryAddressLatLngState.value = null
                _locationTypeFieldsState.value = DeliveryAddressFormFieldsState.Initial
            }

            is ConfirmDeliveryAddressEvent.ClearNotification -> {
                _notificationState.value = ConfirmServiceMethodNotificationState.Initial
            }
        }
    }
}
