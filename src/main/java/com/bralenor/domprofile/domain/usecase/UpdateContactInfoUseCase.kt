/*
 * Declares a suspending update that takes the network SDK's UpdateContactInfoInput directly and
 * returns the CustomerInfo inside a DomainResult, so this domain contract depends on that SDK
 * type.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.models.CustomerInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput

interface UpdateContactInfoUseCase {
    suspend fun updateContactInfo(
        updateContactInfoInput: UpdateContactInfoInput
    ): DomainResult<CustomerInfo>
}
