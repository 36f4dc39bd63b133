/*
 * Converts the data of the update cart product mutation between JSON and
 * UpdateCartProductMutation.Data, which holds a single nullable Boolean handled by
 * NullableBooleanAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.UpdateCartProductMutation

object UpdateCartProductMutation_ResponseAdapter {
  object Data : Adapter<UpdateCartProductMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateCartProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartProductMutation.Data {
      var _updateCartProduct: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateCartProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is optional: whether updateCartProduct was missing or explicitly null, the
      // result holds null, and no missingField call is made.
      return UpdateCartProductMutation.Data(
        updateCartProduct = _updateCartProduct
      )
    }

    /**
     * The key is written every time, as JSON null if the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartProductMutation.Data) {
      writer.name("updateCartProduct")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.updateCartProduct)
    }
  }
}
