/*
 * Runs an order-tracking flow keyed on a customer phone number. It fills a contact form, asks the
 * tracker use case for that phone's orders and picks the screen to show: the search form, an order
 * list or a single order's tracker. Entry points (both checkCustomerTrackers overloads and the
 * public searchOrders) write the phone into the form state, then call fetchOrderTrackerInfo. Its
 * success handler either loads one order's details or routes to a list or the search form, and
 * every failure goes to handleOrderTrackerError. All results land in two StateFlows. The first
 * route goes into startDestination, and later moves go into currentDestination until cleanRoute
 * clears it.
 */
package com.bralenor.domsettings.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.common.digitsOnly
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.OrderTrackerInfo
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.domain.usecase.tracker.TrackerUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domsettings.navigation.TrackerRoutes
import com.bralenor.domsettings.presentation.state.ContactInfoFormState
import com.bralenor.domsettings.presentation.state.TrackerUIState
import com.bralenor.domsettings.presentation.state.utils.ContactInfoValidationType
import com.bralenor.domsettings.presentation.state.utils.ValidationType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, so every launch below runs in the injected coroutineContext
 * (Dispatchers.IO unless another is passed). State is therefore written from background threads
 * through MutableStateFlow.update, which retries its lambda until a compare-and-set succeeds.
 */
class TrackerViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val trackerUseCase: TrackerUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    private val getTermsUseCase: GetTermsUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * Latest validation job per field; a new call for the same field overwrites the stored entry.
     */
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job>()

    /**
     * The endless location collector, kept so a new checkCustomerTrackers call and onCleared can
     * cancel it.
     */
    private var userLocationJob: Job? = null

    private val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())
    val contactInfoFormState: StateFlow<ContactInfoFormState> = _contactInfoFormState.asStateFlow()

    private val _uiState = MutableStateFlow(TrackerUIState())
    val uiState: StateFlow<TrackerUIState> = _uiState.asStateFlow()

    /**
     * A multiple-orders request searches with the phone it carries, and a single-order request
     * goes straight to that order's details. Any other variant only sets the search form as the
     * start screen, with no request.
     */
    fun checkCustomerTrackers(externalTrackerDetails: ExternalTrackerDetails) {
        when (externalTrackerDetails) {
            is ExternalTrackerDetails.TrackerMultipleOrders -> searchOrders(externalTrackerDetails)
            is ExternalTrackerDetails.TrackerSingleOrder -> fetchTrackerDetails(externalTrackerDetails)
            else -> _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
        }
    }

    /**
     * Without external details, the phone comes from stored customer info; if there is none, the
     * user starts on the search form and nothing is requested.
     */
    fun checkCustomerTrackers() {
        // Keeps the UI state in sync with the user's location
        userLocationJob?.cancel()
        userLocationJob = launch(coroutineContext) {
            // This collect does not end on its own, so the coroutine stays active until it is
            // cancelled. Each call to this method replaces the previous collector.
            userLocationUseCase.userLocationState.collect { state ->
                _uiState.update { it.copy(userLocation = state.successOrNull()) }
            }
        }
        // Runs alongside the location collector; the customer-info lookup does not wait for any
        // location update.
        launch(coroutineContext) {
            val info = customerInfoInteractor.getCustomerInfo()

            if (info == null) {
                _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
            } else {
                // The extension is reset to empty because only a phone number is taken from the
                // customer info.
                _contactInfoFormState.update {
                    it.copy(
                        phoneNumber = info.phoneFormatted(),
                        phoneExtension = "",
                    )
                }
                // Set before the search starts; every success and error handler below resets it to
                // false.
                _uiState.update { it.copy(isOrderTrackerRequested = true) }
                fetchOrderTrackerInfo()
            }
        }
    }

    fun searchOrders() {
        // Returns before touching loading flags or launching anything when validation rejects the
        // form.
        if (anyFieldIsInvalid()) return
        // Clears a previous "no results" state so it does not show while the new search runs.
        _uiState.update { it.copy(isSearchPending = true, isEmptyResult = false) }
        fetchOrderTrackerInfo()
    }

    /**
     * A null extension from the external details is stored as an empty string, matching what the
     * form holds elsewhere.
     */
    private fun searchOrders(trackerDetails: ExternalTrackerDetails.TrackerMultipleOrders) {
        _contactInfoFormState.update { state ->
            state.copy(
                phoneNumber = trackerDetails.phoneNumber,
                phoneExtension = trackerDetails.phoneExtension.orEmpty(),
            )
        }
        _uiState.update { it.copy(isOrderTrackerRequested = true) }
        fetchOrderTrackerInfo()
    }

    /**
     * isLoading and the selected order are set synchronously before the request starts, so the UI
     * knows which order is loading. Success leads to handleTrackerDetailsSuccess and failure to
     * handleOrderTrackerError.
     */
    fun fetchTrackerDetails(orderTrackerInfo: OrderTrackerInfo) {
        _uiState.update { it.copy(isLoading = true, orderTrackerInfo = orderTrackerInfo) }
        launch(coroutineContext) {
            // Unlike fetchOrderTrackerInfo, the phone number is read inside the coroutine; it is
            // likewise reduced to digits. Missing order id or action track are sent as empty strings.
            trackerUseCase.getOrderTrackerDetails(
                customerPhoneNumber = _contactInfoFormState.value.phoneNumber.digitsOnly(),
                customerPhoneExtension = _contactInfoFormState.value.phoneExtension,
                storeOrderId = orderTrackerInfo.storeOrderId ?: "",
                actionTrack = orderTrackerInfo.actionTrack ?: "",
            ).toPresentationState({ handleTrackerDetailsSuccess(it) }, { handleOrderTrackerError() })
        }
    }

    private fun fetchTrackerDetails(trackerDetails: ExternalTrackerDetails.TrackerSingleOrder) {
        _contactInfoFormState.update { state ->
            state.copy(
                phoneNumber = trackerDetails.localOrder.phoneNumber,
                phoneExtension = trackerDetails.localOrder.phoneExtension,
            )
        }
        // The single order becomes an OrderTrackerInfo, so it follows the same details path as an
        // order picked from the list.
        val orderData = OrderTrackerInfo(
            storeId = trackerDetails.localOrder.storeId,
            storeOrderId = trackerDetails.localOrder.storeOrderId,
            actionTrack = trackerDetails.actionTracker,
        )
        _uiState.update { it.copy(orderTrackerInfo = orderData, isOrderTrackerRequested = true) }

        fetchTrackerDetails(orderTrackerInfo = orderData)
    }

    /**
     * Exactly one order skips the list and loads its details; isLoading stays true until that
     * second request ends. For example, 0 orders routes to SearchOrders with isEmptyResult true,
     * and 3 orders routes to OrderList.
     */
    private fun handleOrderTrackerInfoSuccess(trackerOrderList: List<OrderTrackerInfo>) {
        if (trackerOrderList.size == 1) {
            fetchTrackerDetails(trackerOrderList.first())
        } else {
            val destination = handleDestination(trackerOrderList)
            _uiState.update {
                it.copy(
                    isSearchPending = false,
                    isLoading = false,
                    isEmptyResult = trackerOrderList.isEmpty(),
                    orderList = trackerOrderList,
                    isOrderTrackerRequested = false,
                )
            }

            // startDestination is written only once, for the first screen. Later results navigate
            // through currentDestination instead.
            if (uiState.value.startDestination == null) {
                _uiState.update { it.copy(startDestination = destination) }
            } else {
                _uiState.update { it.copy(currentDestination = destination) }
            }
        }
    }

    /**
     * Always routes to TrackerOrder, using the same first-route versus later-route rule as the
     * list handler.
     */
    private fun handleTrackerDetailsSuccess(orderTrackerDetails: OrderTrackerDetails) {
        val trackerOrder = TrackerRoutes.TrackerOrder
        _uiState.update {
            it.copy(
                isSearchPending = false,
                isLoading = false,
                trackerDetails = orderTrackerDetails,
                isOrderTrackerRequested = false,
            )
        }

        if (uiState.value.startDestination == null) {
            _uiState.update { it.copy(startDestination = trackerOrder) }
        } else {
            _uiState.update { it.copy(currentDestination = trackerOrder) }
        }
    }

    /**
     * Called only for list sizes other than 1, so the else branch means an empty result.
     */
    private fun handleDestination(orderList: List<OrderTrackerInfo>): TrackerRoutes {
        return if (orderList.size > 1) {
            TrackerRoutes.OrderList
        } else {
            TrackerRoutes.SearchOrders
        }
    }

    /**
     * On failure the current screen stays and the search error toast is raised. SearchOrders
     * becomes the start route only when no route has been chosen yet.
     */
    private fun handleOrderTrackerError() {
        _uiState.update {
            it.copy(
                isSearchPending = false,
                isLoading = false,
                isSearchErrorVisible = true,
                isOrderTrackerRequested = false,
            )
        }
        if (uiState.value.startDestination == null) {
            _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
        }
    }

    private fun fetchOrderTrackerInfo() {
        _uiState.update { it.copy(isLoading = true) }
        // The phone and extension are read before launching, so edits made while the request runs
        // do not change what is sent.
        val phoneNumber = _contactInfoFormState.value.phoneNumber.digitsOnly()
        val phoneExtension = _contactInfoFormState.value.phoneExtension
        launch(coroutineContext) {
            trackerUseCase.getOrderTrackerInfo(
                customerPhoneNumber = phoneNumber,
                customerPhoneExtension = phoneExtension,
            ).toPresentationState({ handleOrderTrackerInfoSuccess(it) }, { handleOrderTrackerError() })
        }
    }

    fun cleanTrackerDetails() {
        // Clears both the loaded details and the selected order, so a later details request starts
        // from nothing.
        _uiState.update { it.copy(trackerDetails = null, orderTrackerInfo = null) }
    }

    fun newSearch() {
        // Clears only the phone fields; the validations and error info in the form state are kept.
        _contactInfoFormState.update {
            it.copy(phoneNumber = "", phoneExtension = "")
        }
    }

    // Validates the field after the given delay and stores its error info
    fun triggerContactInfoAsyncValidation(
        field: ContactInfoValidationType,
        delayTime: Long = 1000L,
    ) {
        // After delayTime, this re-validates just this field inside update, so it works on the
        // newest form state. A null result from validateFields is stored as an empty
        // GenericInputErrorInfo, so the field always has an entry afterwards.
        fieldValidationJobs[field] = launch(coroutineContext) {
            delay(delayTime)
            _contactInfoFormState.update { state ->
                val currentErrorInfo = state.errorInfo.toMutableMap()
                val errorMap = state.validateFields(field) ?: GenericInputErrorInfo()
                currentErrorInfo[field] = errorMap
                state.copy(errorInfo = currentErrorInfo)
            }
        }
    }

    fun onContactInfoStateChanged(newState: ContactInfoFormState) {
        // The whole form state is replaced by the caller's copy, including validations and error
        // info.
        _contactInfoFormState.value = newState
        // Editing the form hides any earlier "no orders" message.
        _uiState.update { it.copy(isEmptyResult = false) }
    }

    private fun anyFieldIsInvalid(): Boolean {
        // Starts validation of every field with no delay, then decides from the form's
        // canSearchOrders flag.
        ContactInfoValidationType.entries.forEach { triggerContactInfoAsyncValidation(it, delayTime = 0L) }
        return !_contactInfoFormState.value.canSearchOrders
    }

    fun setupContactInfoValidations(
        validations: Map<ContactInfoValidationType, List<Validation>>,
    ) {
        // Validation rules come from the caller; validateFields reads them from this form state.
        _contactInfoFormState.update { state ->
            state.copy(validations = validations)
        }
    }

    fun loadTermsOfUse() {
        // Opening the terms hides any search error toast and marks the terms request as loading.
        _uiState.update {
            it.copy(isSearchErrorVisible = false, termsOfUseState = PresentationRequestState.Loading())
        }
        launch(coroutineContext) {
            val result = getTermsUseCase.getTermsOfUse()
            result.toPresentationState(
                { terms ->
                    _uiState.update {
                        // On success the terms text is stored and the terms view is shown.
                        it.copy(
                            isTermsOfUseErrorVisible = false,
                            termsOfUse = terms,
                            isTermsOfUseVisible = true,
                            termsOfUseState = PresentationRequestState.Success(Unit),
                        )
                    }
                },
                {
                    _uiState.update {
                        // On failure only the error toast and state are set; isTermsOfUseVisible
                        // is left unchanged.
                        it.copy(
                            isTermsOfUseErrorVisible = true,
                            termsOfUseState = PresentationRequestState.Error(),
                        )
                    }
                },
            )
        }
    }

    fun closeTermsOfUse() {
        _uiState.update { it.copy(isTermsOfUseVisible = false) }
    }

    fun dismissTermsOfUseErrorToast() {
        _uiState.update { it.copy(isTermsOfUseErrorVisible = false) }
    }

    fun dismissSearchErrorToast() {
        _uiState.update { it.copy(isSearchErrorVisible = false) }
    }

    fun cleanRoute() {
        // Clears a consumed navigation target, so the same route is not acted on again.
        _uiState.update { it.copy(currentDestination = null) }
    }

    override fun onCleared() {
        // Stops the location collector, which would otherwise keep collecting, because it runs in
        // this class's own scope rather than in viewModelScope.
        userLocationJob?.cancel()
        super.onCleared()
    }
}
