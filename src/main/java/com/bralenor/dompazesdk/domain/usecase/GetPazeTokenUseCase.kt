/*
 * Declares the suspend call that fetches wallet information for a cart and store with contact and
 * payment inputs, returning a DomainResult of WalletResult.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.dompazesdk.domain.model.WalletResult

interface GetPazeTokenUseCase {
    suspend fun getPazeWalletInfo(
        cartId: String?,
        storeId: String?,
        contactInfo: ContactInfoInput?,
        payments: List<PaymentInput>?,
    ): DomainResult<WalletResult>
}
