/*
 * Starts a Paze checkout by fetching wallet info for the cart and asking the session provider for
 * a checkout session built from the wallet's token and session id. On success it returns the
 * checkout URL together with that token and session id. A missing token, session id or URL, or any
 * exception thrown, yields an error carrying a new DOMHandlingError.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompazesdk.data.provider.PazeSessionProvider
import com.bralenor.dompazesdk.domain.model.PazeStartCheckoutResult

class StartPazeCheckoutUseCaseImpl(
    private val getPazeTokenUseCase: GetPazeTokenUseCase,
    private val pazeSessionProvider: PazeSessionProvider,
) : StartPazeCheckoutUseCase {

    override suspend fun execute(
        cartId: String?,
        storeId: String?,
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>?,
        amount: String?,
    ): DomainResult<PazeStartCheckoutResult> {
        return try {
            // A wallet lookup failure passes through with its own error, unlike the other failure
            // paths here.
            when (val walletResult = getPazeTokenUseCase.getPazeWalletInfo(cartId, storeId, contactInfo, payments)) {
                is DomainResult.Success -> {
                    val wallet = walletResult.data
                    val jwtToken = wallet.authToken
                    val orderSessionId = wallet.sessionId

                    // Both values must be non-blank before any session is created.
                    if (jwtToken.isNullOrBlank() ||
                        orderSessionId.isNullOrBlank()
                    ) {
                        DomainResult.Error(DOMHandlingError())
                    } else {
                        // email is an Apollo Optional, so only a Present value is forwarded and
                        // Absent becomes null.
                        val email = (contactInfo.email as? Optional.Present)?.value
                        val phone = contactInfo.phone
                        // A null amount is sent as an empty string through orEmpty.
                        val session = pazeSessionProvider.createSession(
                            token = jwtToken,
                            sessionId = orderSessionId,
                            amount = amount.orEmpty(),
                            email = email,
                            phoneNumber = phone,
                        )

                        // A session with a blank URL gives the caller nothing to open, so it is
                        // reported as an error.
                        if (session.checkoutUrl.isBlank()) {
                            DomainResult.Error(DOMHandlingError())
                        } else {
                            DomainResult.Success(
                                PazeStartCheckoutResult(
                                    checkoutUrl = session.checkoutUrl,
                                    token = jwtToken,
                                    sessionId = orderSessionId,
                                )
                            )
                        }
                    }
                }

                is DomainResult.Error -> DomainResult.Error(walletResult.error)
            }
        } catch (e: Exception) {
            // This catches exceptions from both the wallet lookup and session creation, and the
            // original exception is not kept.
            DomainResult.Error(DOMHandlingError())
        }
    }
}
