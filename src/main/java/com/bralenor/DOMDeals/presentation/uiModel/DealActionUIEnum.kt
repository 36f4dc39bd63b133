/*
 * Lists the kinds of action a deal UI element can carry, including UNKNOWN.
 */
package com.bralenor.domdeals.presentation.uiModel

enum class DealActionUIEnum {
    ADD_DEAL_TO_CART,
    CATEGORY_LIST,
    PDP,
    PRODUCT_LIST,
    UPSELL_QUICK_ADD,
    EDIT,
    UPSELL_PENDING_SLOT,
    UNKNOWN
}
