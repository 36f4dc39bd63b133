/*
 * Declares the suspend contract for persisting a queried store together with its dispatch type and
 * service method.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

interface SaveDispatchInfoUseCase {
    suspend fun save(store: StoresV2Query.Store, dispatchType: DispatchType, serviceMethod: ServiceMethodType)
}
