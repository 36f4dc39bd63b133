/*
 * Serializes SideOptionSelectedBuilderInput, the element type of the value list in
 * SelectedSideOptionsBuilderInput_InputAdapter, and rejects deserialization. Both fields are
 * optional, so an instance with option and quantity both Absent writes no keys. Once the caller's
 * obj wrapper opens and closes it, that leaves an empty object.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SideOptionSelectedBuilderInput

object SideOptionSelectedBuilderInput_InputAdapter : Adapter<SideOptionSelectedBuilderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SideOptionSelectedBuilderInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SideOptionSelectedBuilderInput,
  ) {
    if (value.option is Optional.Present) {
      writer.name("option")
      // present() unwraps the Optional before NullableStringAdapter writes the string or null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.option)
    }
    if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
  }
}
