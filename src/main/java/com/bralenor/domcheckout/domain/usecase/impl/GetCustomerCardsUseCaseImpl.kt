/*
 * Gets the customer's saved cards through the provider and converts the query data into
 * CustomerCards with the injected mapper, wrapped in a DomainResult.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.CustomerInfoProvider
import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcheckout.domain.usecase.GetCustomerCardsUseCase
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CustomerCardsQuery

class GetCustomerCardsUseCaseImpl(
    private val paymentProvider: CustomerInfoProvider,
    private val mapper: Mapper<CustomerCardsQuery.Data, CustomerCards>
) : GetCustomerCardsUseCase {
    /**
     * The method reference passes the whole query Data to the mapper, so any choice of fields
     * happens inside the mapper.
     */
    override suspend fun getCustomerCards(): DomainResult<CustomerCards> =
        paymentProvider.getCustomerCards().toDomainResult(mapper::map)
}
