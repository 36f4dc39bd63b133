/*
 * Converts the PortionQuantity enum to and from its JSON string form. Reading takes one string
 * token and hands it to PortionQuantity.safeValueOf. Writing emits the value's rawValue, so a
 * value that has been read can be written back as the same string.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.PortionQuantity

object PortionQuantity_ResponseAdapter : Adapter<PortionQuantity> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): PortionQuantity {
    // The `!!` makes a null string fail at this point, so null is never passed to safeValueOf.
    val rawValue = reader.nextString()!!
    return PortionQuantity.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        PortionQuantity,
  ) {
    writer.value(value.rawValue)
  }
}
