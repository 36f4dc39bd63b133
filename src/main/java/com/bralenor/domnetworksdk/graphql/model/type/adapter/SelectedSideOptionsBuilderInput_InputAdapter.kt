/*
 * Serializes a SelectedSideOptionsBuilderInput into the fields of a GraphQL input object, and
 * rejects reading because the type is only ever sent. Each field is written only when its Optional
 * is Present. Absent leaves the key out, while Present(null) writes an explicit null.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SelectedSideOptionsBuilderInput

object SelectedSideOptionsBuilderInput_InputAdapter : Adapter<SelectedSideOptionsBuilderInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedSideOptionsBuilderInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SelectedSideOptionsBuilderInput,
  ) {
    if (value.optionGroup is Optional.Present) {
      writer.name("optionGroup")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.optionGroup)
    }
    if (value.`value` is Optional.Present) {
      writer.name("value")
      // The adapter chain works from the inside out: each element is an object or null, the
      // elements form a list, the list itself may be null, and present() unwraps the Optional. For
      // example, Present(listOf(a, null)) becomes [{...}, null].
      SideOptionSelectedBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
