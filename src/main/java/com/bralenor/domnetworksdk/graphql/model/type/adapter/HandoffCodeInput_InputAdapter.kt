package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCodeInput

/**
 * Writes HandoffCodeInput into the caller's JSON object.
 */
object HandoffCodeInput_InputAdapter : Adapter<HandoffCodeInput> {

  /**
   * Input-only type; reading it throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandoffCodeInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HandoffCodeInput,
  ) {
    // The three ids are required and always written first, in this order.
    writer.L("requestId")
    Adapters.a.toJson(writer, customScalarAdapters, value.requestId)
    writer.L("partnerId")
    Adapters.a.toJson(writer, customScalarAdapters, value.partnerId)
    writer.L("promotionId")
    Adapters.a.toJson(writer, customScalarAdapters, value.promotionId)
    // experienceName is omitted when Absent; Present, even with null, writes the key.
    if (value.experienceName is Optional.Present) {
      writer.L("experienceName")
      Adapters.d(Adapters.i).b(writer, customScalarAdapters, value.experienceName)
    }
    if (value.context is Optional.Present) {
      // context may be Present with null; otherwise each entry is written as a nested key/value
      // object, and an empty list gives an empty array.
      writer.L("context")
      Adapters.d(Adapters.b(Adapters.a(Adapters.c(HandoffCodeContextEntry_InputAdapter, false))))
          .b(writer, customScalarAdapters, value.context)
    }
  }
}
