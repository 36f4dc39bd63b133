/*
 * Reads and writes the response of the clear-draft-deals mutation, which holds one boolean under
 * clearDraftDeals. fromJson reads a boolean or null for that key and leaves the value null if the
 * key never appears. toJson writes the key back and writes a null value as JSON null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ClearDraftDealMutation

object ClearDraftDealMutation_ResponseAdapter {
  object Data : Adapter<ClearDraftDealMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "clearDraftDeals"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClearDraftDealMutation.Data {
      var _clearDraftDeals: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only match; selectName skips any other name, and -1 ends the loop.
          0 -> _clearDraftDeals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ClearDraftDealMutation.Data(
        _clearDraftDeals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ClearDraftDealMutation.Data,
    ) {
      writer.name("clearDraftDeals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.clearDraftDeals)
    }
  }
}
