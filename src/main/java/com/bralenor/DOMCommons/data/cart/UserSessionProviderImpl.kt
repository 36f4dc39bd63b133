package com.bralenor.domcommons.data.cart

import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.interactor.CookiesInteractor

class UserSessionProviderImpl(
    val cookiesInteractor: CookiesInteractor,
    val customerInfoInteractor: CustomerInfoInteractor
) : UserSessionProvider {

    /**
     * Checks whether the given payment is saved for the user; currently always false.
     */
    override  fun isCardSaved(paymentInput: PaymentInput): Boolean {
        // Every payment is treated as not saved, whatever input is passed.
        return false
    }

    /**
     * Method to check if user is logged in or not
     */
    override suspend fun isUserLogged() = customerInfoInteractor.getCustomerInfo() != null

    /**
     * Method to handle sign out from the app
     */
    override suspend fun signOut() {
        // Cookies are cleared before the instance config and the stored customer info, so a
        // failure later still leaves the session cookies gone.
        cookiesInteractor.clearAll()
        InstanceConfig.onSignOut()
        customerInfoInteractor.clearCustomerInfo()
    }
}
