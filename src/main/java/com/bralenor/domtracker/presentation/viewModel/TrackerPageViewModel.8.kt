package com.bralenor.domtracker.presentation.viewModel

import android.content.ActivityNotFoundException
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.extensions.openSms
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.domtracker.domain.model.OcpProgramName
import com.bralenor.domtracker.extension.contactInfoValidations
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.presentation.state.updateClaimRewardsBanner
import com.bralenor.domtracker.presentation.view.TrackerViewPageState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TrackerPageViewModel(
    val analyticsInteractor: AnalyticsInteractor,
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    override val coroutineContext: CoroutineContext,
    ) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    fun fetchAutoClaimedOfferTileIfNeeds() {
        if (uiState.value.orderInformation?.hasCOT3Offer().isTrue()) {
            fetchCOTAutoClaimTiles(uiState.value.orderInformation?.email.orEmpty())
        }
    }

    fun fetchBounceBackOffer(programName: OcpProgramName) {
        launch(coroutineContext) {
            fetchBounceBackOfferTask(programName)
        }
    }

    fun fetchInitialData(
        orderInformation: OrderInformation?,
        tip: Double?,
        giftCardAmount: Double?,
        remainderAmount: Double?,
        actionTrack: String,
        orderTrackerDetails: OrderTrackerDetails?,
        storeId: String,
    ) {
        // Without order information the page is driven only by tracker details, so sign-up,
        // rewards banner, auto-claim and bounce-back steps are skipped; an absent store order id
        // is passed as an empty string.
        if (orderInformation == null) {
            setupOrderTrackerDetails(orderTrackerDetails)
            fetchStJudeTrackerTileIfNeeds(storeId, orderTrackerDetails?.storeOrderId.orEmpty())
            fetchTechTesterTileIfNeeds()
        } else {
            // Order information is stored first because the auto-claim, sign-up and rewards steps
            // that follow read it back from the UI state.
            setupOrderInformation(orderInformation, tip, giftCardAmount, remainderAmount)
            fetchAutoClaimedOfferTileIfNeeds()
            showSignUpViewIfNeeds()
            showClaimRewardsBannerIfNeeds()
            fetchBounceBackOffer(OcpProgramName.OCP)
            fetchTechTesterTileIfNeeds()
            fetchStJudeTrackerTileIfNeeds(storeId, orderInformation.storeOrderId)
        }

        // These steps run on both branches, whether or not order information was given.
        fetchOrderTrackDetailFallback()
        fetchStoreProfile(storeId)
        showDIGCardIfNeeds(
            dispatchType = orderTrackerDetails?.dispatchType,
            serviceMethod = ServiceMethod.entries.firstOrNull {
                it.rawValue.equals(orderInformation?.serviceMethod, true)
            },
        )
    }

    fun fetchStJudeTrackerTileIfNeeds(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            fetchStJudeTrackerTileTask(storeOrderId, storeId)
        }
    }

    fun fetchStoreProfile(storeId: String) {
        launch(coroutineContext) {
            fetchStoreProfileTask(storeId)
        }
    }

    fun fetchSurveyInfo(actionTrack: String) {
        // Unlike the other fetches, this runs in viewModelScope rather than the injected coroutine
        // context.
        viewModelScope.launch {
            fetchSurveyInfoTask(actionTrack)
        }
    }

    fun getAddressToShowOnTile(
        state: TrackerViewPageState,
        uiState: TrackerViewPageUIState,
    ): String {
        // Carryout orders show the store address; otherwise the delivery address from order
        // information wins, and the tracker-details address is used only when there is no order
        // information or its address is null.
        val address = if (state.dispatchType.isCarryout()) {
            uiState.storeProfileInfo?.toFormattedAddress.orEmpty()
        } else {
            (if (uiState.orderInformation != null) uiState.deliveryAddress else null)
                ?: uiState.orderTrackerDetails?.deliveryAddress
        }
        // The result is never null: a missing address becomes an empty string before the delimiter
        // pattern is stripped.
        return ADDRESS_DELIMITER.replace(address.orEmpty(), "")
    }
    fun getRatingQuestions(storeId: String, storeOrderId: String,
                           phoneNumber: String, phoneExtension: String?) {
        // When the review tile feature is off nothing is requested and the loading flag is left
        // untouched.
        if (uiState.value.reviewTileFeatureEnabled) {
            // The loading flag is set synchronously, before the coroutine starts, so the UI shows
            // loading at once.
            _uiState.update { it.copy(isRatingQuestionsLoading = true) }
            launch(coroutineContext) {
                getRatingQuestionsTask(
                    storeId,
                    storeOrderId,
                    phoneNumber,
                    phoneExtension
                )
            }
        }
    }
    fun handleSignUpRequest(
        signupRequestState: PresentationRequestState<SignUpResult>,
    ) {
        // An error clears any earlier claim message as well as stopping the loading indicator.
        when (signupRequestState) {
            is PresentationRequestState.Loading -> {
                _uiState.updateClaimRewardsBanner {
                    copy(
                        isSignUpLoading = true,
                    )
                }
            }
            is PresentationRequestState.Success -> {
                val signupClaimMessage = signupRequestState.data.signupClaimMessage
                _uiState.updateClaimRewardsBanner {
                    copy(
                        isSignUpLoading = false,
                        signUpClaimMessage = signupClaimMessage,
                    )
                }
            }
            is PresentationRequestState.Error -> {
                _uiState.updateClaimRewardsBanner {
                    copy(
                        isSignUpLoading = false,
                        signUpClaimMessage = null,
                    )
                }
            }
        }
    }

    fun notifyIamHere(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            notifyIamHereTask(storeId, storeOrderId)
        }
    }

    fun notifyIamHereV2(storeId: String, actionTrack: String) {
        launch(coroutineContext) {
            notifyIamHereV2Task(storeId, actionTrack)
        }
    }

    fun notifyPickUpWindow(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            notifyPickUpWindowTask(storeId, storeOrderId)
        }
    }

    fun onNotificationPermissionResult(granted: Boolean, storeOrderGuid: String, isFutureOrder: Boolean) {
        // The request state is reset to idle on every result, granted or not, so the permission
        // prompt is not shown again.
        _uiState.update {
            it.copy(
                notificationPermissionResultRequestState = NotificationPermissionState.Idle,
                isNotificationPermissionGranted = granted,
            )
        }
        // Push opt-in is tracked and the post-order subscription made only when permission was
        // granted.
        if (granted) {
            analyticsInteractor.trackPushOptIn()
            subscribePostOrderPush(storeOrderGuid, isFutureOrder)
        }
    }

    fun onReportIssue(context: Context) {
        val orderStatus = _uiState.value.orderTrackerDetails?.orderStatus
        // A completed order opens the web flow; any other status, including an unknown one, only
        // flags the text-driver action.
        if (orderStatus == OrderStatus.COMPLETE) {
            openDIGWebFlow(context)
        }
        else {
            _uiState.update { it.copy(isTextDriverClicked = true) }
        }
    }

    fun onTextYourDriverClick(context: Context) {
        val phoneNumber = uiState.value.orderTrackerDetails?.driverPhoneNumber
        // A null or blank driver number does nothing; a device with no SMS app is ignored
        // silently.
        if (!phoneNumber.isNullOrBlank()) {
            try {
                context.openSms(phoneNumber)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    fun openNotificationSettings() {
        notificationsPermissionUseCase.openNotificationSettings()
    }

    fun optInOffers(storeId: String, storeOrderId: String, orderId: String) {
        // An invalid phone number stops here, before the opt-in state is set to loading or
        // enrollment is sent.
        if (!validatePhoneNumber()) return
        _uiState.update { it.copy(optInOffers = PresentationRequestState.Loading()) }
        enrollRealTimeUpdates(storeId, storeOrderId, orderId)
    }

    fun refreshNotificationPermissionState() {
        _uiState.update {
            it.copy(
                isNotificationPermissionGranted = notificationsPermissionUseCase.isNotificationPermissionGranted(),
            )
        }
    }

    fun setupContactInfoValidations() {
        // A null or empty market phone mask both fall back to the default phone-number mask, so
        // the validations always get a usable mask.
        val phoneMask = marketConfigRepository.phoneMask()?.let {
            if (it.isNotEmpty()) {
                GenericInputMask.Custom(it)
            } else {
                GenericInputMask.PHONE_NUMBER
            }
        } ?: GenericInputMask.PHONE_NUMBER

        _uiState.update { state ->
            state.copy(
                phoneInfoFormState = state.phoneInfoFormState.copy(
                    phoneNumberMask = phoneMask,
                    validations = contactInfoValidations(phoneMask.mask)[ContactInfoValidationType.PHONE_NUMBER].orEmpty()
                )
            )
        }
    }

}
