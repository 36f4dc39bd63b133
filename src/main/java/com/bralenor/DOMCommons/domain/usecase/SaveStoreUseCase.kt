/*
 * Declares a suspend operation that persists the given store info.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.StoreInfo

interface SaveStoreUseCase {
    suspend fun save(storeInfo: StoreInfo)
}
