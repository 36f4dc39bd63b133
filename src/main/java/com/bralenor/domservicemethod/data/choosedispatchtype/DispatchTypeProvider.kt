/*
 * Suspend source of the dispatch type choices, wrapped in DomainResult.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.domcommons.domain.state.DomainResult

interface DispatchTypeProvider {
    suspend fun fetchDispatchTypeData(): DomainResult<List<DispatchTypeData>>
}
