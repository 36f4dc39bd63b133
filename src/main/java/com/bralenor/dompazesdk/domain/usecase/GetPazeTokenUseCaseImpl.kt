/*
 * Builds a PlaceOrderInput from the cart, store, contact and payment arguments, sends it through
 * ValidateWalletProvider and converts the response into a DomainResult. The injected mapper turns
 * mutation data into WalletResult.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.ValidateWalletMutation
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput
import com.bralenor.dompazesdk.data.provider.ValidateWalletProvider
import com.bralenor.dompazesdk.domain.model.WalletResult

class GetPazeTokenUseCaseImpl(
    private val walletProvider: ValidateWalletProvider,
    private val walletValidationMapper: Mapper<ValidateWalletMutation.Data, WalletResult>
) : GetPazeTokenUseCase {

    override suspend fun getPazeWalletInfo(
        cartId: String?,
        storeId: String?,
        contactInfo: ContactInfoInput?,
        payments: List<PaymentInput>?
    ): DomainResult<WalletResult> {

        // Null ids and payments are sent empty; without contact info there is no request to send.
        contactInfo ?: return DomainResult.Error(DOMHandlingError())
        val requestBody = PlaceOrderInput(cartId = cartId.orEmpty(), storeId = storeId.orEmpty(), contactInfo = contactInfo, payments = payments.orEmpty())
        // This method catches nothing, so any exception thrown by getWallet reaches the caller.
        val response = walletProvider.getWallet(requestBody)
        return response.toDomainResult {
            walletValidationMapper.map(it)
        }
    }
}
