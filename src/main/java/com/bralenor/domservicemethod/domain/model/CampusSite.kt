/*
 * Holds a site's id, region id, names and location type, all nullable.
 */
package com.bralenor.domservicemethod.domain.model

data class CampusSite(
    val id: Int?,
    val regionId: Int?,
    val name: String?,
    val commonName: String?,
    val locationType: String?
)
