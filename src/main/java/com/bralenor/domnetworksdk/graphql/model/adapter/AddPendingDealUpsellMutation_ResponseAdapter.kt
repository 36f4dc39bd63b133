/*
 * Converts the addPendingDealUpsell mutation result between JSON and
 * AddPendingDealUpsellMutation.Data, which carries one nullable Boolean read and written through
 * NullableBooleanAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddPendingDealUpsellMutation

object AddPendingDealUpsellMutation_ResponseAdapter {
  object Data: Adapter<AddPendingDealUpsellMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addPendingDealUpsell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPendingDealUpsellMutation.Data {
      // Starts as null so that a response lacking the key still builds Data, with a null flag.
      var _addPendingDealUpsell: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears twice, the last value read wins, because each match simply
          // reassigns the variable.
          0 -> _addPendingDealUpsell = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddPendingDealUpsellMutation.Data(
        addPendingDealUpsell = _addPendingDealUpsell
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPendingDealUpsellMutation.Data
    ) {
      // The caller must already have opened the JSON object, since only the name and value are
      // emitted here.
      writer.name("addPendingDealUpsell")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addPendingDealUpsell)
    }
  }
}
