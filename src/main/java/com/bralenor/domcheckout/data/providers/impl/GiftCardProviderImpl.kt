/*
 * Sends gift card GraphQL requests through NetworkProvider: one query asks for a suggestion on
 * applying a balance, the other looks up balances for a list of cards. The balance lookup first
 * gets a reCAPTCHA token for the PAYMENT action and sends it with the query, while the apply
 * suggestion goes out unchanged with no token.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.data.providers.GiftCardProvider
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInput
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardInquiryInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class GiftCardProviderImpl(
    private val networkProvider: NetworkProvider,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase
) : GiftCardProvider {

    override suspend fun applyGiftCard(giftCardInput: GiftCardBalanceApplySuggestionInput): NetworkResult<GiftCardBalanceApplySuggestionQuery.Data> {
        return networkProvider.fetch(
            query = GiftCardBalanceApplySuggestionQuery(giftCardBalanceApplySuggestionInput = giftCardInput)
        )
    }

    override suspend fun getGiftCardBalance(giftCards: List<GiftCardBalanceInput>): NetworkResult<GiftCardBalanceInquiryQuery.Data> {
        val gifts = giftCards.map { GiftCardInput(it.number, it.pin) }
        // The first field of GiftCardInquiryInput is left Absent and the cards always go in as
        // Present, so an empty list still sends an empty card list.
        val input = GiftCardInquiryInput(Optional.Absent, Optional.Present(gifts))

        // A token is fetched on every balance call before the query is built, and the nullable
        // result is passed through presentIfNonNull.
        val recaptchaToken = getRecaptchaTokenUseCase.getToken(RecaptchaActions.PAYMENT)
        val queryToken = recaptchaToken.presentIfNonNull()
            return networkProvider.fetch(
            query = GiftCardBalanceInquiryQuery(giftCardInquiryInput = input, recaptcha = queryToken)
        )
    }

}
