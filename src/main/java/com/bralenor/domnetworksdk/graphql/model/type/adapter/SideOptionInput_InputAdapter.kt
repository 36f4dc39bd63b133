/*
 * Serializes SideOptionInput fields into a GraphQL input object and refuses to deserialize. The
 * required code and quantity are written unconditionally, while defaultQuantity appears only when
 * its Optional is Present. For example, code "A", quantity 2 and an Absent defaultQuantity yield
 * {"code":"A","quantity":2}.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionInput

object SideOptionInput_InputAdapter : Adapter<SideOptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SideOptionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SideOptionInput,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    // Present(null) still writes "defaultQuantity": null; only Absent omits the key.
    if (value.defaultQuantity is Optional.Present) {
      writer.name("defaultQuantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.defaultQuantity)
    }
    // quantity is written after the optional field, so key order follows this code rather than
    // grouping the required fields first.
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
  }
}
