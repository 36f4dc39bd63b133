/*
 * Converts the data object of the remove-product-from-cart mutation to and from
 * RemoveProductFromCartMutation.Data. The object carries a single nullable boolean under the
 * removeProductFromCart key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RemoveProductFromCartMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RemoveProductFromCartMutation_ResponseAdapter {
  object Data : Adapter<RemoveProductFromCartMutation.Data> {
    /**
     * The position of a name in this list is the number selectName returns, so
     * removeProductFromCart maps to branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("removeProductFromCart")

    /**
     * fromJson never calls beginObject or endObject, so the reader must already be inside the
     * object when it is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveProductFromCartMutation.Data {
      var removeProductFromCart: Boolean? = null

      while (true) {
        // Any result other than 0 ends the loop, after which the collected value is returned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeProductFromCart = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, removeProductFromCart stays null, the same result as an
      // explicit JSON null.
      return RemoveProductFromCartMutation.Data(
        removeProductFromCart = removeProductFromCart
      )
    }

    /**
     * Only the name and value are written; the surrounding braces are left to whoever wraps this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveProductFromCartMutation.Data) {
      writer.name("removeProductFromCart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeProductFromCart)
    }
  }
}
