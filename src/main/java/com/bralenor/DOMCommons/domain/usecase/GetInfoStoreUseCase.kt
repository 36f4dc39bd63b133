/*
 * Exposes store info both as an observable flow and as a one-shot read.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.StoreInfo
import kotlinx.coroutines.flow.Flow

interface GetInfoStoreUseCase {

    val storeInfo: Flow<StoreInfo?>

    suspend fun get(): StoreInfo?
}
