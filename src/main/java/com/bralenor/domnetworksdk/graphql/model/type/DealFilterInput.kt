/*
 * Input object pairing a required deal code with a slot code.
 */
package com.bralenor.domnetworksdk.graphql.model.type

public data class DealFilterInput(
  public val dealCode: String,
  public val slotCode: String,
)
