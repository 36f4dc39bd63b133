/*
 * Reads and writes the result of the product-menu quick-add mutation, whose only field is the
 * nullable Boolean "quickAddProductMenu". fromJson and toJson mirror each other field for field.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.QuickAddProductMenuMutation

public object QuickAddProductMenuMutation_ResponseAdapter {
  public object Data : Adapter<QuickAddProductMenuMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("quickAddProductMenu")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuickAddProductMenuMutation.Data {
      var quickAddProductMenu: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only position handled. Any other result from selectName ends the loop,
          // so the field stays null when it is absent from the response.
          0 -> quickAddProductMenu = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuickAddProductMenuMutation.Data(quickAddProductMenu = quickAddProductMenu)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuickAddProductMenuMutation.Data,
    ) {
      // No braces are written here; the caller owns the enclosing object, and a null value is
      // written as JSON null.
      writer.name("quickAddProductMenu")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.quickAddProductMenu)
    }
  }
}
