/*
 * Writes a ProductInstructionInput as two required string keys, code and comment, always in that
 * order and with no Optional handling. Reading throws because the type is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.ProductInstructionInput

object ProductInstructionInput_InputAdapter : Adapter<ProductInstructionInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): ProductInstructionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        ProductInstructionInput,
  ) {
    // Both fields use the non-null StringAdapter, so neither value can be null.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("comment")
    StringAdapter.toJson(writer, customScalarAdapters, value.comment)
  }
}
