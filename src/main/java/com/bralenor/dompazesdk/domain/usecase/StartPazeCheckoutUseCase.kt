package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.dompazesdk.domain.model.PazeStartCheckoutResult

/**
 * Payments and amount default to null, so callers may start a session from the cart and store
 * alone.
 */
interface StartPazeCheckoutUseCase {
    /**
     * @param contactInfo Contact info whose email and phone are passed to the Paze session.
     */
    suspend fun execute(
        cartId: String?,
        storeId: String?,
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>? = null,
        amount: String? = null,
    ): DomainResult<PazeStartCheckoutResult>
}
