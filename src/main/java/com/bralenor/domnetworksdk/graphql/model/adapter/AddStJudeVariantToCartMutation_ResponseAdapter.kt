/*
 * Converts the JSON response of AddStJudeVariantToCartMutation to and from
 * AddStJudeVariantToCartMutation.Data, which carries one nullable Boolean, addStJudeVariantToCart.
 * fromJson reads inside an object the caller has opened. toJson writes just the one name/value
 * pair into the caller's object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddStJudeVariantToCartMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AddStJudeVariantToCartMutation_ResponseAdapter {
  object Data : Adapter<AddStJudeVariantToCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addStJudeVariantToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddStJudeVariantToCartMutation.Data {
      var _addStJudeVariantToCart: Boolean? = null
      // Index 0 from selectName reads the flag, and any other index ends the loop. A missing key
      // therefore leaves addStJudeVariantToCart null, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addStJudeVariantToCart = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddStJudeVariantToCartMutation.Data(
        addStJudeVariantToCart = _addStJudeVariantToCart
      )
    }

    /**
     * The key is written on every call, with JSON null when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddStJudeVariantToCartMutation.Data) {
      writer.name("addStJudeVariantToCart")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addStJudeVariantToCart)
    }
  }
}
