/*
 * Declares one suspending lookup that takes no filter argument and returns campus regions as a
 * DomainResult list.
 */
package com.bralenor.domservicemethod.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.domain.model.CampusRegion

interface CampusRegionProvider {
    suspend fun getCampusRegion(): DomainResult<List<CampusRegion>>
}
