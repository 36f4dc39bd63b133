/*
 * Implements DigitalWalletAuth by handing the scope check straight to OAuthUtil, adding no logic
 * of its own.
 */
package com.bralenor.digitalwallet.data.oauth

import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.utils.OAuthScope
import com.bralenor.utils.OAuthUtil

class DigitalWalletAuthImpl : DigitalWalletAuth {
    override fun isCustomerAuthorized(scope: OAuthScope, session: Session): Boolean {
        return OAuthUtil.isCustomerAuthorized(scope, session)
    }
}
