/*
 * Writes InlineUpsellActionDetailsInput as GraphQL input JSON. upsellType is required and goes
 * through InlineUpsellType_ResponseAdapter. dealAction and productAction are each written only
 * when Present, each through its own input adapter wrapped as an object. fromJson always throws
 * IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.InlineUpsellActionDetailsInput

object InlineUpsellActionDetailsInput_InputAdapter : Adapter<InlineUpsellActionDetailsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InlineUpsellActionDetailsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InlineUpsellActionDetailsInput,
  ) {
    writer.name("upsellType")
    // upsellType is not Optional, so it is written on every call, before either action.
    InlineUpsellType_ResponseAdapter.toJson(writer, customScalarAdapters, value.upsellType)
    if (value.dealAction is Optional.Present) {
      writer.name("dealAction")
      // obj() puts the nested fields in their own JSON object, nullable() lets Present(null) write
      // a JSON null, and present() unwraps the Optional.
      InlineUpsellDealActionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dealAction)
    }
    if (value.productAction is Optional.Present) {
      writer.name("productAction")
      InlineUpsellProductActionInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.productAction)
    }
  }
}
