/*
 * One string key/value pair, the element type of HandoffCodeInput's optional context list.
 */
package com.bralenor.domnetworksdk.graphql.model.type

data class HandoffCodeContextEntry(
  val key: String,
  val value: String,
)
