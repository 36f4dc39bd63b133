/*
 * Declares the contract for storing a newly chosen store, service method and wanted time, while
 * keeping the previous values.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType

interface SetDispatchInfoUseCase {

    suspend fun saveAndUpdatePreviousData(
        currentStoreId: String?,
        dispatchType: DispatchType?,
        serviceMethod: ServiceMethodType,
        timeWanted: String?,
        etaMinutes: String?,
        estimatedWaitMinutes: String?
    )
}
