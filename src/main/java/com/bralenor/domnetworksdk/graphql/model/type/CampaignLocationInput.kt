/*
 * Wraps one required CampaignTilesLocation value as an input object.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class CampaignLocationInput(
    val location: CampaignTilesLocation,
)
