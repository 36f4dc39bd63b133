/*
 * Serializes an OptionInput, in which all seven fields are optional. Each field goes through its
 * own if-block. A field is written only when its Optional is Present, using the nullable Int,
 * String or Boolean adapter for that field's type. An input where every field is Absent therefore
 * produces no keys at all. Parsing always throws, because input types are never read from
 * responses.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.OptionInput

object OptionInput_InputAdapter : Adapter<OptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionInput,
  ) {
        // Example: defaultQuantity = Present(2), code = Present("X"), and everything else Absent
        // writes "defaultQuantity": 2, "code": "X" and nothing more. Present(null) would write an
        // explicit null instead of skipping the key.
        if (value.defaultQuantity is Optional.Present) {
      writer.name("defaultQuantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.defaultQuantity)
    }
        if (value.code is Optional.Present) {
      writer.name("code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.code)
    }
        if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
        if (value.part is Optional.Present) {
      writer.name("part")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.part)
    }
        if (value.portion is Optional.Present) {
      writer.name("portion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.portion)
    }
        // The two Boolean flags follow the same rule. Absent omits the key, so the server receives
        // no value rather than false.
        if (value.isSeasoning is Optional.Present) {
      writer.name("isSeasoning")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isSeasoning)
    }
        if (value.isDefaultSeasoning is Optional.Present) {
      writer.name("isDefaultSeasoning")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDefaultSeasoning)
    }
  }
}
