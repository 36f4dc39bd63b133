package com.bralenor.config

/**
 * The older app's A/B tests: [value] is the test's flag key in the AB test environment, sent in the "abTest"
 * attribute; the variation fetched for it is kept in the session as an LDVariation.
 */
enum class ConfigABTestKey(val value: String) {
    AA_TEST("aa-test"),
    COBB_IN_EXPERIENCE_REMINDER("cobb-in-experience-reminder"),
    PIE_PASS_PAYMENT("pie-pass-payment"),
    TEST_CART_MENU_NOT_FUNCTION_RETEST("test-cart-menu-not-function-retest"),
    TEST_COBB_AAA_CREATIVE("test-cobb-aaa-creative"),
    TEST_COMBINE_NATIONAL_LOCAL_COUPONS("test-combine-national-local-coupons"),
    TEST_DEFAULT_PREVIOUS_PAYMENT("test-default-previous-payment"),
    TEST_DELAYED_ACCOUNT_CREATION("test-delayed-account-creation"),
    TEST_DIP_CUP_MESSAGING_PB("test-dip-cup-messaging-pb"),
    TEST_LOCATOR_BY_PASS("test-locator-by-pass"),
    TEST_LOYALTY_ACTIVATION_BANNER("test-loyalty-activation-banner"),
    TEST_LOYALTY_APP_ONBOARDING("test-loyalty-app-onboarding"),
    TEST_MESSAGE_CART("test-message-cart"),
    TEST_PRODUCT_BUILDER_REDESIGN("test-product-builder-redesign"),
    TEST_RECENTLY_ORDERED_ITEMS_IN_MM("test-recently-ordered-items-in-mm"),
    TEST_REORDER("test-reorder"),
    TEST_RE_PIZZA("test-re-pizza"),
    TEST_SAVED_CARD_MESSAGE("test-saved-card-message"),
    TEST_SPECIALITY_UPSELL("test-speciality-upsell"),
    TEST_ST_JUDE_ROUND_UP("test-st-jude-round-up"),
    YOU_TIP_WE_TIP("you-tip-we-tip")
}
