/*
 * Drives the order-tracking screens. It keeps a phone number and extension in a contact form
 * state, looks up the orders for that phone, and then either loads the details of a single order
 * or shows a list or the search form. Work starts from `checkCustomerTrackers` (with externally
 * supplied order data or the stored customer) or from a user search through `searchOrders`. Every
 * network call runs in a coroutine on this class's own context. Each result updates two state
 * flows: one for the form and one for the UI. The first navigation result is written to
 * `startDestination`, and later results are written to `nextRoute`.
 */
package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.tracker.TrackerDetailsUseCase
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domcommons.utils.ValidationType
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domtracker.domain.model.OrderTrackerInfo
import com.bralenor.domtracker.domain.usecase.TrackerInfoUseCase
import com.bralenor.domtracker.extension.contactInfoValidations
import com.bralenor.domtracker.navigation.TrackerRoutes
import com.bralenor.domtracker.presentation.ContactInfoFormState
import com.bralenor.domtracker.presentation.state.TrackerUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * All coroutines here are started with `launch(coroutineContext)` on this class as the scope, so
 * the constructor's `coroutineContext` (default `Dispatchers.IO`) decides where every request and
 * validation job runs.
 */
class TrackerViewModel(
    private val customerInfoInteractor: CustomerInfoInteractor,
    internal val trackerDetailsUseCase: TrackerDetailsUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    internal val trackerInfoUseCase: TrackerInfoUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {
    /**
     * Keeps the most recently launched validation job for each field; each new trigger for the
     * same field overwrites its entry.
     */
    private val fieldValidationJobs: MutableMap<ValidationType, Job?> = mutableMapOf()

    /**
     * Exposed as `internal` so other code in the module can read and write it; requests read the
     * phone number and extension straight from its current value.
     */
    internal val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())

    val contactInfoFormState: StateFlow<ContactInfoFormState> = _contactInfoFormState.asStateFlow()

    /**
     * Carries loading flags (`blockView`, `showPreloadingState`, `isSearching`), toast flags and
     * the routes that the navigation layer consumes.
     */
    internal val _uiState = MutableStateFlow(TrackerUIState())
    val uiState: StateFlow<TrackerUIState> = _uiState.asStateFlow()

    /**
     * The form must be filled before the details call, because the public overload reads the phone
     * number and extension from the form state when its coroutine runs.
     */
    private fun fetchTrackerDetails(trackerSingleOrder: ExternalTrackerDetails.TrackerSingleOrder) {
        _contactInfoFormState.update {
            it.copy(
                phoneNumber = trackerSingleOrder.localOrder.phoneNumber,
                phoneExtension = trackerSingleOrder.localOrder.phoneExtension,
            )
        }
        val orderTrackerInfo =
            OrderTrackerInfo(
                storeId = trackerSingleOrder.localOrder.storeId,
                storeOrderId = trackerSingleOrder.localOrder.storeOrderId,
                actionTrack = trackerSingleOrder.actionTracker,
            )
        _uiState.update {
            it.copy(
                selectedOrderTrackerInfo = orderTrackerInfo,
                showPreloadingState = true,
            )
        }
        fetchTrackerDetails(orderTrackerInfo)
    }

    /**
     * Blocks the view and records the selected order, then requests its details. A null
     * `storeOrderId` or `actionTrack` is sent as an empty string. A success goes to
     * `handleTrackerDetailsSuccess` and any failure goes to `handleOrderTrackerError`.
     */
    fun fetchTrackerDetails(orderTrackerInfo: OrderTrackerInfo) {
        _uiState.update {
            it.copy(
                blockView = true,
                selectedOrderTrackerInfo = orderTrackerInfo,
            )
        }
        launch(coroutineContext) {
            val result =
                trackerDetailsUseCase.getOrderTrackerDetails(
                    phoneNumber = contactInfoFormState.value.phoneNumber,
                    phoneExtension = contactInfoFormState.value.phoneExtension,
                    storeOrderId = orderTrackerInfo.storeOrderId ?: "",
                    actionTracker = orderTrackerInfo.actionTrack ?: "",
                )
            result.toPresentationState(
                { handleTrackerDetailsSuccess(it) },
                { handleOrderTrackerError() },
            )
        }
    }

    /**
     * Any other `ExternalTrackerDetails` subtype starts the flow at the search screen without
     * making a request.
     */
    fun checkCustomerTrackers(externalTrackerDetails: ExternalTrackerDetails) {
        when (externalTrackerDetails) {
            is ExternalTrackerDetails.TrackerMultipleOrders -> searchOrders(externalTrackerDetails)
            is ExternalTrackerDetails.TrackerSingleOrder -> fetchTrackerDetails(externalTrackerDetails)
            else -> {
                _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
            }
        }
    }

    /**
     * Starts two independent coroutines. The first keeps collecting location updates into
     * `storeInfo`, which is set to null whenever the state is not a success. The second loads the
     * customer and, if one exists, searches with that customer's phone; if none exists, the flow
     * starts at the search screen.
     */
    fun checkCustomerTrackers() {
        launch(coroutineContext) {
            userLocationUseCase.getUserLocationState().collect {
                _uiState.update { state ->
                    state.copy(storeInfo = it.successOrNull())
                }
            }
        }
        launch(coroutineContext) {
            val customerInfo =
                customerInfoInteractor.getCustomerInfo()
            if (customerInfo != null) {
                // A customer without a phone number is searched with an empty string after
                // formatting.
                val phone = customerInfo.phone.orEmpty()
                _contactInfoFormState.update {
                    it.copy(
                        phoneNumber = formatPhoneNumberUseCase(phone),
                        phoneExtension = "",
                    )
                }
                _uiState.update { it.copy(showPreloadingState = true) }
                // Clearing the start destination makes the next successful or failed result set
                // `startDestination` rather than `nextRoute`.
                cleanStartDestination()
                fetchOrderTrackerInfo()
            } else {
                _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
            }
        }
    }

    private fun searchOrders(externalTrackerDetails: ExternalTrackerDetails.TrackerMultipleOrders) {
        val phone = externalTrackerDetails.phoneNumber
        // A missing extension is stored as an empty string, the same value `checkCustomerTrackers`
        // uses when it prefills the form.
        val phoneExtension = externalTrackerDetails.phoneExtension ?: ""
        _contactInfoFormState.update {
            it.copy(
                phoneNumber = phone,
                phoneExtension = phoneExtension,
            )
        }
        _uiState.update { it.copy(showPreloadingState = true) }
        fetchOrderTrackerInfo()
    }

    /**
     * User-initiated search: it stops before any request if validation fails, and hides an earlier
     * empty-result toast before fetching.
     */
    fun searchOrders() {
        if (anyFieldIsInvalid()) return
        _uiState.update { it.copy(isSearching = true, showEmptyResultToast = false) }
        fetchOrderTrackerInfo()
    }

    fun cleanRoute() {
        _uiState.update { it.copy(nextRoute = null) }
    }

    fun cleanStartDestination() {
        _uiState.update { it.copy(startDestination = null) }
    }

    fun cleanTrackerDetails() {
        _uiState.update {
            it.copy(
                orderTrackerDetails = null,
                selectedOrderTrackerInfo = null,
            )
        }
    }

    fun closeTermsOfUse() {
        _uiState.update {
            it.copy(showTermsOfUse = false)
        }
    }

    fun dismissSearchErrorToast() {
        _uiState.update {
            it.copy(showErrorToast = false)
        }
    }

    /**
     * Clears only the phone number and extension; error info, masks and UI state stay as they are.
     */
    fun newSearch() {
        _contactInfoFormState.update {
            it.copy(phoneNumber = "", phoneExtension = "")
        }
    }

    /**
     * Replaces the whole form state, including validations and error info, with the caller's copy.
     */
    fun onContactInfoStateChanged(newState: ContactInfoFormState) {
        _contactInfoFormState.value =
            newState
        _uiState.update { it.copy(showEmptyResultToast = false) }
    }

    /**
     * Uses the market's phone mask when it is non-null and non-empty, and otherwise the default
     * phone mask. The validations are built from the chosen mask's pattern, so this must run
     * before fields are validated.
     */
    fun setupContactInfoValidations() {
        val marketCountryCodeMask = marketConfigRepository.phoneMask()

        val phoneMask =
            if (!marketCountryCodeMask.isNullOrEmpty()) {
                GenericInputMask.Custom(marketCountryCodeMask)
            } else {
                GenericInputMask.PHONE_NUMBER
            }

        _contactInfoFormState.update {
            it.copy(
                phoneMask = phoneMask,
                validations = contactInfoValidations(phoneMask.mask),
            )
        }
    }

    fun showTermsOfUse() {
        _uiState.update {
            it.copy(showTermsOfUse = true)
        }
    }

    fun trackButtonClick(label: String) {
        analyticsInteractor.trackElementClicked(
            AnalyticsCategory.BUTTON,
            label,
        )
    }

    fun triggerContactInfoAsyncValidation(
        field: ContactInfoValidationType,
        delayTime: Long = DpzConstants.VALIDATION_DELAY,
    ) {
        // After `delayTime`, the job stores the field's validation result in `errorInfo`. A null
        // result is stored as an empty `GenericInputErrorInfo`, which replaces any earlier error
        // for that field.
        fieldValidationJobs[field] =
            launch(coroutineContext) {
                delay(delayTime)
                // `update` applies the change atomically, so jobs for different fields that finish
                // together do not drop each other's entries.
                _contactInfoFormState.update { state ->
                    val newMap =
                        state.errorInfo.toMutableMap().apply {
                            put(field, state.validateFields(field) ?: GenericInputErrorInfo())
                        }
                    state.copy(errorInfo = newMap)
                }
            }
    }

    /**
     * Triggers validation of every field with no delay so that errors appear, and returns true
     * when the current form state does not allow a search.
     */
    private fun anyFieldIsInvalid(): Boolean {
        ContactInfoValidationType.entries.forEach {
            triggerContactInfoAsyncValidation(it, DpzConstants.NO_DELAY)
        }
        return !_contactInfoFormState.value.canSearchOrders
    }

    /**
     * Blocks the view before the request. The digits-only phone number and the extension are
     * captured before launching, so later edits to the form do not change this request.
     */
    private fun fetchOrderTrackerInfo() {
        _uiState.update { it.copy(blockView = true) }
        val phoneNumber = _contactInfoFormState.value.phoneNumber.digitsOnly()
        val phoneExtension = _contactInfoFormState.value.phoneExtension
        launch(coroutineContext) {
            val result =
                trackerInfoUseCase.getOrderTrackerInfo(
                    phoneNumber = phoneNumber,
                    phoneExtension = phoneExtension,
                )
            result.toPresentationState(
                { handleOrderTrackerInfoSuccess(it) },
                { handleOrderTrackerError() },
            )
        }
    }

    /**
     * More than one order leads to the list and zero orders to the search screen. For example, 3
     * orders give `OrderList`, and 0 give `SearchOrders` together with the empty-result toast.
     */
    private fun handleDestination(orderList: List<OrderTrackerInfo>): TrackerRoutes {
        return if (orderList.size > 1) TrackerRoutes.OrderList else TrackerRoutes.SearchOrders
    }

    /**
     * Clears every loading flag and shows the error toast. The search screen becomes the start
     * only if no start destination exists yet, so a screen that is already open stays where it is.
     */
    internal fun handleOrderTrackerError() {
        _uiState.update {
            it.copy(
                blockView = false,
                isSearching = false,
                showErrorToast = true,
                showPreloadingState = false,
            )
        }
        if (uiState.value.startDestination == null) {
            _uiState.update { it.copy(startDestination = TrackerRoutes.SearchOrders) }
        }
    }

    /**
     * Exactly one order skips the list and goes straight to a details request, keeping `blockView`
     * on until that request ends. Any other count clears loading and stores the list.
     */
    internal fun handleOrderTrackerInfoSuccess(trackerOrderList: List<OrderTrackerInfo>) {
        if (trackerOrderList.size == 1) {
            fetchTrackerDetails(trackerOrderList.first())
        } else {
            val destination = handleDestination(trackerOrderList)
            _uiState.update {
                it.copy(
                    isSearching = false,
                    blockView = false,
                    showEmptyResultToast = trackerOrderList.isEmpty(),
                    orderTrackerInfoList = trackerOrderList,
                    showPreloadingState = false,
                )
            }
            // The first result defines the start screen, and later results are sent as
            // `nextRoute`, which the caller clears with `cleanRoute` once it has navigated.
            if (uiState.value.startDestination == null) {
                _uiState.update { it.copy(startDestination = destination) }
            } else {
                _uiState.update {
                    it.copy(
                        nextRoute = destination,
                    )
                }
            }
        }
    }

    /**
     * Every details success targets the order tracker screen and stores the details. The route is
     * placed the same way as in `handleOrderTrackerInfoSuccess`.
     */
    internal fun handleTrackerDetailsSuccess(orderTrackerDetails: OrderTrackerDetails) {
        val destination = TrackerRoutes.TrackerOrder
        _uiState.update {
            it.copy(
                isSearching = false,
                blockView = false,
                orderTrackerDetails = orderTrackerDetails,
                showPreloadingState = false,
            )
        }
        if (uiState.value.startDestination == null) {
            _uiState.update { it.copy(startDestination = destination) }
        } else {
            _uiState.update { it.copy(nextRoute = destination) }
        }
    }
}
