package com.bralenor.domcommons.domain.provider

/**
 * Each flag is a nullable Boolean, so null means the setting has not been supplied and is distinct
 * from false. Readers must choose a default for null themselves. Every member is a var, so any
 * holder of this interface can overwrite a flag at runtime, and later reads see the new value. One
 * member starts with an upper-case letter and must be referenced with that exact spelling.
 */
public interface FeatureSettingsProvider {
    public var giftCardsEnabled: Boolean?
    public var cashAppEnabled: Boolean?
    public var googlePayEnabled: Boolean?
    public var changeEmailAddressEnabled: Boolean?
    public var hideRewardsQuantityBadgeWhenZeroReleaseFlagEnabled: Boolean?
    public var reviewTileEnabled: Boolean?
    public var oneTimePasswordEnabled: Boolean?
    public var networkMonitorEnabled: Boolean?
    public var isRePizzaEnabled: Boolean?
    public var paypalEnabled: Boolean?
    public var paymentRiskServiceJalvafenEnabled: Boolean?
    public var caAllergenLinkEnabled: Boolean?
    public var removeClearDraftDealEnabled: Boolean?
    public var availableRewardsAndDealsCounterEnabled: Boolean?
    public var orderSummaryChargesEnabled: Boolean?
    public var pdpV2Toggle: Boolean?
    public var confirmEmailRewardsEnabled: Boolean?
    public var orderTrackerDetailsV2Enabled: Boolean?
    public var recaptchaValidationEnabled: Boolean?
    public var dominoBuilderEnabled: Boolean?
    public var orderSettingsEnabled: Boolean?
    public var preSelectedPaymentEnabled: Boolean?
    public var handleInvalidPaymentCheckoutEnabled: Boolean?
    public var futureOrderChargeMessageEnabled: Boolean?
    public var venmoEnabled: Boolean?
    public var languageSwitcherEnabled: Boolean?
    public var autoTrackerOrderPageEnabled: Boolean?
    public var homeVideoToggleEnabled: Boolean?
    public var bdeCrustsSizeValidationEnabled: Boolean?
    public var orderNumberOnTrackerEnabled: Boolean?
    public var minSpendDealProgressEnabled: Boolean?
    public var myDealsAndRewardsGuestPage: Boolean?
    public var addMoreItemsToYourDealEnabled: Boolean?
    public var signInTakeOver: Boolean?
    public var caloriesCounterEnabled: Boolean?
    public var dealFulfillmentEnabled: Boolean?
    public var digOnTrackerEnabled: Boolean?
    public var myPerksEnabled: Boolean?
    public var myPerksDefaultCardEnabled: Boolean?
    public var saveAddressEnabled: Boolean?
    public var editCreditCardEnabled: Boolean?
    public var estimatedWaitMinutesEnabled: Boolean?
    public var hideSizesForLoadedChickenEnabled: Boolean?
    public var validateStoreOnlineEnabled: Boolean?
    public var orderConfirmationPageOffersEnabled: Boolean?
    public var newHomeCardButtonsEnabled: Boolean?
    public var infoDealTypeEnabled: Boolean?
    public var eaPacksTileEnabled: Boolean?
    public var nationalDealsComponentImagesEnabled: Boolean?
    public var carProgressBarEnabled: Boolean?
    public var carsideDeliveryViewV2Enabled: Boolean?
    public var storesByGeolocationEnabled: Boolean?
    public var pushNotificationOcpTileEnabled: Boolean?
    public var earlyAccessGuestPageEnabled: Boolean?
    public var cvvPreCheckEnabled: Boolean?
    public var cartCheckoutSavingsEnhancementsEnabled: Boolean?
    public var recenterButtonEnabled: Boolean?
    public var deliveryInsuranceGuaranteeEnabled: Boolean?
    public var newDatePickerPlaceholderEnabled: Boolean?
    public var realTimeUpdateEnabled: Boolean?
    public var sendPushOptInOnPlaceOrderEnabled: Boolean?
    public var premiumSeriesTagEnabled: Boolean?
    public var loyaltyRewardsNewTag: Boolean?
    public var loyaltyGuestBannerEnabled: Boolean?
    public var stepUpsellNewTagEnabled: Boolean?
    public var waterfallUpsellNewTagEnabled: Boolean?
    public var backendPaymentMethodsForFutureOrderEnabled: Boolean?
    public var earlyAccessProductBuilderEnabled: Boolean?
    public var trackerOrderSummaryEnabled: Boolean?
    public var sliceSauceMenuPriceEnabled: Boolean?
    public var sliceSauceMenuPriceDescriptionEnabled: Boolean?

