/*
 * For a logged-in user, fetches customer info, maps its customer into CustomerInfo, and assigns
 * that customer's auto-assign store to the profile when one is present. Each step depends on the
 * one before it, and a missing link at any step ends the call quietly with no error.
 */
package com.bralenor.domcommons.domain.usecase.bypass

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.CustomerQuery

class ByPassUseCaseImpl(
    private val userProfileUseCase: UserSessionProvider,
    private val customerMapper: Mapper<in CustomerQuery.Customer, CustomerInfo>,
    private val autoAssignUseCase: AutoAssignStoreUseCase,
    private val customerProvider: CustomerProvider,
) : ByPassUseCase {
    override suspend fun byPassSession() {
        // Returns before any customer lookup when no user is logged in.
        if (!userProfileUseCase.isUserLogged()) return
        // A non-success result becomes null through successOrNull, so no store is assigned; a null
        // autoAssignStore on a successful result also skips assignment.
        customerProvider.getCustomerInfo().toDomainResult {
            customerMapper.map(it.customer)
        }.successOrNull()?.let { customerInfo ->
            customerInfo.autoAssignStore?.let { autoAssignStoreId ->
                autoAssignUseCase.assignStoreToProfile(autoAssignStoreId)
            }
        }
    }
}
