/*
 * Lists, as a fixed Apollo selection tree, the fourteen address fields read for an address object;
 * each is a scalar string and none nests further. CustomerInfoSelections uses this list as the
 * body of its CustomerAddress fragment for both the addresses list and the auto-assigned delivery
 * address, so a field added here is requested in both places.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString

public object AddressFragmentSelections {
  /**
   * Every entry uses GraphQLString.type without notNull, so any of these fields may be null in the
   * data. Marking one notNull would tell Apollo that a null value there is invalid for every
   * address read through this list.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "addressType",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "streetAddress",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "zipCode",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "city",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "suiteApt",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "apartmentName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "hotelName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "businessName",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "roomNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "unitNumber",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "dormBuilding",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "campusId",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "nickname",
        type = GraphQLString.type
      ).build(),
  )
}
