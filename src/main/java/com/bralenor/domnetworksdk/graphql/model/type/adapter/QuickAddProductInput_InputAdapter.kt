/*
 * Writes a QuickAddProductInput as a single required key, productCode. No optional fields exist,
 * so the output is always {"productCode": "..."} inside the enclosing object. Deserializing is
 * rejected because the type is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.QuickAddProductInput

object QuickAddProductInput_InputAdapter : Adapter<QuickAddProductInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters
  ): QuickAddProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`:
        QuickAddProductInput,
  ) {
    // The non-null StringAdapter is used, so productCode must be set.
    writer.name("productCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
