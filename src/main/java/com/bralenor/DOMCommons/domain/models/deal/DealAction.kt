/*
 * Enumerates deal actions and turns action names into constants.
 */
package com.bralenor.domcommons.domain.models.deal

enum class DealAction {
    CATEGORY_LIST,
    PRODUCT_LIST,
    PDP,
    EDIT,
    ADD_DEAL_TO_CART,
    ADD_ITEM,
    UNKNOWN;

    companion object {
        /**
         * valueOf needs an exact, case-sensitive match, so a name such as "pdp" falls back to
         * UNKNOWN.
         */
        fun fromString(value: String): DealAction {
            return runCatching { valueOf(value) }.getOrElse { UNKNOWN }
        }
    }
}
