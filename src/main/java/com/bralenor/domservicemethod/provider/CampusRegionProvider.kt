/*
 * Declares one suspend lookup that returns campus regions as a DomainResult list.
 */
package com.bralenor.domservicemethod.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusRegion

internal interface CampusRegionProvider {
    suspend fun getCampusRegion(): DomainResult<List<CampusRegion>>
}
