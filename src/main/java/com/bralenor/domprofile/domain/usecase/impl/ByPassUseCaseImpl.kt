/*
 * Fetches the customer through CustomerProvider and maps the result. When the mapped customer has
 * an auto-assign store, it assigns that store to the profile and then pauses briefly. On every
 * normal return, onAssignStoreExecute runs exactly once: after an error, when no store is set, or
 * after the assignment and the pause.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.CustomerInfo as DomCustomerInfo
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.profile.ByPassUseCase
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
import kotlinx.coroutines.delay

/**
 * Pause in milliseconds, as taken by kotlinx delay, after a store assignment.
 */
private const val DELAY = 100L

/**
 * Loads the customer info, assigns the customer's auto-assign store to the profile
 * when there is one, and then calls [onAssignStoreExecute].
 */
internal class ByPassUseCaseImpl(
    private val customerInfoMapper: Mapper<CustomerInfo?, DomCustomerInfo?>,
    private val autoAssignUseCase: AutoAssignStoreUseCase,
    private val customerProvider: CustomerProvider
) : ByPassUseCase {

    override suspend fun byPassSession(onAssignStoreExecute: () -> Unit) {
        val customerInfoResponse = customerProvider.getCustomerInfo()
            .toDomainResult { mapCustomerInfo(it) }

        // An error falls through to the final callback with no assignment and no pause.
        when (customerInfoResponse) {
            is DomainResult.Error -> {}
            is DomainResult.Success -> {
                val autoAssignStore = customerInfoResponse.data.autoAssignStore
                if (autoAssignStore == null) {
                    // Returning the Unit result ends the function here, so the callback at the end
                    // does not run a second time.
                    return onAssignStoreExecute()
                }
                autoAssignUseCase.assignStoreToProfile(autoAssignStore)
                // The pause is only applied on the assignment path, just before the callback.
                delay(DELAY)
            }
        }
        onAssignStoreExecute()
    }

    private fun mapCustomerInfo(data: CustomerQuery.Data): DomCustomerInfo? =
        customerInfoMapper.map(data.customer.customerInfo)
}
