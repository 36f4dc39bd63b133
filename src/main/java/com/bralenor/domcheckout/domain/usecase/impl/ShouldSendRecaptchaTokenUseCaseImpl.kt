/*
 * Decides whether a recaptcha token must be sent with the payments. Only credit-card and cash
 * entries are counted. If there are none, the answer is false. A guest always needs a token, and a
 * logged-in user needs one only when the card is not saved.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.usecase.ShouldSendRecaptchaTokenUseCase
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.extensions.filterCreditCardAndCash
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput

class ShouldSendRecaptchaTokenUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
) : ShouldSendRecaptchaTokenUseCase {

    override suspend fun get(paymentList: List<PaymentInput>): Boolean =
        paymentList.filterCreditCardAndCash().let { filteredPaymentList ->
            when {
                filteredPaymentList.isEmpty() -> false
                userSessionProvider.isUserLogged().not() -> true
                // Only the first filtered entry is checked, so later entries never change the
                // answer.
                userSessionProvider.isCardSaved(filteredPaymentList.first()).not() -> true
                else -> false
            }
        }
}
