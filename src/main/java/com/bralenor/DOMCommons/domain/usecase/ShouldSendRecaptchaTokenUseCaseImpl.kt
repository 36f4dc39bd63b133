/*
 * Decides whether a recaptcha token must go with a payment, based on the credit cards in the
 * payment list and the user's session state.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.extensions.filterCreditCard
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

class ShouldSendRecaptchaTokenUseCaseImpl(private val userSessionProvider: UserSessionProvider) :
     ShouldSendRecaptchaTokenUseCase {
    override suspend fun get(paymentList: List<PaymentInput>): Boolean {
        val creditCardList = paymentList.filterCreditCard()
        if (creditCardList.isEmpty()) return false

        if (!userSessionProvider.isUserLogged()) return true

        // When the user is logged in, only the first credit card is checked, so later cards do not
        // affect the answer.
        return !userSessionProvider.isCardSaved(creditCardList.first())
    }
}
