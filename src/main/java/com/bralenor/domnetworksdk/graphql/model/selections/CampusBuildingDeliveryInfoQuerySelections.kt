/*
 * Describes, as a tree of field descriptors, what the building delivery-info query requests: one
 * root field, campusBuildingDeliveryInfo, with two arguments bound to the operation variables
 * buildingId and siteId, and nine nullable string fields under it. The private list holds the
 * child fields and is attached to the root field through selections(), so __root is the only entry
 * point other code reads. The private list is declared first because object properties initialize
 * top to bottom, and __root needs it to exist when it is built.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.CampusBuildingDeliveryInfo
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object CampusBuildingDeliveryInfoQuerySelections {
  /**
   * All nine fields use the nullable string type, latitude and longitude included, so a reader
   * gets each of them as text or null and never as a number.
   */
  private val __campusBuildingDeliveryInfo: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "buildingId",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "siteId",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "city",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "region",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "streetAddress",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "postalCode",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "deliveryStoreId",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "latitude",
                  type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  name = "longitude",
                  type = GraphQLString.type
          ).build()
  )

  /**
   * Each argument pairs a schema argument held on Query with an operation variable by name, so the
   * strings given to CompiledVariable have to match the operation's variable names exactly.
   */
  public val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "campusBuildingDeliveryInfo",
                  type = CampusBuildingDeliveryInfo.type
          ).arguments(listOf(
          CompiledArgument.Builder(Query.__campusBuildingDeliveryInfo_buildingId).value(CompiledVariable("buildingId")).build(),
          CompiledArgument.Builder(Query.__campusBuildingDeliveryInfo_siteId).value(CompiledVariable("siteId")).build()
          )).selections(__campusBuildingDeliveryInfo).build()
  )
}
