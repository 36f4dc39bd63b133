/*
 * Backs a debug screen of feature toggles. Each toggle is a private MutableStateFlow exposed
 * read-only, filled from a flag use case and later overwritten by its change method. On
 * construction, init launches one coroutine on Dispatchers.IO that queries the injected flag use
 * cases one after another and stores each answer, so observers see the declared starting values
 * first and the loaded ones afterwards. Each change method writes a Boolean to a
 * FeatureSettingsProvider property and then pushes it into the matching flow. Apart from the
 * toggles, deleteAllData clears session and analytics data and can reload the main Koin module,
 * updateSearchQuery holds a search text, and testCrash throws on purpose.
 */
package com.bralenor.dommain.presentation.viewmodel

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.dommain.infrastructure.di.MainDI
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import androidx.lifecycle.viewModelScope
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
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceKountFeatureFlagUseCase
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
    private val paymentRiskServiceKountFeatureFlagUseCase: PaymentRiskServiceKountFeatureFlagUseCase,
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

    // Because this class implements CoroutineScope with this context, the bare launch calls in
    // init and deleteAllData use this class as their scope. Their work runs on the IO dispatcher's
    // thread pool, so the use case reads and the session clearing happen off the main thread.
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    // Toggles follow one pattern: a private MutableStateFlow that only this class writes, paired
    // with a public read-only view. The init coroutine fills it from a use case and a change
    // method overwrites it. Collectors see the declared starting value, here false, until the load
    // reaches this flag.
    private var _oneTimePasswordState = MutableStateFlow(false)
    // Declared as StateFlow, this is the same object as the backing field seen through a narrower
    // type. The getters further down that use asStateFlow return a separate read-only wrapper
    // instead.
    val oneTimePasswordState: StateFlow<Boolean> = _oneTimePasswordState

    // The COT3 offer starts disabled.
    private var _cot3OfferFlagState = MutableStateFlow(false)
    val cot3OfferFlagState: StateFlow<Boolean> = _cot3OfferFlagState

    // Starts true, unlike most toggles, so gift cards show as on until
    // giftCardsFeatureUseCase.isGiftCardsEnabled() answers in init.
    private var _giftCardsEnabled = MutableStateFlow(true)
    val giftCardsEnabled: StateFlow<Boolean> = _giftCardsEnabled

    private var _pdpV2ToggleState = MutableStateFlow<Boolean>(false)
    val pdpV2ToggleState: StateFlow<Boolean> = _pdpV2ToggleState

    // The nullable toggles start at null rather than false, which lets the screen tell an unloaded
    // flag from a disabled one. The change methods only write non-null Booleans, so once one of
    // them runs the flow holds a definite value.
    private var _homeVideoToggleState = MutableStateFlow<Boolean?>(null)
    val homeVideoToggleState: StateFlow<Boolean?> = _homeVideoToggleState

    private var _nationalDealsComponentImagesState = MutableStateFlow<Boolean?>(null)
    val nationalDealsComponentImagesState: StateFlow<Boolean?> = _nationalDealsComponentImagesState

    // Not read in init, so this stays null until autoTrackerOrderPageChanged is first called on
    // this instance.
    private var _autoTrackerOrderPageState = MutableStateFlow<Boolean?>(null)
    val autoTrackerOrderPageState: StateFlow<Boolean?> = _autoTrackerOrderPageState

    private var _refreshColorsReleaseFlagState = MutableStateFlow<Boolean?>(null)
    val refreshColorsReleaseFlagState: StateFlow<Boolean?> = _refreshColorsReleaseFlagState

    private var _stJudeCheckoutRoundUpState = MutableStateFlow<Boolean?>(null)
    val stJudeCheckoutRoundUpState: StateFlow<Boolean?> = _stJudeCheckoutRoundUpState

    private var _stJudeCartRoundUpState = MutableStateFlow<Boolean?>(null)
    val stJudeCartRoundUpState: StateFlow<Boolean?> = _stJudeCartRoundUpState

    // Public with its mutable type, unlike its neighbours. Init assigns through this public name,
    // which refers to the same flow object as the private field, so both writes land in one place.
    private val _cvvPreCheckState = MutableStateFlow<Boolean?>(null)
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

    // This flow and the two stJude waterfall flows below are all loaded from
    // waterfallUpsellUseCase through three different methods. Each of the three still has its own
    // change method and its own provider property.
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

    // Also starts true. The init line reading handleInvalidPaymentFeatureFlagUseCase replaces that
    // value, and handleInvalidPaymentChanged writes it to the provider property
    // handleInvalidPaymentCheckoutEnabled.
    private val _handleInvalidPaymentCheckout = MutableStateFlow(true)
    val handleInvalidPaymentCheckout: StateFlow<Boolean> = _handleInvalidPaymentCheckout

    private var _reviewTileState = MutableStateFlow<Boolean?>(null)
    val reviewTileState: StateFlow<Boolean?> = _reviewTileState

    private var _carsideDeliveryViewV2State = MutableStateFlow<Boolean?>(null)
    val carsideDeliveryViewV2State: StateFlow<Boolean?> = _carsideDeliveryViewV2State

    private val _availableRewardsAndDealsCounterState = MutableStateFlow<Boolean?>(null)
    val availableRewardsAndDealsCounterState: StateFlow<Boolean?> = _availableRewardsAndDealsCounterState

    private val _rePizzaState = MutableStateFlow<Boolean?>(null)
    // Exposed as rePizzaStateState, with State doubled, while the backing field is _rePizzaState.
    // Collectors must use the public name as written.
    val rePizzaStateState: StateFlow<Boolean?> = _rePizzaState

    private val _bounceBackOfferState = MutableStateFlow<Boolean?>(null)
    val bounceBackOfferState: StateFlow<Boolean?> = _bounceBackOfferState

    private val _saveAddressState = MutableStateFlow<Boolean?>(null)
    val saveAddressState: StateFlow<Boolean?> = _saveAddressState

    private var _signInTakeOverState = MutableStateFlow<Boolean?>(null)
    // The public flow and the change method further down are both named signInTakeOver. Kotlin
    // tells them apart because one is a property and the other a function taking a Boolean.
    val signInTakeOver: StateFlow<Boolean?> = _signInTakeOverState

    private var _deliveryInsuranceGuarantee = MutableStateFlow<Boolean?>(null)
    // Shares its name with the deliveryInsuranceGuarantee(enabled) method, which is its only
    // writer besides init.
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

    // Holds the latest text passed to updateSearchQuery. Nothing in this class reads it back, so
    // any filtering by it is done by whoever collects the flow.
    private var _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    private var _paymentRiskServiceKountState = MutableStateFlow<Boolean?>(null)
    val paymentRiskServiceKountState: StateFlow<Boolean?> = _paymentRiskServiceKountState

    // No use case is injected for this toggle and init does not set it, so it reads false in each
    // new instance until hideRewardsQuantityBadgeWhenZeroChanged runs.
    private val _hideRewardsQuantityBadgeWhenZeroState = MutableStateFlow(false)

    // asStateFlow wraps the mutable flow in a read-only StateFlow, so the public value cannot be
    // cast back to MutableStateFlow and written. The pairs from here to the end of the fields all
    // use this form and start at false.
    val hideRewardsQuantityBadgeWhenZeroState = _hideRewardsQuantityBadgeWhenZeroState.asStateFlow()

    private val _checkoutWithStepsState = MutableStateFlow(false)

    // Exposed as checkoutStepsState, while the backing field and its change method use the name
    // checkoutWithSteps.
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

    // Written by addMoreItemsToDealChanged, which stores to the provider property
    // addMoreItemsToYourDealEnabled rather than to one named after this field.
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

    // Named for an allergen disclosure, but loaded from caAllergenLinkReleaseFlagUseCase and
    // written by caAllergenLinkChanged into caAllergenLinkEnabled.
    private val _caAllergenDisclosureState = MutableStateFlow(false)

    val caAllergenDisclosureState = _caAllergenDisclosureState.asStateFlow()

    private val _storesByGeolocationState = MutableStateFlow(false)

    val storesByGeolocationState = _storesByGeolocationState.asStateFlow()

    private val _newDatePickerPlaceholderState = MutableStateFlow(false)

    val newDatePickerPlaceholderState = _newDatePickerPlaceholderState.asStateFlow()

    // This flow and the waterfall new tag flow below both come from
    // stepAndWaterfallUpsellNewTagUseCase. They are read through separate methods and have
    // separate change methods.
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

    // Runs once per instance during construction. The launched coroutine reads each flag in the
    // listed order, one call after another, and assigns each result. Observers therefore see the
    // flows change one at a time after the constructor has returned. If any call throws, the lines
    // after it do not run and their flows keep their declared starting values.
    init {
        // The constructor does not wait for this block. A change method that runs before the
        // matching line here has its flow value replaced when that line assigns the use case's
        // answer.
        launch(coroutineContext) {
            _oneTimePasswordState.value = oneTimePasswordFeatureFlagUseCase.isFeatureEnabled()
            _giftCardsEnabled.value = giftCardsFeatureUseCase.isGiftCardsEnabled()
            _cot3OfferFlagState.value = cot3OfferUseCase.cot3OfferFeatureEnabled()
            _pdpV2ToggleState.value = pdpV2ToggleFeatureFlagUseCase.isFeatureFlagEnabled()
            _homeVideoToggleState.value = homeVideoToggleUseCase.isEnabled()
            _paypalState.value = paypalUseCase.isFeatureEnabled()
            _venmoState.value = venmoFeatureUseCase.isFeatureEnabled()
            _cashAppState.value = cashAppUseCase.isFeatureEnabled()
            // The three waterfall upsell flows are read from the same use case instance through
            // three methods, in this order.
            _productWaterfallUpsellState.value = waterfallUpsellUseCase.isProductWaterfallUpsellEnabled()
            _stJudeWaterfallUpsellState.value = waterfallUpsellUseCase.isStJudeWaterfallUpsellEnabled()
            _stJudeFABWaterfallUpsellState.value = waterfallUpsellUseCase.isStJudeFABWaterfallUpsellEnabled()
            _myDealsAndRewardsGuestPageState.value = myDealsAndRewardsGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
            _reviewTileState.value = reviewTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _availableRewardsAndDealsCounterState.value = availableRewardsAndDealsCounterReleaseFlagUseCase.isReleaseFlagEnabled()
            _rePizzaState.value = rePizzaUseCase.isReleaseFlagEnabled()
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
            _paymentRiskServiceKountState.value = paymentRiskServiceKountFeatureFlagUseCase.isFeatureFlagEnabled()
            _estimatedWaitMinutesState.value = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _cartAwareEstimatedState.value = cartAwareEstimatedFlagUseCase.isFeatureEnabled()
            _checkoutWithStepsState.value = checkoutWithStepsReleaseFlagUseCase.isReleaseFlagEnabled()
            _realTimeUpdateState.value = realTimeUpdateFeatureFlagUseCase.isFeatureFlagEnabled()
            _networkMonitorState.value = networkMonitorFlagUseCase.isFeatureFlagEnabled()
            _recenterButtonState.value = recenterButtonFeatureFlagUseCase.isFeatureFlagEnabled()
            _recaptchaValidationState.value = recaptchaValidationFlagUseCase.isFeatureEnabled()
            // Overwrites the starting true declared for this flow with the use case's answer.
            _handleInvalidPaymentCheckout.value = handleInvalidPaymentFeatureFlagUseCase.isFeatureFlagEnabled()
            _stayConnectedState.value = stayConnectedTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _validateStoreOnlineState.value = validateStoreOnlineUseCase.isReleaseFlagEnabled()
            _orderNumberOnTrackerState.value = orderNumberOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            _dipCupPscUpsellState.value = dipCupPscUpsellUseCase.isFeatureEnabled()
            _lavaCakeUpsellState.value = lavaCakeUpsellUseCase.isFeatureEnabled()
            _orderSummaryChargesState.value = orderSummaryChargesFeatureFlagUseCase.isFeatureFlagEnabled()
            // Writes through the public cvvPreCheckState rather than the private field; both names
            // hold the same flow.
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
            _premiumSeriesTagState.value = premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled()
            _dealFulfillmentState.value = dealFulfillmentUseCase.isFeatureEnabled()
            _cartNavBarState.value = cartNavBarFlagUseCase.isFeatureFlagEnabled()
            _addMoreItemsToDealState.value = addMoreItemsToDealFlagUseCase.isFeatureEnabled()
            _orderConfirmationPageOffersState.value = ocpOffersFeatureFlagUseCase.isFeatureEnabled()
            _pushNotificationOcpTileState.value = pushNotificationOcpTileFeatureFlagUseCase.isFeatureFlagEnabled()
            _lavaCakeFlightBuilderState.value = lavaCakeFlightBuilderUseCase.isEnabled()
            _infoDealTypeState.value = infoDealTypeReleaseFlagUseCase.isReleaseFlagEnabled()
            _backendPaymentMethodsForFutureOrderState.value = backendPaymentMethodsForFutureOrderFeatureFlagUseCase.isFeatureFlagEnabled()
            _futureOrderChargeMessageState.value = futureOrderChargeMessageFeatureFlagUseCase.isFeatureFlagEnabled()
            _removeClearDraftDealState.value = removeClearDraftDealFeatureFlagUseCase.isFlagEnabled()
            _lavaCakeUpsellPendingSlotState.value = lavaCakeUpsellPendingSlotUseCase.isFeatureEnabled()
            _eaPacksTileState.value = eaPacksTileFlagUseCase.isFlagEnabled()
            _myPerksEnabledState.value = myPerksEnabledReleaseFlagUseCase.isReleaseFlagEnabled()
            _loyaltyGuestBannerEnabledState.value = guestBannerReleaseFlagUseCase.isReleaseFlagEnabled()
            _earlyAccessGuestPageEnabledState.value = earlyAccessGuestPageReleaseFlagUseCase.isReleaseFlagEnabled()
            _earlyAccessProductBuilderEnabledState.value = earlyAccessProductBuilderReleaseFlagUseCase.isReleaseFlagEnabled()
            _sliceSauceMenuPriceState.value = sliceSauceMenuPriceUseCase.isFeatureEnabled()
            _sliceSauceMenuPriceDescriptionState.value = sliceSauceMenuPriceDescriptionUseCase.isFeatureEnabled()
            _thirdPartyPhoneNumberState.value = thirdPartyPhoneNumberFeatureFlagUseCase.isFeatureFlagEnabled()
            _languageSwitcherState.value = languageSwitcherFeatureFlagUseCase.isFeatureFlagEnabled()
            _caAllergenDisclosureState.value = caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled()
            _storesByGeolocationState.value = storesByGeolocationFlagUseCase.isFeatureFlagEnabled()
            _newDatePickerPlaceholderState.value = newDatePickerPlaceholderFlagUseCase.isFeatureFlagEnabled()
            // Both new-tag flows are read from one stepAndWaterfallUpsellNewTagUseCase, the step
            // flag first and the waterfall flag second.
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
            _orderTrackerDetailsV2State.value = orderTrackerDetailsV2FeatureFlagUseCase.isFeatureFlagEnabled()
            _changeEmailAddressState.value = changeEmailAddressFeatureFlagUseCase.isFeatureEnabled()
            // Last assignment in the block. After it, the flows for autoTrackerOrderPageState,
            // hideRewardsQuantityBadgeWhenZeroState and searchQuery still hold their starting
            // values, because init never touches them.
            _sendPushOptInOnPlaceOrderState.value = sendPushOptInOnPlaceOrderFeatureFlagUseCase.isFeatureEnabled()
        }
    }

  // Holds a String extension. Because it sits in the companion, it can be called inside this
  // class, or elsewhere after importing it from DebugDrawerViewModel.Companion.
  companion object {
    /**
     * Builds a three-line JSON-like text. trimMargin drops the blank first and last lines of the
     * literal and everything up to each bar, leaving an opening brace, the receiver in quotes
     * followed by a colon and the result of CommonsJson.json.decodeFromStringToJsonOrNull(this),
     * and a closing brace. The receiver is inserted unescaped, and the call result goes in through
     * string conversion, so a null result would appear as the word null. For receiver abc the
     * middle line starts with the quoted abc and a colon.
     */
    fun String.toJsonAsNamedObject() = """
    |{
    |"$this": ${CommonsJson.json.decodeFromStringToJsonOrNull(this)}
    |}
    """.trimMargin()
  }

  // The only source of a non-null value for autoTrackerOrderPageState, since init skips it. The
  // provider property is assigned before the flow, so anything reacting to the flow and reading
  // the provider gets the new value.
  fun autoTrackerOrderPageChanged(enabled: Boolean) {
    featureSettingsProvider.autoTrackerOrderPageEnabled = enabled
    _autoTrackerOrderPageState.value = enabled
  }

  // Writes the provider property cvvPreCheckEnabled, then the flow that init filled from
  // cvvPreCheckFeatureFlagUseCase. That flow is also reachable through the public
  // cvvPreCheckState.
  fun cvvPreCheckChanged(enabled: Boolean) {
    featureSettingsProvider.cvvPreCheckEnabled = enabled
    _cvvPreCheckState.value = enabled
  }

  // Replaces the value init read from cashAppUseCase.isFeatureEnabled(). Setting the same value
  // twice stores to the provider again, but the StateFlow emits nothing new because it skips equal
  // values.
  fun cashAppChanged(enabled: Boolean) {
    featureSettingsProvider.cashAppEnabled = enabled
    _cashAppState.value = enabled
  }

  // Overrides what digOnTrackerFeatureFlagUseCase reported at start. The flow began as false, not
  // null, so its collectors never see an unloaded state.
  fun digOnTrackerChanged(enabled: Boolean) {
    featureSettingsProvider.digOnTrackerEnabled = enabled
    _digOnTrackerState.value = enabled
  }

  // Stores to cot3OfferFeatureEnabled, the same name as the use case method init called to load
  // this flow.
  fun cot3OfferSettingChanged(enabled: Boolean) {
    featureSettingsProvider.cot3OfferFeatureEnabled = enabled
    _cot3OfferFlagState.value = enabled
  }

  // Sets dealFulfillmentEnabled and the nullable flow loaded from dealFulfillmentUseCase. If init
  // has not reached this flag yet, the call turns the null into a Boolean.
  fun dealFulfillmentChanged(enabled: Boolean) {
    featureSettingsProvider.dealFulfillmentEnabled = enabled
    _dealFulfillmentState.value = enabled
  }

  // Writes carsideDeliveryViewV2Enabled. The flow it updates was first filled by
  // carsideDeliveryViewV2FeatureFlagUseCase.isFeatureFlagEnabled().
  fun carsideDeliveryViewV2Changed(enabled: Boolean) {
    featureSettingsProvider.carsideDeliveryViewV2Enabled = enabled
    _carsideDeliveryViewV2State.value = enabled
  }

  // Pairs with dealsPageRevampUseCase.isFeatureEnabled() in init. After this call the nullable
  // flow holds the chosen Boolean.
  fun dealsPageRevampChanged(enabled: Boolean) {
    featureSettingsProvider.dealsPageRevampEnabled = enabled
    _dealsPageRevampState.value = enabled
  }

  // Writes availableRewardsAndDealsCounterEnabled. The matching flow was read from a release flag
  // use case, but the change goes straight to the provider rather than back through that use case.
  fun availableRewardsAndDealsCounterChanged(enabled: Boolean) {
    featureSettingsProvider.availableRewardsAndDealsCounterEnabled = enabled
    _availableRewardsAndDealsCounterState.value = enabled
  }

  // Stores bounceBackOfferEnabled and updates the flow that init loaded through
  // isBounceBackOfferFeatureEnabled().
  fun bounceBackOfferChanged(enabled: Boolean) {
    featureSettingsProvider.bounceBackOfferEnabled = enabled
    _bounceBackOfferState.value = enabled
  }

  // Unlike most change methods, its name lacks Changed and matches the public flow's name. It
  // writes deliveryInsuranceGuaranteeEnabled and the flow init filled from
  // deliveryInsuranceGuaranteeFeatureFlagUseCase.
  fun deliveryInsuranceGuarantee(enabled: Boolean) {
    featureSettingsProvider.deliveryInsuranceGuaranteeEnabled = enabled
    _deliveryInsuranceGuarantee.value = enabled
  }

  // Writes carProgressBarEnabled. The nullable flow it updates starts null and is loaded from
  // carProgressBarFeatureFlagUseCase.
  fun carProgressBarChanged(enabled: Boolean) {
    featureSettingsProvider.carProgressBarEnabled = enabled
    _carProgressBarState.value = enabled
  }

  // Writes estimatedWaitMinutesEnabled. The flow's first loaded value came from
  // estimatedWaitMinutesFlagUseCase.isFeatureEnabled().
  fun estimatedWaitMinutesChanged(enabled: Boolean) {
    featureSettingsProvider.estimatedWaitMinutesEnabled = enabled
    _estimatedWaitMinutesState.value = enabled
  }

  // Stores cartAwareEstimatedEnabled and updates the flow that init read from
  // cartAwareEstimatedFlagUseCase.
  fun cartAwareEstimatedChanged(enabled: Boolean) {
    featureSettingsProvider.cartAwareEstimatedEnabled = enabled
    _cartAwareEstimatedState.value = enabled
  }

  // Stores checkoutWithStepsEnabled on the provider, then updates the flow exposed publicly as
  // checkoutStepsState.
  fun checkoutWithStepsChanged(enabled: Boolean) {
    featureSettingsProvider.checkoutWithStepsEnabled = enabled
    _checkoutWithStepsState.value = enabled
  }

  // Stores dipCupPscUpsellEnabled. Its flow began as false and was then loaded from
  // dipCupPscUpsellUseCase.
  fun dipCupPscUpsellChanged(enabled: Boolean) {
    featureSettingsProvider.dipCupPscUpsellEnabled = enabled
    _dipCupPscUpsellState.value = enabled
  }

  // Named with change first, unlike the methods ending in Changed. It writes lavaCakeUpsellEnabled
  // and the flow that init took from lavaCakeUpsellUseCase.
  fun changeLavaCakeUpsellState(enabled: Boolean) {
    featureSettingsProvider.lavaCakeUpsellEnabled = enabled
    _lavaCakeUpsellState.value = enabled
  }

  // Writes bdeCrustsSizeValidationEnabled. Init loaded the same flow from
  // bdeCrustSizeValidationUseCase, whose name has Crust where the property has Crusts.
  fun bdeCrustsSizeValidationChanged(enabled: Boolean) {
    featureSettingsProvider.bdeCrustsSizeValidationEnabled = enabled
    _bdeCrustsSizeValidationState.value = enabled
  }

  // Sets cartCheckoutSavingsEnhancementsEnabled and the flow first loaded from
  // cartCheckoutSavingsEnhancementsFlagUseCase.
  fun cartCheckoutSavingsEnhancementsChanged(enabled: Boolean) {
    featureSettingsProvider.cartCheckoutSavingsEnhancementsEnabled = enabled
    _cartCheckoutSavingsEnhancementsState.value = enabled
  }

  // Sets cartNavBarEnabled. In init, the flow's starting false was replaced by
  // cartNavBarFlagUseCase.isFeatureFlagEnabled().
  fun cartNavBarChanged(enabled: Boolean) {
    featureSettingsProvider.cartNavBarEnabled = enabled
    _cartNavBarState.value = enabled
  }

  // Writes eaPacksTileEnabled and its flow, which init read through
  // eaPacksTileFlagUseCase.isFlagEnabled().
  fun eaPacksTileChanged(enabled: Boolean) {
    featureSettingsProvider.eaPacksTileEnabled = enabled
    _eaPacksTileState.value = enabled
  }

  // Named with change first. It writes dealsCompletionNavigateToCartEnabled and the flow that init
  // filled from dealsCompletionNavigateToCartUseCase.
  fun changeDealsCompletionNavigateToCartState(enabled: Boolean) {
    featureSettingsProvider.dealsCompletionNavigateToCartEnabled = enabled
    _dealsCompletionNavigateToCartState.value = enabled
  }

  // The provider property here is addMoreItemsToYourDealEnabled, whose name differs from both the
  // method and the flow. Code that reads this toggle from the provider must use that name.
  fun addMoreItemsToDealChanged(enabled: Boolean) {
    featureSettingsProvider.addMoreItemsToYourDealEnabled = enabled
    _addMoreItemsToDealState.value = enabled
  }

  // Sets backendPaymentMethodsForFutureOrderEnabled. The flow was first read from the matching
  // feature flag use case.
  fun backendPaymentMethodsForFutureOrderChanged(enabled: Boolean) {
    featureSettingsProvider.backendPaymentMethodsForFutureOrderEnabled = enabled
    _backendPaymentMethodsForFutureOrderState.value = enabled
  }

  // Sets futureOrderChargeMessageEnabled and the flow loaded from
  // futureOrderChargeMessageFeatureFlagUseCase.
  fun futureOrderChargeMessageChanged(enabled: Boolean) {
    featureSettingsProvider.futureOrderChargeMessageEnabled = enabled
    _futureOrderChargeMessageState.value = enabled
  }

  // Writes earlyAccessGuestPageEnabled and earlyAccessGuestPageEnabledState, whose init value came
  // from a release flag use case in the loyalty package.
  fun earlyAccessGuestPageEnabledChanged(enabled: Boolean) {
    featureSettingsProvider.earlyAccessGuestPageEnabled = enabled
    _earlyAccessGuestPageEnabledState.value = enabled
  }

  // Writes earlyAccessProductBuilderEnabled. Its flow was loaded from
  // earlyAccessProductBuilderReleaseFlagUseCase.
  fun earlyAccessProductBuilderEnabledChanged(enabled: Boolean) {
    featureSettingsProvider.earlyAccessProductBuilderEnabled = enabled
    _earlyAccessProductBuilderEnabledState.value = enabled
  }

  // The provider property is caAllergenLinkEnabled, but the flow updated is
  // _caAllergenDisclosureState, exposed as caAllergenDisclosureState. Both track the toggle that
  // init read from caAllergenLinkReleaseFlagUseCase.
  fun caAllergenLinkChanged(enabled: Boolean) {
    featureSettingsProvider.caAllergenLinkEnabled = enabled
    _caAllergenDisclosureState.value = enabled
  }

  // Stores into preSelectedPaymentEnabled, without the enable prefix of the method name. It also
  // updates the flow loaded from enablePreSelectedPaymentFeatureFlagUseCase.
  fun enablePreSelectedPaymentChanged(enabled: Boolean) {
    featureSettingsProvider.preSelectedPaymentEnabled = enabled
    _enablePreSelectedPaymentState.value = enabled
  }

  // Writes dominoBuilderEnabled. The flow's first loaded value came from
  // dominoBuilderUseCase.isFeatureEnabled().
  fun dominoBuilderChanged(enabled: Boolean) {
    featureSettingsProvider.dominoBuilderEnabled = enabled
    _dominoBuilderState.value = enabled
  }

  // Writes caALSACDisclosureEnabled and the flow loaded from caALSACDisclosureFeatureFlagUseCase.
  // It is separate from the caAllergen toggle above.
  fun caALSACDisclosureChanged(enabled: Boolean) {
    featureSettingsProvider.caALSACDisclosureEnabled = enabled
    _caALSACDisclosureState.value = enabled
  }

  // Writes caloriesCounterEnabled and the flow that init read from
  // caloriesCounterFeatureFlagUseCase.
  fun caloriesCounterChanged(enabled: Boolean) {
    featureSettingsProvider.caloriesCounterEnabled = enabled
    _caloriesCounterState.value = enabled
  }

  // Writes changeEmailAddressEnabled. Init loaded the flow from
  // changeEmailAddressFeatureFlagUseCase.isFeatureEnabled().
  fun changeEmailAddressChanged(enabled: Boolean) {
    featureSettingsProvider.changeEmailAddressEnabled = enabled
    _changeEmailAddressState.value = enabled
  }

  // Runs on the IO scope and returns at once; the work inside happens later. Session data is
  // cleared first, then analytics, then InstanceConfig.onSignOut(), and only after those does the
  // Koin module swap run. onFinish runs last, on an IO thread, so a caller that updates UI from it
  // must switch threads itself. If any step throws, onFinish is not called.
  fun deleteAllData(reloadKoinModules: Boolean = true, onFinish: () -> Unit = {}) {
    launch(coroutineContext) {
      // These steps run in sequence in one coroutine, so each later step starts only after
      // clearAll returns.
      clearSessionUseCase.clearAll()
      analyticsProvider.clear()
      InstanceConfig.onSignOut()
      // Passing false skips the module swap and leaves every existing Koin instance as it is.
      if (reloadKoinModules) {
        // Unloading first drops the instances Koin created from MainDI.module, so after loading it
        // again later lookups build fresh singletons. This view model keeps the instances it was
        // constructed with; only objects resolved after the reload are new.
        unloadKoinModules(MainDI.module)
        loadKoinModules(MainDI.module)
      }
      // Called on the IO dispatcher after all previous steps, not on the main thread.
      onFinish()
    }
  }

    // Writes oneTimePasswordEnabled and the flow that starts false and is loaded from
    // oneTimePasswordFeatureFlagUseCase.isFeatureEnabled().
    fun oneTimePasswordChanged(enabled: Boolean) {
        featureSettingsProvider.oneTimePasswordEnabled = enabled
        _oneTimePasswordState.value = enabled
    }

    // Writes giftCardsEnabled on the provider. The public flow shares that name, starts true, and
    // was loaded from isGiftCardsEnabled().
    fun giftCardsEnabledChanged(enabled: Boolean) {
        featureSettingsProvider.giftCardsEnabled = enabled
        _giftCardsEnabled.value = enabled
    }

    // The provider property here is pdpV2Toggle, without an Enabled suffix. The flow was loaded
    // from pdpV2ToggleFeatureFlagUseCase.
    fun pdpV2ToggleChanged(enabled: Boolean) {
        featureSettingsProvider.pdpV2Toggle = enabled
        _pdpV2ToggleState.value = enabled
    }

    // Writes homeVideoToggleEnabled. The nullable flow stays null only until this method, or the
    // init read from homeVideoToggleUseCase.isEnabled(), sets it.
    fun homeVideoToggleChanged(enabled: Boolean) {
        featureSettingsProvider.homeVideoToggleEnabled = enabled
        _homeVideoToggleState.value = enabled
    }

    // Writes nationalDealsComponentImagesEnabled and the flow loaded through
    // isNationalDealsComponentImagesEnabled().
    fun nationalDealsComponentImagesChanged(enabled: Boolean) {
        featureSettingsProvider.nationalDealsComponentImagesEnabled = enabled
        _nationalDealsComponentImagesState.value = enabled
    }

    // Writes paypalEnabled. The flow was filled from paypalUseCase, the constructor name for the
    // injected PaypalFeatureUseCase.
    fun paypalChanged(enabled: Boolean) {
        featureSettingsProvider.paypalEnabled = enabled
        _paypalState.value = enabled
    }

    // Writes pazeEnabled and the nullable flow loaded from pazeFeatureFlagUseCase.
    fun pazeChanged(enabled: Boolean) {
        featureSettingsProvider.pazeEnabled = enabled
        _pazeState.value = enabled
    }

    // Controls only the product flow of the three waterfall toggles read from
    // waterfallUpsellUseCase. The two stJude variants have their own methods below.
    fun productWaterFallUpsellChanged(enabled: Boolean) {
        featureSettingsProvider.productWaterfallUpsellEnabled = enabled
        _productWaterfallUpsellState.value = enabled
    }

    // Writes premiumSeriesTagEnabled. Init read this flow through isTagFeatureEnabled(), the only
    // loader here with that method name.
    fun premiumSeriesTagChanged(enabled: Boolean) {
        featureSettingsProvider.premiumSeriesTagEnabled = enabled
        _premiumSeriesTagState.value = enabled
    }

    // The provider property myDealsAndRewardsGuestPage has no Enabled suffix. The flow was loaded
    // from its release flag use case.
    fun myDealsAndRewardsGuestPageChanged(enabled: Boolean) {
        featureSettingsProvider.myDealsAndRewardsGuestPage = enabled
        _myDealsAndRewardsGuestPageState.value = enabled
    }

    // Writes handleInvalidPaymentCheckoutEnabled. The flow it sets is the one declared with a
    // starting value of true.
    fun handleInvalidPaymentChanged(enabled: Boolean) {
        featureSettingsProvider.handleInvalidPaymentCheckoutEnabled = enabled
        _handleInvalidPaymentCheckout.value = enabled
    }

    // Writes the provider property isRePizzaEnabled and the flow exposed as rePizzaStateState.
    fun rePizzaChanged(enabled: Boolean) {
        featureSettingsProvider.isRePizzaEnabled = enabled
        _rePizzaState.value = enabled
    }

    // Writes orderTrackerDetailsV2Enabled. Its nullable flow is loaded near the end of init.
    fun orderTrackerDetailsV2Changed(enabled: Boolean) {
        featureSettingsProvider.orderTrackerDetailsV2Enabled = enabled
        _orderTrackerDetailsV2State.value = enabled
    }

    // Writes orderSettingsEnabled and the flow loaded from orderSettingsFeatureFlagUseCase.
    fun orderSettingsChanged(enabled: Boolean) {
        featureSettingsProvider.orderSettingsEnabled = enabled
        _orderSettingsState.value = enabled
    }

    // Writes newHomeCardButtonsEnabled to the provider but updates _newHomeCardButtonsToggleState,
    // whose name keeps Toggle.
    fun newHomeCardButtonsChanged(enabled: Boolean) {
        featureSettingsProvider.newHomeCardButtonsEnabled = enabled
        _newHomeCardButtonsToggleState.value = enabled
    }

    // Writes paymentRiskServiceKountEnabled and the nullable flow loaded from
    // paymentRiskServiceKountFeatureFlagUseCase.
    fun paymentRiskServiceKountChanged(enabled: Boolean) {
        featureSettingsProvider.paymentRiskServiceKountEnabled = enabled
        _paymentRiskServiceKountState.value = enabled
    }

    // The only way this flow changes from false. The provider property name ends in
    // ReleaseFlagEnabled, unlike the names of the flow and the method.
    fun hideRewardsQuantityBadgeWhenZeroChanged(enabled: Boolean) {
        featureSettingsProvider.hideRewardsQuantityBadgeWhenZeroReleaseFlagEnabled = enabled
        _hideRewardsQuantityBadgeWhenZeroState.value = enabled
    }

    // Writes networkMonitorEnabled and the flow that init read from networkMonitorFlagUseCase.
    fun networkMonitorChanged(enabled: Boolean) {
        featureSettingsProvider.networkMonitorEnabled = enabled
        _networkMonitorState.value = enabled
    }

    // Writes orderNumberOnTrackerEnabled. The flow began as false and was loaded from its feature
    // flag use case.
    fun orderNumberOnTrackerChanged(enabled: Boolean) {
        featureSettingsProvider.orderNumberOnTrackerEnabled = enabled
        _orderNumberOnTrackerState.value = enabled
    }

    // Writes orderSummaryChargesEnabled and the flow loaded from
    // orderSummaryChargesFeatureFlagUseCase.
    fun orderSummaryChargesChanged(enabled: Boolean) {
        featureSettingsProvider.orderSummaryChargesEnabled = enabled
        _orderSummaryChargesState.value = enabled
    }

    // Writes hideSizesForLoadedChickenEnabled and the flow loaded from
    // hideSizesForLoadedChickenUseCase.
    fun hideSizesForLoadedChickenChanged(enabled: Boolean) {
        featureSettingsProvider.hideSizesForLoadedChickenEnabled = enabled
        _hideSizesForLoadedChickenState.value = enabled
    }

    // Writes minSpendDealProgressEnabled. The flow was loaded from the release flag use case
    // injected as minSpendDealProgressUseCase.
    fun minSpendDealProgressChanged(enabled: Boolean) {
        featureSettingsProvider.minSpendDealProgressEnabled = enabled
        _minSpendDealProgressState.value = enabled
    }

    // Writes orderConfirmationPageOffersEnabled. Init loaded the flow through the use case
    // injected as ocpOffersFeatureFlagUseCase.
    fun orderConfirmationPageOffersChanged(enabled: Boolean) {
        featureSettingsProvider.orderConfirmationPageOffersEnabled = enabled
        _orderConfirmationPageOffersState.value = enabled
    }

    // Writes pushNotificationOcpTileEnabled and the flow loaded from its feature flag use case.
    fun pushNotificationOcpTileChanged(enabled: Boolean) {
        featureSettingsProvider.pushNotificationOcpTileEnabled = enabled
        _pushNotificationOcpTileState.value = enabled
    }

    // Writes lavaCakeFlightBuilderEnabled. The flow came from
    // lavaCakeFlightBuilderUseCase.isEnabled().
    fun lavaCakeFlightBuilderChanged(enabled: Boolean) {
        featureSettingsProvider.lavaCakeFlightBuilderEnabled = enabled
        _lavaCakeFlightBuilderState.value = enabled
    }

    // Writes infoDealTypeEnabled and the flow loaded from infoDealTypeReleaseFlagUseCase.
    fun infoDealTypeChanged(enabled: Boolean) {
        featureSettingsProvider.infoDealTypeEnabled = enabled
        _infoDealTypeState.value = enabled
    }

    // Writes lavaCakeUpsellPendingSlotEnabled, which is separate from the lavaCakeUpsellEnabled
    // property set by changeLavaCakeUpsellState.
    fun lavaCakeUpsellPendingSlotChanged(enabled: Boolean) {
        featureSettingsProvider.lavaCakeUpsellPendingSlotEnabled = enabled
        _lavaCakeUpsellPendingSlotState.value = enabled
    }

    // Writes the provider property myPerksEnabled and the flow myPerksEnabledState, loaded from
    // its release flag use case.
    fun myPerksEnabledChanged(enabled: Boolean) {
        featureSettingsProvider.myPerksEnabled = enabled
        _myPerksEnabledState.value = enabled
    }

    // Named without Changed. It writes loyaltyGuestBannerEnabled and the flow that init filled
    // from guestBannerReleaseFlagUseCase.
    fun loyaltyGuestBannerEnabled(enabled: Boolean) {
        featureSettingsProvider.loyaltyGuestBannerEnabled = enabled
        _loyaltyGuestBannerEnabledState.value = enabled
    }

    // Writes languageSwitcherEnabled and the flow loaded from languageSwitcherFeatureFlagUseCase.
    fun languageSwitcherChanged(enabled: Boolean) {
        featureSettingsProvider.languageSwitcherEnabled = enabled
        _languageSwitcherState.value = enabled
    }

    // Writes newDatePickerPlaceholderEnabled and the flow loaded from
    // newDatePickerPlaceholderFlagUseCase.
    fun newDatePickerPlaceholderChanged(enabled: Boolean) {
        featureSettingsProvider.newDatePickerPlaceholderEnabled = enabled
        _newDatePickerPlaceholderState.value = enabled
    }

    // Writes myPerksDefaultCardEnabled, a property separate from myPerksEnabled.
    fun myPerksDefaultCardChanged(enabled: Boolean) {
        featureSettingsProvider.myPerksDefaultCardEnabled = enabled
        _myPerksDefaultCardState.value = enabled
    }

    // Writes googlePayEnabled and the flow loaded from googlePayUseCase.
    fun googlePayChanged(enabled: Boolean) {
        featureSettingsProvider.googlePayEnabled = enabled
        _googlePayState.value = enabled
    }

    // The provider property loyaltyRewardsNewTag has no Enabled suffix. The flow was loaded from
    // its release flag use case.
    fun loyaltyRewardsNewTagChanged(enabled: Boolean) {
        featureSettingsProvider.loyaltyRewardsNewTag = enabled
        _loyaltyRewardsNewTagState.value = enabled
    }

    /**
     * Enables or disables the StJude Checkout RoundUp feature
     */
    fun stJudeCheckoutRoundUpChanged(isEnabled: Boolean) {
        // Stores the choice on the provider before updating the nullable flow loaded from
        // stJudeCheckoutRoundUpReleaseFlagUseCase.
        featureSettingsProvider.stJudeCheckoutRoundUpEnabled = isEnabled
        _stJudeCheckoutRoundUpState.value = isEnabled
    }

    /**
     * Enables or disables the StJude Cart RoundUp feature
     */
    fun stJudeCartRoundUpChanged(isEnabled: Boolean) {
        // Writes stJudeCartRoundUpEnabled. The flow came from
        // stJudeCartRoundUpUseCase.isProductStJudeCartRoundUpEnabled(), a use case separate from
        // the checkout one above.
        featureSettingsProvider.stJudeCartRoundUpEnabled = isEnabled
        _stJudeCartRoundUpState.value = isEnabled
    }

    /**
     * Enables or disables the Venmo feature
     */
    fun venmoChanged(isEnabled: Boolean) {
        // Writes venmoEnabled and the nullable flow loaded from venmoFeatureUseCase.
        featureSettingsProvider.venmoEnabled = isEnabled
        _venmoState.value = isEnabled
    }

    /**
     * Enables or disables the StJude Waterfall Upsell feature
     */
    fun stJudeWaterFallUpsellChanged(isEnabled: Boolean) {
        // Affects only the second of the three flows loaded from waterfallUpsellUseCase.
        featureSettingsProvider.stJudeWaterfallUpsellEnabled = isEnabled
        _stJudeWaterfallUpsellState.value = isEnabled
    }

    /**
     * Enables or disables the StJude FAB Waterfall Upsell feature
     */
    fun stJudeFABWaterFallUpsellChanged(isEnabled: Boolean) {
        // Affects only the third of those flows, the FAB one, through its own provider property.
        featureSettingsProvider.stJudeFABWaterfallUpsellEnabled = isEnabled
        _stJudeFABWaterfallUpsellState.value = isEnabled
    }

    /**
     * Enables or disables the StayConnected feature
     */
    fun stayConnectedChanged(isEnabled: Boolean) {
        // Writes stayConnectedEnabled. The flow was loaded from
        // stayConnectedTileFeatureFlagUseCase, whose name includes Tile.
        featureSettingsProvider.stayConnectedEnabled = isEnabled
        _stayConnectedState.value = isEnabled
    }

    /**
     * Enables or disables the Tech Tester feature
     */
    fun techTesterFeatureChanged(isEnabled: Boolean) {
        // Writes techTesterFeatureEnabled and the flow loaded from techTesterFeatureFlagUseCase.
        featureSettingsProvider.techTesterFeatureEnabled = isEnabled
        _techTesterFeatureState.value = isEnabled
    }

    /**
     * Enables or disables the Remove Reward Detail Hero Image feature
     */
    fun removeRewardDetailHeroImageChanged(isEnabled: Boolean) {
        // Writes removeRewardDetailHeroImageEnabled and the flow loaded from
        // removeRewardDetailHeroImageFlagUseCase.
        featureSettingsProvider.removeRewardDetailHeroImageEnabled = isEnabled
        _removeRewardDetailHeroImageState.value = isEnabled
    }

    /**
     * Enables or disables the Remove Clear Draft Deal feature
     */
    fun removeClearDraftDealChanged(isEnabled: Boolean) {
        // Writes removeClearDraftDealEnabled. The flow came from isFlagEnabled() on the use case
        // injected as removeClearDraftDealFeatureFlagUseCase.
        featureSettingsProvider.removeClearDraftDealEnabled = isEnabled
        _removeClearDraftDealState.value = isEnabled
    }

    /** Enables or disables the Slice Sauce Menu Price feature.*/
    fun sliceSauceMenuPriceChanged(isEnabled: Boolean) {
        // Writes sliceSauceMenuPriceEnabled, which is separate from the description toggle below.
        featureSettingsProvider.sliceSauceMenuPriceEnabled = isEnabled
        _sliceSauceMenuPriceState.value = isEnabled
    }

    /** Enables or disables the Slice Sauce Menu Price Description feature.*/
    fun sliceSauceMenuPriceDescriptionChanged(isEnabled: Boolean) {
        // Writes sliceSauceMenuPriceDescriptionEnabled. Init loaded this flow right after the menu
        // price one.
        featureSettingsProvider.sliceSauceMenuPriceDescriptionEnabled = isEnabled
        _sliceSauceMenuPriceDescriptionState.value = isEnabled
    }

    /** Enables or disables single banner menu options*/
    fun singleBannerMenuOptionsChanged(isEnabled: Boolean) {
        // Writes singleBannerMenuOptionsEnabled and the flow loaded from
        // singleBannerMenuOptionsUseCase.
        featureSettingsProvider.singleBannerMenuOptionsEnabled = isEnabled
        _singleBannerMenuOptionsState.value = isEnabled
    }

    // Stores the text exactly as given, with no trimming. StateFlow skips a string equal to the
    // current one, so passing the same query again notifies no collector.
    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Throws a RuntimeException to trigger a test crash.
     */
    fun testCrash() {
        // Throws on the calling thread, outside any coroutine of this class, so nothing here
        // catches it and it travels up through the caller.
        throw RuntimeException("Test crash from DebugDrawerViewModel")
    }

    fun textDriverChanged(isEnabled: Boolean) {
        // Writes textDriverEnabled and the flow loaded from textDriverFeatureFlagUseCase.
        featureSettingsProvider.textDriverEnabled = isEnabled
        _textDriverState.value = isEnabled
    }

    fun storesByGeolocationChanged(isEnabled: Boolean) {
        // Writes storesByGeolocationEnabled and the flow loaded from
        // storesByGeolocationFlagUseCase.
        featureSettingsProvider.storesByGeolocationEnabled = isEnabled
        _storesByGeolocationState.value = isEnabled
    }

    /** Enables or disables the third party phone number feature.*/
    fun thirdPartyPhoneNumberChanged(isEnabled: Boolean) {
        // Writes thirdPartyPhoneNumberEnabled and the flow loaded from
        // thirdPartyPhoneNumberFeatureFlagUseCase.
        featureSettingsProvider.thirdPartyPhoneNumberEnabled = isEnabled
        _thirdPartyPhoneNumberState.value = isEnabled
    }

    /** Enables or disables sending the push opt-in on place order.*/
    fun sendPushOptInOnPlaceOrderChanged(isEnabled: Boolean) {
        // Writes sendPushOptInOnPlaceOrderEnabled. Its flow is the last one init loads.
        featureSettingsProvider.sendPushOptInOnPlaceOrderEnabled = isEnabled
        _sendPushOptInOnPlaceOrderState.value = isEnabled
    }

    // Controls only the step new tag. The waterfall new tag, read from the same use case, has its
    // own method below.
    fun stepUpsellNewTagChanged(isEnabled: Boolean) {
        featureSettingsProvider.stepUpsellNewTagEnabled = isEnabled
        _stepUpsellNewTagState.value = isEnabled
    }

    // Writes waterfallUpsellNewTagEnabled, independently of the product and stJude waterfall
    // upsell toggles.
    fun waterfallUpsellNewTagChanged(isEnabled: Boolean) {
        featureSettingsProvider.waterfallUpsellNewTagEnabled = isEnabled
        _waterfallUpsellNewTagState.value = isEnabled
    }

    // Writes reviewTileEnabled and the nullable flow loaded from reviewTileFeatureFlagUseCase.
    fun reviewTileChanged(isEnabled: Boolean) {
        featureSettingsProvider.reviewTileEnabled = isEnabled
        _reviewTileState.value = isEnabled
    }

    // Writes saveAddressEnabled and the nullable flow loaded from saveAddressFeatureFlagUseCase.
    fun saveAddressChanged(isEnabled: Boolean) {
        featureSettingsProvider.saveAddressEnabled = isEnabled
        _saveAddressState.value = isEnabled
    }

    // Shares its name with the public signInTakeOver flow. It writes the provider property
    // signInTakeOver, which also has no Enabled suffix.
    fun signInTakeOver(isEnabled: Boolean) {
        featureSettingsProvider.signInTakeOver = isEnabled
        _signInTakeOverState.value = isEnabled
    }

    // Writes validateStoreOnlineEnabled. The flow was read from
    // validateStoreOnlineUseCase.isReleaseFlagEnabled().
    fun validateStoreOnlineChanged(isEnabled: Boolean) {
        featureSettingsProvider.validateStoreOnlineEnabled = isEnabled
        _validateStoreOnlineState.value = isEnabled
    }

    // Writes stJudeTrackerTileEnabled and the flow loaded from its feature flag use case.
    fun stJudeTrackerTileChanged(isEnabled: Boolean) {
        featureSettingsProvider.stJudeTrackerTileEnabled = isEnabled
        _stJudeTrackerTileState.value = isEnabled
    }

    // Writes recaptchaValidationEnabled and the nullable flow loaded from
    // recaptchaValidationFlagUseCase.
    fun recaptchaValidationChanged(isEnabled: Boolean) {
        featureSettingsProvider.recaptchaValidationEnabled = isEnabled
        _recaptchaValidationState.value = isEnabled
    }

    // Writes realTimeUpdateEnabled and the flow loaded from realTimeUpdateFeatureFlagUseCase.
    fun realTimeUpdateChanged(isEnabled: Boolean) {
        featureSettingsProvider.realTimeUpdateEnabled = isEnabled
        _realTimeUpdateState.value = isEnabled
    }

    // Writes recenterButtonEnabled without calling recenterButtonFeatureFlagUseCase again; the use
    // case is read only once, in init.
    fun recenterButtonChanged(isEnabled: Boolean) {
        featureSettingsProvider.recenterButtonEnabled = isEnabled
        _recenterButtonState.value = isEnabled
    }
}
