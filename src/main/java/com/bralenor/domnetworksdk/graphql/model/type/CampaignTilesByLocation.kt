package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0

/**
 * The name string below must match this class name exactly.
 */
class CampaignTilesByLocation {
    companion object {
        val type = c0("CampaignTilesByLocation");
    }
}
