/*
 * Declares the contract for turning a partial typed query into address place suggestions.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.AddressPlaceData

interface SearchAddressPlaceUseCase {

	suspend fun execute(input: String?): DomainResult<List<AddressPlaceData>>
}
