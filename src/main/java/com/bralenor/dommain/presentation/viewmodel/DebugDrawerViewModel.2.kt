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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Debug drawer screen state for the feature flags injected below, plus session clearing and
 * analytics. Only the parameters declared as private val are kept after construction. The rest are
 * plain constructor parameters, so they can be read only in property initializers or init blocks
 * of this class. The class is its own CoroutineScope, so a bare launch here runs on the injected
 * coroutineContext.
 */
class DebugDrawerViewModel(
    private val clearSessionUseCase: ClearSessionUseCase,
    private val analyticsProvider: AnalyticsProvider,
    featureSettingsProvider: FeatureSettingsProvider,
    oneTimePasswordFeatureFlagUseCase: OneTimePasswordFeatureFlagUseCase,
    cot3OfferFeatureFlagUseCase: COT3OfferUseCase,
    giftCardsFeatureUseCase: GiftCardsFeatureUseCase,
    pdpV2ToggleFeatureFlagUseCase: PDPV2ToggleFeatureFlagUseCase,
    homeVideoToggleUseCase: HomeVideoToggleUseCase,
    paypalFeatureUseCase: PaypalFeatureUseCase,
    venmoFeatureUseCase: VenmoFeatureUseCase,
    waterfallUpsellUseCase: WaterfallUpsellUseCase,
    nationalDealsComponentImagesUseCase: NationalDealsComponentImagesUseCase,
    myDealsAndRewardsGuestPageReleaseFlagUseCase: MyDealsAndRewardsGuestPageReleaseFlagUseCase,
    reviewTileFeatureFlagUseCase: ReviewTileFeatureFlagUseCase,
    availableRewardsAndDealsCounterReleaseFlagUseCase: AvailableRewardsAndDealsCounterReleaseFlagUseCase,
    stJudeCheckoutRoundUpReleaseFlagUseCase: StJudeCheckoutRoundUpReleaseFlagUseCase,
    stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
    rePizzaReleaseFlagUseCase: RePizzaReleaseFlagUseCase,
    bounceBackOfferFeatureUseCase: BounceBackOfferFeatureUseCase,
    private val saveAddressFeatureFlagUseCase: SaveAddressFeatureFlagUseCase,
    signInTakeOverToggleUseCase: SignInTakeOverToggleUseCase,
    deliveryInsuranceGuaranteeUseCase: DeliveryInsuranceGuaranteeFeatureFlagUseCase,
    carsideDeliveryViewV2FeatureFlagUseCase: CarsideDeliveryViewV2FeatureFlagUseCase,
    stJudeTrackerTileFeatureFlagUseCase: StJudeTrackerTileFeatureFlagUseCase,
    orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    carProgressBarFeatureFlagUseCase: CarProgressBarFeatureFlagUseCase,
    newHomeCardButtonsToggleUseCase: NewHomeCardButtonsToggleUseCase,
    paymentRiskServiceJalvafenFeatureFlagUseCase: PaymentRiskServiceJalvafenFeatureFlagUseCase,
    estimatedWaitMinutesFlagUseCase: EstimatedWaitMinutesFlagUseCase,
    cartAwareEstimatedFlagUseCase: CartAwareEstimatedFlagUseCase,
    checkoutWithStepsReleaseFlagUseCase: CheckoutWithStepsReleaseFlagUseCase,
    realTimeUpdateFeatureFlagUseCase: RealTimeUpdateFeatureFlagUseCase,
    cashAppFeatureUseCase: CashAppUseCase,
    recenterButtonFeatureFlagUseCase: RecenterButtonFeatureFlagUseCase,
    networkMonitorFlagUseCase: NetworkMonitorFlagUseCase,
    recaptchaValidationFlagUseCase: RecaptchaValidationFlagUseCase,
    handleInvalidPaymentFeatureFlagUseCase: HandleInvalidPaymentFeatureFlagUseCase,
    private val validateStoreOnlineUseCase: ValidateStoreOnlineUseCase,
    stayConnectedTileFeatureFlagUseCase: StayConnectedTileFeatureFlagUseCase,
    orderNumberOnTrackerFeatureFlagUseCase: OrderNumberOnTrackerFeatureFlagUseCase,
    dipCupPscUpsellUseCase: DipCupPscUpsellUseCase,
    dominoBuilderUseCase: DominoBuilderUseCase,
    lavaCakeUpsellUseCase: LavaCakeUpsellUseCase,
    orderSummaryChargesFeatureFlagUseCase: OrderSummaryChargesFeatureFlagUseCase,
    cvvPreCheckFeatureFlagUseCase: CvvPreCheckFeatureFlagUseCase,
    digOnTrackerFeatureFlagUseCase: DigOnTrackerFeatureFlagUseCase,
    dealsCompletionNavigateToCartUseCase: DealsCompletionNavigateToCartUseCase,
    bdeCrustSizeValidationUseCase: BdeCrustSizeValidationUseCase,
    pazeFeatureFlagUseCase: PazeFeatureFlagUseCase,
    hideSizesForLoadedChickenUseCase: HideSizesForLoadedChickenUseCase,
    cartCheckoutSavingsEnhancementsFlagUseCase: CartCheckoutSavingsEnhancementsFlagUseCase,
    minSpendDealProgressReleaseFlagUseCase: MinSpendDealProgressReleaseFlagUseCase,
    techTesterFeatureFlagUseCase: TechTesterFeatureFlagUseCase,
    addMoreItemsToDealFlagUseCase: AddMoreItemsToDealFlagUseCase,
    removeRewardDetailHeroImageFlagUseCase: RemoveRewardDetailHeroImageFlagUseCase,
    dealsPageRevampUseCase: DealsPageRevampUseCase,
    premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    private val dealFulfillmentUseCase: DealFulfillmentUseCase,
    cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    orderConfirmationPageOffersFeatureFlagUseCase: OrderConfirmationPageOffersFeatureFlagUseCase,
    pushNotificationOcpTileFeatureFlagUseCase: PushNotificationOcpTileFeatureFlagUseCase,
    lavaCakeFlightBuilderUseCase: LavaCakeFlightBuilderUseCase,
    infoDealTypeReleaseFlagUseCase: InfoDealTypeReleaseFlagUseCase,
    backendPaymentMethodsForFutureOrderFeatureFlagUseCase: BackendPaymentMethodsForFutureOrderFeatureFlagUseCase,
    futureOrderChargeMessageFeatureFlagUseCase: FutureOrderChargeMessageFeatureFlagUseCase,
    removeClearDraftDealFlagUseCase: RemoveClearDraftDealFlagUseCase,
    lavaCakeUpsellPendingSlotUseCase: LavaCakeUpsellPendingSlotUseCase,
    eaPacksTileFlagUseCase: EAPacksTileFlagUseCase,
    myPerksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase,
    guestBannerReleaseFlagUseCase: GuestBannerReleaseFlagUseCase,
    earlyAccessGuestPageReleaseFlagUseCase: EarlyAccessGuestPageReleaseFlagUseCase,
    earlyAccessProductBuilderReleaseFlagUseCase: EarlyAccessProductBuilderReleaseFlagUseCase,
    sliceSauceMenuPriceUseCase: SliceSauceMenuPriceUseCase,
    sliceSauceMenuPriceDescriptionUseCase: SliceSauceMenuPriceDescriptionUseCase,
    thirdPartyPhoneNumberFeatureFlagUseCase: ThirdPartyPhoneNumberFeatureFlagUseCase,
    textDriverFeatureFlagUseCase: TextDriverFeatureFlagUseCase,
    languageSwitcherFeatureFlagUseCase: LanguageSwitcherFeatureFlagUseCase,
    caAllergenLinkReleaseFlagUseCase: CAAllergenLinkReleaseFlagUseCase,
    private val storesByGeolocationUseCase: StoresByGeolocationFlagUseCase,
    newDatePickerPlaceholderFlagUseCase: NewDatePickerPlaceholderFlagUseCase,
    stepAndWaterfallUpsellNewTagUseCase: StepAndWaterfallUpsellNewTagUseCase,
    myPerksDefaultCardReleaseFlagUseCase: MyPerksDefaultCardReleaseFlagUseCase,
    enablePreSelectedPaymentFeatureFlagUseCase: EnablePreSelectedPaymentFeatureFlagUseCase,
    caALSACDisclosureFeatureFlagUseCase: CAALSACDisclosureFeatureFlagUseCase,
    singleBannerMenuOptionsUseCase: SingleBannerMenuOptionsUseCase,
    caloriesCounterFeatureFlagUseCase: CaloriesCounterFeatureFlagUseCase,
    googlePayUseCase: GooglePayUseCase,
    loyaltyRewardsNewTagReleaseFlagUseCase: LoyaltyRewardsNewTagReleaseFlagUseCase,
    orderTrackerDetailsV2FeatureFlagUseCase: OrderTrackerDetailsV2FeatureFlagUseCase,
    changeEmailAddressFeatureFlagUseCase: ChangeEmailAddressFeatureFlagUseCase,
    sendPushOptInOnPlaceOrderFeatureFlagUseCase: SendPushOptInOnPlaceOrderFeatureFlagUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    // Each flag follows the same pattern: a private MutableStateFlow that this class writes,
    // paired with a read-only StateFlow view of it. Every flag starts as false, so observers see
    // "off" until a value is written. A StateFlow keeps only the latest value and skips writes
    // equal to the current one, so setting the same boolean twice does not emit twice.
    private var _checkoutWithStepsState = MutableStateFlow(false)
    // This view wraps the MutableStateFlow instance held when the property was initialized.
    // Because the backing field is a var, assigning a new MutableStateFlow to it would leave this
    // view reading the old instance. Updates must go through .value or update on the existing
    // flow, never by reassigning the field.
    private val checkoutStepsState = _checkoutWithStepsState.asStateFlow()

    // This is a var like the checkout-steps flow, so the same rule applies: change the value and
    // keep the instance.
    private var _realTimeUpdateState = MutableStateFlow(false)
    private val realTimeUpdateState = _realTimeUpdateState.asStateFlow()

    private var _networkMonitorState = MutableStateFlow(false)
    private val networkMonitorState = _networkMonitorState.asStateFlow()

    private var _recenterButtonState = MutableStateFlow(false)
    private val recenterButtonState = _recenterButtonState.asStateFlow()

    private var _stayConnectedState = MutableStateFlow(false)
    private val stayConnectedState = _stayConnectedState.asStateFlow()

    private var _orderNumberOnTrackerState = MutableStateFlow(false)
    private val orderNumberOnTrackerState = _orderNumberOnTrackerState.asStateFlow()

    private var _dipCupPscUpsellState = MutableStateFlow(false)
    private val dipCupPscUpsellState = _dipCupPscUpsellState.asStateFlow()

    private var _lavaCakeUpsellState = MutableStateFlow(false)
    private val lavaCakeUpsellState = _lavaCakeUpsellState.asStateFlow()

    private var _orderSummaryChargesState = MutableStateFlow(false)
    private val orderSummaryChargesState = _orderSummaryChargesState.asStateFlow()

    // Declared as val, so the read-only view below is always tied to this same instance.
    private val _digOnTrackerState = MutableStateFlow(false)
    private val digOnTrackerState = _digOnTrackerState.asStateFlow()

    // This is a var, so write through .value and keep this instance. Otherwise
    // dealsCompletionNavigateToCartState stops reflecting changes.
    private var _dealsCompletionNavigateToCartState = MutableStateFlow(false)
    private val dealsCompletionNavigateToCartState = _dealsCompletionNavigateToCartState.asStateFlow()

    private val _bdeCrustsSizeValidationState = MutableStateFlow(false)
    private val bdeCrustsSizeValidationState = _bdeCrustsSizeValidationState.asStateFlow()

    private val _hideSizesForLoadedChickenState = MutableStateFlow(false)
    private val hideSizesForLoadedChickenState = _hideSizesForLoadedChickenState.asStateFlow()

    private val _cartCheckoutSavingsEnhancementsState = MutableStateFlow(false)
    private val cartCheckoutSavingsEnhancementsState = _cartCheckoutSavingsEnhancementsState.asStateFlow()

    private val _minSpendDealProgressState = MutableStateFlow(false)
    private val minSpendDealProgressState = _minSpendDealProgressState.asStateFlow()

    private val _techTesterFeatureState = MutableStateFlow(false)
    private val techTesterFeatureState = _techTesterFeatureState.asStateFlow()

    private val _cartNavBarState = MutableStateFlow(false)
    private val cartNavBarState = _cartNavBarState.asStateFlow()

    // This is a var, so write through .value and keep this instance. Otherwise
    // removeRewardDetailHeroImageState stops reflecting changes.
    private var _removeRewardDetailHeroImageState = MutableStateFlow(false)
    private val removeRewardDetailHeroImageState = _removeRewardDetailHeroImageState.asStateFlow()

    private val _addMoreItemsToDealState = MutableStateFlow(false)
    private val addMoreItemsToDealState = _addMoreItemsToDealState.asStateFlow()

    // This is a var, so write through .value and keep this instance. Otherwise
    // orderConfirmationPageOffersState stops reflecting changes.
    private var _orderConfirmationPageOffersState = MutableStateFlow(false)
    private val orderConfirmationPageOffersState = _orderConfirmationPageOffersState.asStateFlow()

    private val _pushNotificationOcpTileState = MutableStateFlow(false)
    private val pushNotificationOcpTileState = _pushNotificationOcpTileState.asStateFlow()

    // This is a var, so write through .value and keep this instance. Otherwise
    // lavaCakeFlightBuilderState stops reflecting changes.
    private var _lavaCakeFlightBuilderState = MutableStateFlow(false)
    private val lavaCakeFlightBuilderState = _lavaCakeFlightBuilderState.asStateFlow()

    // This is a var, so write through .value and keep this instance. Otherwise infoDealTypeState
    // stops reflecting changes.
    private var _infoDealTypeState = MutableStateFlow(false)
    private val infoDealTypeState = _infoDealTypeState.asStateFlow()

    private val _backendPaymentMethodsForFutureOrderState = MutableStateFlow(false)
    private val backendPaymentMethodsForFutureOrderState = _backendPaymentMethodsForFutureOrderState.asStateFlow()

    private val _futureOrderChargeMessageState = MutableStateFlow(false)
    private val futureOrderChargeMessageState = _futureOrderChargeMessageState.asStateFlow()

    private val _removeClearDraftDealState = MutableStateFlow(false)
    private val removeClearDraftDealState = _removeClearDraftDealState.asStateFlow()

    private val _lavaCakeUpsellPendingSlotState = MutableStateFlow(false)
    private val lavaCakeUpsellPendingSlotState = _lavaCakeUpsellPendingSlotState.asStateFlow()

    private val _eaPacksTileState = MutableStateFlow(false)
    private val eaPacksTileState = _eaPacksTileState.asStateFlow()

    private val _myPerksEnabledState = MutableStateFlow(false)
    private val myPerksEnabledState = _myPerksEnabledState.asStateFlow()

    private val _loyaltyGuestBannerEnabledState = MutableStateFlow(false)
    private val loyaltyGuestBannerEnabledState = _loyaltyGuestBannerEnabledState.asStateFlow()

    private val _earlyAccessGuestPageEnabledState = MutableStateFlow(false)
    private val earlyAccessGuestPageEnabledState = _earlyAccessGuestPageEnabledState.asStateFlow()

    private val _earlyAccessProductBuilderEnabledState = MutableStateFlow(false)
    private val earlyAccessProductBuilderEnabledState = _earlyAccessProductBuilderEnabledState.asStateFlow()

    private val _sliceSauceMenuPriceState = MutableStateFlow(false)
    private val sliceSauceMenuPriceState = _sliceSauceMenuPriceState.asStateFlow()

    private val _sliceSauceMenuPriceDescriptionState = MutableStateFlow(false)
    private val sliceSauceMenuPriceDescriptionState = _sliceSauceMenuPriceDescriptionState.asStateFlow()

    private val _thirdPartyPhoneNumberState = MutableStateFlow(false)
    private val thirdPartyPhoneNumberState = _thirdPartyPhoneNumberState.asStateFlow()

    private val _languageSwitcherState = MutableStateFlow(false)
    private val languageSwitcherState = _languageSwitcherState.asStateFlow()

    private val _caAllergenDisclosureState = MutableStateFlow(false)
    private val caAllergenDisclosureState = _caAllergenDisclosureState.asStateFlow()

    private val _storesByGeolocationState = MutableStateFlow(false)
    private val storesByGeolocationState = _storesByGeolocationState.asStateFlow()

    private val _newDatePickerPlaceholderState = MutableStateFlow(false)
    private val newDatePickerPlaceholderState = _newDatePickerPlaceholderState.asStateFlow()

    private val _enablePreSelectedPaymentState = MutableStateFlow(false)
    private val enablePreSelectedPaymentState = _enablePreSelectedPaymentState.asStateFlow()

    // stepUpsellNewTagState and waterfallUpsellNewTagState are separate flows. They can hold
    // different values even though a single StepAndWaterfallUpsellNewTagUseCase is injected.
    private val _stepUpsellNewTagState = MutableStateFlow(false)
    private val stepUpsellNewTagState = _stepUpsellNewTagState.asStateFlow()

    private val _textDriverState = MutableStateFlow(false)
    private val textDriverState = _textDriverState.asStateFlow()

    private val _waterfallUpsellNewTagState = MutableStateFlow(false)
    private val waterfallUpsellNewTagState = _waterfallUpsellNewTagState.asStateFlow()

    private val _dominoBuilderState = MutableStateFlow(false)
    private val dominoBuilderState = _dominoBuilderState.asStateFlow()

    private val _myPerksDefaultCardState = MutableStateFlow(false)
    private val myPerksDefaultCardState = _myPerksDefaultCardState.asStateFlow()

    private val _caALSACDisclosureState = MutableStateFlow(false)
    private val caALSACDisclosureState = _caALSACDisclosureState.asStateFlow()

    private val _caloriesCounterState = MutableStateFlow(false)
    private val caloriesCounterState = _caloriesCounterState.asStateFlow()

    private val _singleBannerMenuOptionsState = MutableStateFlow(false)
    private val singleBannerMenuOptionsState = _singleBannerMenuOptionsState.asStateFlow()

    private val _googlePayState = MutableStateFlow(false)
    private val googlePayState = _googlePayState.asStateFlow()

    private val _loyaltyRewardsNewTagState = MutableStateFlow(false)
    private val loyaltyRewardsNewTagState = _loyaltyRewardsNewTagState.asStateFlow()

    private val _changeEmailAddressState = MutableStateFlow(false)
    private val changeEmailAddressState = _changeEmailAddressState.asStateFlow()

    private val _sendPushOptInOnPlaceOrderState = MutableStateFlow(false)
    private val sendPushOptInOnPlaceOrderState = _sendPushOptInOnPlaceOrderState.asStateFlow()

    // This is a var, so write through .value and keep this instance. It also starts false, meaning
    // the badge-hiding behaviour reads as off until a value is written.
    private var _hideRewardsQuantityBadgeWhenZeroState = MutableStateFlow(false)
    private val hideRewardsQuantityBadgeWhenZeroState = _hideRewardsQuantityBadgeWhenZeroState.asStateFlow()

}
