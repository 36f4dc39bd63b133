/*
 * Fetches the customer's saved cards through the provider and maps the query data into the domain
 * CustomerCards model, returned as a domain result.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.data.providers.CustomerInfoProvider
import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery

class GetCustomerCardsUseCaseImpl(
    private val paymentProvider: CustomerInfoProvider,
    private val mapper: Mapper<in CustomerCardsQuery.Data, CustomerCards>,
) : GetCustomerCardsUseCase {
    override suspend fun getCustomerCards() =
        paymentProvider
            .getCustomerCards()
            .toDomainResult(::mapCustomerCards)

    private fun mapCustomerCards(graphQLResult: CustomerCardsQuery.Data): CustomerCards = mapper.map(graphQLResult)
}
