/*
 * Serializes a CartInput into request JSON, mixing required fields that are always written with
 * Optional fields that are written only when Present. The nested timing and location objects go to
 * their own input adapters wrapped by obj(), and serviceMethod goes to its enum adapter.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.CartInput

object CartInput_InputAdapter : Adapter<CartInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CartInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CartInput,
  ) {
    // An Absent optional is skipped entirely, so its key is missing from the JSON. This differs
    // from Present(null), which writes an explicit null.
    if (value.locale is Optional.Present) {
      writer.name("locale")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.locale)
    }
    if (value.marketId is Optional.Present) {
      writer.name("marketId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.marketId)
    }
    // NullableStringAdapter lets previousCartId be sent as Present(null), which produces
    // "previousCartId":null. Locale and marketId go through StringAdapter and expect a non-null
    // string.
    if (value.previousCartId is Optional.Present) {
      writer.name("previousCartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.previousCartId)
    }
    if (value.previousStoreId is Optional.Present) {
      writer.name("previousStoreId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.previousStoreId)
    }
    // Here storeId is an Int, so a storeId of 12 is written as "storeId":12. It is written even
    // when every optional above is Absent.
    writer.name("storeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("serviceMethod")
    ServiceMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
    writer.name("timing")
    // obj() opens and closes the braces around the timing fields, since TimingInput_InputAdapter
    // writes only name/value pairs.
    TimingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.timing)
    if (value.location is Optional.Present) {
      writer.name("location")
      LocationInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.forceRemoveDeal is Optional.Present) {
      writer.name("forceRemoveDeal")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceRemoveDeal)
    }
  }
}
