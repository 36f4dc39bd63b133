/*
 * Maps the DealSlotAction enum to and from a JSON string: reading passes the string token to
 * safeValueOf, and writing emits the constant's rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.DealSlotAction

object DealSlotAction_ResponseAdapter : Adapter<DealSlotAction> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DealSlotAction {
    // A JSON null here makes !! throw NullPointerException, so a nullable field has to reach this
    // adapter through a wrapper that handles null first.
    val rawValue = reader.nextString()!!
    return DealSlotAction.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DealSlotAction,
  ) {
    writer.value(value.rawValue)
  }
}
