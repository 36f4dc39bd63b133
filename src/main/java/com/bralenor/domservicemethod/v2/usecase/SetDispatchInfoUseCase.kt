/*
 * Contract whose save call receives the current store id, dispatch type and service method
 * together, suspending until it completes.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType

interface SetDispatchInfoUseCase {
    suspend fun save(
        currentStoreId: String,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    )
}
