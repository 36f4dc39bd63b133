/*
 * Enumerates eleven image cases, from CATEGORY through WATERFALL_UPSELL_V2 to CUSTOM_PARAMS.
 */
package com.bralenor.dompiecraftdsm.components.image

enum class DOMAsyncImageEnum {
    CATEGORY,
    HOME,
    PRODUCT_LIST,
    PRODUCT_BUILDER,
    DEALS,
    CART,
    CART_UPSELL,
    LOYALTY,
    WATERFALL_UPSELL,
    WATERFALL_UPSELL_V2,
    CUSTOM_PARAMS
}
