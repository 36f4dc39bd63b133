/*
 * Reads and writes the addDeal mutation result. Its Data holds a single nullable Boolean rather
 * than a nested object, so no obj() wrapper is involved.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddDealMutation

object AddDealMutation_ResponseAdapter {
  object Data: Adapter<AddDealMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addDeal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddDealMutation.Data {
      var _addDeal: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing addDeal key both leave _addDeal as null. The loop ends once
          // selectName returns anything other than 0.
          0 -> _addDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddDealMutation.Data(
        addDeal = _addDeal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddDealMutation.Data
    ) {
      // The key is written even when addDeal is null.
      writer.name("addDeal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addDeal)
    }
  }
}
