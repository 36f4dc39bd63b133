/*
 * Proximity search input in which only serviceMethod is required. Every address and coordinate
 * field defaults to Absent, and latitude and longitude are passed as strings.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class StoresByProximityInput(
  val serviceMethod: ServiceMethod,
  val street: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val state: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val latitude: Optional<String?> = Optional.Absent,
  val longitude: Optional<String?> = Optional.Absent
)
