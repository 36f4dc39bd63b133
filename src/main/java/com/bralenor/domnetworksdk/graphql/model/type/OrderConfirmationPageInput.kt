package com.bralenor.domnetworksdk.graphql.model.type

/**
 * Input object; all five fields are required, so each must be supplied, even if empty.
 */
data class OrderConfirmationPageInput(
  val serviceMethod: String,
  val email: String,
  val storeOrderGuid: String,
  val orderId: String,
  val programName: String,
)
