/*
 * Contract for loading checkout data, with a flag for also fetching vehicle options.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.CheckoutData
import com.bralenor.domcommons.domain.state.DomainResult

interface CheckoutDataUseCase {
    suspend fun getCheckout(shouldFetchVehicleOptions: Boolean): DomainResult<CheckoutData>
}
