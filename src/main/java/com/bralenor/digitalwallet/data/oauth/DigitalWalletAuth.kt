package com.bralenor.digitalwallet.data.oauth

import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.utils.OAuthScope

/**
 * Session-aware check of a customer's OAuth scopes, kept behind an interface so callers can swap
 * the implementation.
 */
interface DigitalWalletAuth {

    /**
     * Determines whether the current customer is logged-in with an access token
     * which has the specified [OAuthScope] scopes.
     *
     * @param scope Specifies which [OAuthScope] security scopes will be checked.
     * @param session The order session to fetch the current customer.
     * @return Returns true if the current customer is authorized for the specified [scope].
     */
    fun isCustomerAuthorized(scope: OAuthScope, session: Session): Boolean
}
