/*
 * Contract for fetching the customer support page address as a domain result.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface GetCustomerSupportPageUrlUseCase {
    suspend fun execute(): DomainResult<String>
}
