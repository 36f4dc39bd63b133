/*
 * Loads checkout data through the provider and converts the query result into the domain
 * CheckoutData model with the injected mapper, wrapped as a domain result.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.data.providers.CheckoutProvider
import com.bralenor.domcheckout.domain.model.CheckoutData
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery

class CheckoutDataUseCaseImpl(
    private val checkoutProvider: CheckoutProvider,
    private val checkoutDataMapper: Mapper<in CheckoutDataQuery.Data, CheckoutData>,
) : CheckoutDataUseCase {
    /**
     * The flag is only forwarded to the provider call and is not read by this class.
     */
    override suspend fun getCheckout(shouldFetchVehicleOptions: Boolean) =
        checkoutProvider
            .getCheckoutData(shouldFetchVehicleOptions)
            .toDomainResult(::mapCheckoutData)

    private fun mapCheckoutData(graphQLResult: CheckoutDataQuery.Data): CheckoutData = checkoutDataMapper.map(graphQLResult)
}
