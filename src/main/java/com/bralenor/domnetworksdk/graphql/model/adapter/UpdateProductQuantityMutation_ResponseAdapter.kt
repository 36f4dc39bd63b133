/*
 * Converts the result of UpdateProductQuantityMutation, a single nullable Boolean named
 * updateProductQuantity, to and from JSON. Data.fromJson reads that key from the response object,
 * and toJson writes it back.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpdateProductQuantityMutation

internal object UpdateProductQuantityMutation_ResponseAdapter {
  object Data : Adapter<UpdateProductQuantityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateProductQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProductQuantityMutation.Data {
      // Null is the starting value and is also the result when the server omits the field.
      var _updateProductQuantity: Boolean? = null
      
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null is kept as null and is not turned into false.
          0 -> _updateProductQuantity = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateProductQuantityMutation.Data(
        updateProductQuantity = _updateProductQuantity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateProductQuantityMutation.Data) {
      writer.name("updateProductQuantity")
      // The key is always written. A null value appears as a JSON null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateProductQuantity)
    }
  }
}
