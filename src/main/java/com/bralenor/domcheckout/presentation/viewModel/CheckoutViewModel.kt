/*
 * Holds and changes all checkout screen state. The contact, vehicle, delivery, card, rewards, tip,
 * gift card, third-party wallet and 2FA forms each live in their own MutableStateFlow, while
 * _uiState carries the cart, payment options, selection and the canCheckout flag. User input comes
 * in through the on*Changed, autofill and trigger*Validation methods. These write a form flow and
 * then call validateInput, which recomputes canCheckout from every form. setupCart and
 * fetchCheckoutInfo load the cart-dependent payment options, and onPlaceOrder checks wallet
 * sign-in and canCheckout before placing the order. Navigation and scroll requests leave through
 * two shared flows that the screen collects.
 */
package com.bralenor.domcheckout.presentation.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData
import com.bralenor.domcheckout.domain.cardvalidation.CardValidator
import com.bralenor.domcheckout.domain.checkout.CreateCopyAndPaySessionUseCase
import com.bralenor.domcheckout.domain.checkout.PlaceOrderUseCase
import com.bralenor.domcheckout.domain.checkout.TokenizeCardUseCase
import com.bralenor.domcheckout.domain.checkout.toContactInfoInput
import com.bralenor.domcheckout.domain.checkout.toPaymentInput
import com.bralenor.domcheckout.domain.giftcards.GiftCardsUseCase
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcheckout.domain.model.PushNotifyInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.toGiftCardBalanceInput
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcheckout.domain.model.payment.tokenize
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.model.tip.calculateTipPercentage
import com.bralenor.domcheckout.domain.model.toCreditCardInfo
import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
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
import com.bralenor.domcheckout.domain.usecase.KountDataCollectorUseCase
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
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardPresentation
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.expirationDate
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.status
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.title
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayWalletResponse
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateCashAppState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateGooglePayState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePaypalState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updatePazeState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.updateVenmoState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.data.CashAppInfo
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.data.expiration
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.event.CheckoutScrollEvent
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.CheckoutViewState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DELAY_FOR_A_SECOND
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.updateThirdPartyPaymentCapability
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcheckout.presentation.state.utils.giftCardValidation
import com.bralenor.domcheckout.presentation.state.utils.pointsRedemption2FAValidations
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcheckout.presentation.state.utils.tipValidation
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domcommons.domain.models.isStrict
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.error
import com.bralenor.domcommons.domain.state.successOrNull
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
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.components.strictPassword.validation.StrictPasswordFactory
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domcommons.utils.ValidationType
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCase
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.error
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bralenor.domcheckout.presentation.viewModel.triggerCardInfoAsyncValidation as cardInfoValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerContactInfoAsyncValidation as contactInfoValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerEditingCardInfoAsyncValidation as editingCardInfoValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerGiftCardInfoAsyncValidation as giftCardInfoValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerRewardsAsyncValidation as rewardsAsyncValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerSecurityCodeValidation as securityCodeValidation
import com.bralenor.domcheckout.presentation.viewModel.triggerVehicleInfoAsyncValidation as vehicleInfoValidation

/**
 * Number of saved cards at which updateSavedCustomerCards sets isReachedSavedCardLimit. A customer
 * with 10 saved cards has reached it; one with 9 has not.
 */
private const val SAVED_CARD_LIMIT = 10
private const val PAZE_VERIFIED = "PAZE Verified"
private const val PAZE_UNVERIFIED = "PAZE Unverified"
private const val GOOGLE_PAY_PROCEEDED = "Google Pay Proceeded"
private const val GOOGLE_PAY_NOT_PROCEEDED = "Google Pay Not Proceeded"

/**
 * Checkout screen state holder. Each form section exposes a read-only StateFlow over a private
 * MutableStateFlow, so only this class can change it. Coroutines launched from this scope run on
 * coroutineContext, which defaults to Dispatchers.IO and is not tied to viewModelScope.
 */
