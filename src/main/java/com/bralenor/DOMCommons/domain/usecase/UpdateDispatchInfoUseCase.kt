/*
 * Declares a suspending update that takes a store, dispatch type and service method together and
 * returns nothing.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo

interface UpdateDispatchInfoUseCase {
    suspend fun update(
        store: StoreInfo,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    )
}
