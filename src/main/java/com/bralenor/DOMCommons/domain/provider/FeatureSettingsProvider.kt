/*
 * Declares a feature-flag store made only of mutable, nullable Boolean properties, with no
 * methods. Each member is a var, so whoever holds this interface can both read and change a flag.
 * A change is visible to every other reader of the same instance, which makes one implementing
 * object shared state for all code that uses it. Apart from a few comment headings near the end,
 * the properties are not grouped.
 */
package com.bralenor.domcommons.domain.provider

/**
 * Every property is abstract with no default value. A class implementing this interface fails to
 * compile until it overrides each flag with a var, so adding a property here forces the same
 * addition in every implementer.
 */
public interface FeatureSettingsProvider {
    /**
     * Null is a third state, separate from false. A caller testing flag == true treats an unset
     * flag as off, while flag != false treats it as on. The check written at each call site
     * therefore decides what an unset flag means there.
     */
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
    public var paymentRiskServiceKountEnabled: Boolean?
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

    public var autoAddDealToCartEnabled: Boolean?

    public var cheeseItUpEnabled: Boolean?

    public var disclaimerMessagesEnabled: Boolean?

    public var displayFutureOrderTimeEnabled: Boolean?

    public var dollarPromoCodeMessageFeatureEnabled: Boolean?

    public var draftDealAlertEnabled: Boolean?

    public var embraceEnabled: Boolean?

    public var cartSpecialInstructionsEnabled: Boolean?

    public var cartUpdateButtonEnabled: Boolean?

    public var checkoutCTAEnabled: Boolean?

    public var localDealsCTAEnabled: Boolean?

    public var moveOrderSettingsEnabled: Boolean?

    public var priceTransparencyEnabled: Boolean?

    public var refreshColorsReleaseFlagEnabled: Boolean?

    public var samNavigationComponentEnabled: Boolean?

    public var sugarLawEnabled: Boolean?

    public var isTrackerPremiumThemeEnabled: Boolean?

    public var loyaltyRedemptionBuilderEnabled: Boolean?

    public var minecraftCampaignEnabled: Boolean?

    public var newDSSMutationEnabled: Boolean?

    public var orderNowOrLaterToggle: Boolean?

    public var recaptchaTokenBodyEnabled: Boolean?

    public var rewardsDelayedAccountCreationEnabled: Boolean?

    public var serviceMethodV2Toggle: Boolean?

    public var termsV2Enabled: Boolean?

    public var trackerViewV2Enabled: Boolean?

    // Settings of the product feature's flags.
    public var menuOptionsSwitchEnabled: Boolean?

    public var miniMixAndMatchTileEnabled: Boolean?

    public var previousOrderItemsEnabled: Boolean?

    public var productListTagEnabled: Boolean?

    public var adjustToppingImagesEnabled: Boolean?

    public var quickAddDialog: Boolean?

    public var showCrustGridViewEnabled: Boolean?

    public var swapCrustSizeEnabled: Boolean?

    // Settings of the profile feature's flags.
    public var deleteAccountEnabled: Boolean?

    public var profilePersonalInfoEnabled: Boolean?

    public var profileNotificationSettingsEnabled: Boolean?

    public var singlePageSignInEnabled: Boolean?

    public var oneTimePasscodeSignInEnabled: Boolean?

    // Settings of the service method feature's flags.
    public var carryoutStoreSelectorMapEnabled: Boolean?

    public var deliveryServiceMethodMapEnabled: Boolean?

    public var deliveryUnavailabilityEnabled: Boolean?

    public var geolocationEnabled: Boolean?

    public var isSaveFutureOrderInformationEnabled: Boolean?

    public var serviceMethodTypeaheadEnabled: Boolean?

    // Settings of the loyalty feature's flags.
    public var bandJumperEnabled: Boolean?

    public var bandJumperV2Enabled: Boolean?

    public var myDealsAndRewardsUiImprovementsEnabled: Boolean?

    public var newRewardsTileEnabled: Boolean?
}
