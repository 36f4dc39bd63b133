package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel

import com.bralenor.domanalyticssdk.data.AnalyticsProvider
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcheckout.domain.usecase.CashAppUseCase
import com.bralenor.domcheckout.domain.usecase.GiftCardsFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.PaypalFeatureUseCase
import com.bralenor.domcheckout.domain.usecase.VenmoFeatureUseCase
import com.bralenor.domcheckout.featureFlag.BackendPaymentMethodsForFutureOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.CheckoutWithStepsReleaseFlagUseCase
import com.bralenor.domcheckout.featureFlag.CvvPreCheckFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.FutureOrderChargeMessageFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.HandleInvalidPaymentFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceJalvafenFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.PazeFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.RecaptchaValidationFlagUseCase
import com.bralenor.domcheckout.featureFlag.SendPushOptInOnPlaceOrderFeatureFlagUseCase
import com.bralenor.domcheckout.featureFlag.StJudeCheckoutRoundUpReleaseFlagUseCase
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag.AvailableRewardsAndDealsCounterReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellUseCase
import com.bralenor.domdeals.domain.releaseFlag.AddMoreItemsToDealFlagUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealFulfillmentUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealsPageRevampUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellPendingSlotUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellUseCase
import com.bralenor.domdeals.domain.releaseFlag.NationalDealsComponentImagesUseCase
import com.bralenor.domgooglepaysdk.domain.releaseFlag.GooglePayUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.HomeVideoToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.NewHomeCardButtonsToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.SignInTakeOverToggleUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.ChangeEmailAddressFeatureFlagUseCase
import com.bralenor.domprofile.domain.usecase.featureflags.OneTimePasswordFeatureFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.NewDatePickerPlaceholderFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.SaveAddressFeatureFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.StoresByGeolocationFlagUseCase
import com.bralenor.domservicemethod.domain.usecase.featureflag.ValidateStoreOnlineUseCase
import com.bralenor.domsettings.domain.featureflag.LanguageSwitcherFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.BounceBackOfferFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.COT3OfferUseCase
import com.bralenor.domtracker.domain.featureFlag.CarProgressBarFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.CarsideDeliveryViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DeliveryInsuranceGuaranteeFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DigOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderConfirmationPageOffersFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderNumberOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderSummaryChargesFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderTrackerDetailsV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.PushNotificationOcpTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RealTimeUpdateFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StJudeTrackerTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.domain.usecase.releaseFlag.EAPacksTileFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.EarlyAccessGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.GuestBannerReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.InfoDealTypeReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.LoyaltyRewardsNewTagReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyDealsAndRewardsGuestPageReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksDefaultCardReleaseFlagUseCase
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksEnabledReleaseFlagUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

