/*
 * Groups the string constants that name Compose test tags for the loyalty views, which tests use
 * as keys to find nodes. The LazyColumn and header row in LoyaltyProfiledContent set two of these
 * same strings as literals rather than through the constants.
 */
package com.bralenor.loyalty.presentation.view

object LoyaltyTestTag {
    const val LOYALTY_VIEW_TAG = "LoyaltyView"
    const val LOYALTY_SPACER_TEST_TAG = "LoyaltyRewardsSpacer"
    const val LOYALTY_VIEW_NON_PROFILED_TEST_TAG = "LoyaltyItemsNonProfiled"
    const val LOYALTY_POINTS_VIEW_PROFILED_TEST_TAG = "LoyaltyPointsViewProfiled"
    const val LOYALTY_REWARDS_VIEW_PROFILED_TEST_TAG = "LoyaltyRewardsViewProfiled"
    const val LOYALTY_QUESTIONS_AND_ANSWERS_CONTENT_TEST_TAG = "LoyaltyQuestionsAndAnswersViewProfiled"
    const val LOYALTY_QUESTIONS_AND_ANSWERS_SHIMMER_TEST_TAG = "LoyaltyQuestionsAndAnswersViewProfiled"
    const val LOYALTY_HIGHLIGHT_SHIMMER_TAG = "LoyaltyHighlightShimmerTag"
    const val MY_DEALS_TITLE_TEST_TAG = "myDealsTitle"
    const val REWARDS_QUESTIONS_AND_ANSWERS_SECTION = "RewardsQuestionsAndAnswersSection"
    /**
     * Same value as the literal tag on the LazyColumn in LoyaltyProfiledContent.
     */
    const val LOYALTY_VIEW_LAZY_COLUMN_TEST_TAG = "LoyaltyViewLazyColumn"
    const val LOYALTY_ITEM_GRID_VIEW_SECTION_TEST_TAG = "loyaltyItemGridViewSection"
    const val LOYALTY_NON_PROFILED_TERMS_AND_CONDITIONS_TEST_TAG =
        "LoyaltyNonProfiledTermsAndConditions"
    const val LOYALTY_NON_PROFILED_EARLY_ACCESS_IMAGE_TEST_TAG =
        "LoyaltyNonProfiledEarlyAccessImage"
    const val LOYALTY_REWARDS_TITLE_TEST_TAG = "LoyaltyRewardsTitle"
    const val LOYALTY_REWARDS_DESCRIPTION_TEST_TAG = "LoyaltyRewardsDescription"
    const val LOYALTY_NON_PROFILED_HEADING_TEST_TAG = "LoyaltyNonProfiledHeading"
    /**
     * Same value as the literal tag on the header row in LoyaltyProfiledContent.
     */
    const val LOYALTY_VIEW_ROW_TEST_TAG = "loyaltyViewRowTestTag"
    const val MY_PERKS_CARD_SECTION_TEST_TAG = "myPerksCardSection"

    const val MY_PERKS_TITLE_TEST_TAG = "myPerksTitle"
    const val MY_PERKS_DESCRIPTION_TEST_TAG = "myPerksDescription"

    const val MY_PERKS_SHIMMER_TEST_TAG = "myPerksShimmer"

}
