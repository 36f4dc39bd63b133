/*
 * Maps the addPreviousPizzaProductBuilderToCartMenu mutation result to
 * AddPreviousPizzaProductBuilderToCartMenuMutation.Data and back. fromJson scans the keys of the
 * open object, keeps the one Boolean it recognizes, and builds Data once selectName reports no
 * further match. toJson writes that Boolean under the same key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddPreviousPizzaProductBuilderToCartMenuMutation

object AddPreviousPizzaProductBuilderToCartMenuMutation_ResponseAdapter {
  object Data: Adapter<AddPreviousPizzaProductBuilderToCartMenuMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addPreviousPizzaProductBuilderToCartMenu")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPreviousPizzaProductBuilderToCartMenuMutation.Data {
      // Stays null when the key is missing or its value is JSON null, and both cases give the same
      // Data.
      var _addPreviousPizzaProductBuilderToCartMenu: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 refers to the only entry in RESPONSE_NAMES, and any other index leaves the
          // loop.
          0 -> _addPreviousPizzaProductBuilderToCartMenu = NullableBooleanAdapter.fromJson(reader,
          customScalarAdapters)
          else -> break@loop
        }
      }
      return AddPreviousPizzaProductBuilderToCartMenuMutation.Data(
        addPreviousPizzaProductBuilderToCartMenu = _addPreviousPizzaProductBuilderToCartMenu
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPreviousPizzaProductBuilderToCartMenuMutation.Data
    ) {
      writer.name("addPreviousPizzaProductBuilderToCartMenu")
      // The key is always emitted, and a null value becomes JSON null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.addPreviousPizzaProductBuilderToCartMenu)
    }
  }
}
