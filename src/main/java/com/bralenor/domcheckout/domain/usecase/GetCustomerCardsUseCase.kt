/*
 * Suspending contract that loads the customer's cards as CustomerCards inside a DomainResult.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.CustomerCards
import com.bralenor.domcommons.domain.state.DomainResult

interface GetCustomerCardsUseCase {
    suspend fun getCustomerCards(): DomainResult<CustomerCards>
}
