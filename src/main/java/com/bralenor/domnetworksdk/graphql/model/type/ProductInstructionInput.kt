/*
 * Pairs a non-null code with a non-null comment, both required.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class ProductInstructionInput(
  val code: String,
  val comment: String
)