// Holds the debug drawer's feature and release flag states; on creation it loads each flag
// from its use case into the matching state flow.
class DebugDrawerViewModel(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val featureSettingsProvider: FeatureSettingsProvider,
    private val oneTimePasswordFeatureFlagUseCase: OneTimePasswordFeatureFlagUseCase,
    private val cot3OfferUseCase: COT3OfferUseCase,
    private val giftCardsFeatureUseCase: GiftCardsFeatureUseCase,
    private val pdpV2ToggleFeatureFlagUseCase: PDPV2ToggleFeatureFlagUseCase,
    private val homeVideoToggleUseCase: HomeVideoToggleUseCase,
    private val paypalUseCase: PaypalFeatureUseCase,
    private val venmoFeatureUseCase: VenmoFeatureUseCase,
    private val waterfallUpsellUseCase: WaterfallUpsellUseCase,
    private val nationalDealsComponentImagesUseCase: NationalDealsComponentImagesUseCase,
    private val myDealsAndRewardsGuestPageReleaseFlagUseCase: MyDealsAndRewardsGuestPageReleaseFlagUseCase,
    private val reviewTileFeatureFlagUseCase: ReviewTileFeatureFlagUseCase,
    private val availableRewardsAndDealsCounterReleaseFlagUseCase: AvailableRewardsAndDealsCounterReleaseFlagUseCase,
    private val stJudeCheckoutRoundUpReleaseFlagUseCase: StJudeCheckoutRoundUpReleaseFlagUseCase,
    private val stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
    private val rePizzaUseCase: RePizzaReleaseFlagUseCase,
    private val bounceBackOfferFeatureUseCase: BounceBackOfferFeatureUseCase,
    private val saveAddressFeatureFlagUseCase: SaveAddressFeatureFlagUseCase,
    private val signInTakeOverToggleUseCase: SignInTakeOverToggleUseCase,
    private val deliveryInsuranceGuaranteeFeatureFlagUseCase: DeliveryInsuranceGuaranteeFeatureFlagUseCase,
    private val carsideDeliveryViewV2FeatureFlagUseCase: CarsideDeliveryViewV2FeatureFlagUseCase,
    private val stJudeTrackerTileFeatureFlagUseCase: StJudeTrackerTileFeatureFlagUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val carProgressBarFeatureFlagUseCase: CarProgressBarFeatureFlagUseCase,
    private val newHomeCardButtonsToggleUseCase: NewHomeCardButtonsToggleUseCase,
    private val paymentRiskServiceJalvafenFeatureFlagUseCase: PaymentRiskServiceJalvafenFeatureFlagUseCase,
    private val estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    private val cartAwareEstimatedFlagUseCase: CartAwareEstimatedFlagUseCase,
    private val checkoutWithStepsReleaseFlagUseCase: CheckoutWithStepsReleaseFlagUseCase,
    private val realTimeUpdateFeatureFlagUseCase: RealTimeUpdateFeatureFlagUseCase,
    private val cashAppUseCase: CashAppUseCase,
    private val recenterButtonFeatureFlagUseCase: RecenterButtonFeatureFlagUseCase,
    private val networkMonitorFlagUseCase: NetworkMonitorFlagUseCase,
    private val recaptchaValidationFlagUseCase: RecaptchaValidationFlagUseCase,
    private val handleInvalidPaymentFeatureFlagUseCase: HandleInvalidPaymentFeatureFlagUseCase,
    private val validateStoreOnlineUseCase: ValidateStoreOnlineUseCase,
    private val stayConnectedTileFeatureFlagUseCase: StayConnectedTileFeatureFlagUseCase,
    private val orderNumberOnTrackerFeatureFlagUseCase: OrderNumberOnTrackerFeatureFlagUseCase,
    private val dipCupPscUpsellUseCase: DipCupPscUpsellUseCase,
    private val dominoBuilderUseCase: DominoBuilderUseCase,
    private val lavaCakeUpsellUseCase: LavaCakeUpsellUseCase,
    private val orderSummaryChargesFeatureFlagUseCase: OrderSummaryChargesFeatureFlagUseCase,
    private val cvvPreCheckFeatureFlagUseCase: CvvPreCheckFeatureFlagUseCase,
    private val digOnTrackerFeatureFlagUseCase: DigOnTrackerFeatureFlagUseCase,
    private val dealsCompletionNavigateToCartUseCase: DealsCompletionNavigateToCartUseCase,
    private val bdeCrustSizeValidationUseCase: BdeCrustSizeValidationUseCase,
    private val pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    private val hideSizesForLoadedChickenUseCase: HideSizesForLoadedChickenUseCase,
    private val cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    private val minSpendDealProgressUseCase: MinSpendDealProgressReleaseFlagUseCase,
    private val techTesterFeatureFlagUseCase: TechTesterFeatureFlagUseCase,
    private val addMoreItemsToDealFlagUseCase: AddMoreItemsToDealFlagUseCase,
    private val removeRewardDetailHeroImageFlagUseCase: RemoveRewardDetailHeroImageFlagUseCase,
    private val dealsPageRevampUseCase: DealsPageRevampUseCase,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    private val dealFulfillmentUseCase: DealFulfillmentUseCase,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    private val ocpOffersFeatureFlagUseCase: OrderConfirmationPageOffersFeatureFlagUseCase,
    private val pushNotificationOcpTileFeatureFlagUseCase: PushNotificationOcpTileFeatureFlagUseCase,
    private val lavaCakeFlightBuilderUseCase: LavaCakeFlightBuilderUseCase,
    private val infoDealTypeReleaseFlagUseCase: InfoDealTypeReleaseFlagUseCase,
    private val backendPaymentMethodsForFutureOrderFeatureFlagUseCase: BackendPaymentMethodsForFutureOrderFeatureFlagUseCase,
    private val futureOrderChargeMessageFeatureFlagUseCase: FutureOrderChargeMessageFeatureFlagUseCase,
    private val removeClearDraftDealFeatureFlagUseCase: RemoveClearDraftDealFlagUseCase,
    private val lavaCakeUpsellPendingSlotUseCase: LavaCakeUpsellPendingSlotUseCase,
    private val eaPacksTileFlagUseCase: EAPacksTileFlagUseCase,
    private val myPerksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase,
    private val guestBannerReleaseFlagUseCase: GuestBannerReleaseFlagUseCase,
    private val earlyAccessGuestPageReleaseFlagUseCase: EarlyAccessGuestPageReleaseFlagUseCase,
    private val earlyAccessProductBuilderReleaseFlagUseCase: EarlyAccessProductBuilderReleaseFlagUseCase,
    private val sliceSauceMenuPriceUseCase: SliceSauceMenuPriceUseCase,
    private val sliceSauceMenuPriceDescriptionUseCase: SliceSauceMenuPriceDescriptionUseCase,
    private val thirdPartyPhoneNumberFeatureFlagUseCase: ThirdPartyPhoneNumberFeatureFlagUseCase,
    private val textDriverFeatureFlagUseCase: TextDriverFeatureFlagUseCase,
    private val languageSwitcherFeatureFlagUseCase: LanguageSwitcherFeatureFlagUseCase,
    private val caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val storesByGeolocationFlagUseCase: StoresByGeolocationFlagUseCase,
    private val newDatePickerPlaceholderFlagUseCase: NewDatePickerPlaceholderFlagUseCase,
    private val stepAndWaterfallUpsellNewTagUseCase: StepAndWaterfallUpsellNewTagUseCase,
    private val myPerksDefaultCardReleaseFlagUseCase: MyPerksDefaultCardReleaseFlagUseCase,
    private val enablePreSelectedPaymentFeatureFlagUseCase: EnablePreSelectedPaymentFeatureFlagUseCase,
    private val caALSACDisclosureFeatureFlagUseCase: CAALSACDisclosureFeatureFlagUseCase,
    private val singleBannerMenuOptionsUseCase: SingleBannerMenuOptionsUseCase,
    private val caloriesCounterFeatureFlagUseCase: CaloriesCounterFeatureFlagUseCase,
    private val googlePayUseCase: GooglePayUseCase,
    private val loyaltyRewardsNewTagReleaseFlagUseCase: LoyaltyRewardsNewTagReleaseFlagUseCase,
    private val orderTrackerDetailsV2FeatureFlagUseCase: OrderTrackerDetailsV2FeatureFlagUseCase,
    private val changeEmailAddressFeatureFlagUseCase: ChangeEmailAddressFeatureFlagUseCase,
    private val sendPushOptInOnPlaceOrderFeatureFlagUseCase: SendPushOptInOnPlaceOrderFeatureFlagUseCase,
    coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {
    // Coroutines launched from this class run on the context passed in, so the caller picks the
    // dispatcher and decides when that work is cancelled.
    override val coroutineContext: CoroutineContext = coroutineContext

    // Every flag starts as false. The drawer shows that value until the init coroutine writes the
    // real one.
    private val _oneTimePasswordState = MutableStateFlow(false)
    val oneTimePasswordState = _oneTimePasswordState.asStateFlow()

    private val _cot3OfferFlagState = MutableStateFlow(false)
    val cot3OfferFlagState = _cot3OfferFlagState.asStateFlow()

    private val _giftCardsEnabled = MutableStateFlow(false)
    val giftCardsEnabled = _giftCardsEnabled.asStateFlow()

    private val _pdpV2ToggleState = MutableStateFlow(false)
    val pdpV2ToggleState = _pdpV2ToggleState.asStateFlow()

    private val _homeVideoToggleState = MutableStateFlow(false)
    val homeVideoToggleState = _homeVideoToggleState.asStateFlow()

    private val _nationalDealsComponentImagesState = MutableStateFlow(false)
    val nationalDealsComponentImagesState = _nationalDealsComponentImagesState.asStateFlow()

    // The init block never writes this flag, so it keeps its starting value.
    private val _autoTrackerOrderPageState = MutableStateFlow(false)
    val autoTrackerOrderPageState = _autoTrackerOrderPageState.asStateFlow()

    private val _refreshColorsReleaseFlagState = MutableStateFlow(false)
    // No use case is injected for this flag, and the init block never writes it.
    val refreshColorsReleaseFlagState = _refreshColorsReleaseFlagState.asStateFlow()

    //St. Jude
    private val _stJudeCheckoutRoundUpState = MutableStateFlow(false)
    val stJudeCheckoutRoundUpState = _stJudeCheckoutRoundUpState.asStateFlow()

    private val _stJudeCartRoundUpState = MutableStateFlow(false)
    val stJudeCartRoundUpState = _stJudeCartRoundUpState.asStateFlow()

    //CVV Pre-validation
    private val _cvvPreCheckState = MutableStateFlow(false)
    // This exposes the mutable flow itself rather than a read-only view. Code holding it can
    // change the value, as the init block does.
    val cvvPreCheckState = _cvvPreCheckState

    //Paypal
    private val _paypalState = MutableStateFlow(false)
    val paypalState = _paypalState.asStateFlow()

    //Venmo
    private val _venmoState = MutableStateFlow(false)
    val venmoState = _venmoState.asStateFlow()

    //Cashapp
    private val _cashAppState = MutableStateFlow(false)
    val cashAppState = _cashAppState.asStateFlow()

    //Paze
    private val _pazeState = MutableStateFlow(false)
    val pazeState = _pazeState.asStateFlow()

    private val _dealFulfillmentState = MutableStateFlow(false)
    val dealFulfillmentState = _dealFulfillmentState.asStateFlow()

    //Upsell Waterfall
    private val _productWaterfallUpsellState = MutableStateFlow(false)
    val productWaterfallUpsellState = _productWaterfallUpsellState.asStateFlow()
    private val _stJudeWaterfallUpsellState = MutableStateFlow(false)
    val stJudeWaterfallUpsellState = _stJudeWaterfallUpsellState.asStateFlow()
    // The public view of this flow is declared further down. Kotlin runs property initializers in
    // the order they appear, so any property that reads this one must stay below it.
    private val _stJudeFABWaterfallUpsellState = MutableStateFlow(false)

    private val _dealsPageRevampState = MutableStateFlow(false)
    val dealsPageRevampState = _dealsPageRevampState.asStateFlow()

    private val _premiumSeriesTagState = MutableStateFlow(false)
    val premiumSeriesTagState = _premiumSeriesTagState.asStateFlow()

    // This must stay below the private flow it wraps. If it is moved above, it would read a
    // backing field that has not been initialized yet.
    val stJudeFABWaterfallUpsellState = _stJudeFABWaterfallUpsellState.asStateFlow()

    private val _myDealsAndRewardsGuestPageState = MutableStateFlow(false)
    val myDealsAndRewardsGuestPageState = _myDealsAndRewardsGuestPageState.asStateFlow()

    private val _reviewTileState = MutableStateFlow(false)
    val reviewTileState = _reviewTileState.asStateFlow()

    private val _carsideDeliveryViewV2State = MutableStateFlow(false)
    val carsideDeliveryViewV2State = _carsideDeliveryViewV2State.asStateFlow()

    private val _availableRewardsAndDealsCounterState = MutableStateFlow(false)
    val availableRewardsAndDealsCounterState = _availableRewardsAndDealsCounterState.asStateFlow()

    private val _rePizzaState = MutableStateFlow(false)
    // The public name repeats "State". Update any callers if it is renamed.
    val rePizzaStateState = _rePizzaState.asStateFlow()

    private val _bounceBackOfferState = MutableStateFlow(false)
    val bounceBackOfferState = _bounceBackOfferState.asStateFlow()

    private val _saveAddressState = MutableStateFlow(false)
    val saveAddressState = _saveAddressState.asStateFlow()

    private val _signInTakeOverState = MutableStateFlow(false)
    // The public name leaves off the State suffix used by most of the other flags.
    val signInTakeOver = _signInTakeOverState.asStateFlow()

    private val _handleInvalidPaymentCheckout = MutableStateFlow(false)
    val handleInvalidPaymentCheckout = _handleInvalidPaymentCheckout.asStateFlow()

    private val _deliveryInsuranceGuarantee = MutableStateFlow(false)
    val deliveryInsuranceGuarantee = _deliveryInsuranceGuarantee.asStateFlow()

    private val _validateStoreOnlineState = MutableStateFlow(false)
    val validateStoreOnlineState = _validateStoreOnlineState.asStateFlow()

    private val _stJudeTrackerTileState = MutableStateFlow(false)
    val stJudeTrackerTileState = _stJudeTrackerTileState.asStateFlow()

    private val _orderTrackerDetailsV2State = MutableStateFlow(false)
    val orderTrackerDetailsV2State = _orderTrackerDetailsV2State.asStateFlow()

    private val _orderSettingsState = MutableStateFlow(false)
    val orderSettingsState = _orderSettingsState.asStateFlow()

    private val _carProgressBarState = MutableStateFlow(false)
    val carProgressBarState = _carProgressBarState.asStateFlow()

    private val _newHomeCardButtonsToggleState = MutableStateFlow(false)
    val newHomeCardButtonsToggleState = _newHomeCardButtonsToggleState.asStateFlow()

    private val _estimatedWaitMinutesState = MutableStateFlow(false)
    val estimatedWaitMinutesState = _estimatedWaitMinutesState.asStateFlow()

    private val _cartAwareEstimatedState = MutableStateFlow(false)
    val cartAwareEstimatedState = _cartAwareEstimatedState.asStateFlow()

    private val _recaptchaValidationState = MutableStateFlow(false)
    val recaptchaValidationState = _recaptchaValidationState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    // The query is stored separately from the flags and is not loaded in the init block.
    val searchQuery: StateFlow<String> =  _searchQuery.asStateFlow()

    private val _paymentRiskServiceJalvafenState = MutableStateFlow(false)
    val paymentRiskServiceJalvafenState = _paymentRiskServiceJalvafenState.asStateFlow()

    // The init block never writes this flag either.
    private val _hideRewardsQuantityBadgeWhenZeroState = MutableStateFlow(false)
    val hideRewardsQuantityBadgeWhenZeroState = _hideRewardsQuantityBadgeWhenZeroState.asStateFlow()

    private val _checkoutWithStepsState = MutableStateFlow(false)
    // The public name differs from the private one, which includes "With".
    val checkoutStepsState = _checkoutWithStepsState.asStateFlow()

    private val _realTimeUpdateState = MutableStateFlow(false)
    val realTimeUpdateState = _realTimeUpdateState.asStateFlow()

    private val _networkMonitorState = MutableStateFlow(false)
    val networkMonitorState = _networkMonitorState.asStateFlow()

    private val _recenterButtonState = MutableStateFlow(false)
    val recenterButtonState = _recenterButtonState.asStateFlow()

    private val _stayConnectedState = MutableStateFlow(false)
    val stayConnectedState = _stayConnectedState.asStateFlow()

    private val _orderNumberOnTrackerState = MutableStateFlow(false)
    val orderNumberOnTrackerState = _orderNumberOnTrackerState.asStateFlow()

    private val _dipCupPscUpsellState = MutableStateFlow(false)
    val dipCupPscUpsellState = _dipCupPscUpsellState.asStateFlow()

    private val _lavaCakeUpsellState = MutableStateFlow(false)
    val lavaCakeUpsellState = _lavaCakeUpsellState.asStateFlow()

    private val _orderSummaryChargesState = MutableStateFlow(false)
    val orderSummaryChargesState = _orderSummaryChargesState.asStateFlow()

    private val _digOnTrackerState = MutableStateFlow(false)
    val digOnTrackerState = _digOnTrackerState.asStateFlow()

    private val _dealsCompletionNavigateToCartState = MutableStateFlow(false)
    val dealsCompletionNavigateToCartState = _dealsCompletionNavigateToCartState.asStateFlow()

    private val _bdeCrustsSizeValidationState = MutableStateFlow(false)
    val bdeCrustsSizeValidationState = _bdeCrustsSizeValidationState.asStateFlow()

    private val _hideSizesForLoadedChickenState = MutableStateFlow(false)
    val hideSizesForLoadedChickenState = _hideSizesForLoadedChickenState.asStateFlow()


    private val _cartCheckoutSavingsEnhancementsState = MutableStateFlow(false)
    val cartCheckoutSavingsEnhancementsState = _cartCheckoutSavingsEnhancementsState.asStateFlow()

    private val _minSpendDealProgressState = MutableStateFlow(false)
    val minSpendDealProgressState = _minSpendDealProgressState.asStateFlow()

    private val _techTesterFeatureState = MutableStateFlow(false)
    val techTesterFeatureState = _techTesterFeatureState.asStateFlow()

    private val _cartNavBarState = MutableStateFlow(false)
    val cartNavBarState = _cartNavBarState.asStateFlow()

    private val _removeRewardDetailHeroImageState = MutableStateFlow(false)
    val removeRewardDetailHeroImageState = _removeRewardDetailHeroImageState.asStateFlow()

    private val _addMoreItemsToDealState = MutableStateFlow(false)
    val addMoreItemsToDealState = _addMoreItemsToDealState.asStateFlow()

    private val _orderConfirmationPageOffersState = MutableStateFlow(false)
    val orderConfirmationPageOffersState = _orderConfirmationPageOffersState.asStateFlow()

    private val _pushNotificationOcpTileState = MutableStateFlow(false)
    val pushNotificationOcpTileState = _pushNotificationOcpTileState.asStateFlow()

    private val _lavaCakeFlightBuilderState = MutableStateFlow(false)
    val lavaCakeFlightBuilderState = _lavaCakeFlightBuilderState.asStateFlow()

    private val _infoDealTypeState = MutableStateFlow(false)
    val infoDealTypeState = _infoDealTypeState.asStateFlow()

    private val _backendPaymentMethodsForFutureOrderState = MutableStateFlow(false)
    val backendPaymentMethodsForFutureOrderState = _backendPaymentMethodsForFutureOrderState.asStateFlow()

    private val _futureOrderChargeMessageState = MutableStateFlow(false)
    val futureOrderChargeMessageState = _futureOrderChargeMessageState.asStateFlow()

    private val _removeClearDraftDealState = MutableStateFlow(false)
    val removeClearDraftDealState = _removeClearDraftDealState.asStateFlow()

    private val _lavaCakeUpsellPendingSlotState = MutableStateFlow(false)
    val lavaCakeUpsellPendingSlotState = _lavaCakeUpsellPendingSlotState.asStateFlow()

    private val _eaPacksTileState = MutableStateFlow(false)
    val eaPacksTileState = _eaPacksTileState.asStateFlow()

    private val _myPerksEnabledState = MutableStateFlow(false)
    val myPerksEnabledState = _myPerksEnabledState.asStateFlow()

    private val _loyaltyGuestBannerEnabledState = MutableStateFlow(false)
    val loyaltyGuestBannerEnabledState = _loyaltyGuestBannerEnabledState.asStateFlow()

    private val _earlyAccessGuestPageEnabledState = MutableStateFlow(false)
    val earlyAccessGuestPageEnabledState = _earlyAccessGuestPageEnabledState.asStateFlow()

    private val _earlyAccessProductBuilderEnabledState = MutableStateFlow(false)
    val earlyAccessProductBuilderEnabledState = _earlyAccessProductBuilderEnabledState.asStateFlow()

    private val _sliceSauceMenuPriceState = MutableStateFlow(false)
    val sliceSauceMenuPriceState = _sliceSauceMenuPriceState.asStateFlow()

    private val _sliceSauceMenuPriceDescriptionState = MutableStateFlow(false)
    val sliceSauceMenuPriceDescriptionState = _sliceSauceMenuPriceDescriptionState.asStateFlow()

    private val _thirdPartyPhoneNumberState = MutableStateFlow(false)
    val thirdPartyPhoneNumberState = _thirdPartyPhoneNumberState.asStateFlow()

    private val _languageSwitcherState = MutableStateFlow(false)
    val languageSwitcherState = _languageSwitcherState.asStateFlow()

    private val _caAllergenDisclosureState = MutableStateFlow(false)
    val caAllergenDisclosureState = _caAllergenDisclosureState.asStateFlow()

    private val _storesByGeolocationState = MutableStateFlow(false)
    val storesByGeolocationState = _storesByGeolocationState.asStateFlow()

    private val _newDatePickerPlaceholderState = MutableStateFlow(false)
    val newDatePickerPlaceholderState = _newDatePickerPlaceholderState.asStateFlow()

    private val _stepUpsellNewTagState = MutableStateFlow(false)
    val stepUpsellNewTagState = _stepUpsellNewTagState.asStateFlow()

    private val _waterfallUpsellNewTagState = MutableStateFlow(false)
    val waterfallUpsellNewTagState = _waterfallUpsellNewTagState.asStateFlow()

    private val _dominoBuilderState = MutableStateFlow(false)
    val dominoBuilderState = _dominoBuilderState.asStateFlow()

    private val _myPerksDefaultCardState = MutableStateFlow(false)
    val myPerksDefaultCardState = _myPerksDefaultCardState.asStateFlow()

    private val _enablePreSelectedPaymentState = MutableStateFlow(false)
    val enablePreSelectedPaymentState = _enablePreSelectedPaymentState.asStateFlow()

    private val _caALSACDisclosureState = MutableStateFlow(false)
    val caALSACDisclosureState = _caALSACDisclosureState.asStateFlow()

    private val _singleBannerMenuOptionsState = MutableStateFlow(false)
    val singleBannerMenuOptionsState = _singleBannerMenuOptionsState.asStateFlow()

    private val _caloriesCounterState = MutableStateFlow(false)
    val caloriesCounterState = _caloriesCounterState.asStateFlow()

    private val _googlePayState = MutableStateFlow(false)
    val googlePayState = _googlePayState.asStateFlow()

    private val _textDriverState = MutableStateFlow(false)
    val textDriverState = _textDriverState.asStateFlow()

    private val _loyaltyRewardsNewTagState = MutableStateFlow(false)
    val loyaltyRewardsNewTagState = _loyaltyRewardsNewTagState.asStateFlow()

    private val _changeEmailAddressState = MutableStateFlow(false)
    val changeEmailAddressState = _changeEmailAddressState.asStateFlow()

    private val _sendPushOptInOnPlaceOrderState = MutableStateFlow(false)
    val sendPushOptInOnPlaceOrderState = _sendPushOptInOnPlaceOrderState.asStateFlow()

    init {
        // All the flag reads run one after another in a single coroutine. Each state flow keeps
        // its false default until its own line has run, so observers first see false and then the
        // loaded value. If any call throws, the lines after it never run and their flags stay
        // false. Keep that in mind when reordering these lines or adding new ones.
        launch(coroutineContext) {
            // This is the first read, so this flag is the earliest to leave its false default.
            _oneTimePasswordState.value = oneTimePasswordFeatureFlagUseCase.isFeatureEnabled()
            _giftCardsEnabled.value = giftCardsFeatureUseCase.isGiftCardsEnabled()
            _cot3OfferFlagState.value = cot3OfferUseCase.cot3OfferFeatureEnabled()
            _pdpV2ToggleState.value = pdpV2ToggleFeatureFlagUseCase.isFeatureFlagEnabled()
            _homeVideoToggleState.value = homeVideoToggleUseCase.isEnabled()
            _paypalState.value = paypalUseCase.isFeatureEnabled()
            _venmoState.value = venmoFeatureUseCase.isFeatureEnabled()
            _cashAppState.value = cashAppUseCase.isFeatureEnabled()
            // One use case feeds three separate flags, here and on the next two lines. Each flag
            // comes from its own call, so the three values can differ.
            _productWaterfallUpsellState.value = waterfallUpsellUseCase.isProductWaterfallUpsellEnabled()
            _stJudeWaterfallUpsellState.value = waterfallUpsellUseCase.isStJudeWaterfallUpsellEnabled()
            _stJudeFABWaterfallUpsellState.value = waterfallUpsellUseCase.isStJudeFABWaterfallUpsellEnabled()
            _myDealsAndRewardsGuestPageState.value = myDealsAndRewardsGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
            _reviewTileState.value = reviewTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _availableRewardsAndDealsCounterState.value = availableRewardsAndDealsCounterReleaseFlagUseCase.isReleaseFlagEnabled()
            _rePizzaState.value = rePizzaUseCase.isReleaseFlagEnabled()
            // This flag is loaded later than its declaration order would suggest. Declaration
            // order and load order are independent.
            _nationalDealsComponentImagesState.value = nationalDealsComponentImagesUseCase.isNationalDealsComponentImagesEnabled()
            _bounceBackOfferState.value = bounceBackOfferFeatureUseCase.isBounceBackOfferFeatureEnabled()
            _saveAddressState.value = saveAddressFeatureFlagUseCase.isFeatureFlagEnabled()
            _stJudeCheckoutRoundUpState.value = stJudeCheckoutRoundUpReleaseFlagUseCase.isReleaseFlagEnabled()
            _stJudeCartRoundUpState.value = stJudeCartRoundUpUseCase.isProductStJudeCartRoundUpEnabled()
            _signInTakeOverState.value = signInTakeOverToggleUseCase.isEnabled()
            _deliveryInsuranceGuarantee.value = deliveryInsuranceGuaranteeFeatureFlagUseCase.isFeatureEnabled()
            _carsideDeliveryViewV2State.value = carsideDeliveryViewV2FeatureFlagUseCase.isFeatureFlagEnabled()
            _stJudeTrackerTileState.value = stJudeTrackerTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _orderSettingsState.value = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            _carProgressBarState.value = carProgressBarFeatureFlagUseCase.isFeatureFlagEnabled()
            _newHomeCardButtonsToggleState.value = newHomeCardButtonsToggleUseCase.isFeatureFlagEnabled()
            _paymentRiskServiceJalvafenState.value = paymentRiskServiceJalvafenFeatureFlagUseCase.isFeatureFlagEnabled()
            _estimatedWaitMinutesState.value = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _cartAwareEstimatedState.value = cartAwareEstimatedFlagUseCase.isFeatureEnabled()
            _checkoutWithStepsState.value = checkoutWithStepsReleaseFlagUseCase.isReleaseFlagEnabled()
            _realTimeUpdateState.value = realTimeUpdateFeatureFlagUseCase.isFeatureFlagEnabled()
            _networkMonitorState.value = networkMonitorFlagUseCase.isFeatureFlagEnabled()
            _recenterButtonState.value = recenterButtonFeatureFlagUseCase.isFeatureFlagEnabled()
            _recaptchaValidationState.value = recaptchaValidationFlagUseCase.isFeatureEnabled()
            _handleInvalidPaymentCheckout.value = handleInvalidPaymentFeatureFlagUseCase.isFeatureFlagEnabled()
            _stayConnectedState.value = stayConnectedTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _validateStoreOnlineState.value = validateStoreOnlineUseCase.isReleaseFlagEnabled()
            _orderNumberOnTrackerState.value = orderNumberOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            _dipCupPscUpsellState.value = dipCupPscUpsellUseCase.isFeatureEnabled()
            _lavaCakeUpsellState.value = lavaCakeUpsellUseCase.isFeatureEnabled()
            _orderSummaryChargesState.value = orderSummaryChargesFeatureFlagUseCase.isFeatureFlagEnabled()
            // This write goes through the public name. That name refers to the same object as the
            // private flow, so the value still reaches observers.
            cvvPreCheckState.value = cvvPreCheckFeatureFlagUseCase.isFeatureEnabled()
            _digOnTrackerState.value = digOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            _dealsCompletionNavigateToCartState.value = dealsCompletionNavigateToCartUseCase.isFeatureEnabled()
            _bdeCrustsSizeValidationState.value = bdeCrustSizeValidationUseCase.isFeatureEnabled()
            _pazeState.value = pazeFeatureFlagUseCase.isFeatureEnabled()
            _hideSizesForLoadedChickenState.value = hideSizesForLoadedChickenUseCase.isFeatureEnabled()
            _cartCheckoutSavingsEnhancementsState.value = cartCheckoutSavingsEnhancementsFlagUseCase.isFeatureFlagEnabled()
            _minSpendDealProgressState.value = minSpendDealProgressUseCase.isReleaseFlagEnabled()
            _techTesterFeatureState.value = techTesterFeatureFlagUseCase.isFeatureFlagEnabled()
            _removeRewardDetailHeroImageState.value = removeRewardDetailHeroImageFlagUseCase.isFeatureEnabled()
            _dealsPageRevampState.value = dealsPageRevampUseCase.isFeatureEnabled()
            // This use case's method is isTagFeatureEnabled rather than the usual enabled check.
            _premiumSeriesTagState.value = premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled()
            _dealFulfillmentState.value = dealFulfillmentUseCase.isFeatureEnabled()
            _cartNavBarState.value = cartNavBarFlagUseCase.isFeatureFlagEnabled()
            _addMoreItemsToDealState.value = addMoreItemsToDealFlagUseCase.isFeatureEnabled()
            // The order confirmation offers flag comes from the use case injected as
            // ocpOffersFeatureFlagUseCase.
            _orderConfirmationPageOffersState.value = ocpOffersFeatureFlagUseCase.isFeatureEnabled()
            _pushNotificationOcpTileState.value = pushNotificationOcpTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _lavaCakeFlightBuilderState.value = lavaCakeFlightBuilderUseCase.isEnabled()
            _infoDealTypeState.value = infoDealTypeReleaseFlagUseCase.isReleaseFlagEnabled()
            _backendPaymentMethodsForFutureOrderState.value = backendPaymentMethodsForFutureOrderFeatureFlagUseCase.isFeatureFlagEnabled()
            _futureOrderChargeMessageState.value = futureOrderChargeMessageFeatureFlagUseCase.isFeatureFlagEnabled()
            // Unlike most of the flag use cases, this one exposes isFlagEnabled.
            _removeClearDraftDealState.value = removeClearDraftDealFeatureFlagUseCase.isFlagEnabled()
            _lavaCakeUpsellPendingSlotState.value = lavaCakeUpsellPendingSlotUseCase.isFeatureEnabled()
            // This is another flag read through isFlagEnabled.
            _eaPacksTileState.value = eaPacksTileFlagUseCase.isFlagEnabled()
            _myPerksEnabledState.value = myPerksEnabledReleaseFlagUseCase.isReleaseFlagEnabled()
            _loyaltyGuestBannerEnabledState.value = guestBannerReleaseFlagUseCase.isReleaseFlagEnabled()
            _earlyAccessGuestPageEnabledState.value = earlyAccessGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
            _earlyAccessProductBuilderEnabledState.value = earlyAccessProductBuilderReleaseFlagUseCase.isReleaseFlagEnabled()
            _sliceSauceMenuPriceState.value = sliceSauceMenuPriceUseCase.isFeatureEnabled()
            _sliceSauceMenuPriceDescriptionState.value = sliceSauceMenuPriceDescriptionUseCase.isFeatureEnabled()
            _thirdPartyPhoneNumberState.value = thirdPartyPhoneNumberFeatureFlagUseCase.isFeatureFlagEnabled()
            _languageSwitcherState.value = languageSwitcherFeatureFlagUseCase.isFeatureFlagEnabled()
            // The allergen disclosure flow is filled from the allergen link release flag use case.
            _caAllergenDisclosureState.value = caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled()
            _storesByGeolocationState.value = storesByGeolocationFlagUseCase.isFeatureFlagEnabled()
            _newDatePickerPlaceholderState.value = newDatePickerPlaceholderFlagUseCase.isFeatureFlagEnabled()
            // The step and waterfall "new tag" flags come from the same use case through two
            // different calls. Keep the two together when editing.
            _stepUpsellNewTagState.value = stepAndWaterfallUpsellNewTagUseCase.isStepUpsellFeatureEnabled()
            _waterfallUpsellNewTagState.value = stepAndWaterfallUpsellNewTagUseCase.isWaterfallUpsellFeatureEnabled()
            _dominoBuilderState.value = dominoBuilderUseCase.isFeatureEnabled()
            _myPerksDefaultCardState.value = myPerksDefaultCardReleaseFlagUseCase.isReleaseFlagEnabled()
            _enablePreSelectedPaymentState.value = enablePreSelectedPaymentFeatureFlagUseCase.isFeatureFlagEnabled()
            _textDriverState.value = textDriverFeatureFlagUseCase.isFeatureFlagEnabled()
            _caALSACDisclosureState.value = caALSACDisclosureFeatureFlagUseCase.isFeatureFlagEnabled()
            _caloriesCounterState.value = caloriesCounterFeatureFlagUseCase.isFeatureFlagEnabled()
            _singleBannerMenuOptionsState.value = singleBannerMenuOptionsUseCase.isFeatureEnabled()
            _googlePayState.value = googlePayUseCase.isFeatureEnabled()
            _loyaltyRewardsNewTagState.value = loyaltyRewardsNewTagReleaseFlagUseCase.isReleaseFlagEnabled()
            // This flag is loaded near the end of the sequence even though it is declared among
            // the tracker flags. If an earlier call throws, it stays false.
            _orderTrackerDetailsV2State.value = orderTrackerDetailsV2FeatureFlagUseCase.isFeatureFlagEnabled()
            _changeEmailAddressState.value = changeEmailAddressFeatureFlagUseCase.isFeatureEnabled()
            // This is the last read in the sequence. It only runs if every call above it returned
            // normally.
            _sendPushOptInOnPlaceOrderState.value = sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()
        }
    }

}
