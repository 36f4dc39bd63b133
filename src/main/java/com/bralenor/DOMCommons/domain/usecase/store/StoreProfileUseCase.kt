/*
 * Declares store lookups by id, each wrapped in a DomainResult: the store profile and whether the
 * store is open.
 */
package com.bralenor.domcommons.domain.usecase.store

import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.state.DomainResult

interface StoreProfileUseCase {
    suspend fun getStoreProfile(storeId: String): DomainResult<StoreProfileInfo>


    /**
     * Validate if store is open.
     */
    suspend fun isStoreOpen(storeId: String): DomainResult<Boolean>
}
