/*
 * Suspending contract that returns dispatch types as a DispatchTypeData list wrapped in
 * DomainResult.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData

interface GetDispatchTypeUseCase {
    suspend fun execute(): DomainResult<List<DispatchTypeData>>
}
