/*
 * Declares session checks and sign-out; only isCardSaved is non-suspending.
 */
package com.bralenor.domcommons.data.cart

import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

interface UserSessionProvider {
    suspend fun isUserLogged(): Boolean
    fun isCardSaved(paymentInput: PaymentInput): Boolean
    suspend fun signOut()
}
