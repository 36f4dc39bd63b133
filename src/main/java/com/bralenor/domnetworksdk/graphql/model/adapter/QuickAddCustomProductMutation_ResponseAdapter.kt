/*
 * Reads and writes the one-field result of the custom-product quick-add mutation, a nullable
 * Boolean under "quickAddCustomProduct".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddCustomProductMutation

public object QuickAddCustomProductMutation_ResponseAdapter {
  public object Data : Adapter<QuickAddCustomProductMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("quickAddCustomProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuickAddCustomProductMutation.Data {
      var quickAddCustomProduct: Boolean? = null
      // The loop runs until selectName gives an index outside RESPONSE_NAMES. If the field never
      // appears, or arrives as JSON null, Data is built with null. If the key repeats, its last
      // value is kept.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quickAddCustomProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuickAddCustomProductMutation.Data(quickAddCustomProduct = quickAddCustomProduct)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddCustomProductMutation.Data,
    ) {
      // NullableBooleanAdapter accepts null, so a null value is written as JSON null rather than
      // being skipped; the caller supplies the enclosing braces.
      writer.name("quickAddCustomProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.quickAddCustomProduct)
    }
  }
}
