/*
 * Holds process-wide upsell visibility in a singleton: a list of hidden keys plus four flags.
 * onSignOut clears the keys and three flags; sign-in, cart timeout and order placement reset only
 * the waterfall and cart-deal flags. No hook resets hideCheeseItUp.
 */
package com.bralenor.domcommons.domain

/**
 * Config Base on the current user-upsell interaction
 */
object InstanceConfig {
    /**
     * Duplicate keys are kept; isUpsellHidden matches any copy.
     */
    private var _upsells: MutableList<String> = mutableListOf()

    fun cleanHideUpsell() {
        // Assigns a new list instead of clearing the current one.
        _upsells = mutableListOf()
    }

    fun hideUpsell(key: String) {
        _upsells.add(key)
    }

    fun isUpsellHidden(key: String): Boolean {
        return _upsells.contains(key)
    }

    var hideWaterfallUpsell: Boolean = false

    var hideDealProductUpsell: Boolean = false

    var hideCartDealProduct: Boolean = false

    var hideCheeseItUp: Boolean = false

    fun onSignOut() {
        cleanHideUpsell()
        hideDealProductUpsell = false
        hideWaterfallUpsell = false
        hideCartDealProduct = false
    }

    fun onSignIn() {
        hideWaterfallUpsell = false
        hideCartDealProduct = false
    }

    fun onCartSessionTimeout() {
        hideWaterfallUpsell = false
        hideCartDealProduct = false
    }

    fun onPlaceOrder() {
        hideWaterfallUpsell = false
        hideCartDealProduct = false
    }
}
