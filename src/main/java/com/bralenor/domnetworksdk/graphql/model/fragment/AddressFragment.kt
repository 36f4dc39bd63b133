/*
 * Holds the address values a query selects through this fragment; every field is nullable, so a
 * missing or null response value stays null.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

data class AddressFragment(
  val addressType: String?,
  val streetAddress: String?,
  val zipCode: String?,
  val city: String?,
  val state: String?,
  val suiteApt: String?,
  val apartmentName: String?,
  val hotelName: String?,
  val businessName: String?,
  val roomNumber: String?,
  val unitNumber: String?,
  val dormBuilding: String?,
  val campusId: String?,
  val nickname: String?,
) : Fragment.Data
