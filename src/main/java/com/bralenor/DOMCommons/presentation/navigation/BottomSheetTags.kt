package com.bralenor.domcommons.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class BottomSheetTags(val tag: String) {
    LoyaltyQuestionsAndAnswersBottomSheet("loyalty_questions_and_answers_bottom_sheet"),
    LoyaltyDealsTermsAndConditions("loyalty_deal_terms_and_conditions_bottom_sheet"),

    /**
     * Kept so existing references still compile; new code should not use it.
     */
    @Deprecated("CheeseItUp is deprecated")
    CheeseItUp("Cheese It Up"),

    // Used as a postfix when building the tracked value for a single product upsell
    SingleProductUpsellPostfix("UPSELL"),
    PbbUpSell("PBB Upsell"),
    WaterfallUpsell("Waterfall Upsell"),
    StJudeWaterfallUpsell("St. Jude Waterfall Upsell"),
}
