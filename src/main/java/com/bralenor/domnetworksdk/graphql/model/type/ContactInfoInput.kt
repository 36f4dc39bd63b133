/*
 * GraphQL input object for contact details: first name, last name and phone must be given, and
 * every other field defaults to Optional.Absent.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class ContactInfoInput(
  val email: Optional<String?> = Optional.Absent,
  val emailOfferOptInAndOut: Optional<Boolean?> = Optional.Absent,
  val firstName: String,
  val lastName: String,
  val phone: String,
  val phonePrefix: Optional<String?> = Optional.Absent,
  val phoneExtension: Optional<String?> = Optional.Absent,
  val vehicleInfo: Optional<VehicleInfoInput?> = Optional.Absent,
)
