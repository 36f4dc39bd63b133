/*
 * Declares the GraphQL object type CampaignTileAdditionalAsset as a companion ObjectType, plus an
 * empty Data marker extending Executable.Data.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.api.ObjectType

class CampaignTileAdditionalAsset {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "CampaignTileAdditionalAsset").build()
    }

    interface Data : Executable.Data
}
