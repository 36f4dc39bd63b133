/*
 * Contract for loading the saved addresses as a list wrapped in DomainResult.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.SavedAddress

interface GetSavedAddressListUseCase {
    suspend fun execute(): DomainResult<List<SavedAddress>>
}
