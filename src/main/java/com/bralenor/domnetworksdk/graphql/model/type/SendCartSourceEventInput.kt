/*
 * Input carrying one required cart source event type and no optional fields.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class SendCartSourceEventInput(
  val cartSourceEventType: CartSourceEventType,
)
