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
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel for the debug drawer.
 */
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
) : ViewModel(),
    CoroutineScope {

    // Coroutines launched from this scope default to the IO dispatcher, so any code that collects
    // or updates these flows and then touches views must switch to the main dispatcher first. This
    // scope is separate from viewModelScope, so cancellation when the ViewModel is cleared does
    // not follow from ViewModel alone.
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    // Each private mutable flow is exposed through a read-only StateFlow, so only this class can
    // change a toggle's value. Writes go through the private field and the UI observes the public
    // one. One-time password starts as disabled until a real value is loaded.
    private var _oneTimePasswordState = MutableStateFlow<OneTimePasswordFeature>(OneTimePasswordFeature.FEATURE_DISABLED)
    val oneTimePasswordState: StateFlow<OneTimePasswordFeature> = _oneTimePasswordState

    // The COT3 offer starts disabled, with an empty cotOfferPercentage string and an
    // sbcOfferPercentage of zero. Consumers should treat these as "no offer yet" rather than as a
    // real zero-percent offer. The two percentages have different types, a String and an Int, so a
    // change to either field needs both producers and readers updated.
    private var _cot3OfferFlagState = MutableStateFlow(
        COT3OfferFlag(
            state = COT3OfferFlag.COT3OfferState.FLAG_DISABLED,
            cotOfferPercentage = "",
            sbcOfferPercentage = 0,
        ),
    )
    val cot3OfferFlagState: StateFlow<COT3OfferFlag> = _cot3OfferFlagState

    // Gift cards start as enabled, unlike most toggles here, which start unknown. The drawer shows
    // them as on before any stored value is read.
    private var _giftCardsEnabled = MutableStateFlow(GiftCardsFeatureUseCaseState.ENABLED)
    val giftCardsEnabled: StateFlow<GiftCardsFeatureUseCaseState> = _giftCardsEnabled

    // This flow is a non-null Boolean that starts false, so the PDP V2 toggle has no "not yet
    // loaded" state. The drawer shows it as off until it is set.
    private var _pdpV2ToggleState = MutableStateFlow<Boolean>(false)
    val pdpV2ToggleState: StateFlow<Boolean> = _pdpV2ToggleState

    // Most toggles are nullable Booleans that start as null. Null means the value has not been
    // loaded yet and is distinct from false, so UI code should not collapse null into off. Doing
    // so would briefly show a wrong switch position on first render.
    private var _homeVideoToggleState = MutableStateFlow<Boolean?>(null)
    val homeVideoToggleState: StateFlow<Boolean?> = _homeVideoToggleState

    private var _nationalDealsComponentImagesState = MutableStateFlow<Boolean?>(null)
    val nationalDealsComponentImagesState: StateFlow<Boolean?> = _nationalDealsComponentImagesState

    private var _autoTrackerOrderPageState = MutableStateFlow<Boolean?>(null)
    val autoTrackerOrderPageState: StateFlow<Boolean?> = _autoTrackerOrderPageState

    private var _refreshColorsReleaseFlagState = MutableStateFlow<Boolean?>(null)
    val refreshColorsReleaseFlagState: StateFlow<Boolean?> = _refreshColorsReleaseFlagState

    private var _stJudeCheckoutRoundUpState = MutableStateFlow<Boolean?>(null)
    val stJudeCheckoutRoundUpState: StateFlow<Boolean?> = _stJudeCheckoutRoundUpState

    private var _stJudeCartRoundUpState = MutableStateFlow<Boolean?>(null)
    val stJudeCartRoundUpState: StateFlow<Boolean?> = _stJudeCartRoundUpState

    private val _cvvPreCheckState = MutableStateFlow<Boolean?>(null)
    // This field is declared as MutableStateFlow rather than StateFlow, so outside callers can
    // write to it directly. Any change to that type affects every caller that assigns to it.
    val cvvPreCheckState: MutableStateFlow<Boolean?> = _cvvPreCheckState

    private val _paypalState = MutableStateFlow<Boolean?>(null)
    val paypalState: StateFlow<Boolean?> = _paypalState

    private val _venmoState = MutableStateFlow<Boolean?>(null)
    val venmoState: StateFlow<Boolean?> = _venmoState

    private val _cashAppState = MutableStateFlow<Boolean?>(null)
    val cashAppState: StateFlow<Boolean?> = _cashAppState

    private val _pazeState = MutableStateFlow<Boolean?>(null)
    val pazeState: StateFlow<Boolean?> = _pazeState

    private val _dealFulfillmentState = MutableStateFlow<Boolean?>(null)
    val dealFulfillmentState: StateFlow<Boolean?> = _dealFulfillmentState

    private var _productWaterfallUpsellState = MutableStateFlow<Boolean?>(null)
    val productWaterfallUpsellState: StateFlow<Boolean?> = _productWaterfallUpsellState

    private var _stJudeWaterfallUpsellState = MutableStateFlow<Boolean?>(null)
    val stJudeWaterfallUpsellState: StateFlow<Boolean?> = _stJudeWaterfallUpsellState

    private var _stJudeFABWaterfallUpsellState = MutableStateFlow<Boolean?>(null)
    val stJudeFABWaterfallUpsellState: StateFlow<Boolean?> = _stJudeFABWaterfallUpsellState

    private var _dealsPageRevampState = MutableStateFlow<Boolean?>(null)
    val dealsPageRevampState: StateFlow<Boolean?> = _dealsPageRevampState

    private var _premiumSeriesTagState = MutableStateFlow<Boolean?>(null)
    val premiumSeriesTagState: StateFlow<Boolean?> = _premiumSeriesTagState

    private val _myDealsAndRewardsGuestPageState = MutableStateFlow<Boolean?>(null)
    val myDealsAndRewardsGuestPageState: StateFlow<Boolean?> = _myDealsAndRewardsGuestPageState

    // Invalid-payment handling starts as enabled, not unknown. The drawer shows it as on until a
    // value is read.
    private val _handleInvalidPaymentCheckout = MutableStateFlow<HandleInvalidPaymentFeature>(HandleInvalidPaymentFeature.FEATURE_ENABLED)
    val handleInvalidPaymentCheckout: StateFlow<HandleInvalidPaymentFeature> = _handleInvalidPaymentCheckout

    private var _reviewTileState = MutableStateFlow<Boolean?>(null)
    val reviewTileState: StateFlow<Boolean?> = _reviewTileState

    private var _carsideDeliveryViewV2State = MutableStateFlow<Boolean?>(null)
    val carsideDeliveryViewV2State: StateFlow<Boolean?> = _carsideDeliveryViewV2State

    private val _availableRewardsAndDealsCounterState = MutableStateFlow<Boolean?>(null)
    val availableRewardsAndDealsCounterState: StateFlow<Boolean?> = _availableRewardsAndDealsCounterState

    private val _rePizzaState = MutableStateFlow<Boolean?>(null)
    // The public name has a doubled "State" suffix. Any UI binding must use this exact name.
    val rePizzaStateState: StateFlow<Boolean?> = _rePizzaState

    private val _bounceBackOfferState = MutableStateFlow<Boolean?>(null)
    val bounceBackOfferState: StateFlow<Boolean?> = _bounceBackOfferState

    private val _saveAddressState = MutableStateFlow<Boolean?>(null)
    val saveAddressState: StateFlow<Boolean?> = _saveAddressState

    private var _signInTakeOverState = MutableStateFlow<Boolean?>(null)
    // The public name drops the "State" suffix that its backing field has.
    val signInTakeOver: StateFlow<Boolean?> = _signInTakeOverState

    private var _deliveryInsuranceGuarantee = MutableStateFlow<Boolean?>(null)
    val deliveryInsuranceGuarantee: StateFlow<Boolean?> = _deliveryInsuranceGuarantee

    private var _validateStoreOnlineState = MutableStateFlow<Boolean?>(null)
    val validateStoreOnlineState: StateFlow<Boolean?> = _validateStoreOnlineState

    private var _stJudeTrackerTileState = MutableStateFlow<Boolean?>(null)
    val stJudeTrackerTileState: StateFlow<Boolean?> = _stJudeTrackerTileState

    private var _orderTrackerDetailsV2State = MutableStateFlow<Boolean?>(null)
    val orderTrackerDetailsV2State: StateFlow<Boolean?> = _orderTrackerDetailsV2State

    private var _orderSettingsState = MutableStateFlow<Boolean?>(null)
    val orderSettingsState: StateFlow<Boolean?> = _orderSettingsState

    private var _carProgressBarState = MutableStateFlow<Boolean?>(null)
    val carProgressBarState: StateFlow<Boolean?> = _carProgressBarState

    private var _newHomeCardButtonsToggleState = MutableStateFlow<Boolean?>(null)
    val newHomeCardButtonsToggleState: StateFlow<Boolean?> = _newHomeCardButtonsToggleState

    private var _estimatedWaitMinutesState = MutableStateFlow<Boolean?>(null)
    val estimatedWaitMinutesState: StateFlow<Boolean?> = _estimatedWaitMinutesState

    private var _cartAwareEstimatedState = MutableStateFlow<Boolean?>(null)
    val cartAwareEstimatedState: StateFlow<Boolean?> = _cartAwareEstimatedState

    private var _recaptchaValidationState = MutableStateFlow<Boolean?>(null)
    val recaptchaValidationState: StateFlow<Boolean?> = _recaptchaValidationState

    // The search query starts as an empty string. The drawer can read it to filter the visible
    // toggles, so an empty query is the starting value before anything is typed.
    private var _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    private var _paymentRiskServiceJalvafenState = MutableStateFlow<Boolean?>(null)
    val paymentRiskServiceJalvafenState: StateFlow<Boolean?> = _paymentRiskServiceJalvafenState

}
