/*
 * Enumerates the builder's option categories, each carrying the string id it matches on. The
 * companion groups SAUCE with SAUCES.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

enum class ProductBuilderOptions(val optionId: String) {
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
        val SAUCE_GROUP = listOf(SAUCE, SAUCES)
        /**
         * Holds the same two entries as SAUCE_GROUP, but as raw id strings for comparing against
         * plain text ids.
         */
        val SAUCE_GROUP_OPTION_ID = listOf(SAUCE.optionId, SAUCES.optionId)
    }
}
