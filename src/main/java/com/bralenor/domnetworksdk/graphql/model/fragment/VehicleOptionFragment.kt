package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every field and list element may be null, so callers must check before use.
 */
data class VehicleOptionFragment(
  /** Vehicle makes */
  val makes: List<Make>?,
  /** Vehicle colors */
  val colors: List<String?>?,
  val preferredLocations: List<String?>?
) : Fragment.Data {
  /** Vehicle make */
  data class Make(
    val id: String?,
    /** The vehicle make */
    val make: String?
  )
}
