/*
 * Lists five deal actions, from opening lists or a PDP to adding to cart.
 */
package com.bralenor.domcommons.domain.models.cart

enum class DealAction {
    CATEGORY_LIST,
    PRODUCT_LIST,
    PDP,
    ADD_DEAL_TO_CART,
    ADD_ITEM,
}
