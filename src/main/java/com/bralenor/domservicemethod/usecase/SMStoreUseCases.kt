/*
 * Groups the store persistence use cases (saving, reading the previous store, clearing, and saving
 * dispatch info) so they can be passed as one value.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.usecase.ClearStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetPreviousStoreUseCase
import com.bralenor.domcommons.domain.usecase.SaveStoreUseCase

data class SMStoreUseCases (
    val saveStore: SaveStoreUseCase,
    val getPreviousStore: GetPreviousStoreUseCase,
    val clearStore: ClearStoreUseCase,
    val saveDispatchInfo: SaveDispatchInfoUseCase
)
