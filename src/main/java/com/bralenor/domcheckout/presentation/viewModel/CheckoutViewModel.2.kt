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
import com.bralenor.domcheckout.domain.usecase.ValidatePaymentTypeForCartUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoUseCase
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.CvvPreCheckFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCase
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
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
import com.bralenor.domcommons.utils.ValidationType
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCase
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Checkout screen state holder. Each form section exposes a read-only StateFlow over a private
 * MutableStateFlow, so only this class can change it. Coroutines launched from this scope run on
 * coroutineContext, which defaults to Dispatchers.IO and is not tied to viewModelScope.
 */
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
    private val tokenKey: String? = null,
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
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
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

    // Required payment type from deal removal prompt
    private var _requiredPaymentTypeFromDeal: String? = null

    // Read-only view of the payment type picked up from the deal removal prompt. It stays null
    // until a prompt sets the backing field.
    private val requiredPaymentTypeFromDeal: String?
        get() = _requiredPaymentTypeFromDeal

    // Pending payment method selection after deal removal
    private var pendingPaymentMethodAfterDealRemoval: com.bralenor.domcommons.domain.models.PaymentMethodItem? =
        null

    // When true, the deal removal prompt is skipped. It starts false, so the prompt applies by
    // default.
    private var shouldBypassDealRemovalPrompt: Boolean = false

    // Starts as DisplayState.Update() rather than empty, so a collector always gets a value right
    // away.
    private val _viewState =
        MutableStateFlow<DisplayState<CheckoutForm, CheckoutUpdateForm>>(DisplayState.Update())
    val viewState: StateFlow<DisplayState<CheckoutForm, CheckoutUpdateForm>> = _viewState

    // At most one entry per ValidationType. Putting a new Job for a type replaces the reference to
    // the old one without cancelling it, so any cancellation has to be done by the caller before
    // the new Job is stored.
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job?>()

    private val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState.INITIAL)
    val vehicleInfoFormState: StateFlow<VehicleInfoFormState?> = _vehicleInfoFormState
    // Always false as declared, because a val with an initializer can never change.
    private val requiresEmailOptInSelection: Boolean = false

    private val _contactInfoFormState = MutableStateFlow(ContactInfoFormState.INITIAL)
    val contactInfoFormState: StateFlow<ContactInfoFormState?> = _contactInfoFormState

    private val _cardInfoFormState = MutableStateFlow(CardInfoFormState.INITIAL)
    val cardInfoFormState: StateFlow<CardInfoFormState?> = _cardInfoFormState

    private val _editingCardFormState = MutableStateFlow(EditingCardFormState.INITIAL)
    val editingCardFormState: StateFlow<EditingCardFormState?> = _editingCardFormState

    private val _deliveryInfoFormState = MutableStateFlow(DeliveryInfoFormState())
    val deliveryInfoFormState: StateFlow<DeliveryInfoFormState?> = _deliveryInfoFormState

    // Always null as declared, because it is a val.
    private val passwordPolicy: PasswordPolicy? = null

    private val _dominosRewardsState = MutableStateFlow<DominosRewardsState?>(null)
    val dominosRewardsState: StateFlow<DominosRewardsState?> = _dominosRewardsState

    // Starts true. A collector sees strict password mode before any policy is loaded.
    private val _strictPasswordDominosRewardsState = MutableStateFlow(true)
    val strictPasswordDominosRewardsState: StateFlow<Boolean?> =
        _strictPasswordDominosRewardsState

    // Private with no public flow over it, so no outside collector can see the tip error state.
    private val _tipErrorState = MutableStateFlow(false)

    private val _tipState = MutableStateFlow(TipState.INITIAL)
    val tipState: StateFlow<TipState> = _tipState

    private val _giftCardState = MutableStateFlow(GiftCardState.INITIAL)
    val giftCardState: StateFlow<GiftCardState?> = _giftCardState

    private val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState.INITIAL)
    val thirdPartyUIState: StateFlow<ThirdPartyUIState?> = _thirdPartyUIState

    internal val _uiState = MutableStateFlow(CheckoutUIState.INITIAL)
    val uiState: StateFlow<CheckoutUIState?> = _uiState

    private val _stJudeCheckoutCardState = MutableStateFlow(
        STJudeCheckoutCardState.INITIAL
    )
    val stJudeCheckoutCardState: StateFlow<STJudeCheckoutCardState?> =
        _stJudeCheckoutCardState

    // MutableSharedFlow() with no replay and no buffer: emit suspends until every collector takes
    // the event, and an event emitted while nobody collects is dropped. Navigation events are
    // therefore one-shot and are not replayed after the screen re-subscribes.
    private val _checkoutNavigationEvents = MutableSharedFlow<CheckoutNavigationEvent>()
    val checkoutNavigationEvents: SharedFlow<CheckoutNavigationEvent?> =
        _checkoutNavigationEvents

    // Starts HIDDEN, so the 2FA prompt is not shown until a state is pushed.
    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAState.HIDDEN)
    val pointsRedemption2FA: StateFlow<PointsRedemption2FAState?> = _pointsRedemption2FA

    // Same no-replay, no-buffer shape as the navigation events, so a scroll request sent before
    // the screen collects is lost.
    private val _checkoutScrollEvents = MutableSharedFlow<CheckoutScrollEvent>()
    val checkoutScrollEvents: SharedFlow<CheckoutScrollEvent?> = _checkoutScrollEvents

    /**
     * Fires when the saved cards have to be revalidated.
     */
    private val _revalidateCardsEvent = MutableSharedFlow<Unit?>()
    // Nullable Unit so the event can be emitted as either Unit or null. Like the other shared
    // flows it has no replay, so only current collectors hear it.
    val revalidateCardsEvent: SharedFlow<Unit?> = _revalidateCardsEvent

    // Reads cartInteractor.getLocal() on every access instead of storing a value, so each read
    // reflects the current cart and can be null.
    val cartFlow: CheckoutCart? get() = cartInteractor.getLocal()

    // A set, so adding the same CheckIntent more than once keeps a single entry.
    private val _checkIntentResult = mutableSetOf<CheckIntent>()

    // Prefix match. With status "APPROVED_X" and key "APPROVED" it returns true, and an empty key
    // matches any status.
    private val checkStatus: (String, String) -> Boolean = { status, key -> status.startsWith(key) }

    // True only for a non-null date with at least one non-whitespace character. Null, "" and "   "
    // all give false.
    private val checkExpirationDate: (String?) -> Boolean = { date -> !date.isNullOrBlank() }

    // Uses Kotlin == (equals, null-safe). Two nulls compare as true, and a null against a non-null
    // value compares as false.
    private val checkTitle: (String?, String?) -> Boolean = { title, expected -> title == expected }
}
