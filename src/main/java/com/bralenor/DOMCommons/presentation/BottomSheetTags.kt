package com.bralenor.domcommons.presentation

/**
 * List of tags used to differentiate analytics of various bottomSheets
 */
enum class BottomSheetTags(val tag: String) {
    /**
     * Tags are analytics labels; changing one changes the reported name.
     */
    LoyaltyQuestionsAndAnswersBottomSheet(tag = "loyalty_questions_and_answers_bottom_sheet"),
    LoyaltyDealsTermsAndConditions(tag = "loyalty_deal_terms_and_conditions_bottom_sheet"),
    /**
     * This tag is written in a different style from the others.
     */
    CheeseItUp("Cheese It Up")
}
