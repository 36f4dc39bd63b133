package com.bralenor.domcheckout.presentation.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.bralenor.domcheckout.domain.checkout.CreateCopyAndPaySessionUseCase
import com.bralenor.domcheckout.domain.checkout.PlaceOrderUseCase
import com.bralenor.domcheckout.domain.checkout.TokenizeCardUseCase
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitUseCase
import com.bralenor.domcheckout.domain.savedCard.SavedCardAdapter
import com.bralenor.domcheckout.domain.stjude.StJudeRoundUpCheckoutUseCase
import com.bralenor.domcheckout.domain.usecase.CashAppUseCase
import com.bralenor.domcheckout.domain.usecase.ChangeServiceMethodUseCase
import com.bralenor.domcheckout.domain.usecase.CheckPaymentIntentUseCase
import com.bralenor.domcheckout.domain.usecase.CheckoutDataUseCase
import com.bralenor.domcheckout.domain.usecase.CreateTipConfigUseCase
import com.bralenor.domcheckout.domain.usecase.DeleteCreditCardUseCase
import com.bralenor.domcheckout.domain.usecase.FetchBrainTreeTokenUseCase
import com.bralenor.domcheckout.domain.usecase.GetCustomerCardsUseCase
import com.bralenor.domcheckout.domain.usecase.JalvafenDataCollectorUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcheckout.domain.usecase.PointsRedemption2FAUseCase
import com.bralenor.domcheckout.domain.usecase.UpdateCreditCardUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoUseCase
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.CvvPreCheckFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCase
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.CheckoutViewState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.utils.ValidationType
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCase
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import com.bralenor.domcheckout.domain.usecase.ValidatePaymentTypeForCartUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Checkout view model: stores the injected use cases, builds the form, UI and event state flows,
// and starts the initial store and address load followed by the feature checks.
class CheckoutViewModel(

    private val application: Application,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val checkoutDataUseCase: CheckoutDataUseCase,
    private val placeOrderUseCase: PlaceOrderUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val tokenizeCardUseCase: TokenizeCardUseCase,
    private val cardValidator: CardValidator,
    private val getCustomerCardsUseCase: GetCustomerCardsUseCase,
    private val updateDispatchInfoUseCase: UpdateDispatchInfoUseCase,
    private val changeServiceMethodUseCase: ChangeServiceMethodUseCase,
    private val signUpUseCase: SignUpCustomerUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val localOrderUseCase: LocalOrderUseCase,
    private val paymentLimitUseCase: PaymentLimitUseCase,
    private val giftCardsUseCase: GiftCardsUseCase,
    private val savedCardAdapter: SavedCardAdapter,
    private val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    private val updateCreditCardUseCase: UpdateCreditCardUseCase,
    private val paypalUseCase: PaypalUseCase,
    private val venmoUseCase: VenmoUseCase,
    private val cashAppUseCase: CashAppUseCase,
    private val fetchBrainTreeTokenUseCase: FetchBrainTreeTokenUseCase,
    private val tokenKey: String,
    private val pointsRedemption2FAUseCase: PointsRedemption2FAUseCase,
    private val autoTrackerOrderPageReleaseFlagUseCase: AutoTrackerOrderPageReleaseFlagUseCase,
    private val checkPaymentIntentUseCase: CheckPaymentIntentUseCase,
    private val stJudeRoundUpCheckoutUseCase: StJudeRoundUpCheckoutUseCase,
    private val jalvafenDataCollectorUseCase: JalvafenDataCollectorUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val checkoutWithStepsReleaseFlagUseCase: CheckoutWithStepsReleaseFlagUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val handleInvalidPaymentFeatureFlagUseCase: HandleInvalidPaymentFeatureFlagUseCase,
    private val cvvPreCheckFeatureFlagUseCase: CvvPreCheckFeatureFlagUseCase,
    private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    private val startPazeUseCase: StartPazeCheckoutUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val futureOrderChargeMessageFeatureFlagUseCase: FutureOrderChargeMessageFeatureFlagUseCase,
    private val backendPaymentMethodsForFutureOrderFeatureFlagUseCase: BackendPaymentMethodsForFutureOrderFeatureFlagUseCase,
    private val trackerSession: TrackerSession,
    private val createTipConfigUseCase: CreateTipConfigUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val getPasswordPolicyUseCase: GetPasswordPolicyUseCase,
    override val coroutineContext: CoroutineContext,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    private val removeDealUseCase: RemoveDealUseCase,
    private val enablePreSelectedPaymentFeatureFlagUseCase: EnablePreSelectedPaymentFeatureFlagUseCase,
    private val validatePaymentTypeForCartUseCase: ValidatePaymentTypeForCartUseCase,
    private val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    private val googlePayEnabledUseCase: GooglePayUseCase,
    private val createCopyAndPaySessionUseCase: CreateCopyAndPaySessionUseCase,
    private val storageInteractor: LegacyStorageInteractor,
    private val sendPushOptInOnPlaceOrderFeatureFlagUseCase: SendPushOptInOnPlaceOrderFeatureFlagUseCase,
) : ViewModel(), CoroutineScope {

    // The view starts in the Regular state until checkCheckoutViewState in init updates it.
    private val _viewState = MutableStateFlow<CheckoutViewState>(CheckoutViewState.Regular)
    val viewState: StateFlow<CheckoutViewState> = _viewState.asStateFlow()

    // Each validation type maps to at most one job, because the map holds one value per key.
    // Putting a new job under a key that is already present replaces the stored reference but does
    // not cancel the old job.
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job>()

    private val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState())
    val vehicleInfoFormState: StateFlow<VehicleInfoFormState> = _vehicleInfoFormState.asStateFlow()

    // The email opt-in setting is read once when the view model is built and then shared by the
    // contact form and the rewards form. Both start from the same value, and a later change to the
    // market config does not reach either form.
    private val requiresEmailOptInSelection: Boolean =
        marketConfigRepository.requiresEmailOptInSelection()
    private val _contactInfoFormState =
        MutableStateFlow(
            ContactInfoFormState(
                requiresEmailOptInSelection = requiresEmailOptInSelection
            )
        )
    val contactInfoFormState: StateFlow<ContactInfoFormState> = _contactInfoFormState.asStateFlow()

    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState.asStateFlow()

    // The card being edited has its own form state, apart from the new-card form. Edits to a saved
    // card therefore leave the entry form untouched.
    private val _editingCardFormState = MutableStateFlow(CardInfoFormState())
    val editingCardFormState: StateFlow<CardInfoFormState> = _editingCardFormState.asStateFlow()

    // The leave-at-the-door option is read from the market config once, at construction. The
    // delivery form keeps this starting value for the life of the view model.
    private val _deliveryInfoFormState = MutableStateFlow(
        DeliveryInfoFormState(
            leaveItAtTheDoorEnabled = marketConfigRepository.leaveItAtTheDoorEnabled(),
        )
    )
    val deliveryInfoFormState: StateFlow<DeliveryInfoFormState> = _deliveryInfoFormState.asStateFlow()

    // The password policy is fetched once and passed into the starting rewards state.
    private val passwordPolicy = getPasswordPolicyUseCase()
    private val _dominosRewardsState =
        MutableStateFlow(
            DominosRewardsState(
                requiresEmailOptInSelection = requiresEmailOptInSelection,
                passwordPolicy = passwordPolicy,
            )
        )
    val dominosRewardsState: StateFlow<DominosRewardsState> = _dominosRewardsState.asStateFlow()

    private val _strictPasswordDominosRewardsState = MutableStateFlow(
        StrictPasswordState()
    )
    val strictPasswordDominosRewardsState: StateFlow<StrictPasswordState> =
        _strictPasswordDominosRewardsState.asStateFlow()

    // The tip error starts as null, meaning there is no error. Only the view model can see it; the
    // tip UI gets its state through tipState.
    private val _tipErrorState = MutableStateFlow<TipError?>(null)

    private val _tipState = MutableStateFlow(TipUIState())
    val tipState = _tipState.asStateFlow()
    private val _giftCardState = MutableStateFlow(GiftCardsUIState())
    val giftCardState = _giftCardState.asStateFlow()
    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())
    val thirdPartyUIState = _thirdPartyUIState.asStateFlow()
    private val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState =_uiState.asStateFlow()
    private val _stJudeCheckoutCardState = MutableStateFlow(StJudeCheckoutCardState())
    val stJudeCheckoutCardState = _stJudeCheckoutCardState.asStateFlow()
    // These are MutableSharedFlow instances built with no replay and no buffer. An emit suspends
    // until every active collector has received the value. If no collector is active, the event is
    // dropped instead of being kept for a later subscriber.
    private val _checkoutNavigationEvents = MutableSharedFlow<Unit>()
    val checkoutNavigationEvents: SharedFlow<Unit> = _checkoutNavigationEvents.asSharedFlow()
    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())
    val pointsRedemption2FA: StateFlow<PointsRedemption2FAFormState> = _pointsRedemption2FA.asStateFlow()
    // Scroll requests follow the same rule: they are one-shot and not replayed to collectors that
    // subscribe later.
    private val _checkoutScrollEvents = MutableSharedFlow<Unit>()
    val checkoutScrollEvents: SharedFlow<Unit> = _checkoutScrollEvents.asSharedFlow()
    // Revalidation requests are one-shot in the same way, with no replay.
    private val _revalidateCardsEvent = MutableSharedFlow<Unit>()
    val revalidateCardsEvent: SharedFlow<Unit> = _revalidateCardsEvent.asSharedFlow()
    // The intent check results are held in a set, so adding the same string twice keeps only one
    // entry.
    private var _checkIntentResult: MutableSet<String> = mutableSetOf()
    // These three values come from the saved card adapter once, at construction, and are typed
    // Any. A caller that reads them has to cast them to the expected type.
    var checkStatus: Any= savedCardAdapter.checkStatus()
    var checkExpirationDate: Any= savedCardAdapter.checkExpirationDate()
    var checkTitle: Any= savedCardAdapter.checkTitle()


    init {
        // This runs before the load coroutine is launched, so the view state is settled before the
        // store and address data arrive.
        checkCheckoutViewState()
        // Loads the store info and the current address into the UI state.
        launch(coroutineContext) {
            // The store info and the address are read inside the update lambda, so both suspend
            // calls finish before the state is replaced. The address is only the first value
            // emitted by its flow; later address changes do not reach this field through this
            // coroutine.
            _uiState.update { state ->
                state.copy(
                    storeInfo = getInfoStoreUseCase.get(),
                    addressInfo = addressInfoUseCase.getAddressInfoState().first()
                )
            }
        }

        // The observers and the flag checks start after the load coroutine is launched, so they
        // can run before the store and address fields are filled. Nothing they write should assume
        // those fields are set.
        observeCustomerInfoUpdate()
        observeCartInformation()
        checkIfIsEstimatedWaitMinutesFeatureEnabled()
        checkIfIsOrderSettingsFeatureFlagEnabled()
        checkIfCartCheckoutSavingsEnhancementsFlagEnabled()
        checkIfFutureOrderChargeMessageFeatureFlagEnabled()
        // The Jalvafen SDK is started last in init, after every state flow it might touch has been
        // built by the property initializers above.
        initializeJalvafenSdk()

    }

}
