/*
 * Converts the data of the cart opt-in V2 mutation between JSON and
 * UpdateCartOptInV2Mutation.Data, whose only field is a nullable Boolean read and written by
 * NullableBooleanAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation

object UpdateCartOptInV2Mutation_ResponseAdapter {
  object Data : Adapter<UpdateCartOptInV2Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateCartOptInV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartOptInV2Mutation.Data {
      var _updateCartOptInV2: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateCartOptInV2 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no missingField check: an absent key and a JSON null both give updateCartOptInV2
      // = null, so the two cases look the same after reading.
      return UpdateCartOptInV2Mutation.Data(
        updateCartOptInV2 = _updateCartOptInV2
      )
    }

    /**
     * Always writes the key, with JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartOptInV2Mutation.Data) {
      writer.name("updateCartOptInV2")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateCartOptInV2)
    }
  }
}
