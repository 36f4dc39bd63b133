package com.bralenor.digitalwallet.data.oauth

import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer

/**
 * Looks up the current customer from an order session, separate from OAuth scope checks.
 */
interface DigitalWalletCustomer {

    /**
     * Determines whether the current customer in the given [session] is a profiled customer.
     *
     * @param session The order [Session] to fetch the current customer.
     * @return Returns true if the current customer is a profiled customer.
     */
    fun isProfiledCustomer(session: Session): Boolean

    /**
     * Fetches the current customer in the given [session].
     *
     * @param session The order [Session] to fetch the current customer.
     * @return Returns the authorized customer object if available.
     */
    fun customer(session: Session): AuthorizedCustomer?
}
