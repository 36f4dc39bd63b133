/*
 * Contract for loading the list of dispatch type options; it takes no input.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeData

interface GetDispatchTypeUseCase {
    suspend fun execute(): DomainResult<List<DispatchTypeData>>
}
