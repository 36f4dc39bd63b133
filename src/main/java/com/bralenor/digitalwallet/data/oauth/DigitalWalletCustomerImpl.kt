/*
 * Implements DigitalWalletCustomer by delegating the profiled check to CustomerUtil and reading
 * the session's customer through CustomerAgent.
 */
package com.bralenor.digitalwallet.data.oauth

import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.utils.CustomerUtil

class DigitalWalletCustomerImpl : DigitalWalletCustomer {
    override fun isProfiledCustomer(session: Session): Boolean {
        return CustomerUtil.isProfiledCustomer(session)
    }

    override fun customer(session: Session): AuthorizedCustomer? {
        // The safe cast returns null when the session's customer is absent or not an
        // AuthorizedCustomer, rather than throwing.
        return CustomerAgent.getCustomer(session) as? AuthorizedCustomer
    }
}
