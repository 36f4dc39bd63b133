/*
 * Describes an address sent as a GraphQL input object, with five required strings and eight
 * optional extras.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class LocationInput(
  val addressType: String,
  val streetAddress: String,
  val zipCode: String,
  val city: String,
  val state: String,
  val suiteApt: Optional<String?> = Optional.Absent,
  val apartmentName: Optional<String?> = Optional.Absent,
  val businessName: Optional<String?> = Optional.Absent,
  val hotelName: Optional<String?> = Optional.Absent,
  val roomNumber: Optional<String?> = Optional.Absent,
  val unitNumber: Optional<String?> = Optional.Absent,
  val dormBuilding: Optional<String?> = Optional.Absent,
  val campusId: Optional<String?> = Optional.Absent
)
