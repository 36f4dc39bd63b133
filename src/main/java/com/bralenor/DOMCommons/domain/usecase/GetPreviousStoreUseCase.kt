/*
 * Declares a suspend read of the previously saved store, which may be null.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.StoreInfo

interface GetPreviousStoreUseCase {
    suspend fun get(): StoreInfo?
}
