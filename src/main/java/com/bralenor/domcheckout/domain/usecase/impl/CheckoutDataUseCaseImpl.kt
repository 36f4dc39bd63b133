/*
 * Loads checkout data through the provider and turns the query result into the domain CheckoutData
 * inside a DomainResult. On the success path it first hands the cart's estimated wait minutes to
 * the save use case and then maps the whole response, so the saved value and the returned model
 * come from the same response.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.CheckoutProvider
import com.bralenor.domcheckout.domain.model.CheckoutData
import com.bralenor.domcheckout.domain.usecase.CheckoutDataUseCase
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domnetworksdk.graphql.model.CheckoutDataQuery

class CheckoutDataUseCaseImpl(
    private val checkoutProvider: CheckoutProvider,
    private val checkoutDataMapper: Mapper<CheckoutDataQuery.Data, CheckoutData>,
    private val saveCartEstimatedWaitMinutesUseCase: SaveCartEstimatedWaitMinutesUseCase
) : CheckoutDataUseCase {

    override suspend fun getCheckout(shouldFetchVehicleOptions: Boolean): DomainResult<CheckoutData> {
        // The flag goes straight to the provider, and the query decides from it whether vehicle
        // options are fetched.
        return checkoutProvider.getCheckoutData(
            shouldFetchVehicleOptions = shouldFetchVehicleOptions
        ).toDomainResultSuspended { it ->
            saveCartEstimatedWaitMinutesUseCase.execute(it.getCart.estimatedWaitMinutes.orEmpty())
            checkoutDataMapper.map(it)
        }
    }
}
