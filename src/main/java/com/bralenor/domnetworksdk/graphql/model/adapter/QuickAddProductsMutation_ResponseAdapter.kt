/*
 * Parses and writes the result of the multi-product quick-add mutation, which is a single nullable
 * Boolean under "quickAddProducts".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductsMutation

public object QuickAddProductsMutation_ResponseAdapter {
  public object Data : Adapter<QuickAddProductsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("quickAddProducts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuickAddProductsMutation.Data {
      var quickAddProducts: Boolean? = null
      // Reading stops at the first selectName result other than 0. A missing field leaves
      // quickAddProducts null instead of raising an error, and a repeated key keeps its last
      // value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quickAddProducts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuickAddProductsMutation.Data(quickAddProducts = quickAddProducts)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddProductsMutation.Data,
    ) {
      // This mirrors fromJson: the same key is written, and null passes through as JSON null. No
      // object braces are written here.
      writer.name("quickAddProducts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.quickAddProducts)
    }
  }
}
