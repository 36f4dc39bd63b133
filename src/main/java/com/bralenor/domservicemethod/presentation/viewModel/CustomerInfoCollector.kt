/*
 * Turns each emitted customer value into the view model's logged-in flag: a non-null customer
 * means logged in, and null means logged out.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.CustomerInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CustomerInfoCollector(
    private val viewModel: ConfirmDeliveryAddressViewModel
) : FlowCollector<CustomerInfo?> {
    override suspend fun emit(value: CustomerInfo?) {
        viewModel._isUserLoggedIn.update { value != null }
    }
}
