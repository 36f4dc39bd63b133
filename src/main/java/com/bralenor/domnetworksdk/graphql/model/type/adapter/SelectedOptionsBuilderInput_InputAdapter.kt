/*
 * Serializes a SelectedOptionsBuilderInput, whose fields are all Optional and are written only
 * when present. optionGroup, part and portion are plain nullable strings. The value field nests a
 * nullable list of OptionSelectedBuilderInput objects through a composed adapter chain. The object
 * braces are left to the caller, and fromJson throws because the type is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SelectedOptionsBuilderInput

object SelectedOptionsBuilderInput_InputAdapter : Adapter<SelectedOptionsBuilderInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): SelectedOptionsBuilderInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        SelectedOptionsBuilderInput,
  ) {
    // An Absent optionGroup leaves no key, while Present(null) writes an explicit null.
    if (value.optionGroup is Optional.Present) {
      writer.name("optionGroup")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.optionGroup)
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      // obj(false) writes each selection as an object, the first nullable allows null entries,
      // list makes an array, the second nullable allows the array to be null, and present unwraps
      // the Optional. For example, Present(listOf(x)) writes [{...}].
      OptionSelectedBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.value)
    }
    if (value.part is Optional.Present) {
      writer.name("part")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.part)
    }
    // portion is sent as a plain nullable string here, not through
    // PortionQuantity_ResponseAdapter.
    if (value.portion is Optional.Present) {
      writer.name("portion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.portion)
    }
  }
}