// Checkout view model: stores the injected use cases, builds the form, UI and event state flows,
// and starts the initial store and address load followed by the feature checks.
@Suppress("ConstParameter", "TooManyFunctions", "LongParameterList")
class CheckoutViewModel(
    private val application: Application,
    private val customerInfoInteractor: CustomerInfoInteractor,
    internal val checkoutDataUseCase: CheckoutDataUseCase,
    internal val placeOrderUseCase: PlaceOrderUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val tokenizeCardUseCase: TokenizeCardUseCase,
    private val cardValidator: CardValidator,
    private val getCustomerCardsUseCase: GetCustomerCardsUseCase,
    internal val updateDispatchInfoUseCase: UpdateDispatchInfoUseCase,
    internal val changeServiceMethodUseCase: ChangeServiceMethodUseCase,
    internal val signUpUseCase: SignUpCustomerUseCase,
    internal val analyticsInteractor: AnalyticsInteractor,
    private val localOrderUseCase: LocalOrderUseCase,
    private val paymentLimitUseCase: PaymentLimitUseCase,
    internal val giftCardsUseCase: GiftCardsUseCase,
    internal val savedCardAdapter: SavedCardAdapter,
    internal val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    internal val updateCreditCardUseCase: UpdateCreditCardUseCase,
    internal val paypalUseCase: PaypalUseCase,
    private val venmoUseCase: VenmoUseCase,
    private val cashAppUseCase: CashAppUseCase,
    private val fetchBrainTreeTokenUseCase: FetchBrainTreeTokenUseCase,
    private val tokenKey: String? = null,
    private val pointsRedemption2FAUseCase: PointsRedemption2FAUseCase,
    private val autoTrackerOrderPageReleaseFlagUseCase: AutoTrackerOrderPageReleaseFlagUseCase,
    internal val checkPaymentIntentUseCase: CheckPaymentIntentUseCase,
    internal val stJudeRoundUpCheckoutUseCase: StJudeRoundUpCheckoutUseCase,
    internal val kountDataCollectorUseCase: KountDataCollectorUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val checkoutWithStepsReleaseFlagUseCase: CheckoutWithStepsReleaseFlagUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val handleInvalidPaymentFeatureFlagUseCase: HandleInvalidPaymentFeatureFlagUseCase,
    internal val cvvPreCheckFeatureFlagUseCase: CvvPreCheckFeatureFlagUseCase,
    private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    private val startPazeUseCase: StartPazeCheckoutUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val futureOrderChargeMessageFeatureFlagUseCase: FutureOrderChargeMessageFeatureFlagUseCase,
    private val backendPaymentMethodsForFutureOrderFeatureFlagUseCase: BackendPaymentMethodsForFutureOrderFeatureFlagUseCase,
    private val trackerSession: TrackerSession,
    internal val createTipConfigUseCase: CreateTipConfigUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val getPasswordPolicyUseCase: GetPasswordPolicyUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    private val removeDealUseCase: RemoveDealUseCase,
    private val enablePreSelectedPaymentFeatureFlagUseCase: EnablePreSelectedPaymentFeatureFlagUseCase,
    private val validatePaymentTypeForCartUseCase: ValidatePaymentTypeForCartUseCase,
    internal val formatPhoneNumberUseCase: FormatPhoneNumberUseCase,
    private val googlePayEnabledUseCase: GooglePayUseCase,
    internal val createCopyAndPaySessionUseCase: CreateCopyAndPaySessionUseCase,
    private val storageInteractor: LegacyStorageInteractor,
    private val sendPushOptInOnPlaceOrderFeatureFlagUseCase: SendPushOptInOnPlaceOrderFeatureFlagUseCase,
) : ViewModel(), CoroutineScope {


    // Required payment type from deal removal prompt
    private var _requiredPaymentTypeFromDeal: String? = null

    private val requiredPaymentTypeFromDeal: String?
        get() = _requiredPaymentTypeFromDeal

    // Pending payment method selection after deal removal
    private var pendingPaymentMethodAfterDealRemoval: com.bralenor.domcommons.domain.models.PaymentMethodItem? =
        null

    // One-shot flag set in onDealRemovalDialogConfirmed after a deal is removed. The next
    // onSelectedPaymentMethod call clears it and applies the choice directly, so the cart
    // payment-type check does not run again for that choice.
    private var shouldBypassDealRemovalPrompt: Boolean = false

    // Starts as Regular so the screen has a layout at once; checkCheckoutViewState replaces it
    // with WithSteps when the release flag answers true.
    private val _viewState =
        MutableStateFlow<CheckoutViewState>(CheckoutViewState.Regular)
    val viewState: StateFlow<CheckoutViewState> = _viewState

    // Latest validation job per field. Keys from the card, contact, gift card, rewards and vehicle
    // enums share this one map, and storing a new job only replaces the reference kept for that
    // key.
    private val fieldValidationJobs = mutableMapOf<ValidationType, Job?>()

    // Internal rather than private so the validation extension functions in this package can write
    // field errors into it; the same holds for the other internal flows below.
    internal val _vehicleInfoFormState = MutableStateFlow(VehicleInfoFormState())
    val vehicleInfoFormState: StateFlow<VehicleInfoFormState> = _vehicleInfoFormState
    internal val requiresEmailOptInSelection: Boolean = false

    internal val _contactInfoFormState = MutableStateFlow(ContactInfoFormState())
    val contactInfoFormState: StateFlow<ContactInfoFormState> = _contactInfoFormState

    // Form for entering a new card, including the copy-and-pay session. getNewCreditCardInfo
    // tokenizes from it when the saved-card list is not shown.
    internal val _cardInfoFormState = MutableStateFlow(CardInfoFormState())
    val cardInfoFormState: StateFlow<CardInfoFormState> = _cardInfoFormState

    // Separate card form for editing an existing saved card, so edits leave the new-card form
    // untouched. accountVerified here becomes true only through onEditingCardPaymentChanged or
    // onAccountVerified.
    internal val _editingCardFormState = MutableStateFlow(CardInfoFormState())
    val editingCardFormState: StateFlow<CardInfoFormState> = _editingCardFormState

    // Delivery options. leaveAtTheDoor is read when cash is chosen, because cash combined with
    // leave-at-the-door opens the restrictions dialog instead of selecting cash.
    private val _deliveryInfoFormState = MutableStateFlow(DeliveryInfoFormState())
    val deliveryInfoFormState: StateFlow<DeliveryInfoFormState> = _deliveryInfoFormState

    // The market's password policy, as held in the rewards state.
    private val passwordPolicy: PasswordPolicy get() = _dominosRewardsState.value.passwordPolicy

    // Rewards sign-up form: password, confirmation fields, selected sign-up option, the market
    // password policy and field errors. validateInput reads canSignUp from it for guests who chose
    // option 0.
    internal val _dominosRewardsState = MutableStateFlow(DominosRewardsState())
    val dominosRewardsState: StateFlow<DominosRewardsState> = _dominosRewardsState

    // Strict password requirements shown under the rewards password; empty until setupStrictPassword fills them.
    private val _strictPasswordDominosRewardsState = MutableStateFlow(StrictPasswordState())
    val strictPasswordDominosRewardsState: StateFlow<StrictPasswordState> =
        _strictPasswordDominosRewardsState

    // True while the last setTipAmount call carried a validation error. validateInput puts the
    // negation into canCheckout, so one invalid custom tip blocks the order.
    private val _tipErrorState = MutableStateFlow(false)

    // Custom-tip entry state: preset tip data, the typed input, its error and the percentage hint
    // shown beside it.
    private val _tipState = MutableStateFlow(TipUIState())
    val tipState: StateFlow<TipUIState> = _tipState

    // Gift card section: applied cards, balance due after gift cards, form visibility, acceptance
    // flags and field validations.
    internal val _giftCardState = MutableStateFlow(GiftCardsUIState())
    val giftCardState: StateFlow<GiftCardsUIState> = _giftCardState

    // Per-provider wallet states (PayPal, Venmo, Cash App, Paze, Google Pay), plus the shared
    // braintreeToken and request state. The update*State helpers change one provider's sub-state
    // at a time.
    internal val _thirdPartyUIState = MutableStateFlow(ThirdPartyUIState())
    val thirdPartyUIState: StateFlow<ThirdPartyUIState> = _thirdPartyUIState

    // Main screen state: cart, payment options with their selected flags, selected payment type,
    // saved cards, shimmers, dialogs and canCheckout. Methods that change the selection also
    // recompute each option's selected flag from selectedPaymentType.
    internal val _uiState = MutableStateFlow(CheckoutUIState())
    val uiState: StateFlow<CheckoutUIState> = _uiState

    internal val _stJudeCheckoutCardState = MutableStateFlow(StJudeCheckoutCardState())
    val stJudeCheckoutCardState: StateFlow<StJudeCheckoutCardState> =
        _stJudeCheckoutCardState

    // Default MutableSharedFlow with no replay and no buffer. emit suspends until every current
    // collector takes the event, and an event emitted while nothing collects is lost.
    internal val _checkoutNavigationEvents = MutableSharedFlow<CheckoutNavigationEvent>()
    val checkoutNavigationEvents: SharedFlow<CheckoutNavigationEvent> =
        _checkoutNavigationEvents

    private val _pointsRedemption2FA = MutableStateFlow(PointsRedemption2FAFormState())
    val pointsRedemption2FA: StateFlow<PointsRedemption2FAFormState> = _pointsRedemption2FA

    // Scroll requests use the same unbuffered kind of flow, so they reach the screen only while it
    // is collecting.
    private val _checkoutScrollEvents = MutableSharedFlow<CheckoutScrollEvent>()
    val checkoutScrollEvents: SharedFlow<CheckoutScrollEvent> = _checkoutScrollEvents

    /**
     * Fires when the saved cards have to be revalidated.
     */
    private val _revalidateCardsEvent = MutableSharedFlow<Unit?>()
    val revalidateCardsEvent: SharedFlow<Unit?> = _revalidateCardsEvent


    // Intents returned for the current checkout; hasIntent reads this set. It is a plain set, not
    // a flow, so the UI sees its effect only through the values checkIntentForCheckout copies into
    // _uiState and _pointsRedemption2FA.
    internal val _checkIntentResult = mutableSetOf<CheckIntent>()

    // A saved card's status (default, expired, invalid) against the store's accepted cards.
    val checkStatus: (SavedCustomerCard, List<AcceptableCard>) -> CardStatus = { card, acceptableCards -> card.status(acceptableCards) }

    // A saved card's expiry as the saved-card list shows it ("MM/yy").
    val checkExpirationDate: (SavedCustomerCard) -> String = { card -> card.expirationDate() }

    // A saved card's row title (its type and last four digits).
    val checkTitle: (SavedCustomerCard, Context) -> String = { card, context -> card.title(context) }

    // Construction starts every load at once: view-state flag, store and address, customer and
    // cart observers, four feature flags and the data collector SDK. Each runs in its own
    // coroutine, so their writes to _uiState land in no fixed order.
    init {
        checkCheckoutViewState()
        // Loads the store info and the current address into the UI state.
        launch(coroutineContext) {
            // update is inline, so the two suspending reads run inside its lambda. If another
            // coroutine changes _uiState before the compare-and-set, the lambda runs again and
            // both values are fetched a second time.
            _uiState.update { state ->
                state.copy(
                    storeInfo = getInfoStoreUseCase.get(),
                    userAddress = addressInfoUseCase.getAddressInfoState().first()
                )
            }
        }

        // Both observers call loadInfoForLoggedInUser on every customer or cart change. That loads
        // saved cards, or picks the default card, for logged-in users paying by card.
        observeCustomerInfoUpdate()
        observeCartInformation()
        checkIfIsEstimatedWaitMinutesFeatureEnabled()
        checkIfIsOrderSettingsFeatureFlagEnabled()
        checkIfCartCheckoutSavingsEnhancementsFlagEnabled()
        checkIfFutureOrderChargeMessageFeatureFlagEnabled()
        initializeKountSdk()

    }


    // Launched on viewModelScope with this class's context added. The default context holds only a
    // dispatcher, so with it the coroutine stays a child of viewModelScope and is cancelled when
    // the ViewModel is cleared.
    private fun checkCheckoutViewState() {
        viewModelScope.launch(coroutineContext) {
            val viewState = if (checkoutWithStepsReleaseFlagUseCase.isReleaseFlagEnabled()) {
                CheckoutViewState.WithSteps
            } else {
                CheckoutViewState.Regular
            }
            _viewState.value = viewState
        }
    }

    /**
     * Looks up a 2FA error in the given [DomainResult] and updates the 2FA form's input error
     * and attempts-exceeded state, then revalidates the input.
     *
     * Uses [MutableStateFlow.compareAndSet] to ensure atomic updates and prevent race conditions.
     *
     * @param result the [DomainResult] from the failed redemption call; may or may not be a 2FA error.
     */
    internal fun checkFor2FAError(result: DomainResult<out Any>) {
        // find2FAError runs inside the update lambda and can run again if the update retries.
        // resendDisabled is true only when the error reports an expired code attempt limit; a
        // result with no error gives null and so false.
        _pointsRedemption2FA.update {
            val attemptLimitError = pointsRedemption2FAUseCase.find2FAError(result)
            it.copy(
                inlineRequestError = attemptLimitError,
                resendDisabled = (result.error()?.isCodeAttemptLimitExpired()).isTrue()
            )
        }
        // Recomputes canCheckout, since a new 2FA error can change whether the code input counts
        // as valid.
        validateInput()
    }

    // Appends the payment method to the options unless one with the same method is already listed.
    private fun addPaymentMethodIfAbsent(
        paymentMethod: PaymentMethodItem,
        index: Int? = null
    ) = _uiState.update { currentState ->
        val exists = currentState.paymentOptions.any { it.paymentMethod == paymentMethod }
        // A method already listed is left as is. A newly added method goes to the end of the list
        // and comes in checked when it is already the selected type, so a selection made before
        // the option existed stays visible.
        if (!exists) {
            val isSelected = currentState.selectedPaymentType == paymentMethod
            val container = if (isSelected) {
                PaymentMethodState(paymentMethod = paymentMethod, selected = isSelected)
            } else {
                PaymentMethodState(paymentMethod = paymentMethod, selected = false)
            }
            return@update currentState.copy(
                paymentOptions = if (index == null) {
                    currentState.paymentOptions + container
                } else {
                    currentState.paymentOptions + mutableListOf(container)
                }
            )
        }
        return@update currentState
    }

    // Each flag loader runs in its own coroutine on this class's scope and writes a single field
    // of _uiState. The four loaders run concurrently and may finish in any order.
    private fun checkIfIsEstimatedWaitMinutesFeatureEnabled() {
        launch(coroutineContext) {
            val estimatedWaitMinutesFeatureEnabled =
                estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _uiState.update {
                it.copy(isEstimatedWaitMinutesFeatureEnabled = estimatedWaitMinutesFeatureEnabled)
            }
        }
    }

    // Same pattern as the wait-minutes flag; the result feeds only
    // isOrderSettingsFeatureFlagEnabled.
    private fun checkIfIsOrderSettingsFeatureFlagEnabled() {
        launch(coroutineContext) {
            val isOrderSettingsFeatureFlagEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(isOrderSettingsFeatureFlagEnabled = isOrderSettingsFeatureFlagEnabled)
            }
        }
    }

    // Same pattern; the result feeds only isSavingsEnhancementsEnabled.
    private fun checkIfCartCheckoutSavingsEnhancementsFlagEnabled() {
        launch(coroutineContext) {
            val isEnabled = cartCheckoutSavingsEnhancementsFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(isSavingsEnhancementsEnabled = isEnabled)
            }
        }
    }

    // Same pattern; the result feeds only isFutureOrderChargeMessageEnabled.
    private fun checkIfFutureOrderChargeMessageFeatureFlagEnabled() {
        launch(coroutineContext) {
            val isEnabled = futureOrderChargeMessageFeatureFlagUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(isFutureOrderChargeMessageEnabled = isEnabled)
            }
        }
    }


    // The set is cleared before it is filled, so a call with null or an empty list turns off both
    // the saved-card CVV prompt and the 2FA form. Example: [CVV] shows the CVV field and leaves
    // 2FA disabled.
    internal fun checkIntentForCheckout(checkIntentList: List<CheckIntent>?) {
        _checkIntentResult.clear()
        checkIntentList?.let { _checkIntentResult.addAll(it) }
        _uiState.update {
            it.copy(
                shouldShowCvvAtSavedCreditCard = hasIntent(CheckIntent.CVV),
            )
        }
        // The 2FA form copies the email in _uiState once, at this moment; later email changes are
        // not copied.
        _pointsRedemption2FA.update {
            it.copy(
                isEnabled = hasIntent(CheckIntent.VERIFICATION_CODE),
                email = _uiState.value.email.orEmpty(),
            )
        }
    }

    // Replaces the whole 2FA form with defaults, dropping any typed code, request error,
    // validations and countdown value.
    private fun clear2FA() {
        _pointsRedemption2FA.update {
            PointsRedemption2FAFormState()
        }
    }

    private fun clearAddingCardFormErrors() {
        _cardInfoFormState.update { it.copy(errorInfo = emptyMap()) }
    }

    // Returns early once a session exists, so only the first copy-and-pay selection creates one.
    // Loading is set before the launch so the form shows progress at once. The result stores the
    // session on success and the request state in either case.
    private fun createCopyAndPaySession() {
        if (cardInfoFormState.value.copyAndPaySession != null) return
        _cardInfoFormState.update { it.copy(createCopyAndPaySessionState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // The session is created from the contact form as it stands now, with vehicle details
            // only for car-side orders.
            val sessionResponse = createCopyAndPaySessionUseCase(contactInfoFormState.value.toContactInfo(getVehicleOptions(), _uiState.value.isUserLoggedIn))
            _cardInfoFormState.update {
                it.copy(
                    copyAndPaySession = sessionResponse.successOrNull(),
                    createCopyAndPaySessionState = sessionResponse.toPresentationState { },
                )
            }
        }
    }

    // Checks run in this order. A duplicated order goes to the tracker, an invalid payment amount
    // goes back to the cart, and anything else becomes the error state on the place-order button.
    private fun executeMappedErrorOnPlaceOrderResponse(requestState: PresentationRequestState.Error, contactInfo: ContactInfo) {
        val errorMessage = requestState.handlingError.errorMessage().orEmpty()
        when {
            requestState.handlingError.isDuplicatedOrder() -> handleDuplicatedOrder(contactInfo, errorMessage)
            requestState.handlingError.isInvalidPaymentAmount() -> handleInvalidPaymentAmount(errorMessage)
            else -> handleOtherErrors(requestState, errorMessage)
        }
    }

    // trackOrderPlace and saveLocalOrder read the order and cart from _uiState before the session
    // is cleared and the cart reset. Navigation to confirmation comes last, on the main
    // dispatcher, after that cleanup.
    internal suspend fun executeMappedSuccessOnPlaceHolder(contactInfo: ContactInfo) {
        trackOrderPlace()
        saveLocalOrder(contactInfo)
        clearSessionUseCase.clear()
        cartInteractor.resetCart()

        InstanceConfig.onPlaceOrder()

        withContext(Dispatchers.Main) {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToOrderConfirmation)
        }
    }

    // Runs runPlaceOrder on this class's scope and passes it the launched coroutine as its scope.
    private fun executePlaceOrder() {
        launch(coroutineContext) { runPlaceOrder(this) }
    }

    // Sets Loading before launching so the sign-up button reacts at once. runSignUp then runs on
    // this class's scope with the given order id, which may be null.
    internal fun executeSignUp(orderId: String?) {
        _uiState.update {
            it.copy(
                signupRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            runSignUp(orderId)
        }
    }

    // Returns at once while thirdPartyUIState reports loading. A failed fetch stores an empty
    // token plus the error request state, so callers that read braintreeToken afterwards, such as
    // retryFetchTokenIfNeeds, see a blank value.
    internal suspend fun fetchBrainTreeToken() {
        if (thirdPartyUIState.value.isLoading) return
        _thirdPartyUIState.update { it.copy(requestState = PresentationRequestState.Loading()) }

        val brainTreeTokenResponse = fetchBrainTreeTokenUseCase()
        val brainTreeToken = brainTreeTokenResponse.successOrNull().orEmpty()
        _thirdPartyUIState.update {
            it.copy(
                braintreeToken = brainTreeToken,
                requestState = brainTreeTokenResponse.toPresentationState { },
            )
        }
    }

    // Gift cards are dropped from the option list because they have their own section, not a radio
    // row.
    private fun List<PaymentOption>.filterOutGiftCard(): List<PaymentOption> = giftCardsUseCase.filterOutGiftCard(this)

    // Drops copy-and-pay when the market config hides it; every other option passes through.
    private fun List<PaymentOption>.filterUnavailablePaymentOptions(): List<PaymentOption> = filter { !it.type.isCopyAndPayDisabled() }

    // Skips the fetch when a token is already cached. Otherwise the PayPal data is cleared before
    // PaypalTokenFetcher runs.
    private fun getBraintreeTokenForPaypal() {
        if (thirdPartyUIState.value.braintreeToken.isNotBlank()) return
        paypalUseCase.clearData()
        launch(coroutineContext) {
            PaypalTokenFetcher(this@CheckoutViewModel).run()
        }
    }

    // Venmo shares the cached braintreeToken with PayPal, so a token fetched for one serves the
    // other.
    private fun getBraintreeTokenForVenmo() {
        if (thirdPartyUIState.value.braintreeToken.isNotBlank()) return
        launch(coroutineContext) {
            fetchBrainTreeToken()
        }
    }

    // Branch order decides the card sent with the order. First comes a Cash App virtual card. Any
    // payment that is neither card nor copy-and-pay gets null. A selected saved card goes with the
    // ACI token type, and copy-and-pay form data with no token type. Last, a new card is tokenized
    // from the form. Example: Cash App selected with no virtual card falls through to the card
    // checks below.
    private suspend fun getCardInfoInput(): Pair<CreditCardInfo?, TokenType?>? {
        if (uiState.value.isCashAppPayment()) {
            val cashAppCc = cashAppVirtualCreditCard
            if (cashAppCc != null) {
                return getNewCreditCardInfo(cashAppCc)
            }
        }
        if (!uiState.value.isCreditCard() && !uiState.value.isCopyAndPay()) {
            return null
        }

        if (uiState.value.shouldShowSavedCards) {
            return Pair(getSelectedSavedCreditCardInfo(), TokenType.ACI)
        }

        return if (uiState.value.isCopyAndPay()) {
            Pair(cardInfoFormState.value.toCopyAndPayCreditCardInfo(), null)
        } else {
            getNewCreditCardInfo()
        }
    }

    // Computed on each read from the Cash App state, the selected type and the postal code.
    // getCardInfoInput uses it only when Cash App is the selected payment.
    private val cashAppVirtualCreditCard: CreditCardInfo?
        get() =_thirdPartyUIState.value.toCreditCardInfo(
            selectedPayment = uiState.value.selectedPaymentType,
            postalCode = uiState.value.postalCode
        )

    // Null when the store profile has not loaded yet, because acceptable cards come from it.
    // Otherwise returns the first card flagged default whose status against those cards is
    // DEFAULT; a default card with any other status is not preselected.
    private fun getDefaultSavedCard(customerCards: List<SavedCustomerCard>?): SavedCustomerCard? {
        val acceptableCreditCards = _uiState.value.storeProfileInfo?.acceptableCreditCards ?: return null

        return customerCards?.find {
            it.isDefault == true && checkStatus(it, acceptableCreditCards) == CardStatus.DEFAULT
        }
    }

    // Delivery details go into the order only for delivery; other service methods send null.
    fun getDeliveryInfo(): DeliveryInfo? = if (uiState.value.isDelivery()) {
        deliveryInfoFormState.value.toDeliveryInfo()
    } else {
        null
    }

    // Fields of a passed card (the Cash App virtual card) take precedence over the new-card form:
    // its type, its number through digitsOnly, and its expiration. With a token, the passed card
    // is tokenized, or the form is converted using the token. With no token the result is
    // Pair(null, null), so the order carries no card data.
    private suspend fun getNewCreditCardInfo(
        creditCardInfo: CreditCardInfo? = null,
    ): Pair<CreditCardInfo?, TokenType?> = cardInfoFormState.value.run {
        // Get token
        val cardType = creditCardInfo?.cardInfo?.cardType ?: this.cardType
        val cardNumber = creditCardInfo?.number?.digitsOnly() ?: cardNumberRectified
        val expirationDate = creditCardInfo?.expiration ?: cardExpirationDate
        val token = tokenizeCardUseCase.getToken(cardType, cardNumber, expirationDate)

        // Return valid credit card info with obtained token
        val cardInfoWithToken = token?.let {
            creditCardInfo?.tokenize(it) ?: this.toCreditCardInfo(it)
        }
        Pair(cardInfoWithToken, token?.tokenType)
    }

    // Builds one payment for the whole order. The amount is the cart total, the tip travels
    // separately, and a missing selection becomes UNKNOWN. Wallet info is built only for
    // third-party payments and receives the card number and token found above.
    suspend fun getPaymentInput(): PaymentInfo {
        val (creditCardInfo, tokenType) = getCardInfoInput() ?: Pair(null, null)

        return PaymentInfo(
            amount = uiState.value.cart.orderSummary.total,
            tipAmount = uiState.value.tip,
            creditCardInfo = creditCardInfo,
            paymentType = uiState.value.selectedPaymentType ?: PaymentMethodItem.UNKNOWN,
            walletInfo = getWalletInfoInput(creditCardInfo?.number, creditCardInfo?.token),
            tokenType = tokenType
        )
    }

    // Returns the code only when the 2FA form is enabled, its input is valid and the code is not
    // blank; any other case sends no code.
    fun getPointsRedemption2FAInput(): String? {
        val pointsRedemption2FAFormState = _pointsRedemption2FA.value
        val verificationCode = pointsRedemption2FAFormState.verificationCode

        if (!pointsRedemption2FAFormState.isEnabled ||
            !pointsRedemption2FAFormState.isValidInput ||
            verificationCode.isBlank()
        ) return null

        return verificationCode
    }

    // Two identifiers go out: the constructor tokenKey, only when it is not blank, and the
    // customer ID, only for a logged-in user. The push opt-in values are read from storage only
    // when the flag is on; with it off, both are null.
    suspend fun getPushNotifyInput(): PushNotifyInfo {
        val tokenKey = if (uiState.value.isUserLoggedIn) {
            customerInfoInteractor.getCustomerInfo()?.customerID
        } else {
            null
        }

        val tokenKeyOnline = this.tokenKey.takeIf { !it.isNullOrBlank() }

        val isTrackerPushEnabled =
            if (!sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()) {
                null
            } else {
                storageInteractor.isTrackerPushEnabled()
            }

        val isMarketingPushEnabled =
            if (!sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()) {
                null
            } else {
                storageInteractor.isMarketingPushEnabled()
            }
        return PushNotifyInfo(
            tokenKeyOnline,
            tokenKey,
            isTrackerPushEnabled,
            isMarketingPushEnabled,
        )
    }

    // Returns the Job so callers such as refreshAndSelectUpdatedCard can wait for the list. A
    // failed request gives null cards, which hides the saved-card list, clears the selected card
    // and turns the shimmer off.
    fun getSavedCards(): Job = launch(coroutineContext) {
        _uiState.update {
            it.copy(
                shouldShowPaymentShimmer = true
            )
        }
        val customerCards = getCustomerCardsUseCase.getCustomerCards().successOrNull()
        val defaultCard = getDefaultSavedCard(customerCards?.cards)
        updateSavedCustomerCards(customerCards, defaultCard)
    }

    // Converts the selected saved card for the order; null when no card is selected.
    private fun getSelectedSavedCreditCardInfo(): CreditCardInfo? =
        uiState.value.selectedCustomerCard?.toCreditCardInfo()

    // Vehicle details are sent only for car-side orders; other service methods send null.
    fun getVehicleOptions(): VehicleInfo? = if (uiState.value.isCarSide()) {
        vehicleInfoFormState.value.toVehicleInfo()
    } else {
        null
    }

    // When either the tracker release flag or the invalid-payment flag is on, the error is mapped
    // to a duplicate, amount or generic outcome. With both off it is shown as a plain error and
    // interaction is unblocked.
    internal suspend fun handlePlaceOrderError(requestState: PresentationRequestState.Error, contactInfo: ContactInfo) {
        when {
            autoTrackerOrderPageReleaseFlagUseCase.isReleaseFlagEnabled() -> executeMappedErrorOnPlaceOrderResponse(requestState, contactInfo)
            handleInvalidPaymentFeatureFlagUseCase.isFeatureFlagEnabled() -> executeMappedErrorOnPlaceOrderResponse(requestState, contactInfo)
            else -> setProcessState(false, requestState)
        }
    }

    // Runs on the main dispatcher. A duplicated order is handled like a placed one: the session is
    // cleared and the cart reset before moving to the tracker with the contact phone. Interaction
    // is unblocked only after the navigation event has been delivered.
    private fun handleDuplicatedOrder(contactInfo: ContactInfo, errorMessage: String) {
        launch(Dispatchers.Main) {
            clearSessionUseCase.clear()
            cartInteractor.resetCart()
            _checkoutNavigationEvents.emit(
                CheckoutNavigationEvent.NavigateToTrackerPage(
                    contactInfo.phoneNumber,
                    contactInfo.phoneExtension.orEmpty(),
                    errorMessage,
                ),
            )
            _uiState.update { it.copy(blockInteraction = false) }
        }
    }

    // The place-order request state is cleared before going back to the cart, so no error state is
    // left on the place-order button.
    private fun handleInvalidPaymentAmount(errorMessage: String) {
        launch(Dispatchers.Main) {
            _uiState.update { it.copy(blockInteraction = false, placeOrderRequestState = null) }
            _checkoutNavigationEvents.emit(
                CheckoutNavigationEvent.NavigateBackToCart(
                    errorMessage,
                ),
            )
        }
    }

    private fun handleOtherErrors(requestState: PresentationRequestState.Error, errorMessage: String) {
        setProcessState(false, requestState)
    }

    // An eligible method starts the tip at 0.0 and an ineligible one sets it to null, so switching
    // payment resets any earlier tip. The tip row shows only when the method is eligible and
    // tipData exists. Example: with at least one gift card selected, isShouldShowTip is false, so
    // the tip becomes null and the row hides.
    internal fun handleTipPaymentMethod(paymentMethod: PaymentMethodItem){
        val shouldEnableTip = isShouldShowTip(paymentMethod)
        if(shouldEnableTip) {
            setTipAmount(0.0)
        } else {
            setTipAmount(null)
        }

        _uiState.update { it.copy(shouldShowTip = shouldEnableTip && it.tipData != null) }
    }

    // The data collector SDK is initialized once per ViewModel, with the Application rather than
    // an Activity context.
    private fun initializeKountSdk() {
        launch(coroutineContext) {
            kountDataCollectorUseCase.initializeSdk(application)
        }
    }

    // Places the method right after the credit card entry, or in the middle when there is none.
    private fun List<PaymentMethodState>.insertBelowCreditCard(paymentMethod: PaymentMethodState): List<PaymentMethodState> {
        // Example: in [CREDIT_CARD, CASH, PAYPAL] the new entry goes to index 1, right after the
        // card. [CASH, PAYPAL, VENMO] has no card, so it goes to index 3 / 2 = 1. An empty list
        // returns just the new entry.
        if (isEmpty()) {
            return listOf(paymentMethod)
        }
        val creditCardIndex = indexOfFirst { it.paymentMethod == PaymentMethodItem.CREDIT_CARD }
        val insertIndex = if (creditCardIndex >= 0) creditCardIndex + 1 else size / 2
        return toMutableList().apply { add(insertIndex, paymentMethod) }
    }

    // Only COPY_AND_PAY can be disabled, and only when the market config hides it. Used both to
    // filter cart options and to ignore selections.
    private fun PaymentMethodItem.isCopyAndPayDisabled(): Boolean =
        this == PaymentMethodItem.COPY_AND_PAY && !marketConfigRepository.shouldShowCopyAndPay()

    // Whether the store accepts gift cards is decided by the use case from the cart's options,
    // before they are filtered out of the list.
    private fun List<PaymentOption>.isGiftCardAccepted(): Boolean = giftCardsUseCase.isAcceptedByStore(this)

    // All four must hold: the store accepts some tip payment type and this method allows tips, the
    // store is eligible, the market allows tips for the service method, and no gift card is
    // selected.
    private fun isShouldShowTip(paymentMethod: PaymentMethodItem): Boolean {
        val currentUIState = _uiState.value
        return isSupportedPaymentMethod(paymentMethod) &&
                isStoreEligibleForTipping() &&
                isSupportedServiceMethod(currentUIState.storeInfo?.serviceMethodType) &&
                !giftCardState.value.selectedWithOneCardAtLeast
    }
    // With store eligibility off in the market config, any store may take tips. With it on, the
    // store profile decides, and a profile not yet loaded counts as not eligible.
    private fun isStoreEligibleForTipping(): Boolean {
        return if (marketConfigRepository.shouldUseStoreTipEligibilityAtCheckout().isFalse()) {
            true
        } else {
            _uiState.value.storeProfileInfo?.isTippingAllowedAtCheckout ?: false
        }
    }

    // An empty or missing list of tip payment types in the store profile turns tips off for every
    // method.
    private fun isSupportedPaymentMethod(paymentMethod: PaymentMethodItem): Boolean {
        return (_uiState.value.storeProfileInfo?.acceptableTipPaymentTypes?.isNotEmpty() ?: false) &&
                paymentMethod.isTipAllowedForPayment()
    }

    // IN_STORE maps to the literal "IN_STORE"; other types use their service method's name. The
    // result must appear in the market's list of service methods that take tips.
    private fun isSupportedServiceMethod(serviceMethodType: ServiceMethodType?): Boolean {
        val deliveryMethod = when (serviceMethodType) {
            ServiceMethodType.IN_STORE -> "IN_STORE"
            else -> serviceMethodType?.serviceMethod?.name
        }
        return deliveryMethod in marketConfigRepository.serviceMethodsWithTips()
    }
    // Reads the intent set filled by checkIntentForCheckout.
    private fun hasIntent(intent: CheckIntent) = _checkIntentResult.contains(intent)
    // With saved cards shown, the card passes when the CVV field is hidden or the adapter accepts
    // the selected card. With the new-card form shown, the form's own canPlaceOrder decides.
    private fun isValidCreditCardInfo(): Boolean {
        return if (_uiState.value.shouldShowSavedCards) {
            val isCvvHidden = _uiState.value.shouldShowCvvAtSavedCreditCard.isFalse()
            val canPlaceOrder = savedCardAdapter.canPlaceOrder()(_uiState.value.selectedCustomerCard)
            isCvvHidden || canPlaceOrder
        } else {
            cardInfoFormState.value.canPlaceOrder
        }
    }

    // Card-like types defer to the card check, cash always passes, wallets need their sign-in or
    // payment state, and a gift card needs its form ready. No selection, or any other type, is
    // invalid and blocks checkout.
    private fun isValidPaymentMethod(): Boolean = when (uiState.value.selectedPaymentType) {
        PaymentMethodItem.CREDIT_CARD -> isValidCreditCardInfo()
        PaymentMethodItem.SAVED_CARD -> isValidCreditCardInfo()
        PaymentMethodItem.COPY_AND_PAY -> isValidCreditCardInfo()
        PaymentMethodItem.CASH -> true
        PaymentMethodItem.PAYPAL -> thirdPartyUIState.value.isSignedInPaypal
        PaymentMethodItem.VENMO -> thirdPartyUIState.value.isSignedInVenmo
        PaymentMethodItem.GIFT_CARD -> giftCardState.value.canPlaceOrder
        PaymentMethodItem.CASH_APP -> thirdPartyUIState.value.isSignedInCashApp
        PaymentMethodItem.PAZE -> thirdPartyUIState.value.isSignedInPaze
        PaymentMethodItem.GOOGLE_PAY -> thirdPartyUIState.value.isPaidInGooglePay
        else -> false
    }


    // Acts only for a logged-in user paying by card or copy-and-pay while loadingState is false.
    // With no cards yet, it fetches them. With cards but nothing selected, it selects the default
    // card if one qualifies and checks intents. With a card already selected, it checks intents
    // again.
    private fun loadInfoForLoggedInUser() {
        val validUiState = _uiState.value.takeIf {
            (it.isCreditCard() || it.isCopyAndPay()) && it.isUserLoggedIn && !it.loadingState
        }

        validUiState?.let { value ->
            val selectedCard = value.selectedCustomerCard
            val cards = value.customerCards
            if (cards.isNullOrEmpty()) {
                getSavedCards()
            } else {
                if (selectedCard == null && !value.customerCards.isNullOrEmpty()) {
                    val defaultCard = getDefaultSavedCard(value.customerCards)
                    defaultCard?.let { defaultSavedCard ->
                        _uiState.update {
                            it.copy(selectedCustomerCard = defaultSavedCard)
                        }
                        checkForIntentForCreditCard()
                    }
                } else if (selectedCard != null) {
                    checkForIntentForCreditCard()
                }
            }
        }
    }

    // The event carries the Paze session data and is emitted on the main dispatcher.
    private suspend fun navigateToPaze(
        url: String,
        token: String,
        sessionId: String,
        amount: String,
        isPickup: Boolean
    ) {
        withContext(Dispatchers.Main) {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.OpenPaze(url,
                token,
                sessionId, amount, isPickup))
        }
    }

    // collectLatest handles each new cart value. If the flow throws, loadingState becomes true,
    // which also stops loadInfoForLoggedInUser, since that acts only while loadingState is false.
    private fun observeCartInformation() {
        viewModelScope.launch(coroutineContext) {
            runCatching {
                cartInteractor.cartUpdatedFlow.collectLatest {
                    loadInfoForLoggedInUser()
                }
            }.onFailure {
                _uiState.update {
                    it.copy(
                        loadingState = true
                    )
                }
            }
        }
    }

    private fun observeCustomerInfoUpdate() {
        viewModelScope.launch(coroutineContext) {
            // The contact form starts from the stored customer (guest defaults when none).
            CustomerInfoCollector(this@CheckoutViewModel).emit(customerInfoInteractor.getCustomerInfo())
            // After the first value, each customer update refreshes the contact form and reloads
            // saved cards for a logged-in card payer.
            customerInfoInteractor.customerInfoGotUpdatedFlow.collect {
                CustomerInfoCollector(this@CheckoutViewModel).emit(it)
                loadInfoForLoggedInUser()
            }
        }
    }

    private fun observePaypalSignInProcess() {
        viewModelScope.launch(coroutineContext) {
            // Each value from the PayPal sign-in flow (nonce, email or the provider's error) goes into the UI state.
            paypalUseCase.data.collect(PaypalSignInCollector(this@CheckoutViewModel))
        }
    }



    // Guards run first. Cash on a car-side order opens the DCD warning, and cash with
    // leave-at-the-door opens the restrictions dialog; neither changes the selection. Picking the
    // type already selected does nothing. Copy-and-pay creates its session and returns, skipping
    // the gift card and token steps. PayPal and Venmo fetch a Braintree token if none is cached.
    private fun processPaymentMethodSelection(selectedItem: PaymentMethodItem) {
        val isCarSide = _uiState.value.isCarSide()
        if (isCarSide && selectedItem.isCash()) {
            showDcdWarningDialog(true)
            return
        }
        if (selectedItem.isCash()) {
            if(_deliveryInfoFormState.value.leaveAtTheDoor) {
                showCashPaymentRestrictionsDialog()
                return
            }
        }
        if (_uiState.value.selectedPaymentType != selectedItem) {
            onPaymentMethodChanged(selectedItem)
            when {
                selectedItem == PaymentMethodItem.COPY_AND_PAY -> {
                    createCopyAndPaySession()
                    return
                }
            }
            // Records in the gift card state whether the new method is a third-party wallet.
            verifyGiftCardAllowance(selectedItem.isThirdParty())
            val isPaypal = selectedItem.isPayPal()
            if (isPaypal) {
                getBraintreeTokenForPaypal()
            }
            val isVenmo = selectedItem.isVenmo()
            if (isVenmo) {
                getBraintreeTokenForVenmo()
            }

        }
    }

    // Reloads the saved cards, then selects the card with the given id and asks the UI to revalidate cards.
    internal suspend fun refreshAndSelectUpdatedCard(cardIdToFind: String, shouldBePrimary: Boolean) {
        // Joining the launched load means the card list read next is the refreshed one, not the
        // list from before the update.
        getSavedCards().join()
        val card = _uiState.value.customerCards?.firstOrNull { it.id == cardIdToFind }
        // A card made primary is selected only if its status is DEFAULT for the store's accepted
        // cards. Otherwise the found card is selected, and a card that was not found leaves the
        // current selection.
        if (shouldBePrimary && card != null) {
            val acceptableCreditCards = _uiState.value.storeProfileInfo?.acceptableCreditCards
            if (checkStatus(card, acceptableCreditCards ?: emptyList()) == CardStatus.DEFAULT) {
                _uiState.update { it.copy(selectedCustomerCard = card) }
            }
        } else {
            _uiState.update { it.copy(selectedCustomerCard = card ?: it.selectedCustomerCard) }
        }
        // Emitted after the selection changes, so the screen revalidates against the newly
        // selected card.
        _revalidateCardsEvent.emit(Unit)
    }

    // Removing the selected method clears the selection, and every remaining option's selected
    // flag is recomputed. Example: removing VENMO while VENMO is selected leaves no option
    // checked.
    private fun removePaymentMethod(paymentMethod: PaymentMethodItem) {
        _uiState.update { state ->
            val selectedPaymentType =
                if (state.selectedPaymentType == paymentMethod) null else state.selectedPaymentType
            state.copy(
                selectedPaymentType = selectedPaymentType,
                paymentOptions = state.paymentOptions
                    .filter { it.paymentMethod != paymentMethod }
                    .map { it.copy(selected = it.paymentMethod == selectedPaymentType) },
            )
        }
    }

    // Returns the cached Braintree token, fetching it again first when it is blank.
    private suspend fun retryFetchTokenIfNeeds(): String {
        val braintreeToken = thirdPartyUIState.value.braintreeToken
        if (!braintreeToken.isBlank()) {
            return braintreeToken
        }
        // fetchBrainTreeToken returns without fetching while a fetch is already loading, so the
        // value read next can still be blank. Both callers check for blank before navigating.
        fetchBrainTreeToken()
        return thirdPartyUIState.value.braintreeToken
    }

    // The wanted time is parsed as an ISO local date-time in the device's zone and stored as epoch
    // milliseconds. No wanted time, or one that cannot be parsed, gives null.
    private fun saveLocalOrder(contactInfo: ContactInfo) {
        val orderInformation = uiState.value.orderInformation
        val futureOrderDate = uiState.value.cart.timing.timeWanted?.let { timeWanted ->
            runCatching {
                LocalDateTime.parse(timeWanted, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            }.getOrNull()
        }
        // orderInformation and the future date are read before the launch; the store, cart and
        // dispatch fields are read inside it.
        launch(coroutineContext) {
            localOrderUseCase.saveLocalOrder(
                orderId = orderInformation.orderId,
                storeOrderId = orderInformation.storeOrderId,
                storeId = uiState.value.storeInfo?.id ?: "",
                cartId = uiState.value.cart.cartId.toString(),
                phoneNumber = contactInfo.phoneNumber,
                phoneExtension = contactInfo.phoneExtension ?: "",
                dispatchType = uiState.value.storeInfo?.dispatchType?.toString() ?: "",
                deliveryAddress = uiState.value.orderInformation.deliveryAddress,
                trackerThemeName = orderInformation.trackerThemeName,
                futureOrderDate = futureOrderDate,
            )
            // Fast tracker mode starts only after the order is stored locally.
            trackerSession.startFastMode()
        }
    }

    // Contact info is checked before payment, so the first invalid section wins. When both are
    // valid nothing is emitted, for example when only a tip error or the 2FA input blocked
    // checkout.
    private fun scrollToErrorEvent() {
        val event: CheckoutScrollEvent = when {
            !validateContactInfo() -> CheckoutScrollEvent.ScrollToContactInfo
            !isValidPaymentMethod() -> CheckoutScrollEvent.ScrollToPaymentMethod
            else -> return
        }
        viewModelScope.launch {
            _checkoutScrollEvents.emit(event)
        }
    }

    // While blockInteraction is true the screen takes no input; the error paths pass false to
    // release it.
    internal fun setProcessState(
        blockInteraction: Boolean,
        placeOrderRequestState: PresentationRequestState<Any>,
    ) {
        _uiState.update {
            it.copy(
                blockInteraction = blockInteraction,
                placeOrderRequestState = placeOrderRequestState,
            )
        }
    }

    // Recomputed on every validateInput call, so applying or removing gift cards shows or hides
    // the round-up card.
    private fun setStJudeRoundUpState() {
        _stJudeCheckoutCardState.update {
            it.copy(
                shouldShowStJudeRoundUpCartOnCheckout = shouldShowStJudeRoundUpCard(
                    _stJudeCheckoutCardState.value.stJudeRoundUpRequestState
                )
            )
        }
    }

    // The validations are built from the email and policy current at this call.
    private fun setUpRewardValidations() {
        val rewardValidations = rewardsValidation(
            dominosRewardsState.value.password,
            contactInfoFormState.value.email,
            passwordPolicy,
        )
        _dominosRewardsState.update { it.copy(validations = rewardValidations) }
    }

    // PayPal is offered when the feature is on and the argument is false. The argument is the
    // future-order flag, or, from the cart-driven flow, whether the cart lacks PayPal. Enabling
    // adds the option and starts the sign-in collector; disabling removes the option and clears a
    // PayPal selection.
    private suspend fun setupPaypal(isFutureOrder: Boolean = false) {
        // If pay is not enabled hide the paypal option
        val isPayEnabled =
            paypalUseCase.isFeatureEnabled()
        val isPaypalEnabled = isPayEnabled && !isFutureOrder
        _thirdPartyUIState.updatePaypalState() { currentState: PaypalUIState ->
            currentState.copy(
                isEnabled = isPaypalEnabled
            )
        }
        if (isPaypalEnabled) {
            addPaymentMethodIfAbsent(PaymentMethodItem.PAYPAL)
            observePaypalSignInProcess()
        } else {
            removePaymentMethod(PaymentMethodItem.PAYPAL)
        }
    }

    // Cash App follows the same gating as PayPal, plus a minimum total. The sign-out check at the
    // end runs in both cases, so a total above the one Cash App was linked for drops the link.
    private suspend fun setupCashApp(isFutureOrder: Boolean = false) {
        // Cash App is offered only when the feature is on and the order is not a future order
        val isFeatureEnabled = cashAppUseCase.isFeatureEnabled() && !isFutureOrder
        _thirdPartyUIState.updateCashAppState() { currentState: CashAppUIState ->
            currentState.copy(
                isPaymentEnabled = isFeatureEnabled
            )
        }
        if (isFeatureEnabled) {
            // Manual compare-and-set loop. The new state is built from one snapshot and written
            // only if _uiState still holds that snapshot; otherwise it is rebuilt from the fresh
            // value.
            while (true) {
                val oldState = _uiState.value
                // Example: below the minimum with Cash App selected, the option is removed and the
                // selection becomes null. Once the minimum is reached and the option is missing,
                // it is appended, checked only if Cash App was already selected.
                val isMinimumReached = oldState.hasCashAppMinimumTotalReached()
                val selectedPaymentType =
                    if (oldState.selectedPaymentType == PaymentMethodItem.CASH_APP) {
                        null
                    } else {
                        oldState.selectedPaymentType
                    }
                var newState = oldState
                if (!isMinimumReached) {
                    // Below the minimum total Cash App is removed and cannot stay selected
                    newState = newState.copy(
                        selectedPaymentType = selectedPaymentType,
                        paymentOptions = newState.paymentOptions.filterNot { paymentMethodState ->
                            paymentMethodState.paymentMethod == PaymentMethodItem.CASH_APP
                        }.map {
                            it.copy(
                                selected = it.paymentMethod == selectedPaymentType
                            )
                        }
                    )
                } else {
                    // True when Cash App is absent from the option list and has to be added.
                    val cellListComplete = newState.paymentOptions.any { paymentMethodState ->
                        paymentMethodState.paymentMethod == PaymentMethodItem.CASH_APP
                    }.not()
                    if (cellListComplete) {
                        newState = newState.copy(
                            paymentOptions = newState.paymentOptions +
                                PaymentMethodState(
                                    paymentMethod = PaymentMethodItem.CASH_APP,
                                    selected = oldState.selectedPaymentType == PaymentMethodItem.CASH_APP
                                )
                        )
                    }
                }
                if (_uiState.compareAndSet(oldState, newState)) break
            }
        } else {
            // Cash App is unavailable, so remove it from the options
            removePaymentMethod(PaymentMethodItem.CASH_APP)
        }
        signOutCashAppIfTotalChargeIncrease()
    }

    // Each pass removes Google Pay, adds it back at the top when enabled and not a future order,
    // then resyncs every selected flag. A Google Pay selection is cleared only when the feature is
    // off.
    private suspend fun setupGooglePay(isFutureOrder: Boolean = false) {
        val isEnabled =
            googlePayEnabledUseCase.isFeatureEnabled()

        _thirdPartyUIState.updateGooglePayState() { currentState: GooglePayUIState ->
            currentState.copy(
                isEnabled = isEnabled
            )
        }

        // Retries until the compare-and-set succeeds, so a concurrent write by another setup
        // function is not overwritten.
        while (true) {
            val currentState = _uiState.value
            val list = currentState.paymentOptions.filterNot {
                it.paymentMethod == PaymentMethodItem.GOOGLE_PAY
            }.toMutableList()

            // Google Pay cannot stay selected once it is disabled
            val newPreSelectedPaymentOption = if (!isEnabled &&
                currentState.selectedPaymentType == PaymentMethodItem.GOOGLE_PAY
            ) {
                null
            } else {
                currentState.selectedPaymentType
            }
            if (isEnabled && !isFutureOrder) {
                val googlePayState = PaymentMethodState(
                    paymentMethod = PaymentMethodItem.GOOGLE_PAY,
                    selected = newPreSelectedPaymentOption ==
                        PaymentMethodItem.GOOGLE_PAY
                )
                // Index 0 puts Google Pay first among the options.
                list.add(0, googlePayState)
            }
            val newList = list.map {
                it.copy(
                    selected = it.paymentMethod == newPreSelectedPaymentOption
                )
            }
            val newState = currentState.copy(
                selectedPaymentType = newPreSelectedPaymentOption,
                paymentOptions = newList
            )
            if (_uiState.compareAndSet(currentState, newState)) {
                break
            }
        }
    }

    // A null or empty market mask falls back to the standard phone mask; any other value becomes a
    // custom mask. The validations are built from the chosen mask, so the input format and the
    // checks use the same mask.
    private fun setupContactInfoValidations() {
        val contactPhoneMask =
            when (val mask = marketConfigRepository.phoneMask()) {
                null -> com.bralenor.dompiecraftdsm.validations.GenericInputMask.PHONE_NUMBER
                else -> {
                    if (mask.isEmpty()) {
                        com.bralenor.dompiecraftdsm.validations.GenericInputMask.PHONE_NUMBER
                    } else {
                        com.bralenor.dompiecraftdsm.validations.GenericInputMask.Custom(mask)
                    }
                }
            }
        _contactInfoFormState.update {
            it.copy(
                phoneMask = contactPhoneMask,
                validations = PresentationUtils.contactInfoValidations(
                    contactPhoneMask.mask
                )
            )
        }
    }

    // Loads the rewards logo path from the market's CMS images.
    internal fun setupDominosRewardsImage() {
        val dominosRewardsColorLogo = cmsMarketImageUseCase.rewardLogoBlue()
        _dominosRewardsState.update {
            it.copy(
                imagePath = dominosRewardsColorLogo
            )
        }
    }

    /**
     * Login status is copied into three separate states (in the checkout's, a signed-in customer gets the
     * customized card form, whose saved cards can be edited); all three must be updated together or the
     * card forms and checkout screen disagree.
     */
    internal fun setupEditCreditCard(isUserLoggedIn: Boolean) {
        _uiState.update {
            it.copy(
                shouldShowCustomizedCard = isUserLoggedIn
            )
        }
        _cardInfoFormState.update {
            it.copy(
                isUserLoggedIn = isUserLoggedIn
            )
        }
        _editingCardFormState.update {
            it.copy(
                isUserLoggedIn = isUserLoggedIn
            )
        }
    }

    // The CMS lookup runs inside the update lambda and runs again if the update retries.
    internal fun setupGiftCardIllustrationImage() {
        _giftCardState.update {
            val illustrationsByPin =
                cmsMarketImageUseCase.giftCardIllustrations()
            it.copy(
                illustrationPaths = illustrationsByPin
            )
        }
    }

    // Gift card field rules are set once here and then read by the gift card validation jobs.
    private fun setupGiftCardValidation() {
        _giftCardState.update {
            val giftCardValidator = giftCardValidation()
            it.copy(
                fieldValidations = giftCardValidator
            )
        }
    }

    // Same gating as PayPal. When supported, Paze is inserted after the credit card option; when
    // unsupported, Paze loses both its option and its selection in one update.
    private suspend fun setupPaze(isFutureOrder: Boolean = false) {
        val pazeFeatureFlag = pazeFeatureFlagUseCase.isFeatureEnabled()

        val isPazeSupported = pazeFeatureFlag && !isFutureOrder

        _thirdPartyUIState.updatePazeState() { currentState -> currentState.copy(isEnabled = isPazeSupported) }

        _uiState.update { currentState ->
            val existingPayments = currentState.paymentOptions.filter { it.paymentMethod != PaymentMethodItem.PAZE }
            // Paze can no longer stay selected once it is unsupported
            val originalSelectedType = currentState.selectedPaymentType?.takeUnless {
                !isPazeSupported && it == PaymentMethodItem.PAZE
            }

            val updatedPayments = if (isPazeSupported) {
                existingPayments.insertBelowCreditCard(
                    PaymentMethodState(
                        paymentMethod = PaymentMethodItem.PAZE,
                        selected = originalSelectedType == PaymentMethodItem.PAZE,
                    ),
                )
            } else {
                existingPayments
            }

            currentState.copy(
                selectedPaymentType = originalSelectedType,
                paymentOptions = updatedPayments.map { state ->
                    state.copy(selected = state.paymentMethod == originalSelectedType)
                },
            )
        }
    }

    // With the backend flag off, every wallet is gated on the order being for a later day. With it
    // on, each wallet is gated on the cart's enabled options instead. The setups run one after
    // another in one coroutine, so each sees the options left by the previous one.
    private fun setupThirdPartyPaymentMethod(cart: Cart, context: Context) {
        viewModelScope.launch(coroutineContext) {
            val newFlowEnabled = backendPaymentMethodsForFutureOrderFeatureFlagUseCase.isFeatureFlagEnabled()

            // Flow when the feature flag is OFF
            if (!newFlowEnabled) {
                // Uses isFutureOrderAfterToday rather than isFutureOrder, so a later-today order
                // still gets the wallets; setupCart uses isFutureOrder for gift cards.
                val isFutureOrder = cart.timing.isFutureOrderAfterToday

                setupPaypal(isFutureOrder)
                setupVenmo(isFutureOrder)
                setupCashApp(isFutureOrder)
                setupPaze(isFutureOrder)
                setupGooglePay(isFutureOrder)

                return@launch
            }

            // Flow when feature flag is ON; Google Pay is always treated as available
            val cartPaymentMethods = cart.paymentOptions
                .filter { it.enabled }
                .mapTo(LinkedHashSet()) { it.type }
                .plus(PaymentMethodItem.GOOGLE_PAY)

            // Each argument is true when the cart does not offer that wallet, which hides it.
            // Example: enabled options CREDIT_CARD and PAYPAL offer PayPal and Google Pay when
            // their features are on, and remove Venmo, Cash App and Paze.
            setupPaypal(PaymentMethodItem.PAYPAL !in cartPaymentMethods)
            setupVenmo(PaymentMethodItem.VENMO !in cartPaymentMethods)
            setupCashApp(PaymentMethodItem.CASH_APP !in cartPaymentMethods)
            setupPaze(PaymentMethodItem.PAZE !in cartPaymentMethods)
            setupGooglePay(PaymentMethodItem.GOOGLE_PAY !in cartPaymentMethods)
        }
    }

    // The 2FA field rules are set once; validatePointsRedemption2FAInput applies them.
    private fun setupPointsRedemption2FAValidations() {
        _pointsRedemption2FA.update { currentState ->
            currentState.copy(
                fieldValidations = pointsRedemption2FAValidations(),
            )
        }
    }

    // Vehicle field rules used by the vehicle validation jobs.
    private fun setupVehicleOptionsValidations() {
        _vehicleInfoFormState.update { state ->
            state.copy(
                validations = PresentationUtils.vehicleInfoValidations(),
            )
        }
    }

    // Same gating as PayPal but without a sign-in observer. The option is appended if missing, or
    // removed together with any Venmo selection.
    private suspend fun setupVenmo(isFutureOrder: Boolean = false) {
        val venmoFeatureFlag = venmoUseCase.isFeatureEnabled()

        val isVenmoSupported = venmoFeatureFlag && !isFutureOrder

        _thirdPartyUIState.updateVenmoState() { currentState ->
            currentState.copy(isPaymentEnabled = isVenmoSupported)
        }

        if (isVenmoSupported) {
            addPaymentMethodIfAbsent(PaymentMethodItem.VENMO)
        } else {
            removePaymentMethod(PaymentMethodItem.VENMO)
        }
    }

    // The zip configuration's mask is read later by the new-card and editing-card validations, so
    // this must have run first for them to use the market mask.
    private fun setupZipCode() {
        val zipCodeConfiguration = marketConfigRepository.zipCodeConfiguration()
        _cardInfoFormState.update { state ->
            state.copy(zipCodeConfiguration = zipCodeConfiguration)
        }
    }

    /**
     * Returns true when a deal requires a specific payment type and the cart
     * rejects the newly chosen payment option.
     */
    private suspend fun shouldShowDealRemovalDialog(newPaymentOption: PaymentMethodItem): Boolean {
        // The remote check runs only while a cart deal requires a payment type. Any error from
        // validating the new type means the deal blocks it, and the dialog is needed. Each
        // selection makes one call while such a deal remains.
        if (_requiredPaymentTypeFromDeal == null) return false
        val paymentType = PaymentType.safeValueOf(newPaymentOption.name)
        val result = validatePaymentTypeForCart(paymentType)
        return result is DomainResult.Error
    }


    // The round-up card is shown only when no donation is in the cart, a round-up amount exists
    // and no gift card has been applied
    internal fun shouldShowStJudeRoundUpCard(state: PresentationRequestState<StJudeCheckoutCardData>?): Boolean {
        // Any state other than Success gives null data, so the card stays hidden while the
        // round-up data is loading or has failed.
        val data = (state as? PresentationRequestState.Success)?.data
        return !data?.isStJudeDonationInCart.isTrue() &&
            !data?.roundUpToday.isNullOrEmpty() &&
            _giftCardState.value.cardsApplied.isEmpty()
    }

    // Only guests qualify. Option 0 is the choice that onSignupSelectionChanged maps to
    // isYesILoveFreePizzaSelected = true, and canSignUp must also pass.
    internal fun shouldSignUp(): Boolean =
        !_uiState.value.isUserLoggedIn &&
            dominosRewardsState.value.selectedSignupOption == 0 &&
            dominosRewardsState.value.canSignUp

    // Written from a viewModelScope launch, so the dialog flag changes after this method returns.
    private fun showCashPaymentRestrictionsDialog(show: Boolean = true) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(cashPaymentRestrictionsDialogShouldShow = show)
            }
        }
    }

    private fun showDealRemovalDialog(show: Boolean = true) {
        _uiState.update {
            it.copy(dealRemovalDialogShouldShow = show)
        }
    }

    // Clears the link token and backing card, so Cash App must be linked again; the recorded tip
    // and total stay.
    private fun signOutCashApp() {
        _thirdPartyUIState.updateCashAppState() {
            it.copy(
                token = null,
                customerId = "",
                cashAppTag = "",
                deviceData = null,
                backingCardNumber = null,
                backingCardType = null
            )
        }
    }

    // Example: Cash App was linked for a 2.0 tip and the tip becomes 3.0, so the link is dropped.
    // A null amount counts as 0.
    private fun signOutCashAppIfTipIncrease(amount: Double?) {
        if (amount.orZero() > _thirdPartyUIState.value.cashAppTip) {
            signOutCashApp()
        }
    }

    // The same rule applies to the total: a total charge above the one Cash App was linked for
    // drops the link.
    private fun signOutCashAppIfTotalChargeIncrease() {
        if (_uiState.value.totalCharge > _thirdPartyUIState.value.cashAppTotal) {
            signOutCashApp()
        }
    }

    // Reads the customer through toPresentationState. The account-created event fires for any
    // customer; the email subscription event fires only when that customer opted in.
    internal fun DomainResult<SignUpResult>.trackAccountCreatedAndSubscribeToEmail() {
        toPresentationState {
            // Nothing is tracked when the result holds no customer
            it.customer?.run {
                analyticsInteractor.trackAccountCreated()

                if (emailOptIn.isTrue()) {
                    analyticsInteractor.trackSubscribeToEmail()
                }
            }
        }
    }

    // Mapping order information to a class from domAnalyticsSDk
    private fun trackOrderPlace() {
        // The event is sent only when the order already has an id. The cart and order are captured
        // before the launch.
        val cart = _uiState.value.cart
        val order = _uiState.value.orderInformation

        if (order.orderId.isNotBlank()) {
            launch(coroutineContext) {
                analyticsInteractor.trackOrderPlaced(
                    data = AnalyticsPlaceOrderData(
                        orderId = order.orderId,
                        orderTotal = cart.orderSummary.total,
                        dealCodes = cart.cartDeal.map { it.code },
                        email = order.email,
                        phoneNumber = order.phoneNumber.orEmpty(),
                        hasLoyalty = order.loyalty?.isEnrolled.isTrue(),
                        serviceMethod = order.serviceMethod.orEmpty(),
                        productTypes = cart.productModelList.mapNotNull { it.productType }
                    )
                )
            }
        }
    }

    // Emitted from a viewModelScope launch, so the event waits for a collector on the main
    // dispatcher.
    private fun triggerNavigationToVerifyAccount() {
        viewModelScope.launch {
            _checkoutNavigationEvents.emit(CheckoutNavigationEvent.NavigateToVerifyAccount)
        }
    }

    internal fun updateBlockInteraction(block: Boolean) {
        _uiState.update {
            it.copy(blockInteraction = block)
        }
    }

    // Detects the card type again from the current number; onCardPaymentChanged calls this after
    // every form change.
    private fun updateCardType() {
        _cardInfoFormState.update {
            it.copy(
                cardInfo = cardValidator.getCardType(it.cardNumber),
            )
        }
    }

    // Re-applies the password currently held in the rewards state
    private fun updatePasswordField() {
        _dominosRewardsState.update {
            it.copy(
                password = _dominosRewardsState.value.password,
            )
        }
    }

    private fun updatePazeLoadingState(isLoading: Boolean) {
        _thirdPartyUIState.updatePazeState() {
            it.copy(isLoading = isLoading)
        }
    }

    // Pure state transforms used with the update*State helpers; the sign-in transforms also read
    // the model's current flows.
    companion object {
        /**
         * Stores the provider's message, or null to clear it.
         */
        private fun venmoSignInErrorState(
            errorMessage: String?,
            state: VenmoUIState
        ): VenmoUIState = state.copy(
            providerSideErrorMessage = errorMessage
        )

        /**
         * Shows the PayPal sign-in error only while PayPal is selected and not signed in.
         * triggerAsyncValidation applies this again each time, so the error also clears once
         * either condition changes.
         */
        private fun paypalSignInState(
            model: CheckoutViewModel,
            state: PaypalUIState
        ): PaypalUIState = state.copy(
            shouldShowSignInPaypalErrorMessage = model.uiState.value.isPayPalPayment() && !model.thirdPartyUIState.value.isSignedInPaypal
        )

        /**
         * Same rule for Cash App.
         */
        private fun cashAppSignInState(
            model: CheckoutViewModel,
            state: CashAppUIState
        ): CashAppUIState = state.copy(
            shouldShowSignInCashAppErrorMessage = model.uiState.value.isCashAppPayment() && !model.thirdPartyUIState.value.isSignedInCashApp
        )

        /**
         * Set by showErrorOnLinkCashApp and cleared again in dismissToast.
         */
        private fun linkCashAppErrorState(state: CashAppUIState): CashAppUIState =
            state.copy(
                shouldShowLinkCashAppErrorMessage = true
            )

        // State transforms applied when the third-party payment states are updated.
        private fun updateStateWithVenmoInfoLambda(venmoInfo: VenmoInfo): (VenmoUIState) -> VenmoUIState =
            {
                it.copy(
                    nonce = venmoInfo.nonce,
                    deviceData = venmoInfo.deviceData,
                    email = venmoInfo.email,
                )
            }

        private fun updateStateWithGooglePayInfoLambda(googlePayWalletResponse: GooglePayWalletResponse): (GooglePayUIState) -> GooglePayUIState =
            {
                it.copy(
                    googlePayWalletResponse = googlePayWalletResponse,
                )
            }

        private fun updatePazeLoadingStateLambda(isLoading: Boolean): (PazeUIState) -> PazeUIState =
            {
                it.copy(
                    isLoading = isLoading,
                )
            }

        /**
         * Receiver-style lambda that copies every Cash App field from the linked account into the
         * state, including the tip and total it was linked for.
         */
        private fun updateStateWithCashAppInfoLambda(cashAppInfo: CashAppInfo): CashAppUIState.() -> CashAppUIState =
            {
                copy(
                    customerId = cashAppInfo.customerId,
                    cashAppTag = cashAppInfo.cashTag,
                    token = cashAppInfo.token,
                    tip = cashAppInfo.tip,
                    total = cashAppInfo.total,
                    expiration = cashAppInfo.expiration(),
                    securityCode = cashAppInfo.cardCVC,
                    backingCardType = cashAppInfo.cardType,
                    backingCardNumber = cashAppInfo.cardNumber,
                )
            }

        /**
         * Starting value of the 2FA resend countdown, decremented once per DELAY_FOR_A_SECOND by
         * start2FACountdown.
         */
        private const val DEFAULT_COUNTDOWN = 30
    }

    // Returns the Job so callers can wait for the intent check; the work is done in
    // CheckForIntentForCreditCardCoroutine.
    fun checkForIntentForCreditCard(): Job =
        launch(coroutineContext) {
            CheckForIntentForCreditCardCoroutine(this@CheckoutViewModel).checkForIntentForCreditCard()
        }

    // Autofilled rewards fields go through onDominosRewardsStateChanged, which keeps the email
    // opt-in in step with the contact form.
    fun autofillPasswordDominosRewards(password: String) {
        _dominosRewardsState.update {
            it.copy(password = password)
        }
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    fun autofillConfirmPasswordDominosRewards(confirmPassword: String) {
        _dominosRewardsState.update {
            it.copy(confirmPassword = confirmPassword)
        }
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    fun autofillConfirmEmailDominosRewards(confirmEmail: String) {
        _dominosRewardsState.update {
            it.copy(confirmEmail = confirmEmail)
        }
        onDominosRewardsStateChanged(dominosRewardsState.value)
    }

    @Suppress("CyclomaticComplexMethod")
    fun autoFillContact(
        text: String,
        contactInfoValidationType: ContactInfoValidationType,
    ) {
        // Only email, phone, first name and last name are stored. Any other type still ends in an
        // immediate validation for that type.
        when (contactInfoValidationType) {
            ContactInfoValidationType.EMAIL -> {
                _contactInfoFormState.update {
                    it.copy(email = text)
                }
            }

            ContactInfoValidationType.PHONE_NUMBER -> {
                _contactInfoFormState.update {
                    it.copy(phoneNumber = text)
                }
                // NO_DELAY asks for the validation without waiting.
                triggerContactInfoAsyncValidation(contactInfoValidationType, DpzConstants.NO_DELAY)
            }

            ContactInfoValidationType.FIRST_NAME -> {
                _contactInfoFormState.update {
                    it.copy(firstName = text)
                }
            }

            ContactInfoValidationType.LAST_NAME -> {
                _contactInfoFormState.update {
                    it.copy(lastName = text)
                }
            }

            else -> {}
        }
        triggerContactInfoAsyncValidation(contactInfoValidationType, DpzConstants.NO_DELAY)
    }

    // Stores the Paze provider message; dismissToast clears it.
    private fun updatePazeProviderError(message: String?) {
        _thirdPartyUIState.updatePazeState { it.copy(providerSideErrorMessage = message) }
    }

    // Records in the gift card state whether a third-party wallet is the chosen method.
    private fun verifyGiftCardAllowance(isThirdParty: Boolean) {
        _giftCardState.update {
            it.copy(isThirdPartySelected = isThirdParty)
        }
    }

    // Example: 12 cards returned show the list and set the limit flag (12 >= 10), while null cards
    // hide the list. The selection is replaced by the default card, which may be null, and intents
    // are checked only when a default exists.
    private fun updateSavedCustomerCards(
        customerCards: CustomerCards?,
        defaultCard: SavedCustomerCard?,
    ) {
        _uiState.update {
            it.copy(
                shouldShowSavedCards = customerCards?.cards.isNotNullOrEmpty(),
                shouldShowPaymentShimmer = false,
                isReachedSavedCardLimit = (customerCards?.cards?.size ?: 0) >= SAVED_CARD_LIMIT,
                customerCards = customerCards?.cards,
                selectedCustomerCard = defaultCard,
                needCustomerPassword = customerCards?.needPassword.isTrue(),
            )
        }

        if (defaultCard != null) {
            checkForIntentForCreditCard()
        }
    }

    // Invalid contact info raises the Paze required-fields error, validates every contact field at
    // once and scrolls to contact. The result tells startPazeCheckout whether to continue.
    private fun validateContactInfoForPaze(): Boolean {
        val isContactInfoValid = validateContactInfo()
        _uiState.update {
            it.copy(
                shouldShowPazeRequiredFieldsError = !isContactInfoValid,
            )
        }

        if (!isContactInfoValid) {
            ContactInfoValidationType.entries.forEach { contactInfoValidationType ->
                triggerContactInfoAsyncValidation(contactInfoValidationType, DpzConstants.NO_DELAY)
            }

            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToContactInfo)
            }
        }
        return isContactInfoValid
    }

    // Clears the custom input and its error; the preset data, validations and percentage hint
    // stay.
    fun clearCustomTipInput() {
        _tipState.value = _tipState.value.copy(
            customTipInput = null,
            customTipError = null,
        )
    }

    // Reopens the form so another card can be entered.
    fun addAnotherGiftCard() {
        _giftCardState.update {
            it.copy(shouldShowGiftCardForm = true)
        }
    }

    // Invalid fields get immediate validation, and nothing is applied. Otherwise interaction is
    // blocked first, and ApplyGiftCardCoroutine then runs on this class's scope.
    fun applyGiftCard() {
        if (!_giftCardState.value.areFieldsValid) {
            GiftCardValidationType.entries.forEach { type ->
                triggerGiftCardInfoAsyncValidation(type, DpzConstants.NO_DELAY)
            }
            return
        }

        updateBlockInteraction(block = true)

        launch(coroutineContext) {
            ApplyGiftCardCoroutine(this@CheckoutViewModel).applyGiftCard()
        }
    }

    // Clears the CVV on the selected card and on every saved card, so a code typed for one card
    // does not carry over to another.
    fun clearSecurityCode() {
        _uiState.update {
            it.copy(
                selectedCustomerCard = it.selectedCustomerCard?.copy(
                    cvvNumber = "",
                ),
                customerCards = it.customerCards?.map { card ->
                    card.copy(
                        cvvNumber = "",
                    )
                },
            )
        }
    }

    // Hides the delete dialog and sets Loading before the launch; DeleteCreditCardCoroutine does
    // the removal.
    fun deleteCreditCard() {
        _editingCardFormState.update {
            it.copy(
                deleteCardRequestState = PresentationRequestState.Loading(),
                shouldShowDeleteDialog = false,
            )
        }

        launch(coroutineContext) {
            DeleteCreditCardCoroutine(this@CheckoutViewModel).deleteCreditCard()
        }
    }


    fun dismissToast() {
        // Helper function to reset all states after toast is dismissed
        _stJudeCheckoutCardState.update { state ->
            state.copy(
                showStAddingSuccessToast = false
            )
        }
        // Clears every one-shot flag that a toast can show, whichever toast was dismissed.
        _uiState.update { state ->
            state.copy(
                errorDcdToastShouldShow = false,
                showGenericError = false,
                dealRemovalSuccessToastShouldShow = false,
                confirmationServiceMethodChanged = false,
                showWaterfallAddToCartError = false,
                waterfallProductAdded = null
            )
        }
        _cardInfoFormState.update { state ->
            state.copy(
                createCopyAndPaySessionState = null
            )
        }
        _editingCardFormState.update { state ->
            state.copy(
                deleteCardRequestState = null,
                updateCardRequestState = null
            )
        }
        // Clearing the provider-side message removes the PayPal error that would otherwise be shown
        // again.
        paypalUseCase.updatePaypalProcessData { data ->
            data.copy(
                providerSideErrorMessage = null
            )
        }

        // The third-party request state is dropped together with the errors, so a retry starts from a
        // clean state.
        _thirdPartyUIState.update { state ->
            state.copy(
                requestState = null
            )
        }
        // Reset Venmo, Paypal, CashApp, Paze State
        _thirdPartyUIState.updateVenmoState { it.copy(providerSideErrorMessage = null) }
        _thirdPartyUIState.updatePaypalState { it.copy(providerSideErrorMessage = null) }
        _thirdPartyUIState.updateCashAppState { it.copy(shouldShowLinkCashAppErrorMessage = false) }
        _thirdPartyUIState.updatePazeState { it.copy(providerSideErrorMessage = null) }
    }

    // clear2FA runs first, so a code or error from an earlier attempt does not carry into the new
    // checkout. All shimmers are turned on before the fetch starts.
    fun fetchCheckoutInfo(checkIntentList: List<CheckIntent>? = null) {
        // Reset 2FA stuff
        clear2FA()

        setLoadingStates(true)

        launch(coroutineContext) {
            CheckoutInfoFetcher(this@CheckoutViewModel, checkIntentList.orEmpty()).run(this)
            // Saved cards fetched before the store profile came in (from the cart) get their
            // default card now, as choosing the card payment does.
            if (uiState.value.selectedCustomerCard == null) {
                getDefaultSavedCard(uiState.value.customerCards)?.let { defaultSavedCard ->
                    _uiState.update { it.copy(selectedCustomerCard = defaultSavedCard) }
                    checkForIntentForCreditCard()
                }
            }
        }
    }

    // Round-up data is fetched on this class's scope by StJudeRoundUpFetcher.
    fun getStJudeRoundUpCheckoutData() {
        launch(coroutineContext) {
            StJudeRoundUpFetcher(this@CheckoutViewModel).run()
        }
    }

    // With the gift card section off or no card applied, the order has one payment. Otherwise each
    // applied card is one payment for its applied amount. Example: cards applying 10.0 and 5.0
    // with a credit card selected give three payments, the last for the balance due. With
    // GIFT_CARD selected, only the two card payments are sent.
    internal suspend fun getPaymentInputList(): List<PaymentInfo> {
        if (giftCardState.value.isSelected.not() || giftCardState.value.cardsApplied.isEmpty()) {
            return listOf(getPaymentInput())
        }

        val listOfPaymentInfo = mutableListOf<PaymentInfo>()
        giftCardState.value.cardsApplied.forEach { giftCard ->
            listOfPaymentInfo.add(
                PaymentInfo(
                    amount = giftCard.amountApplied,
                    walletInfo = null,
                    creditCardInfo = null,
                    paymentType = PaymentMethodItem.GIFT_CARD,
                    giftCardInfo = giftCard.toGiftCardBalanceInput()
                )
            )
        }

        // The gift cards cover the order unless another payment type is selected
        if (uiState.value.selectedPaymentType?.isGiftCard().isFalse().not()) {
            // Only gift card payments are returned; no card lookup or tokenization happens.
            return listOfPaymentInfo
        }

        val (creditCardInfo, ccToken) = getCardInfoInput() ?: Pair(null, null)
        // The remaining payment uses orderBalanceDue, not the cart total.
        val remainingAmount = giftCardState.value.giftCardPresentation.orderBalanceDue

        listOfPaymentInfo.add(
            PaymentInfo(
                amount = remainingAmount,
                walletInfo = null,
                creditCardInfo = creditCardInfo,
                paymentType = uiState.value.selectedPaymentType ?: PaymentMethodItem.UNKNOWN,
                giftCardInfo = null,
                tokenType = ccToken
            )
        )

        return listOfPaymentInfo
    }

    // Null for any non-wallet payment. For wallets, the masked card number and token passed in are
    // added to the provider's data.
    fun getWalletInfoInput(maskedCreditCardNumber: String? = null, token: String? = null): WalletInfo? {
        if (uiState.value.isThirdParty().not()) return null

        return thirdPartyUIState.value.toWalletInfo(
            selectedPayment = uiState.value.selectedPaymentType,
            postalCode = uiState.value.postalCode,
            maskedCreditCardNumber = maskedCreditCardNumber,
            token = token
        )
    }

    // Stores the editing state first. An unverified account is then sent to verification while a
    // card is being edited.
    fun handleCardEditing(state: CardInfoFormState) {
        onEditingCardPaymentChanged(state)
        if (state.editingCard != null && state.accountVerified.isFalse()) {
            triggerNavigationToVerifyAccount()
        }
    }

    // The outer launch only starts a viewModelScope coroutine, so CashAppNavigator runs on the
    // main dispatcher and is cancelled with the ViewModel.
    fun navigateToCashAppFlow() {
        launch(coroutineContext) {
            viewModelScope.launch { CashAppNavigator(this@CheckoutViewModel).run() }
        }
    }

    // The token is fetched on this class's scope if missing. Navigation happens only with a
    // non-blank token and switches to the main dispatcher for it.
    fun navigateToPaypal() {
        launch(coroutineContext) {
            val clientToken = retryFetchTokenIfNeeds()
            if (clientToken.isNotBlank()) {
                withContext(Dispatchers.Main) {
                    PaypalNavigator(this@CheckoutViewModel).run()
                }
            }
        }
    }

    // As with Cash App, the emitter runs in a viewModelScope coroutine on the main dispatcher.
    fun navigateToSignIn() {
        launch(coroutineContext) {
            viewModelScope.launch { NavigateToSignInEmitter(this@CheckoutViewModel)() }
        }
    }

    // Venmo authentication needs the client token; a blank token after the retry means no
    // navigation.
    fun navigateToVenmoAuthenticationFlow() {
        launch(coroutineContext) {
            val venmoClientTokenResponse = retryFetchTokenIfNeeds()

            if (venmoClientTokenResponse.isNotBlank()) {
                viewModelScope.launch {
                    NavigateToVenmoAuthenticationFlowEmitter(this@CheckoutViewModel, venmoClientTokenResponse)()
                }
            }
        }
    }

    // Selects the card that was waiting for verification, drops the password requirement and
    // checks intents; with no waiting card this part is skipped.
    fun onAccountVerified() {
        _uiState.value.verifyAccountSavedCard?.let { card ->
            _uiState.update {
                it.copy(
                    selectedCustomerCard = card,
                    needCustomerPassword = false,
                    verifyAccountSavedCard = null
                )
            }
            checkForIntentForCreditCard()
        }
        // The account counts as verified for the card being edited; with no card being edited
        // the flag is cleared.
        _editingCardFormState.update {
            it.copy(
                accountVerified = it.editingCard != null
            )
        }
    }


    // Shows the new-card form in place of the saved-card list; isValidCreditCardInfo then checks
    // that form.
    fun onAddNewCardClicked() {
        _uiState.update { it.copy(shouldShowSavedCards = false) }
    }

    // A detected type supplies its own display format; an unknown number uses the generic card
    // mask. Every branch ends in immediate validation of that field.
    fun onAutofillCard(text: String, cardValidationType: CardValidationType) = when (cardValidationType) {
        CardValidationType.CARD_NUMBER -> {
            cardValidator.getCardType(text).let { cardType ->
                _cardInfoFormState.update { currentState ->
                    val displayFormat = cardType?.displayFormat ?: GenericInputMask.CARD_NUMBER
                    currentState.copy(
                        cardNumber = displayFormat.format(text),
                        cardInfo = cardType,
                    )
                }
            }
        }

        CardValidationType.EXPIRATION_DATE -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    cardExpirationDate = text,
                )
            }
        }

        CardValidationType.CVV -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    cardCvvNumber = text,
                )
            }
        }

        CardValidationType.CARD_HOLDER -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    cardHolder = text,
                )
            }
        }

        CardValidationType.ZIP_CODE -> {
            _cardInfoFormState.update { currentState ->
                currentState.copy(
                    billingZipCode = text,
                )
            }
        }
    }.also { triggerCardInfoAsyncValidation(cardValidationType, DpzConstants.NO_DELAY) }

    // The new state replaces the old one whole, then the card type is recomputed from its number,
    // so a type set by the caller is overwritten.
    fun onCardPaymentChanged(newState: CardInfoFormState) {
        _cardInfoFormState.value = newState
        updateCardType()
    }

    // Closing the dialog keeps leave-at-the-door on and clears the selection through
    // onSelectedPaymentMethod(UNKNOWN).
    fun onCashPaymentRestrictionsDialogClosed() {
        val currentDeliveryState = _deliveryInfoFormState.value

        onDeliveryInfoStateChanged(
            currentDeliveryState.copy(
                leaveAtTheDoor = true,
            ),
        )

        onSelectedPaymentMethod(PaymentMethodItem.UNKNOWN)
        showCashPaymentRestrictionsDialog(false)
    }

    // Confirming turns leave-at-the-door off first, so the cash selection that follows passes the
    // leave-at-the-door guard.
    fun onCashPaymentRestrictionsDialogConfirmed() {
        val currentDeliveryState = _deliveryInfoFormState.value

        onDeliveryInfoStateChanged(
            currentDeliveryState.copy(
                leaveAtTheDoor = false,
            ),
        )

        onSelectedPaymentMethod(PaymentMethodItem.CASH)
        showCashPaymentRestrictionsDialog(false)
    }

    // Clears the PayPal data held by the use case when the ViewModel is destroyed.
    public override fun onCleared() {
        super.onCleared()
        paypalUseCase.clearData()
    }

    // The opt-in is copied to the rewards state only when it is non-null and differs, so a null
    // opt-in does not clear the rewards choice. onDominosRewardsStateChanged copies in the other
    // direction.
    fun onContactInfoStateChanged(newState: ContactInfoFormState) {
        _contactInfoFormState.value = newState
        val currentRewardsState = _dominosRewardsState.value
        newState.emailOptIn.let { newEmailOptIn ->
            if (newEmailOptIn != null && currentRewardsState.emailOptIn != newEmailOptIn) {
                _dominosRewardsState.value = currentRewardsState.copy(
                    emailOptIn = newState.emailOptIn,
                )
            }
        }
    }

    // The error is suppressed for empty input. No error, or an error equal to the second
    // validation, still yields an amount (blank input counts as 0.0) and a percentage; any other
    // error sends a null amount. The hint is empty when there is no percentage, the number for 1
    // or more, and null for 0 or below.
    fun onCustomTipChanged(input: String) {
        val currentTipError = _tipState.value.validations
        val error = currentTipError.error(input)
            .takeUnless { input.isEmpty() }
        var tipPercentage: Int? = null
        var tipAmount: Double? = null
        if (error == null || error == currentTipError[1]) {
            tipPercentage = _tipState.value.preTipData?.let { preTipData ->
                preTipData.calculateTipPercentage(input.toDoubleOrNull())
            }
            tipAmount = input.toDoubleOrNull() ?: 0.0
        }
        _tipState.value = _tipState.value.copy(
            customTipInput = input,
            customTipError = error,
            percentage = when (tipPercentage) {
                null -> ""
                in 1..Int.MAX_VALUE -> tipPercentage.toString()
                else -> null
            },
        )
        setTipAmount(tipAmount, error)
    }

    // Applies the typed custom amount again when the field gains focus (0.0 if empty or not a
    // number). Since no error is passed, this also clears the tip error flag.
    fun onCustomTipFocused() {
        val customTipAmount = _tipState.value.customTipInput?.toDoubleOrNull() ?: 0.0
        setTipAmount(amount = customTipAmount)
    }

    // Dropping the pending choice means a later confirm has nothing to apply.
    fun onDealRemovalDialogClosed() {
        pendingPaymentMethodAfterDealRemoval = null
        showDealRemovalDialog(false)
    }

    // Needs a pending method. The deal removed is the first cart deal whose required payment type
    // matches the stored one. Only a successful removal clears the stored type, refreshes the
    // cart, sets the bypass flag and selects the pending method again; a failed removal leaves the
    // previous selection.
    fun onDealRemovalDialogConfirmed() {
        val paymentMethod = pendingPaymentMethodAfterDealRemoval
        if (paymentMethod == null) {
            showDealRemovalDialog(false)
            return
        }
        pendingPaymentMethodAfterDealRemoval = null
        showDealRemovalDialog(false)
        val requiredPaymentType = _requiredPaymentTypeFromDeal ?: return
        val dealCode = _uiState.value.cart.cartDeal.firstOrNull { cartDeal ->
            cartDeal.requiredPaymentType == requiredPaymentType
        }?.code ?: return

        launch(coroutineContext) {
            val result = removeDealUseCase.removeDealFromCart(dealCode)
            if (result is DomainResult.Success) {
                _requiredPaymentTypeFromDeal = null
                cartInteractor.updateCart()
                shouldBypassDealRemovalPrompt = true
                onSelectedPaymentMethod(paymentMethod)
            }
        }
    }

    // The dialog opens when leave-at-the-door is turned on with cash selected, but the new state
    // is stored either way.
    fun onDeliveryInfoStateChanged(newState: DeliveryInfoFormState) {
        val isLeaveAtTheDoorSelected = newState.leaveAtTheDoor
        val isCashPaymentSelected = _uiState.value.selectedPaymentType?.isCash() == true
        if (isLeaveAtTheDoorSelected && isCashPaymentSelected) {
            showCashPaymentRestrictionsDialog()
        }
        _deliveryInfoFormState.value = newState
    }

    // Replaces the rewards state, then copies a non-null, changed opt-in into the contact form,
    // mirroring onContactInfoStateChanged.
    fun onDominosRewardsStateChanged(newState: DominosRewardsState) {
        _dominosRewardsState.value = newState
        updatePasswordField()
        val currentContactInfoState = _contactInfoFormState.value
        newState.emailOptIn.let { newEmailOptIn ->
            if (newEmailOptIn != null && currentContactInfoState.emailOptIn != newEmailOptIn) {
                _contactInfoFormState.value = currentContactInfoState.copy(
                    emailOptIn = newState.emailOptIn,
                )
            }
        }
    }

    // Verification is sticky: once true in the stored state, it stays true whatever the new state
    // says.
    fun onEditingCardPaymentChanged(newState: CardInfoFormState) {
        val isAccountVerified = _editingCardFormState.value.accountVerified
        _editingCardFormState.value = newState.copy(accountVerified = isAccountVerified || newState.accountVerified)
    }

    // Turning gift cards on with none applied opens the form. The tip is then recomputed for the
    // current method, since a selected gift card affects tip eligibility.
    fun onGiftCardSelectedChanged(isSelected: Boolean) {
        _giftCardState.update {
            it.copy(
                isSelected = isSelected,
                shouldShowGiftCardForm = isSelected && it.cardsApplied.isEmpty(),
            )
        }
        // Wallets stay usable when gift cards are off or none are applied.
        _uiState.updateThirdPartyPaymentCapability(!isSelected || _giftCardState.value.cardsApplied.isEmpty())
        _uiState.value.selectedPaymentType?.let { paymentType ->
            handleTipPaymentMethod(paymentType)
        }
    }

    // Replaces the gift card state whole, as sent by the screen.
    fun onGiftCardStateChanged(newState: GiftCardsUIState) {
        _giftCardState.value = newState
    }

    // Order matters. CVVs and new-card errors are cleared, then the selection and option flags are
    // set, then analytics, validation, tip reset and saved-card loading run for the new method. A
    // null method clears the selection and skips everything after that.
    fun onPaymentMethodChanged(paymentMethod: PaymentMethodItem?) {
        clearSecurityCode()
        clearAddingCardFormErrors()
        _uiState.update {
            it.copy(
                selectedPaymentType = paymentMethod,
                paymentOptions = it.paymentOptions.map { state -> state.copy(selected = state.paymentMethod == paymentMethod) },
            )
        }
        paymentMethod?.let { selectedPaymentMethod ->
            when {
                selectedPaymentMethod.isPaze() -> trackPazeVerificationEvent(thirdPartyUIState.value.isSignedInPaze)
                selectedPaymentMethod == PaymentMethodItem.GOOGLE_PAY -> trackPazeVerificationEvent(thirdPartyUIState.value.isPaidInGooglePay)
                else -> analyticsInteractor.trackerPaymentSelection(paymentType = selectedPaymentMethod.analyticsTile)
            }
            validateInput()
            handleTipPaymentMethod(selectedPaymentMethod)
            loadInfoForLoggedInUser()
        }
    }




    // Validation runs first so canCheckout is fresh. Each wallet check returns early with its
    // sign-in error and a scroll to payment, in the order Venmo, PayPal, Cash App, Paze, Google
    // Pay. Only then does canCheckout decide between placing the order and showing every field's
    // errors.
    fun onPlaceOrder() {
        // Validate inputs before placing order
        validateInput()

        // A guest who left sign-up for later and never chose an option gets option 1, so
        // shouldSignUp is false.
        if (uiState.value.isUserLoggedIn == false && uiState.value.isSignUpLaterToggleEnabled && this@CheckoutViewModel.dominosRewardsState.value.selectedSignupOption == null) {
            this@CheckoutViewModel._dominosRewardsState.update {
                it.copy(selectedSignupOption = 1)
            }
        }

        if (uiState.value.isVenmoPayment() && thirdPartyUIState.value.isSignedInVenmo == false) {
            _thirdPartyUIState.updateVenmoState { it.copy(shouldShowSignInVenmoErrorMessage = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isPayPalPayment() && thirdPartyUIState.value.isSignedInPaypal == false) {
            _thirdPartyUIState.updatePaypalState { it.copy(shouldShowSignInPaypalErrorMessage = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isCashAppPayment() && thirdPartyUIState.value.isSignedInCashApp == false) {
            _thirdPartyUIState.updateCashAppState { it.copy(shouldShowSignInCashAppErrorMessage = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isPazePayment() && thirdPartyUIState.value.isSignedInPaze == false) {
            _thirdPartyUIState.updatePazeState { it.copy(shouldShowSignInPazeErrorMessage = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        if (uiState.value.isGooglePayPayment() && thirdPartyUIState.value.isPaidInGooglePay == false) {
            _thirdPartyUIState.updateGooglePayState { it.copy(shouldShowErrorMessage = true) }
            viewModelScope.launch {
                _checkoutScrollEvents.emit(CheckoutScrollEvent.ScrollToPaymentMethod)
            }
            return
        }

        // Check errors from validation
        if(_uiState.value.canCheckout)
            executePlaceOrder()
            else {
        // Show validation errors
            _uiState.update { currentState ->
                currentState.copy(
                    showErrorMessageForAllRequiredFields = true
                )
            }

            // Revalidate and scroll to the first error
            triggerAsyncValidation()
            // Scrolling reads validateContactInfo and isValidPaymentMethod directly, so it does
            // not wait for the async validations launched just above.
            scrollToErrorEvent()
        }
    }

    // The code is written to the selected card and to its copy in the list, matched by id, so
    // validating either one sees the same value.
    fun onSecurityCodeChanged(securityCode: String) {
        _uiState.update { currentState ->
            val updatedCards = currentState.customerCards?.map { card ->
                if (card.id == currentState.selectedCustomerCard?.id) {
                    card.copy(cvvNumber = securityCode)
                } else {
                    card
                }
            }
            val updatedSelectedCard = currentState.selectedCustomerCard?.copy(cvvNumber = securityCode)
            
            currentState.copy(
                customerCards = updatedCards,
                selectedCustomerCard = updatedSelectedCard
            )
        }
    }

    /**
     * Called when user presses the card.
     * If a customer password is needed, the card is kept as pending and the account is verified;
     * otherwise the card is selected and the credit card intent is checked.
     *
     * @param selectedCustomerCard the card the user pressed.
     * @param verifyAccount lambda to verify account if needed.
     */
    fun onSelectedCardClicked(
        selectedCustomerCard: SavedCustomerCard,
        verifyAccount: () -> Unit
    ) {
        if (_uiState.value.needCustomerPassword) {
            _uiState.update { s ->
                s.copy(verifyAccountSavedCard = selectedCustomerCard)
            }
            // The card waits in verifyAccountSavedCard until onAccountVerified selects it.
            verifyAccount()
        } else {
            _uiState.update { it.copy(selectedCustomerCard = selectedCustomerCard) }
            checkForIntentForCreditCard()

        }
    }

    /**
     * Called when a payment method is selected from the list.
     * Shows the deal removal dialog first when needed, otherwise applies the selection.
     */
    fun onSelectedPaymentMethod(selectedItem: PaymentMethodItem) {
        // Ignore selections disabled by copy-and-pay
        if (selectedItem.isCopyAndPayDisabled()) {
            return
        }

        // A bypass set by a deal removal is used once and cleared before processing.
        if (shouldBypassDealRemovalPrompt) {
            shouldBypassDealRemovalPrompt = false
            processPaymentMethodSelection(selectedItem)
            return
        }

        // The cart check is remote, so the selection is applied later; until it finishes,
        // selectedPaymentType keeps its previous value.
        viewModelScope.launch(coroutineContext) {
            val shouldShowDialog = shouldShowDealRemovalDialog(selectedItem)
            if (shouldShowDialog) {
                pendingPaymentMethodAfterDealRemoval = selectedItem
                showDealRemovalDialog(true)
            } else {
                processPaymentMethodSelection(selectedItem)
            }
        }
    }

    fun onServiceMethodChanged() {
        // The dialog closes and the DCD loader shows while the service method is changed to
        // in-store carryout.
        _uiState.update { it.copy(dcdDialogShouldShow = false, dcdLoading = true) }
        // Launched on this class's own scope (IO plus a separate Job), so the change is not
        // cancelled with viewModelScope when the ViewModel is cleared.
        launch(coroutineContext) {
            ServiceMethodChangeHandler(this@CheckoutViewModel)()
        }

    }

    fun onSignUpLaterToggleChanged(isEnabled: Boolean) {
        _uiState.update { it.copy(isSignUpLaterToggleEnabled = isEnabled) }
    }


    // Choosing an option also clears the rewards validations. Options 0 and 1 set the free-pizza
    // choice; other values leave it as it was.
    fun onSignupSelectionChanged(signUpSelection: Int) {
        _dominosRewardsState.value = _dominosRewardsState.value.copy(
            selectedSignupOption = signUpSelection,
            validations = emptyMap()
        )
        when (signUpSelection) {
            0 -> _uiState.update { it.copy(isYesILoveFreePizzaSelected = true) }
            1 -> _uiState.update { it.copy(isYesILoveFreePizzaSelected = false) }
        }
        validateInput()
    }

    // Replaces the round-up card state whole.
    fun onStJudeCartStateUpdate(newState: StJudeCheckoutCardState) {
        _stJudeCheckoutCardState.value = newState
    }

    fun onVehicleOptionsStateChanged(newState: VehicleInfoFormState) {
        _vehicleInfoFormState.value = newState
    }

    fun pointsRedemption2FAInputChanged(input: String) {
        _pointsRedemption2FA.update { state ->
            // The request error is kept only while resending is still disabled
            val inlineRequestError = if (state.resendDisabled) state.inlineRequestError else null
            state.copy(verificationCode = input, inlineRequestError = inlineRequestError)
        }
        validateInput()
    }

    // Removing the last card resets the section locally without a service call. The form reopens,
    // the balance due becomes the full total, wallets become usable again, and a gift card
    // selection is cleared. With cards left, interaction is blocked and balances are requested
    // again for the remaining cards.
    fun removeGiftCard(giftCard: GiftCard) {
        val remainingGiftCards = _giftCardState.value.giftCardPresentation.giftCards - giftCard
        val balanceInputs = remainingGiftCards.map { it.toGiftCardBalanceInput() }
        if (balanceInputs.isEmpty()) {
            _giftCardState.update {
                it.copy(
                    shouldShowGiftCardForm = true,
                    giftCardPresentation = GiftCardPresentation(uiState.value.totalCharge),
                    requestState = null,
                    removeGiftCardErrorMessage = null
                )
            }
            _uiState.updateThirdPartyPaymentCapability(true)
            if (uiState.value.selectedPaymentType?.isGiftCard().isTrue()) {
                onPaymentMethodChanged(null)
            }
            _uiState.value.selectedPaymentType?.let { handleTipPaymentMethod(it) }
            validateInput()
            return
        }
        // Field errors are cleared before the request for the remaining cards.
        _giftCardState.update { it.copy(errorInfo = emptyMap()) }
        updateBlockInteraction(true)
        launch(coroutineContext) {
            removeGiftCardCoroutine(balanceInputs, remainingGiftCards)
        }
    }

    // Clears contact validations and errors and hides the all-fields error; the other forms keep
    // theirs.
    fun resetFormValidations() {
        _contactInfoFormState.update {
            it.copy(validations = emptyMap(), errorInfo = emptyMap())
        }
        _uiState.update { it.copy(showErrorMessageForAllRequiredFields = false) }
    }

    // Returns the whole gift card section to its defaults, including applied cards.
    fun resetGiftCardState() {
        _giftCardState.update { GiftCardsUIState() }
    }

    // Both inline errors are cleared before sending, so only this request's outcome is shown;
    // checkFor2FAError applies it.
    fun send2FAVerificationCode(): Job = launch(coroutineContext) {
        _pointsRedemption2FA.update {
            it.copy(inlineError = null, inlineRequestError = null)
        }
        val result = pointsRedemption2FAUseCase.sendCode()
        checkFor2FAError(result)
    }

    // Confirm-email is turned on only for guests.
    fun setConfirmEmailRewardsState() {
        launch(coroutineContext) {
            _dominosRewardsState.update {
                it.copy(isConfirmEmailRewardsEnabled = !_uiState.value.isUserLoggedIn)
            }
        }
    }

    // One switch for every section's shimmer. The vehicle form also refreshes isCarside from the
    // current service method.
    fun setLoadingStates(isLoading: Boolean) {
        _uiState.update {
            it.copy(
                shouldShowStoreInfoShimmer = isLoading,
                shouldShowPaymentShimmer = isLoading,
                shouldShowYourOrderShimmer = isLoading,
                shouldShowPlaceOrderButtonShimmer = isLoading,
                shouldShowStepsShimmer = isLoading,
                shouldShowAllRequiredFieldsMessageShimmer = isLoading,
                shouldShowLegalDisclaimerMinimumAgeComponentShimmer = isLoading
            )
        }
        _contactInfoFormState.update { it.copy(shouldShowContactInfoShimmer = isLoading) }
        _dominosRewardsState.update { it.copy(shouldShowDominosRewardsShimmer = isLoading) }
        _giftCardState.update { it.copy(shouldShowGiftCardsShimmer = isLoading) }
        _vehicleInfoFormState.update {
            it.copy(shouldShowVehicleInfoShimmer = isLoading, isCarside = uiState.value.isCarSide())
        }
        _deliveryInfoFormState.update { it.copy(shouldShowDeliveryInfoShimmer = isLoading) }
    }

    // A copy-and-pay default hidden by the market is ignored, and null clears the selection. This
    // path skips the deal check and guards in onSelectedPaymentMethod.
    fun setPreSelectedPayment(paymentMethod: PaymentMethodItem?) {
        if (paymentMethod != null && paymentMethod.isCopyAndPayDisabled()) {
            return
        }
        onPaymentMethodChanged(paymentMethod)
    }

    // The tip is stored before the Cash App check, and the error flag before validateInput, so
    // canCheckout sees both.
    fun setTipAmount(amount: Double?, error: Validation? = null) {
        _uiState.update { it.copy(tip = amount) }
        signOutCashAppIfTipIncrease(amount)
        _tipErrorState.value = error != null
        validateInput()
    }

    // Nothing happens until the store profile has loaded. The card-type lambda reads the form each
    // time a validation runs, so a number typed later is checked against its own type.
    fun setupCardInfoValidations() {
        uiState.value.storeProfileInfo?.let { storeProfileInfo ->
            val acceptableCreditCards = storeProfileInfo.acceptableCreditCards
            val cardInfo = cardInfoFormState.value.cardInfo
            val mask = cardInfoFormState.value.zipCodeConfiguration.mask
            val hasCopyAndPayPayment = uiState.value.cart.hasCopyAndPayPayment()
            val validations = PresentationUtils.cardInfoValidations(
                cardInfo,
                mask,
                acceptableCreditCards,
                { cardInfoFormState.value.cardInfo?.cardType?.name },
                hasCopyAndPayPayment
            )
            _cardInfoFormState.update { it.copy(validations = validations) }
        }
    }

    // Options are rebuilt from the cart without gift cards or hidden copy-and-pay, then passed
    // through the payment limit check, with the current selection kept checked. Gift card
    // acceptance and balance due come next, then wallet setup and the deal's required payment
    // type. A pre-selected default is applied only when its flag is on.
    fun setupCart(cart: Cart, context: Context) {
        _uiState.update { state ->
            state.copy(
                cart = cart,
                paymentOptions = paymentLimitUseCase.checkPaymentsLimit(
                    cart.paymentOptions
                        .filterOutGiftCard()
                        .filterUnavailablePaymentOptions()
                ) { copy(selected = paymentMethod == state.selectedPaymentType) }
            )
        }
        val isFutureOrder = cart.timing.isFutureOrder
        val isGiftCardFutureOrder =
            cart.paymentOptions.find { it.type == PaymentMethodItem.GIFT_CARD }?.isFutureOrderAllowed

        // Balance due is the total charge minus the gift card amount: a 30.0 total with 12.5
        // applied leaves 17.5.
        val giftCardAmount = _giftCardState.value.giftCardAmount.orZero()
        _giftCardState.update {
            it.copy(
                isAccepted = cart.paymentOptions.isGiftCardAccepted(),
                isFutureOrderGiftCardDisabled = isFutureOrder && isGiftCardFutureOrder.isFalse(),
                giftCardPresentation = _giftCardState.value.giftCardPresentation.copy(
                    orderBalanceDue = uiState.value.totalCharge - giftCardAmount
                )
            )
        }

        setupThirdPartyPaymentMethod(cart, context)

        // Only the first deal that requires a payment type is tracked; shouldShowDealRemovalDialog
        // depends on it.
        _requiredPaymentTypeFromDeal = cart.cartDeal.firstNotNullOfOrNull { it.requiredPaymentType }
        viewModelScope.launch(coroutineContext) {
            val isFeatureFlagEnabled =
                enablePreSelectedPaymentFeatureFlagUseCase.isFeatureFlagEnabled()
            if (isFeatureFlagEnabled) {
                cart.defaultPaymentType?.let { setPreSelectedPayment(it) }
            }
        }
    }

    // Needs the store profile, like the new-card validations, and reuses the new-card form's zip
    // mask.
    fun setupEditingCardInfoValidations() {
        val acceptableCreditCards =
            uiState.value.storeProfileInfo?.acceptableCreditCards ?: return
        _editingCardFormState.update {
            it.copy(
                validations = PresentationUtils.editingCardInfoValidations(
                    _editingCardFormState.value.cardInfo,
                    cardInfoFormState.value.zipCodeConfiguration.mask,
                    acceptableCreditCards,
                    uiState.value.cart.hasCopyAndPayPayment()
                )
            )
        }
    }

    // The gift card section is enabled from the use case's answer.
    suspend fun setupGiftCard() {
        _giftCardState.update {
            it.copy(
                isEnabled = giftCardsUseCase.isGiftCardsEnabled()
            )
        }
    }

    // Builds CVV rules for that card's type and attaches them to the card in the list, and to the
    // selection when it is the same card.
    fun setupSelectedCardInfoValidations(savedCustomerCard: SavedCustomerCard) {
        val validations = PresentationUtils.securityCodeValidations(savedCustomerCard.cardInfo)
        _uiState.update { state ->
            state.copy(
                customerCards = state.customerCards?.map {
                    if (it.id == savedCustomerCard.id) it.copy(validations = validations) else it
                },
                selectedCustomerCard = if (state.selectedCustomerCard?.id == savedCustomerCard.id) {
                    state.selectedCustomerCard?.copy(validations = validations)
                } else {
                    state.selectedCustomerCard
                }
            )
        }
    }

    // Only a strict policy fills the requirement list and the strict validation; with any other
    // policy the requirement list stays empty.
    fun setupStrictPassword() {
        if (passwordPolicy.isStrict()) {
            _strictPasswordDominosRewardsState.update {
                it.copy(
                    requirements = StrictPasswordFactory.requirements()
                )
            }
            _dominosRewardsState.update {
                it.copy(
                    strictPasswordValidation = StrictPasswordFactory.validations()
                )
            }
        }
    }

    // Replaces the whole tip state, so any typed custom tip, error or hint is dropped.
    fun setupTip(tipData: TipData) {
        _tipState.value = TipUIState(
            preTipData = tipData,
            validations = tipValidation(tipData)
        )
    }

    // A null viewData hides the add-to-cart error and clears the added product.
    fun setupToast(viewData: CheckoutViewData?) {
        _uiState.update {
            it.copy(
                showWaterfallAddToCartError = viewData?.showWaterfallAddToCartError.isTrue(),
                waterfallProductAdded = viewData?.waterfallProductAdded
            )
        }
    }

    // Contact validations come before the rewards ones, and the zip setup comes before any card
    // validations built later. The rewards validations read the email and password as they are at
    // this moment.
    fun setupValidations() {
        setupContactInfoValidations()
        setupZipCode()
        setupGiftCardValidation()
        setupPointsRedemption2FAValidations()
        setupVehicleOptionsValidations()
        setUpRewardValidations()
        setupStrictPassword()
    }

    // Only toggles the dialog; deleteCreditCard hides it again when the delete starts.
    fun showDeleteCardDialog(shouldShowDeleteCardDialog: Boolean) {
        _editingCardFormState.update {
            it.copy(
                shouldShowDeleteDialog = shouldShowDeleteCardDialog
            )
        }
    }

    fun showContactInformationForm(show: Boolean) {
        _contactInfoFormState.update {
            it.copy(
                shouldShowContactInfoForm = show
            )
        }
    }

    // triggerSecurityCodeValidation turns this on so the CVV error can show.
    fun showSecurityCodeErrorMessage(show: Boolean) {
        _uiState.update {
            it.copy(
                shouldShowSecurityCodeErrorMessage = show,
            )
        }
    }

    // Also opened by processPaymentMethodSelection when cash is picked for a car-side order.
    fun showDcdWarningDialog(show: Boolean) {
        _uiState.update {
            it.copy(
                dcdDialogShouldShow = show
            )
        }
    }

    // The error message comes from the Venmo provider.
    fun showErrorOnSignInVenmo(errorMessage: String?) {
        _thirdPartyUIState.updateVenmoState(
            { venmoSignInErrorState(errorMessage, it) }
        )
    }

    // Shows the Cash App link error until dismissToast clears it.
    fun showErrorOnLinkCashApp() {
        _thirdPartyUIState.updateCashAppState { linkCashAppErrorState(it) }
    }



    /**
     * Adds or removes the St. Jude round-up on the cart while the related
     * UI interactions are disabled, then reports the resulting card state.
     */
    fun stJudeRoundUpAction(setStJudeRoundUpTrueInProfile: Boolean = false) {
        launch(coroutineContext) {
            // disabling ui interactions
            _uiState.update {
                it.copy(
                    shouldShowYourOrderShimmer = true,
                    shouldShowPlaceOrderButtonShimmer = true,
                )
            }
            _stJudeCheckoutCardState.update {
                it.copy(
                    shouldShowStJudeRoundUpTodayButtonLoading = !setStJudeRoundUpTrueInProfile,
                    shouldShowStJudeRoundUpAlwaysButtonLoading = setStJudeRoundUpTrueInProfile,
                )
            }
            // update StJude user profile value
            val added = stJudeRoundUpCheckoutUseCase.addStJudeRoundUpToCart(setStJudeRoundUpTrueInProfile) is DomainResult.Success
            // The use case refreshed the cart on success: the checkout takes its new lines and total.
            if (added) cartInteractor.cartUpdatedFlow.first()?.let { setupCart(it, application) }
            // Cash App is signed out unconditionally here, since the round-up call can change the
            // total it was linked for.
            signOutCashApp()
            setLoadingStates(false)
            // Hides the add and verification loaders set before the cart call; the handler decides
            // what happens next.
            onStJudeCartStateUpdate(
                _stJudeCheckoutCardState.value.copy(
                    shouldShowStJudeRoundUpTodayButtonLoading = false,
                    shouldShowStJudeRoundUpAlwaysButtonLoading = false,
                    // Once the round-up is in the cart the card goes and the added toast shows.
                    shouldShowStJudeRoundUpCartOnCheckout = _stJudeCheckoutCardState.value.shouldShowStJudeRoundUpCartOnCheckout && !added,
                    showStAddingSuccessToast = added,
                )
            )
        }
    }



    // ==========================================
    // 2FA RESEND COUNTDOWN
    // ==========================================
    /**
     * Resets the resend countdown of the points redemption 2FA code and
     * decrements it once per second until it reaches zero.
     */
    fun start2FACountdown() = launch(coroutineContext) {
        // Example: 30 is shown for one delay, then 29, 28 and so on down to 0, where the loop
        // stops. Each call starts its own loop from 30.
        _pointsRedemption2FA.update {
            it.copy(resendCountDown = DEFAULT_COUNTDOWN)
        }

        // Returns before ticking only if DEFAULT_COUNTDOWN is 0 or less.
        if (_pointsRedemption2FA.value.resendCountDown <= 0) return@launch

        // Wait 1 second to display the default 30 before ticking
        delay(DELAY_FOR_A_SECOND)
        while (true) {
            val current = _pointsRedemption2FA.value.resendCountDown
            _pointsRedemption2FA.update {
                it.copy(resendCountDown = current - 1)
            }

            if (_pointsRedemption2FA.value.resendCountDown <= 0) {
                break
            }
            delay(DELAY_FOR_A_SECOND)
        }
    }

    /**
     * Starts the Google Pay checkout on the main dispatcher.
     */
    fun startGooglePayCheckout() {
        launch(coroutineContext) {
            // the Google Pay event is emitted on Dispatchers.Main no matter which dispatcher the scope
            // uses.
            withContext(Dispatchers.Main) {
                _checkoutNavigationEvents.startGooglePayCheckoutCoroutine()
            }
        }
    }

    /**
     * Starts the Paze checkout for the current cart and navigates to Paze on success.
     */
    fun startPazeCheckout() {
        // Invalid contact info stops here, before any loading state. Otherwise the loader shows,
        // the session is requested with every payment from getPaymentInputList, success navigates,
        // and failure stores the provider message. The loader is cleared after either outcome.
        if (!validateContactInfoForPaze()) return
        launch(coroutineContext) {
            updatePazeLoadingState(true)

            val contactInfo = contactInfoFormState.value.toContactInfo(
                getVehicleOptions(),
                _uiState.value.isUserLoggedIn,
            )
            // The amount is the total charge as a string; the same string goes to the navigation
            // event.
            startPazeUseCase.execute(
                cartId = uiState.value.cart.cartId.toString(),
                storeId = uiState.value.storeInfo?.id.orEmpty(),
                contactInfo = contactInfo.toContactInfoInput(),
                payments = getPaymentInputList().map { it.toPaymentInput() },
                amount = uiState.value.totalCharge.toString(),
            ).let { result ->
                when (result) {
                    is DomainResult.Success -> {
                        navigateToPaze(
                            url = result.data.checkoutUrl,
                            token = result.data.token,
                            sessionId = result.data.sessionId,
                            amount = uiState.value.totalCharge.toString(),
                            isPickup = uiState.value.isDelivery().isFalse(),
                        )
                    }

                    is DomainResult.Error -> {
                        updatePazeProviderError(result.error()?.errorMessage())
                    }
                }
            }
            updatePazeLoadingState(false)
        }
    }

    // Forwards a click to analytics unchanged.
    fun trackElementClicked(category: AnalyticsCategory, name: String) {
        analyticsInteractor.trackElementClicked(category, name)
    }


    // Called from updateStateWithGooglePayInfo once a wallet response arrives.
    fun trackGooglePayVerificationEvent(isSignedIn: Boolean) {
        val verificationEvent = if (isSignedIn) {
            "Google Pay Proceeded"
        } else {
            "Google Pay Not Proceeded"
        }
        analyticsInteractor.trackerPaymentSelection(verificationEvent)
    }

    // Sends the verified or unverified label as a payment selection event.
    fun trackPazeVerificationEvent(isSignedIn: Boolean) {
        val verificationEvent = if (isSignedIn) {
            "PAZE Verified"
        } else {
            "PAZE Unverified"
        }
        analyticsInteractor.trackerPaymentSelection(verificationEvent)
    }


    // ==========================================
    // Debounced Validation
    // ==========================================
    /**
     * Triggers async validation for all fields with a configurable delay.
     *
     * Validates every [ContactInfoValidationType] field, then the vehicle fields
     * if the order is car side, flags a missing payment selection unless a gift
     * card covers the whole order, refreshes the PayPal and Cash App states,
     * validates the card fields or the saved card's security code, validates
     * the rewards sign-up for guests and finally the points redemption 2FA input.
     *
     * @param delayTime The delay in milliseconds before performing validation
     */
    @Suppress("LongMethod")
    fun triggerAsyncValidation(delayTime: Long = DpzConstants.NO_DELAY) {
        ContactInfoValidationType.entries.forEach { ruleType ->
            triggerContactInfoAsyncValidation(ruleType, delayTime = delayTime)
        }
        if (_uiState.value.isCarSide()) {
            VehicleValidationType.entries.forEach { type ->
                triggerVehicleInfoAsyncValidation(type, delayTime = delayTime)
            }
        }

        // The missing-payment error is skipped only when a selected gift card covers the whole
        // order. Otherwise it shows when there is no selection, or when the saved-card list is
        // shown but no card is chosen.
        if (!giftCardState.value.isSelected || !giftCardState.value.didGiftCardCoverEntireOrder) {
            _uiState.update { current ->
                current.copy(
                    shouldShowPaymentMethodErrorMessage = current.selectedPaymentType == null || (
                        current.shouldShowSavedCards && current.selectedCustomerCard == null
                        ),
                )
            }
        }

        // The PayPal and Cash App sign-in errors are recomputed here, not only set, so they clear
        // once the user signs in or switches method.
        _thirdPartyUIState.updatePaypalState { paypalSignInState(this, it) }
        _thirdPartyUIState.updateCashAppState { cashAppSignInState(this, it) }

        if (_uiState.value.isCreditCard() || _uiState.value.isCopyAndPay()) {
            if (_uiState.value.shouldShowSavedCards) {
                triggerSecurityCodeValidation(delayTime = delayTime)
            } else {
                CardValidationType.entries.forEach { type ->
                    triggerCardInfoAsyncValidation(type, delayTime = delayTime)
                }
            }
        }

        if (!_uiState.value.isUserLoggedIn) {
            DominosRewardValidationType.entries.forEach { type ->
                triggerRewardsAsyncValidation(type, delayTime = delayTime)
            }
        }

        validatePointsRedemption2FAInput()
    }

    // Stores the job and calls validateInput at once, without waiting for the delayed validation.
    fun triggerCardInfoAsyncValidation(field: CardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { cardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    // Same pattern for a contact field; autoFillContact and the Paze check pass NO_DELAY.
    fun triggerContactInfoAsyncValidation(field: ContactInfoValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { contactInfoValidation(delayTime, field = field) }
        validateInput()
    }

    // Same pattern for the editing-card form; updateCreditCard validates every field this way.
    fun triggerEditingCardInfoAsyncValidation(field: CardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { editingCardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    // Same pattern for a gift card field.
    fun triggerGiftCardInfoAsyncValidation(field: GiftCardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { giftCardInfoValidation(delayTime, field = field) }
        validateInput()
    }

    // Unlike the other triggers, this does not call validateInput. Rewards errors are written only
    // for sign-up option 0.
    fun triggerRewardsAsyncValidation(field: DominosRewardValidationType, delayTime: Long) {
        fieldValidationJobs[field] =
            launch(coroutineContext) { rewardsAsyncValidation(delayTime, field = field) }
    }

    // Also shows the security code error before the job runs.
    fun triggerSecurityCodeValidation(delayTime: Long) {
        fieldValidationJobs[CardValidationType.CVV] =
            launch(coroutineContext) { securityCodeValidation(delayTime) }
        showSecurityCodeErrorMessage(true)
        validateInput()
    }

    // Regular passwords skip this. Each strict requirement's error is recomputed from the current
    // password, and the job is stored under PASSWORD.
    fun triggerStrictPasswordDominosRewardsValidation() {
        if (_dominosRewardsState.value.passwordPolicy.isRegular()) return
        fieldValidationJobs[DominosRewardValidationType.PASSWORD] = launch(coroutineContext) {
            _strictPasswordDominosRewardsState.update {
                it.copy(requirements = it.requirements.map { req ->
                    req.copy(errorInfo = _dominosRewardsState.value.validatePassword(req.type))
                })
            }
        }
    }

    // Vehicle errors are computed after the delay; validateInput runs now.
    fun triggerVehicleInfoAsyncValidation(field: VehicleValidationType, delayTime: Long) {
        fieldValidationJobs[field] = launch(coroutineContext) {
            vehicleInfoValidation(delayTime, field = field)
        }
        validateInput()
    }

    // An invalid form validates every editing field now and stops. Without a card being edited
    // nothing happens. Otherwise the screen loader and request Loading are set before
    // updateCreditCardAndRefresh, which clears loadingState when done.
    fun updateCreditCard() {
        val cardFormState = _editingCardFormState.value
        if (!cardFormState.canPlaceOrder) {
            CardValidationType.entries.forEach { triggerEditingCardInfoAsyncValidation(it, DpzConstants.NO_DELAY) }
            return
        }
        val savedCard = cardFormState.editingCard ?: return
        _uiState.update { it.copy(loadingState = true) }
        _editingCardFormState.update { it.copy(updateCardRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            updateCreditCardAndRefresh(savedCard, cardFormState)
        }
    }

    // Copies the linked account into the Cash App state and revalidates, since linking can make
    // Cash App a valid payment.
    fun updateStateWithCashAppInfo(cashAppInfo: CashAppInfo) {
        _thirdPartyUIState.updateCashAppState (updateStateWithCashAppInfoLambda(cashAppInfo))
        validateInput()
    }

    // A null wallet response leaves the state and analytics untouched.
    fun updateStateWithGooglePayInfo(googlePayWalletResponse: GooglePayWalletResponse?) {
        googlePayWalletResponse ?: return
        _thirdPartyUIState.updateGooglePayState {
            it.copy(googlePayWalletResponse = googlePayWalletResponse)
        }
        trackGooglePayVerificationEvent(thirdPartyUIState.value.isPaidInGooglePay)
        validateInput()
    }

    // All three values must be present; otherwise the state is left as it was.
    fun updateStateWithPazeInfo(brand: String?, last4: String?, completeResponse: String?) {
        if (brand.isNullOrBlank() || last4.isNullOrBlank() || completeResponse.isNullOrBlank()) return
        _thirdPartyUIState.updatePazeState {
            it.copy(lastFour = last4, cardType = brand, nonce = completeResponse)
        }
        trackPazeVerificationEvent(thirdPartyUIState.value.isSignedInPaze)
        validateInput()
    }

    // Stores nonce, device data and email, then revalidates.
    fun updateStateWithVenmoInfo(venmoInfo: VenmoInfo) {
        _thirdPartyUIState.updateVenmoState {
            updateStateWithVenmoInfoLambda(venmoInfo)(it)
        }
        validateInput()
    }

    // Sets password, confirm email and validations in one update, so collectors never see the new
    // password with old validations.
    fun updateValidations(
        password: String, confirmEmail: String, newValidations: Map<DominosRewardValidationType, List<Validation>>
    ) {
        _dominosRewardsState.update {
            it.copy(
                password = password,
                confirmEmail = confirmEmail,
                validations = newValidations
            )
        }
    }

    // Contact validity comes from the form's own canPlaceOrder.
    fun validateContactInfo(): Boolean = contactInfoFormState.value.canPlaceOrder

    // Input passes when it is empty or no error is stored; otherwise it is checked again now and
    // passes only if it has become valid.
    fun validateCustomInputBeforeProceeding(input: String): Boolean {
        return _tipState.value.run {
            if (input.isNotEmpty() && customTipError != null) validations.error(input) == null
            else true
        }
    }

    // Every check must pass for canCheckout. isEmailValid holds the vehicle form's result, and is
    // true for orders that are not car side. The password check applies only to a guest on option
    // 0; a logged-in user, option 1 or no option passes. Example: a guest on option 0 with
    // canSignUp false cannot check out, even with valid contact and payment.
    fun validateInput() {
        val isValidContactInfo = validateContactInfo()
        val isValidPaymentMethod = isValidPaymentMethod()
        val isEmailValid = if (uiState.value.isCarSide()) _vehicleInfoFormState.value.canPlaceOrder else true
        val selectedSignupOption = dominosRewardsState.value.selectedSignupOption
        val isPasswordValid = if (uiState.value.isUserLoggedIn || selectedSignupOption == null || selectedSignupOption != 0) true else _dominosRewardsState.value.canSignUp
        val pointsRedemption2FAState = _pointsRedemption2FA.value
        val is2FAValidInput = if (pointsRedemption2FAState.isEnabled) pointsRedemption2FAState.isValidInput else true
        // Order can only be placed when every check passes; a tip error alone blocks it
        // even if contact, payment, 2FA, vehicle and password checks all succeed.
        _uiState.update { it.copy(canCheckout = isValidContactInfo && isValidPaymentMethod && is2FAValidInput && isEmailValid && isPasswordValid && !_tipErrorState.value) }
        // Round-up card visibility is recomputed with every validation pass.
        setStJudeRoundUpState()
    }

    // Asks the service whether the cart accepts the type at this store; an empty store id is sent
    // when store info has not loaded.
    suspend fun validatePaymentTypeForCart(paymentType: PaymentType): DomainResult<Boolean> {
        return validatePaymentTypeForCartUseCase.execute(
            uiState.value.storeInfo?.id.orEmpty(),
            uiState.value.cart.cartId.toString(),
            paymentType
        )
    }

    // The 2FA form validates its own code, then canCheckout is refreshed.
    fun validatePointsRedemption2FAInput() {
        _pointsRedemption2FA.update {
            it.copy(inlineError = it.validateInput())
        }
        validateInput()
    }
}
