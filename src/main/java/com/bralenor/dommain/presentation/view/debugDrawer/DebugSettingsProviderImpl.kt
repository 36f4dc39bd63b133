/*
 * Holds a set of feature switches for the FeatureSettingsProvider contract as plain mutable
 * properties, each a nullable Boolean that starts as null. Nothing here reads, derives or
 * validates a value, so every property holds whatever a caller last assigned, and each has three
 * states: null, true and false. Because every member is marked override, adding a flag to the
 * interface needs a matching property here, and removing one from the interface makes its override
 * here fail to compile.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider

/**
 * State lives per instance, so values assigned through one instance are not visible through
 * another; code that must see the same settings has to share the same object rather than construct
 * a new one.
 */
class DebugSettingsProviderImpl : FeatureSettingsProvider {
    /**
     * A property left at null stays null until something assigns it, because the class supplies no
     * fallback; Kotlin makes readers of a Boolean? handle null separately from false, for example
     * with an elvis default or an explicit comparison to true.
     */
    override var pushNotificationOcpTileEnabled: Boolean? = null
    override var stayConnectedEnabled: Boolean? = null
    override var sendPushOptInOnPlaceOrderEnabled: Boolean? = null
    override var loyaltyRewardsNewTag: Boolean? = null
    override var paypalEnabled: Boolean? = null
    override var futureOrderChargeMessageEnabled: Boolean? = null
    override var cartCheckoutSavingsEnhancementsEnabled: Boolean? = null
    override var cot3OfferFeatureEnabled: Boolean? = null
    override var signInTakeOver: Boolean? = null
    override var autoTrackerOrderPageEnabled: Boolean? = null
    override var techTesterFeatureEnabled: Boolean? = null
    override var carsideDeliveryViewV2Enabled: Boolean? = null
    override var thirdPartyPhoneNumberEnabled: Boolean? = null
    override var digOnTrackerEnabled: Boolean? = null
    override var venmoEnabled: Boolean? = null
    /**
     * These two properties are independent fields with no custom setters, so setting the price
     * flag leaves the description flag unchanged, and the reverse also holds.
     */
    override var sliceSauceMenuPriceEnabled: Boolean? = null
    override var sliceSauceMenuPriceDescriptionEnabled: Boolean? = null
    override var networkMonitorEnabled: Boolean? = null
    override var dominoBuilderEnabled: Boolean? = null
    /**
     * The default-card flag is a separate field and does not depend on myPerksEnabled here; both
     * can be set to any combination, including true for the card flag while the parent-looking
     * flag is null or false.
     */
    override var myPerksEnabled: Boolean? = null
    override var myPerksDefaultCardEnabled: Boolean? = null
    override var productWaterfallUpsellEnabled: Boolean? = null
    override var availableRewardsAndDealsCounterEnabled: Boolean? = null
    override var myDealsAndRewardsGuestPage: Boolean? = null
    override var removeRewardDetailHeroImageEnabled: Boolean? = null
    override var languageSwitcherEnabled: Boolean? = null
    override var nationalDealsComponentImagesEnabled: Boolean? = null
    override var dealsPageRevampEnabled: Boolean? = null
    override var carProgressBarEnabled: Boolean? = null
    override var infoDealTypeEnabled: Boolean? = null
    override var confirmEmailRewardsEnabled: Boolean? = null
    override var singleBannerMenuOptionsEnabled: Boolean? = null
    override var homeVideoToggleEnabled: Boolean? = null
    override var hideRewardsQuantityBadgeWhenZeroReleaseFlagEnabled: Boolean? = null
    override var orderSettingsEnabled: Boolean? = null
    override var saveAddressEnabled: Boolean? = null
    override var changeEmailAddressEnabled: Boolean? = null
    override var profileSettingsEnabled: Boolean? = null
    override var editCreditCardEnabled: Boolean? = null
    override var giftCardsEnabled: Boolean? = null
    override var googlePayEnabled: Boolean? = null
    override var bdeCrustsSizeValidationEnabled: Boolean? = null
    override var hideSizesForLoadedChickenEnabled: Boolean? = null
    override var cashAppEnabled: Boolean? = null
    override var trackerOrderSummaryEnabled: Boolean? = null
    override var orderNumberOnTrackerEnabled: Boolean? = null
    override var bounceBackOfferEnabled: Boolean? = null
    override var deliveryInsuranceGuaranteeEnabled: Boolean? = null
    override var orderSummaryChargesEnabled: Boolean? = null
    override var cartAwareEstimatedEnabled: Boolean? = null
    override var estimatedWaitMinutesEnabled: Boolean? = null
    override var newHomeCardButtonsEnabled: Boolean? = null
    override var stepUpsellNewTagEnabled: Boolean? = null
    override var premiumSeriesTagEnabled: Boolean? = null
    /**
     * A name without the Enabled suffix changes nothing: the type, the initial null and the
     * read-write access are the same as for every other property in the class.
     */
    override var pdpV2Toggle: Boolean? = null
    override var textDriverEnabled: Boolean? = null
    override var cartAnimationEnabled: Boolean? = null
    override var dealFulfillmentEnabled: Boolean? = null
    override var minSpendDealProgressEnabled: Boolean? = null
    override var waterfallUpsellNewTagEnabled: Boolean? = null
    override var cartFloatingCheckoutCTAEnabled: Boolean? = null
    override var dealsCompletionNavigateToCartEnabled: Boolean? = null
    override var orderTrackerDetailsV2Enabled: Boolean? = null
    /**
     * This group holds five unrelated fields as far as this class goes: assigning one of them
     * never changes the others, so a caller wanting all of them on must set each one.
     */
    override var stJudeTrackerTileEnabled: Boolean? = null
    override var stJudeCheckoutRoundUpEnabled: Boolean? = null
    override var stJudeCartRoundUpEnabled: Boolean? = null
    override var stJudeWaterfallUpsellEnabled: Boolean? = null
    override var stJudeFABWaterfallUpsellEnabled: Boolean? = null
    override var removeClearDraftDealEnabled: Boolean? = null
  /**
   * Only the indentation differs for these lines; they are ordinary overrides like the rest.
   */
  override var reviewTileEnabled: Boolean? = null
  override var lavaCakeUpsellEnabled: Boolean? = null
  override var backendPaymentMethodsForFutureOrderEnabled: Boolean? = null
    override var addMoreItemsToYourDealEnabled: Boolean? = null
    override var caALSACDisclosureEnabled: Boolean? = null
    override var caAllergenLinkEnabled: Boolean? = null
    override var caloriesCounterEnabled: Boolean? = null
    override var cartNavBarEnabled: Boolean? = null
    override var checkoutWithStepsEnabled: Boolean? = null
    override var cvvPreCheckEnabled: Boolean? = null
    override var dipCupPscUpsellEnabled: Boolean? = null
    override var eaPacksTileEnabled: Boolean? = null
    override var earlyAccessGuestPageEnabled: Boolean? = null
    override var earlyAccessProductBuilderEnabled: Boolean? = null
    override var handleInvalidPaymentCheckoutEnabled: Boolean? = null
    /**
     * For a Kotlin property whose name starts with "is", Java callers see a getter with the same
     * name, isRePizzaEnabled(), and a setter with the prefix dropped, setRePizzaEnabled(), rather
     * than getIsRePizzaEnabled().
     */
    override var isRePizzaEnabled: Boolean? = null
    override var lavaCakeFlightBuilderEnabled: Boolean? = null
    override var lavaCakeUpsellPendingSlotEnabled: Boolean? = null
    override var loyaltyGuestBannerEnabled: Boolean? = null
    override var newDatePickerPlaceholderEnabled: Boolean? = null
    override var newOfferTileReleaseFlagEnabled: Boolean? = null
    override var oneTimePasswordEnabled: Boolean? = null
    override var orderConfirmationPageOffersEnabled: Boolean? = null
    override var paymentRiskServiceKountEnabled: Boolean? = null
    override var pazeEnabled: Boolean? = null
    override var preSelectedPaymentEnabled: Boolean? = null
    override var realTimeUpdateEnabled: Boolean? = null
    override var recaptchaValidationEnabled: Boolean? = null
    override var recenterButtonEnabled: Boolean? = null
    override var storesByGeolocationEnabled: Boolean? = null
    override var validateStoreOnlineEnabled: Boolean? = null
    override var autoAddDealToCartEnabled: Boolean? = null
    override var cheeseItUpEnabled: Boolean? = null
    override var disclaimerMessagesEnabled: Boolean? = null
    override var displayFutureOrderTimeEnabled: Boolean? = null
    override var dollarPromoCodeMessageFeatureEnabled: Boolean? = null
    override var draftDealAlertEnabled: Boolean? = null
    override var embraceEnabled: Boolean? = null
    override var cartSpecialInstructionsEnabled: Boolean? = null
    override var cartUpdateButtonEnabled: Boolean? = null
    override var checkoutCTAEnabled: Boolean? = null
    override var localDealsCTAEnabled: Boolean? = null
    override var moveOrderSettingsEnabled: Boolean? = null
    override var priceTransparencyEnabled: Boolean? = null
    override var refreshColorsReleaseFlagEnabled: Boolean? = null
    override var samNavigationComponentEnabled: Boolean? = null
    override var sugarLawEnabled: Boolean? = null
    /**
     * The same is-prefix accessor naming applies here, so Java code calls
     * isTrackerPremiumThemeEnabled() and setTrackerPremiumThemeEnabled(Boolean).
     */
    override var isTrackerPremiumThemeEnabled: Boolean? = null
    override var loyaltyRedemptionBuilderEnabled: Boolean? = null
    override var minecraftCampaignEnabled: Boolean? = null
    override var newDSSMutationEnabled: Boolean? = null
    override var orderNowOrLaterToggle: Boolean? = null
    override var recaptchaTokenBodyEnabled: Boolean? = null
    override var rewardsDelayedAccountCreationEnabled: Boolean? = null
    override var serviceMethodV2Toggle: Boolean? = null
    override var termsV2Enabled: Boolean? = null
    override var trackerViewV2Enabled: Boolean? = null
    override var menuOptionsSwitchEnabled: Boolean? = null
    override var miniMixAndMatchTileEnabled: Boolean? = null
    override var previousOrderItemsEnabled: Boolean? = null
    override var productListTagEnabled: Boolean? = null
    override var adjustToppingImagesEnabled: Boolean? = null
    override var quickAddDialog: Boolean? = null
    override var showCrustGridViewEnabled: Boolean? = null
    override var swapCrustSizeEnabled: Boolean? = null
    override var deleteAccountEnabled: Boolean? = null
    override var profilePersonalInfoEnabled: Boolean? = null
    override var profileNotificationSettingsEnabled: Boolean? = null
    override var singlePageSignInEnabled: Boolean? = null
    /**
     * This flag and oneTimePasswordEnabled above are distinct fields; assigning either one leaves
     * the other at its own value.
     */
    override var oneTimePasscodeSignInEnabled: Boolean? = null
    override var carryoutStoreSelectorMapEnabled: Boolean? = null
    override var deliveryServiceMethodMapEnabled: Boolean? = null
    override var deliveryUnavailabilityEnabled: Boolean? = null
    override var geolocationEnabled: Boolean? = null
    /**
     * Java accessors for this property are isSaveFutureOrderInformationEnabled() and
     * setSaveFutureOrderInformationEnabled(Boolean), following the is-prefix rule.
     */
    override var isSaveFutureOrderInformationEnabled: Boolean? = null
    override var serviceMethodTypeaheadEnabled: Boolean? = null
    /**
     * The V2 flag below is stored separately, so turning on bandJumperV2Enabled does not set this
     * one, and both may be true at once.
     */
    override var bandJumperEnabled: Boolean? = null
    override var bandJumperV2Enabled: Boolean? = null
    override var myDealsAndRewardsUiImprovementsEnabled: Boolean? = null
    /**
     * The order of the properties has no effect on behaviour: each is reached by name through the
     * interface, and a new flag can go anywhere in the class body.
     */
    override var newRewardsTileEnabled: Boolean? = null
}
