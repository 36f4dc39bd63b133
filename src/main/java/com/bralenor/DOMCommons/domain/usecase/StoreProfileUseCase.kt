/*
 * Declares a suspend fetch of a store's profile by id, wrapped in a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.state.DomainResult

interface StoreProfileUseCase {
    suspend fun getStoreProfile(storeId: String): DomainResult<StoreProfileInfo>
}
