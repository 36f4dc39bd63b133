/*
 * Converts the result of UpdateCustomerStJudeRoundUpMutation, a single nullable Boolean field, to
 * and from JSON. fromJson scans the response object for that one key. toJson writes it back under
 * the same name.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpdateCustomerStJudeRoundUpMutation

internal object UpdateCustomerStJudeRoundUpMutation_ResponseAdapter {
  object Data : Adapter<UpdateCustomerStJudeRoundUpMutation.Data> {
    /**
     * This list has a single entry, so selectName yields 0 for updateCustomerStJudeRoundUp. Any
     * other outcome ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateCustomerStJudeRoundUp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCustomerStJudeRoundUpMutation.Data {
      // The field stays null when the key is absent, so an absent key and a JSON null give the
      // same model.
      var _updateCustomerStJudeRoundUp: Boolean? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter maps JSON true and false to Boolean and JSON null to null.
          0 -> _updateCustomerStJudeRoundUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCustomerStJudeRoundUpMutation.Data(
        updateCustomerStJudeRoundUp = _updateCustomerStJudeRoundUp
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCustomerStJudeRoundUpMutation.Data) {
      writer.name("updateCustomerStJudeRoundUp")
      // A null value is written as an explicit JSON null, not omitted.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateCustomerStJudeRoundUp)
    }
  }
}
