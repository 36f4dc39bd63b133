package com.bralenor.domcommons.domain.models

/**
 * User action on a deal
 */
enum class DealAction {
    /*
    Continue to the deal category list
     */
    CATEGORY_LIST,

    /*
    Continue to the product list
     */
    PRODUCT_LIST,

    /*
    Continue to the product detail page
     */
    PDP,

    /*
    Continue with add deal to cart
     */
    ADD_DEAL_TO_CART,

    /*
    Continue with add item
     */
    ADD_ITEM
}
