/*
 * Contract that checks whether a payment type is valid for a given store and cart, with a Boolean
 * result inside a DomainResult.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

interface ValidatePaymentTypeForCartUseCase {
    suspend fun execute(
        storeId: String,
        cartId: String,
        paymentType: PaymentType
    ): DomainResult<Boolean>

}
