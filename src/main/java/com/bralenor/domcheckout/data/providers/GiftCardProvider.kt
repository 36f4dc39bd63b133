/*
 * Declares the gift card calls: a balance inquiry over a list of card inputs, and an
 * apply-suggestion query for a single input. Both return the network result to the caller without
 * changing it.
 */
package com.bralenor.domcheckout.data.providers

import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceApplySuggestionQuery
import com.bralenor.domnetworksdk.graphql.model.GiftCardBalanceInquiryQuery
import com.bralenor.domnetworksdk.graphql.model.type.GiftCardBalanceApplySuggestionInput
import com.bralenor.domnetworksdk.provider.NetworkResult

interface GiftCardProvider {

    suspend fun getGiftCardBalance(
        giftCards: List<GiftCardBalanceInput>
    ): NetworkResult<GiftCardBalanceInquiryQuery.Data>

    suspend fun applyGiftCard(
        input: GiftCardBalanceApplySuggestionInput
    ): NetworkResult<GiftCardBalanceApplySuggestionQuery.Data>
}
