package com.bralenor.dommain.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Backs the debug drawer's feature toggles. Most toggles follow one pattern. A private
 * MutableStateFlow is seeded once from FeatureSettingsProvider, a read-only view is exposed, and a
 * setter persists the value through the provider before updating the flow. Values written through
 * the provider by other code after construction are not picked up by these seeded flows.
 */
@HiltViewModel
class DebugDrawerViewModel @Inject constructor(
    private val featureSettingsProvider: FeatureSettingsProvider,
) : ViewModel(), CoroutineScope {
    /**
     * Delegates to viewModelScope so any coroutine launched on this ViewModel is cancelled when
     * the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    private var _oneTimePasswordState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOneTimePasswordEnabled)
    val oneTimePasswordState: StateFlow<Boolean> = _oneTimePasswordState.asStateFlow()

    /**
     * The provider is written first and the local flow second, so observers see the new value only
     * after it has been handed to the provider. Setting a value equal to the current one emits
     * nothing, because StateFlow drops equal values.
     */
    fun oneTimePasswordChanged(enabled: Boolean) {
        featureSettingsProvider.setOneTimePasswordEnabled(enabled)
        _oneTimePasswordState.value = enabled
    }

    private var _giftCardsEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isGiftCardsEnabled)
    val giftCardsEnabled: StateFlow<Boolean> = _giftCardsEnabled.asStateFlow()

    fun giftCardsEnabledChanged(enabled: Boolean) {
        featureSettingsProvider.setGiftCardsEnabled(enabled)
        _giftCardsEnabled.value = enabled
    }

    private var _pdpV2ToggleState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isPdpV2Enabled)
    val pdpV2ToggleState: StateFlow<Boolean> = _pdpV2ToggleState.asStateFlow()

    fun pdpV2ToggleChanged(enabled: Boolean) {
        featureSettingsProvider.setPdpV2Toggle(enabled)
        _pdpV2ToggleState.value = enabled
    }

    private var _homeVideoToggleState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isHomeVideoToggleEnabled)
    val homeVideoToggleState: StateFlow<Boolean> = _homeVideoToggleState.asStateFlow()

    fun homeVideoToggleChanged(enabled: Boolean) {
        featureSettingsProvider.setHomeVideoToggleEnabled(enabled)
        _homeVideoToggleState.value = enabled
    }

    private var _nationalDealsComponentImagesState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isNationalDealsComponentImagesEnabled)
    val nationalDealsComponentImagesState: StateFlow<Boolean> =
        _nationalDealsComponentImagesState.asStateFlow()

    fun nationalDealsComponentImagesChanged(enabled: Boolean) {
        featureSettingsProvider.setNationalDealsComponentImagesEnabled(enabled)
        _nationalDealsComponentImagesState.value = enabled
    }

    /**
     * Read-only flags come straight from provider flows and have no setter here, so this ViewModel
     * cannot change them.
     */
    val refreshColorsReleaseFlagState: StateFlow<Boolean> =
        featureSettingsProvider.getRefreshColorsReleaseFlagEnabledStateFlow()
    val stJudeCheckoutRoundUpState: StateFlow<Boolean> =
        featureSettingsProvider.getStJudeCheckoutRoundUpStateFlow()
    val stJudeCartRoundUpState: StateFlow<Boolean> =
        featureSettingsProvider.getStJudeCartRoundUpStateFlow()

    /**
     * Exposed as the StateFlow type without asStateFlow(), unlike most toggles. The public
     * property still refers to the same MutableStateFlow instance.
     */
    private val _paypalState = MutableStateFlow(featureSettingsProvider.isPayPalEnabled)
    val paypalState: StateFlow<Boolean> = _paypalState

    val venmoState: StateFlow<Boolean> =
        featureSettingsProvider.getVenmoReleaseFlagEnabledStateFlow()

    /**
     * Persists through the provider, then mirrors the value into _paypalState so the drawer switch
     * updates without re-reading the provider.
     */
    fun paypalChanged(enabled: Boolean) {
        featureSettingsProvider.setPaypalEnabled(enabled)
        _paypalState.value = enabled
    }

    /**
     * Seeded from the release-flag getter, while changes go through setPazeEnabled. Both are
     * expected to address the same setting.
     */
    private val _pazeState = MutableStateFlow(featureSettingsProvider.isPazeReleaseFlagEnabled)
    val pazeState: StateFlow<Boolean> = _pazeState

    fun pazeChanged(enabled: Boolean) {
        featureSettingsProvider.setPazeEnabled(enabled)
        _pazeState.value = enabled
    }

    /**
     * The exposed state comes from the provider's own flow, not from the private flow below. A
     * toggle reaches the UI only when the provider's flow emits the new value.
     */
    val productWaterfallUpsellState: StateFlow<Boolean> =
        featureSettingsProvider.getProductWaterfallUpsellEnabledStateFlow()

    /**
     * Written by productWaterFallUpsellChanged but never exposed. Observers read
     * productWaterfallUpsellState above instead.
     */
    private var _productWaterfallUpsellState =
        MutableStateFlow(featureSettingsProvider.isProductWaterfallUpsellEnabled)

    fun productWaterFallUpsellChanged(enabled: Boolean) {
        featureSettingsProvider.setProductWaterfallUpsellEnabled(enabled)
        _productWaterfallUpsellState.value = enabled
    }

    val stJudeWaterfallUpsellState: StateFlow<Boolean> =
        featureSettingsProvider.getStJudeWaterfallUpsellStateFlow()
    /**
     * The exposed state comes from the provider's flow. The private _premiumSeriesTagState below
     * is written on change but not exposed.
     */
    val premiumSeriesTagState: StateFlow<Boolean> =
        featureSettingsProvider.getPremiumSeriesTagEnabledStateFlow()

    private var _premiumSeriesTagState =
        MutableStateFlow(featureSettingsProvider.isPremiumSeriesTagEnabled)

    fun premiumSeriesTagChanged(enabled: Boolean) {
        featureSettingsProvider.setPremiumSeriesTagEnabled(enabled)
        _premiumSeriesTagState.value = enabled
    }

    val stJudeFABWaterfallUpsellState: StateFlow<Boolean> =
        featureSettingsProvider.getStJudeFABStateFlow()

    /**
     * Seeded from isProfileV2Enabled but written through setMyDealsAndRewardsGuestPage. The
     * initial value and the setter use different provider members.
     */
    private val _myDealsAndRewardsGuestPageState =
        MutableStateFlow(featureSettingsProvider.isProfileV2Enabled)
    val myDealsAndRewardsGuestPageState: StateFlow<Boolean> =
        _myDealsAndRewardsGuestPageState.asStateFlow()

    fun myDealsAndRewardsGuestPageChanged(enabled: Boolean) {
        featureSettingsProvider.setMyDealsAndRewardsGuestPage(enabled)
        _myDealsAndRewardsGuestPageState.value = enabled
    }

    private val _handleInvalidPaymentCheckout =
        MutableStateFlow(featureSettingsProvider.isHandleInvalidPaymentCheckoutEnabled)
    val handleInvalidPaymentCheckout: StateFlow<Boolean> =
        _handleInvalidPaymentCheckout.asStateFlow()

    fun handleInvalidPaymentChanged(enabled: Boolean) {
        featureSettingsProvider.setHandleInvalidPaymentCheckoutEnabled(enabled)
        _handleInvalidPaymentCheckout.value = enabled
    }

    val reviewTileState: StateFlow<Boolean> =
        featureSettingsProvider.getReviewTileEnabledStateFlow()
    /**
     * The UI reads the provider's flow. _rePizzaState is only written by rePizzaChanged and is not
     * observed here.
     */
    val rePizzaStateState: StateFlow<Boolean> = featureSettingsProvider.getRePizzaEnabledStateFlow()

    private val _rePizzaState = MutableStateFlow(featureSettingsProvider.isRePizzaEnabled)

    fun rePizzaChanged(enabled: Boolean) {
        featureSettingsProvider.setRePizzaEnabled(enabled)
        _rePizzaState.value = enabled
    }

    val saveAddressState: StateFlow<Boolean> =
        featureSettingsProvider.getSaveAddressEnabledStateFlow()
    val signInTakeOver: StateFlow<Boolean> =
        featureSettingsProvider.getHatlessSignInTakeOverEnabledStateFlow()
    val validateStoreOnlineState: StateFlow<Boolean> =
        featureSettingsProvider.getCheckInvalidationForValidateStoreOnline()
    val stJudeTrackerTileState: StateFlow<Boolean> =
        featureSettingsProvider.getStJudeTrackerTileStateFlow()

    private var _orderTrackerDetailsV2State: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOrderTrackerDetailsV2Enabled)
    val orderTrackerDetailsV2State: StateFlow<Boolean> =
        _orderTrackerDetailsV2State.asStateFlow()

    fun orderTrackerDetailsV2Changed(enabled: Boolean) {
        featureSettingsProvider.setOrderTrackerDetailsV2Enabled(enabled)
        _orderTrackerDetailsV2State.value = enabled
    }

    private var _orderSettingsState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOrderSettingsEnabled)
    val orderSettingsState: StateFlow<Boolean> = _orderSettingsState.asStateFlow()

    fun orderSettingsChanged(enabled: Boolean) {
        featureSettingsProvider.setOrderSettingsEnabled(enabled)
        _orderSettingsState.value = enabled
    }

    private var _newHomeCardButtonsToggleState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isNewHomeCardButtonsToggleEnabled)
    val newHomeCardButtonsToggleState: StateFlow<Boolean> =
        _newHomeCardButtonsToggleState.asStateFlow()

    fun newHomeCardButtonsChanged(enabled: Boolean) {
        featureSettingsProvider.setNewHomeCardButtonsEnabled(enabled)
        _newHomeCardButtonsToggleState.value = enabled
    }

    val estimatedWaitMinutesState: StateFlow<Boolean> =
        featureSettingsProvider.getEstimatedWaitMinutesEnabledStateFlow()
    val recaptchaValidationState: StateFlow<Boolean> =
        featureSettingsProvider.getRecaptchaV3ValidationFlagEnableStateFlow()
    /**
     * Has no explicit type, so its type is whatever the provider's flow returns.
     */
    val searchQuery = featureSettingsProvider.getSearchQueryReleaseFlagStateFlow()

    private var _paymentRiskServiceJalvafenState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isPaymentRiskServiceJalvafenEnabled)
    val paymentRiskServiceJalvafenState: StateFlow<Boolean> =
        _paymentRiskServiceJalvafenState.asStateFlow()

    fun paymentRiskServiceJalvafenChanged(enabled: Boolean) {
        featureSettingsProvider.setPaymentRiskServiceJalvafenEnabled(enabled)
        _paymentRiskServiceJalvafenState.value = enabled
    }

    /**
     * The seed value is read once at construction. The drawer shows the flag as it stood when the
     * ViewModel was created.
     */
    private var _hideRewardsQuantityBadgeWhenZeroState = MutableStateFlow(
        featureSettingsProvider.isHideRewardsQuantityBadgeWhenZeroReleaseFlagEnabled,
    )
    val hideRewardsQuantityBadgeWhenZeroState: StateFlow<Boolean> =
        _hideRewardsQuantityBadgeWhenZeroState.asStateFlow()

    fun hideRewardsQuantityBadgeWhenZeroChanged(enabled: Boolean) {
        featureSettingsProvider.setHideRewardsQuantityBadgeWhenZeroReleaseFlagEnabled(enabled)
        _hideRewardsQuantityBadgeWhenZeroState.value = enabled
    }

    val realTimeUpdateState: StateFlow<Boolean> =
        featureSettingsProvider.getRealTimeUpdateEnabledStateFlow()

    private var _networkMonitorState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isNetworkMonitorEnabled)
    val networkMonitorState: StateFlow<Boolean> =
        _networkMonitorState.asStateFlow()

    fun networkMonitorChanged(enabled: Boolean) {
        featureSettingsProvider.setNetworkMonitorEnabled(enabled)
        _networkMonitorState.value = enabled
    }

    val recenterButtonState: StateFlow<Boolean> =
        featureSettingsProvider.getRecenterButtonEnabledStateFlow()
    val stayConnectedState: StateFlow<Boolean> =
        featureSettingsProvider.getStayConnectedEnabledStateFlow()

    private var _orderNumberOnTrackerState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOrderNumberOnTrackerEnabled)
    val orderNumberOnTrackerState: StateFlow<Boolean> =
        _orderNumberOnTrackerState.asStateFlow()

    fun orderNumberOnTrackerChanged(enabled: Boolean) {
        featureSettingsProvider.setOrderNumberOnTrackerEnabled(enabled)
        _orderNumberOnTrackerState.value = enabled
    }

    val dipCupPscUpsellState: StateFlow<Boolean> =
        featureSettingsProvider.getDipCupPscUpsellReleaseFlagEnabledStateFlow()
    val lavaCakeUpsellState: StateFlow<Boolean> =
        featureSettingsProvider.getLavaCakeUpsellReleaseFlagEnabledStateFlow()

    private var _orderSummaryChargesState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOrderSummaryChargesEnabled)
    val orderSummaryChargesState: StateFlow<Boolean> =
        _orderSummaryChargesState.asStateFlow()

    fun orderSummaryChargesChanged(enabled: Boolean) {
        featureSettingsProvider.setOrderSummaryChargesEnabled(enabled)
        _orderSummaryChargesState.value = enabled
    }

    val digOnTrackerState: StateFlow<Boolean> =
        featureSettingsProvider.getDigOnTrackerReleaseFlagEnabledStateFlow()

    private val _hideSizesForLoadedChickenState =
        MutableStateFlow(featureSettingsProvider.isHideSizesForLoadedChickenEnabled)
    val hideSizesForLoadedChickenState: StateFlow<Boolean> =
        _hideSizesForLoadedChickenState.asStateFlow()

    fun hideSizesForLoadedChickenChanged(enabled: Boolean) {
        featureSettingsProvider.setHideSizesForLoadedChickenEnabled(enabled)
        _hideSizesForLoadedChickenState.value = enabled
    }

    private val _minSpendDealProgressState =
        MutableStateFlow(featureSettingsProvider.isMinSpendDealProgressEnabled)
    val minSpendDealProgressState: StateFlow<Boolean> =
        _minSpendDealProgressState.asStateFlow()

    fun minSpendDealProgressChanged(enabled: Boolean) {
        featureSettingsProvider.setMinSpendDealProgressEnabled(enabled)
        _minSpendDealProgressState.value = enabled
    }

    /**
     * Read-only, driven entirely by the provider's flow.
     */
    val techTesterFeatureState = featureSettingsProvider.getTechTesterFeatureRFReleaseStateFlow()

    val removeRewardDetailHeroImageState = featureSettingsProvider
        .getRemoveRewardDetailHeroImageReleaseFlagStateFlow()

    private var _orderConfirmationPageOffersState: MutableStateFlow<Boolean> =
        MutableStateFlow(featureSettingsProvider.isOrderConfirmationPageOffersEnabled)
    val orderConfirmationPageOffersState: StateFlow<Boolean> =
        _orderConfirmationPageOffersState.asStateFlow()

    fun orderConfirmationPageOffersChanged(enabled: Boolean) {
        featureSettingsProvider.setOrderConfirmationPageOffersEnabled(enabled)
        _orderConfirmationPageOffersState.value = enabled
    }

    private val _pushNotificationOcpTileState =
        MutableStateFlow(featureSettingsProvider.isPushNotificationOcpTileEnabled)
    /**
     * The exposed state comes from the provider's release-flag flow, not from
     * _pushNotificationOcpTileState. A toggle shows up only if that flow reflects the setter.
     */
    val pushNotificationOcpTileState: StateFlow<Boolean> =
        featureSettingsProvider.getPushNotificationOcpTileReleaseFlagEnabledStateFlow()

    fun pushNotificationOcpTileChanged(enabled: Boolean) {
        featureSettingsProvider.setPushNotificationOcpTileEnabled(enabled)
        _pushNotificationOcpTileState.value = enabled
    }

    private var _lavaCakeFlightBuilderState =
        MutableStateFlow(featureSettingsProvider.isLavaCakeFlightBuilderEnabled)
    val lavaCakeFlightBuilderState: StateFlow<Boolean> =
        _lavaCakeFlightBuilderState.asStateFlow()

    fun lavaCakeFlightBuilderChanged(enabled: Boolean) {
        featureSettingsProvider.setLavaCakeFlightBuilderEnabled(enabled)
        _lavaCakeFlightBuilderState.value = enabled
    }

    private var _infoDealTypeState =
        MutableStateFlow(featureSettingsProvider.isInfoDealTypeEnabled)
    val infoDealTypeState: StateFlow<Boolean> =
        _infoDealTypeState.asStateFlow()

    fun infoDealTypeChanged(enabled: Boolean) {
        featureSettingsProvider.setInfoDealTypeEnabled(enabled)
        _infoDealTypeState.value = enabled
    }

    val futureOrderChargeMessageState: StateFlow<Boolean> =
        featureSettingsProvider.getFutureOrderTimeSlotStartDateReleaseFlagStateFlow()
    val removeClearDraftDealState: StateFlow<Boolean> =
        featureSettingsProvider.getRemoveClearDraftDealReleaseFlagEnabledStateFlow()

    private val _lavaCakeUpsellPendingSlotState =
        MutableStateFlow(featureSettingsProvider.isLavaCakeUpsellPendingSlotEnabled)
    val lavaCakeUpsellPendingSlotState: StateFlow<Boolean> =
        _lavaCakeUpsellPendingSlotState.asStateFlow()

    fun lavaCakeUpsellPendingSlotChanged(enabled: Boolean) {
        featureSettingsProvider.setLavaCakeUpsellPendingSlotEnabled(enabled)
        _lavaCakeUpsellPendingSlotState.value = enabled
    }

    val eaPacksTileState = featureSettingsProvider.getEAAndPacksReleaseFlagEnabledStateFlow()

    private val _myPerksEnabledState =
        MutableStateFlow(featureSettingsProvider.isMyPerksEnabled)
    val myPerksEnabledState: StateFlow<Boolean> = _myPerksEnabledState.asStateFlow()

    fun myPerksEnabledChanged(enabled: Boolean) {
        featureSettingsProvider.setMyPerksEnabled(enabled)
        _myPerksEnabledState.value = enabled
    }

    private val _loyaltyGuestBannerEnabledState =
        MutableStateFlow(featureSettingsProvider.isLoyaltyGuestBannerEnabled)
    val loyaltyGuestBannerEnabledState: StateFlow<Boolean> =
        _loyaltyGuestBannerEnabledState.asStateFlow()

    /**
     * Persists the flag, then updates the switch state. Despite its name, this is the change
     * handler, not a getter.
     */
    fun loyaltyGuestBannerEnabled(enabled: Boolean) {
        featureSettingsProvider.setLoyaltyGuestBannerEnabled(enabled)
        _loyaltyGuestBannerEnabledState.value = enabled
    }

    val earlyAccessGuestPageEnabledState = featureSettingsProvider
        .getEarlyAccessGuestPageReleaseFlagEnabledStateFlow()
    val earlyAccessProductBuilderEnabledState = featureSettingsProvider
        .getEarlyAccessProductBuilderReleaseFlagEnabledStateFlow()
    val sliceSauceMenuPriceState = featureSettingsProvider
        .getSliceSauceMenuPriceEnabledStateFlow()
    val sliceSauceMenuPriceDescriptionState = featureSettingsProvider
        .getSliceSauceMenuPriceDescriptionReleaseFlagEnabledStateFlow()
    val thirdPartyPhoneNumberState = featureSettingsProvider
        .getThirdPartyPhoneNumberReleaseFlagEnabledStateFlow()

    private val _languageSwitcherState =
        MutableStateFlow(featureSettingsProvider.isLanguageSwitcherEnabled)
    /**
     * The type is inferred as StateFlow<Boolean> from asStateFlow().
     */
    val languageSwitcherState = _languageSwitcherState.asStateFlow()

    fun languageSwitcherChanged(enabled: Boolean) {
        featureSettingsProvider.setLanguageSwitcherEnabled(enabled)
        _languageSwitcherState.value = enabled
    }

    val storesByGeolocationState =
        featureSettingsProvider.getStoresByGeolocationReleaseFlagStateFlow()

    private val _newDatePickerPlaceholderState =
        MutableStateFlow(featureSettingsProvider.isNewDatePickerPlaceholderEnabled)
    val newDatePickerPlaceholderState: StateFlow<Boolean> =
        _newDatePickerPlaceholderState.asStateFlow()

    fun newDatePickerPlaceholderChanged(enabled: Boolean) {
        featureSettingsProvider.setNewDatePickerPlaceholderEnabled(enabled)
        _newDatePickerPlaceholderState.value = enabled
    }
    val enablePreSelectedPaymentState = featureSettingsProvider
        .getEnablePreSelectedPaymentReleaseFlagStateFlow()
    val stepUpsellNewTagState = featureSettingsProvider
        .getStepUpsellNewTagReleaseFlagEnabledStateFlow()

    val textDriverState = featureSettingsProvider
        .getTextDriverReleaseFlagStateFlow()

    val waterfallUpsellNewTagState = featureSettingsProvider
        .getWaterfallUpsellNewTagReleaseFlagStateFlow()

    val dominoBuilderState = featureSettingsProvider.getDominoBuilderReleaseFlagStateFlow()

    /**
     * Declared before singleBannerMenuOptionsState, while its setter follows it. Property order
     * here does not affect behaviour, because every initializer reads only the provider.
     */
    private val _myPerksDefaultCardState =
        MutableStateFlow(featureSettingsProvider.isMyPerksDefaultCardEnabled)
    val myPerksDefaultCardState: StateFlow<Boolean> =
        _myPerksDefaultCardState.asStateFlow()

    val singleBannerMenuOptionsState: StateFlow<Boolean> = featureSettingsProvider
        .getSingleBannerMenuOptionsReleaseFlagStateFlow()

    fun myPerksDefaultCardChanged(enabled: Boolean) {
        featureSettingsProvider.setMyPerksDefaultCardEnabled(enabled)
        _myPerksDefaultCardState.value = enabled
    }

    /**
     * Same pattern as PayPal: the public property is the MutableStateFlow itself, typed as
     * StateFlow.
     */
    private val _googlePayState = MutableStateFlow(featureSettingsProvider.isGooglePayEnabled)
    val googlePayState: StateFlow<Boolean> = _googlePayState

    fun googlePayChanged(enabled: Boolean) {
        featureSettingsProvider.setGooglePayEnabled(enabled)
        _googlePayState.value = enabled
    }

    private val _loyaltyRewardsNewTagState =
        MutableStateFlow(featureSettingsProvider.isLoyaltyRewardsNewTagEnabled)
    /**
     * No asStateFlow() is applied, so the exposed property is the same instance as
     * _loyaltyRewardsNewTagState.
     */
    val loyaltyRewardsNewTagState: StateFlow<Boolean> = _loyaltyRewardsNewTagState

    /**
     * Uses setLoyaltyRewardsNewTag, which has no "Enabled" suffix, but it persists the same flag
     * that seeds the flow.
     */
    fun loyaltyRewardsNewTagChanged(enabled: Boolean) {
        featureSettingsProvider.setLoyaltyRewardsNewTag(enabled)
        _loyaltyRewardsNewTagState.value = enabled
    }

    val sendPushOptInOnPlaceOrderState =
        featureSettingsProvider.getSendPushOptInOnPlaceOrderReleaseFlagStateFlow()
}
