/*
 * Declares one suspend call that returns campus regions as a DomainResult list.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.domain.models.CampusRegion
import com.bralenor.domcommons.domain.state.DomainResult

interface CampusRegionProvider {
    suspend fun getCampusRegion(): DomainResult<List<CampusRegion>>

}
