/*
 * Converts the result of the deal-removal mutation, one nullable Boolean under "removeDeal",
 * between JSON and RemoveDealMutation.Data.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RemoveDealMutation

public object RemoveDealMutation_ResponseAdapter {
  public object Data : Adapter<RemoveDealMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("removeDeal")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveDealMutation.Data {
      var removeDeal: Boolean? = null
      // Each pass asks selectName for the next listed key. Index 0 reads the Boolean and any other
      // index ends the loop, so an absent key yields removeDeal = null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeDeal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveDealMutation.Data(removeDeal = removeDeal)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveDealMutation.Data,
    ) {
      // A null value is written as JSON null, matching what fromJson accepts.
      writer.name("removeDeal")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeDeal)
    }
  }
}
