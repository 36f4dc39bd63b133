package com.bralenor.utils

/**
 * The older generation's upsell offers (the cart's upsell pop-up and its analytics).
 */
object UpsellUtil {

    /** Which upsell service an offer list comes from (the cart's default list, past orders, loyalty, emergency pizza, St. Jude, the tip). */
    enum class UpsellServiceType {
        DEFAULT,
        HISTORY,
        LOYALTY,
        EMERGENCY,
        STJUDE,
        COTIP
    }
}
