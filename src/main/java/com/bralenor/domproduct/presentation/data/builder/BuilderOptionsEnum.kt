/*
 * Maps builder option groups to their string ids and offers helpers that test selected options and
 * enum values against those groups.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.data.builder.models.SelectedOption

enum class BuilderOptionsEnum(val optionId: String) {
    SAUCE("SAUCE"),
    SAUCES("SAUCES"),

    SEASONING("SEASONING"),

    CHEESE("CHEESE"),

    MEAT("MEAT"),

    VEGEMORE("VEGEMORE"),
    ADDONCHEESES("ADDONCHEESES"),
    TOPPINGS("TOPPINGS"),

    INCLUDED("INCLUDED"),

    DIPPINGCUP("DIPPINGCUP"),
    SIDES("SIDES");

    companion object {
        /**
         * Returns false for an empty list; otherwise true when any option's optionGroup equals the
         * INCLUDED id.
         */
        fun List<SelectedOption>.containsIncludedItems() =
            if (isNotEmpty()) any { selectedOption -> selectedOption.optionGroup == INCLUDED.optionId }
            else false

        fun BuilderOptionsEnum.isIncluded() = this == INCLUDED
        fun BuilderOptionsEnum.isMeat() = this == MEAT

        // special value meaning no sauce
        const val NO_SAUCE_VALUE = "NS"

        /**
         * SAUCE and SAUCES both count as sauce, so checks compare against these lists rather than
         * a single value.
         */
        val SAUCE_GROUP: List<BuilderOptionsEnum> = listOf(SAUCE, SAUCES)
        val SAUCE_GROUP_OPTION_ID: List<String> = listOf(SAUCE.optionId, SAUCES.optionId)
        val SIDES_GROUP_OPTION_ID: List<String> = listOf(DIPPINGCUP.optionId, SIDES.optionId)
    }
}
