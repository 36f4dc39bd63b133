/*
 * Contract for fetching a store's deals list; the success value may itself be null.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.state.DomainResult

interface GetDealsListUseCase {
    suspend fun execute(storeId: String): DomainResult<List<Deals>?>
}
