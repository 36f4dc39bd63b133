/*
 * Contract for loading the available dispatch types as a DomainResult list.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData

interface GetDispatchTypeUseCase {

    suspend fun execute(): DomainResult<List<DispatchTypeData>>
}
