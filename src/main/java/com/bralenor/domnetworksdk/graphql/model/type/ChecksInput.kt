/*
 * Only intent is required; each Absent field is left out of the input, unlike Present(null).
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.Optional

data class ChecksInput (
  val intent: Intent,
  val cartId: Optional<String?> = Optional.Absent,
  val storeId: Optional<String?> = Optional.Absent,
  val context: Optional<ChecksContextInput?> = Optional.Absent
)
