package com.bralenor.android.sdk.core.models

import com.bralenor.android.sdk.core.models.features.AaaConfig
import com.bralenor.android.sdk.core.models.features.StJudeFeature
import java.io.Serializable

/**
 * The older app's configuration from the CDN, held by the session (MobileAppSession.applicationConfiguration).
 * Its members are added with the screens that read them.
 */
class ApplicationConfiguration : Serializable {
    /** Product codes the coke upsell coupon must not offer. */
    var cokeUpsellExcludedProducts: List<String>? = null

    /** Tips can be given at checkout (with the store's own switch, for delivery and qualifying carside orders). */
    var isTipsAtCheckoutEnabled: Boolean = false

    /** The checkout checks the store's payment flags (with the store's alternate payment process). */
    var isPaymentsErrorCheckEnabled: Boolean = false

    /** Ordering is open in the app (the start shows the ordering-unavailable alert otherwise). */
    var isOrderingEnabled: Boolean = false

    /** This app version must be upgraded before use (the start's force-upgrade alert). */
    var isUpgradeRequired: Boolean = false

    /** An upgrade is offered; the start continues when it is skipped. */
    var isUpgradeRecommended: Boolean = false

    /** The start tracks the signed-in customer's order in progress. */
    var isAutoTrackingEnabled: Boolean = false

    /** The SDK calculates nutrition (DominosSDK configuration). */
    var isNutritionServiceEnabled: Boolean = false

    /** Loyalty is on and offered (DominosSDK configuration). */
    var isLoyaltyEnabled: Boolean = false
    var isLoyaltyAvailable: Boolean = false

    /** Minutes without a touch after which the session times out (SessionTimeOutHandler). */
    var inactiveTimeLimit: Int = 0

    /** Seconds the place-order request may wait for its answer; above 0 the checkout places through a data source with that read timeout (older CheckoutViewModel). */
    var readTimeOut: Int = 0

    /** The product images' cache version: a new one drops the cached images (ImageManagerCDN). */
    var imageCacheVersion: Int = 0

    /** The device-data collector runs from the start (InitialLaunchActivity). */
    var isCountEnabled: Boolean = false

    /** The tracker's St. Jude banner links; null when the configuration has none. */
    var stJudeFeature: StJudeFeature? = null

    /** The text of the start's upgrade / ordering-unavailable alerts, in English and Spanish (ConfigUtil.getUpgradeMessage). */
    var upgradeMessage: Message? = null

    /** Points for any pizza: scan thresholds and timeouts, model version, tips and share texts (pizzapoints.util.P4PUtil). */
    var p4PConfig: com.bralenor.pizzapoints.models.P4PConfig? = null

    /** Minutes a card entered for the order is kept before it is cleared (CreditCardTimeoutHelper). */
    var layoutPadding: Int = 0

    /** The topping count the sodium (salt) warning of a pizza is checked against (cart, analytics; with the store's IsSaltWarningEnabled). */
    var sodiumWarningPizzaToppingCount: Int = 0

    /** The web pages the older screens open (HttpUtil.getLocalizedUrl picks the phone's language): terms, privacy policy, legal, accessibility. */
    var termsUrl: String? = null
    var privacyPolicyUrl: String? = null
    var legalUrl: String? = null
    var adaPolicyUrl: String? = null
    /** The loyalty program's terms page (ConfigUtil.getLoyaltyTC: loyalty banners, wallet, checkout). */
    var loyaltyTermsUrl: String? = null

    /** The bonus points campaign (promo presentation program) the band jumper card loads for the customer. */
    var loyaltyCampaignName: String = ""

    /** The rewards program's refreshed terms and conditions (the profile sign-up links them). */
    var loyaltyRefreshTCUrl: String? = null

    /** The assistant's spoken answers (BotFragment, Google text-to-speech): the voice's name (e.g. en-US-Wavenet-D), pitch and speaking rate. */
    var voiceName: String = ""
    var voicePitch: String = ""
    var voiceRate: String = ""

    /**
     * The tracker's delivery insurance offer (tracker DeliveryInsuranceDelegate / DeliveryInsuranceFragment): where it shows
     * ("TOP" or "BOTTOM" of the tracker; none when blank), its page and terms (localized by HttpUtil.getLocalizedUrl), its text
     * and button (messages by language), and the minutes after dispatch it waits for (0: at once).
     */
    var deliveryInsuranceShowStatus: String? = null
    var deliveryInsuranceUrl: String? = null
    var deliveryInsuranceTermsUrl: String? = null
    var deliveryInsuranceMessage: Message? = null
    var deliveryInsuranceCTA: Message? = null
    var deliveryInsuranceDispatchTime: Int = 0

    /** The older tracker's web theme: a path on the ordering site's root (TrackerWebFragment loads root + theme); none when blank. */
    var trackerTheme: String? = null

    /** Feature switches of the older screens (off unless the configuration turns them on). */
    var isFutureOrderingEnabled: Boolean = false
    var isHotspotEnabled: Boolean = false
    var isGiftCardsAvailable: Boolean = false
    var isDinnerBellFeatureEnabled: Boolean = false
    var isCellOrderEnabled: Boolean = false
    var isTargetedPromotionEnabled: Boolean = false
    var isReCaptchaGiftCardEnabled: Boolean = false
    var isAnonymousCashOrderRecaptchaEnabled: Boolean = false
    var isAddCCFromProfileEnabled: Boolean = false
    var isLoyaltyInlineUpsellEnabled: Boolean = false
    var isCookingInstructionsEnabled: Boolean = false
    var isCheeseUpsellEnabled: Boolean = false
    var isChatBotEnabled: Boolean = false
    var isEpixPromoEnabled: Boolean = false
    var isPebbleEnabled: Boolean = false
    var isFordSyncEnabled: Boolean = false
    var isBeaconEnabled: Boolean = false

    /** The tracker's "ask a friend" (AAA) offer texts; the offer is not shown without them. */
    var aaaConfig: AaaConfig? = null

    /**
     * The tracker's GPS opt-in: the choices of minutes before arrival the customer can be notified at, and the one
     * chosen until the customer picks another; no opt-in card without choices.
     */
    var gpsOptInMinutes: List<String>? = null
    var gpsOptInMinutesDefault: Int = 0

    /** The order of the menu's categories (category names; build-your-own and specialty pizzas count as pizza). */
    var menuCategoryOrder: List<String> = emptyList()

    /** Products the menu replaced: a past order naming one of their old codes tells the customer of the swap. */
    var productSwaps: List<ProductSwap>? = null

    /**
     * The older coupon lists' coupons of the configuration (JSON arrays "featuredCoupon" and "nationalCoupons", which the
     * debug settings edit): the codes shown first, and the national coupons of every store.
     */
    var featuredCoupon: List<String>? = null
    var nationalCoupons: List<String>? = null

    /** Coupon codes (parts of codes) that take the PBB upsell besides local non-exclusive coupons (ConfigUtil.getUpsellPromo). */
    var upsellPromo: List<String>? = null

    /** The mix-and-match coupon's wings extra charge notice (the product screens show it); none when absent. */
    var couponExtraChargeMessage: Message? = null
}