    public var stJudeWaterfallUpsellEnabled: Boolean?

    public var lavaCakeFlightBuilderEnabled: Boolean?

    public var singleBannerMenuOptionsEnabled: Boolean?

    public var stayConnectedEnabled: Boolean?

    public var cartNavBarEnabled: Boolean?
    public var cot3OfferFeatureEnabled: Boolean?

    public var profileSettingsEnabled: Boolean?
    public var newOfferTileReleaseFlagEnabled: Boolean?
    public var bounceBackOfferEnabled: Boolean?
    public var checkoutWithStepsEnabled: Boolean?
    public var removeRewardDetailHeroImageEnabled: Boolean?

    public var stJudeTrackerTileEnabled: Boolean?
  
    public var lavaCakeUpsellPendingSlotEnabled: Boolean?
    
    public var lavaCakeUpsellEnabled: Boolean?

    public var cartAwareEstimatedEnabled: Boolean?

    public var techTesterFeatureEnabled: Boolean?

    public var stJudeFABWaterfallUpsellEnabled: Boolean?

    public var dipCupPscUpsellEnabled: Boolean?

    public var productWaterfallUpsellEnabled: Boolean?

    public var stJudeCartRoundUpEnabled: Boolean?

    public var stJudeCheckoutRoundUpEnabled: Boolean?

    public var textDriverEnabled: Boolean?

    public var dealsCompletionNavigateToCartEnabled: Boolean?

    public var dealsPageRevampEnabled: Boolean?

    public var caALSACDisclosureEnabled: Boolean?

    public var pazeEnabled: Boolean?

    public var cartAnimationEnabled: Boolean?

    public var cartFloatingCheckoutCTAEnabled: Boolean?

    public var thirdPartyPhoneNumberEnabled: Boolean?

    /**
     * Settings below have no local override in this build: null lets the remote flag decide.
     */
    public val autoAddDealToCartEnabled: Boolean? get() = null

    public val cheeseItUpEnabled: Boolean? get() = null

    public val disclaimerMessagesEnabled: Boolean? get() = null

    public val displayFutureOrderTimeEnabled: Boolean? get() = null

    public val dollarPromoCodeMessageFeatureEnabled: Boolean? get() = null

    public val draftDealAlertEnabled: Boolean? get() = null

    public val embraceEnabled: Boolean? get() = null

    public val cartSpecialInstructionsEnabled: Boolean? get() = null

    public val cartUpdateButtonEnabled: Boolean? get() = null

    public val checkoutCTAEnabled: Boolean? get() = null

    public val localDealsCTAEnabled: Boolean? get() = null

    public val moveOrderSettingsEnabled: Boolean? get() = null

    public val priceTransparencyEnabled: Boolean? get() = null

    public val refreshColorsReleaseFlagEnabled: Boolean? get() = null

    public val samNavigationComponentEnabled: Boolean? get() = null

    public val sugarLawEnabled: Boolean? get() = null

    public val isTrackerPremiumThemeEnabled: Boolean? get() = null

    public val loyaltyRedemptionBuilderEnabled: Boolean? get() = null

    public val minecraftCampaignEnabled: Boolean? get() = null

    public val newDSSMutationEnabled: Boolean? get() = null

    public val orderNowOrLaterToggle: Boolean? get() = null

    public val recaptchaTokenBodyEnabled: Boolean? get() = null

    public val rewardsDelayedAccountCreationEnabled: Boolean? get() = null

    public val serviceMethodV2Toggle: Boolean? get() = null

    public val termsV2Enabled: Boolean? get() = null

    public val trackerViewV2Enabled: Boolean? get() = null
}
