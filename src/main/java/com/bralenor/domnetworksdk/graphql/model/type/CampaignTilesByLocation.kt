/*
 * Exposes an Apollo ObjectType named CampaignTilesByLocation through a descriptor shared in the
 * companion.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.ObjectType

class CampaignTilesByLocation {
    companion object {
        val type = ObjectType.Builder(name = "CampaignTilesByLocation").build();
    }
}
