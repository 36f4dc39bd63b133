/*
 * Writes a SelectedCookingInstructionInput, whose group code and instruction code are both
 * Optional, so either, both or neither key may appear in the output. Absent fields leave no key,
 * while Present(null) writes JSON null. Reading is not supported for this input type.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SelectedCookingInstructionInput

object SelectedCookingInstructionInput_InputAdapter : Adapter<SelectedCookingInstructionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): SelectedCookingInstructionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        SelectedCookingInstructionInput,
  ) {
    // The group code and the instruction code are checked independently, so a code can be sent
    // without its group, or the reverse.
    if (value.cookingInstructionGroupCode is Optional.Present) {
      writer.name("cookingInstructionGroupCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cookingInstructionGroupCode)
    }
    if (value.cookingInstructionCode is Optional.Present) {
      writer.name("cookingInstructionCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cookingInstructionCode)
    }
  }
}
