/*
 * Asks the payment provider whether a payment type can be used for the cart and returns the answer
 * as a Boolean. The response is mapped through isTrue, and only the payment type is passed to the
 * provider.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.PaymentProvider
import com.bralenor.domcheckout.domain.usecase.ValidatePaymentTypeForCartUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.extensions.isTrue

class ValidatePaymentTypeForCartUseCaseImpl(
    private val paymentProvider: PaymentProvider
) : ValidatePaymentTypeForCartUseCase {

    override suspend fun execute(
        storeId: String,
        cartId: String,
        paymentType: PaymentType
    ): DomainResult<Boolean> =
        paymentProvider.validatePaymentTypeForCart(
            paymentType = paymentType
        ).toDomainResult { it.isTrue() }
}
