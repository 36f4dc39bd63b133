package com.bralenor.launcher

import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer

/**
 * Listener for receiving events related to Login and Force Upgrade flows.
 */
interface WearLoaderListener {

    /**
     * Called when the wear order is unavailable.
     */
    fun onOrderUnavailable()

    /**
     * Called when the phone logs in successfully.
     * @param authorizedCustomer The authorized customer user
     */
    fun onLoginSuccess(authorizedCustomer: AuthorizedCustomer)

    /**
     * Called when the phone fails to log in.
     */
    fun onLoginFailure()

    /**
     * Called when the app needs to be force upgraded.
     */
    fun onForceUpgrade()
}
