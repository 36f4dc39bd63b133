/*
 * Contract for reading the previously used store, which may be absent.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.models.StoreInfo

interface GetPreviousStoreUseCase {
    suspend fun get(): StoreInfo?
}
