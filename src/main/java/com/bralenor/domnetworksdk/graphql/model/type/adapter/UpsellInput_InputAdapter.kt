/*
 * Writes an UpsellInput as GraphQL input-object fields in a fixed order. productCode is the only
 * required field and is always written, after storeId and cartId. Every other field is an Optional
 * that is skipped when Absent. selectedOptions is the one nested value, and its elements are
 * written by SelectedOptionsBuilderInput_InputAdapter. The caller frames the object, and reading
 * is rejected.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.UpsellInput

/**
 * An automatically generated [Adapter] for the [UpsellInput] input.
 */
object UpsellInput_InputAdapter : Adapter<UpsellInput> {
  /**
   * Rejected on every call, since an input type is never parsed from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpsellInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpsellInput,
  ) {
    // In each Optional check below, Absent keeps the key out of the JSON, while Present(null)
    // still writes null.
    if(value.storeId is Optional.Present) {
      writer.name("storeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeId)
    }
    if(value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }
    writer.name("productCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
    if(value.selectedBase is Optional.Present) {
      writer.name("selectedBase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.selectedBase)
    }
    if(value.sizeCode is Optional.Present) {
      writer.name("sizeCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sizeCode)
    }
    if(value.selectedOptions is Optional.Present) {
      writer.name("selectedOptions")
      // Read the adapter chain inside out: each element is written as an object and may be null,
      // the elements sit in a list, the list itself may be null, and the whole is unwrapped from
      // Optional.Present. For example, Present(listOf(a, null)) writes [{...}, null], and
      // Present(null) writes null.
      SelectedOptionsBuilderInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.selectedOptions)
    }
    if(value.virtualDealCode is Optional.Present) {
      writer.name("virtualDealCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.virtualDealCode)
    }
  }
}
