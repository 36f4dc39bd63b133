/*
 * Describes the field tree for the campaign tiles query. The root field campaignTilesByLocation
 * takes four arguments, each bound to an operation variable of the same name, and returns an
 * object whose only requested field is a nullable list of tiles. Each tile asks for text and link
 * fields, two image objects and a list of additional assets. Child lists are declared before the
 * lists that use them, because the object's properties initialize in order and __root is built
 * last.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileAdditionalAsset
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileForLocation
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImage
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTilesByLocation
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object MinecraftRewardsTileQuerySelections {
  /**
   * The image config and the tile image each ask only for a nullable src, in two separate lists,
   * one per parent field.
   */
  private val __imageConfig: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type
          ).build()
  )

  private val __tileImage: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "src",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * Selected for each element of the additionalAssets list; all three fields are nullable strings.
   */
  private val __additionalAssets: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "name",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "logoUrl",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "altText",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * Applied to every element of tiles. All twelve fields are nullable, and only imageConfig,
   * tileImage and additionalAssets have child selections; additionalAssets is a list, so its
   * children apply per asset.
   */
  private val __tiles: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "code",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "url",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "leadInLineMd",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "subjectLineMd",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "descriptionMd",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "legalMd",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "buttonText",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "thirdPartyIcon",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "imageConfig",
                  type = CampaignTileImageConfig.type
          ).selections(__imageConfig).build(),
          CompiledField.Builder(
                  name = "tileImage",
                  type = CampaignTileImage.type
          ).selections(__tileImage).build(),
          CompiledField.Builder(
                  name = "additionalAssets",
                  type = CampaignTileAdditionalAsset.type.list()
          ).selections(__additionalAssets).build(),
          CompiledField.Builder(
                  name = "copyrightMd",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * tiles is the only field described on the location result, and list() makes its selections
   * apply to each tile.
   */
  private val __campaignTilesByLocation: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "tiles",
                  type = CampaignTileForLocation.type.list()
          ).selections(__tiles).build()
  )

  /**
   * The four arguments are locationInput, serviceMethod, storeId and storeOrderGuid. Each string
   * given to CompiledVariable must match the operation's variable name exactly, or the argument is
   * not tied to the right variable.
   */
  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "campaignTilesByLocation",
                  type = CampaignTilesByLocation.type
          ).arguments(listOf(
          CompiledArgument.Builder(Query.__campaignTilesByLocation_locationInput).value(CompiledVariable("locationInput")).build(),
          CompiledArgument.Builder(Query.__campaignTilesByLocation_serviceMethod).value(CompiledVariable("serviceMethod")).build(),
          CompiledArgument.Builder(Query.__campaignTilesByLocation_storeId).value(CompiledVariable("storeId")).build(),
          CompiledArgument.Builder(Query.__campaignTilesByLocation_storeOrderGuid).value(CompiledVariable("storeOrderGuid")).build()
          )).selections(__campaignTilesByLocation).build()
  )
}
