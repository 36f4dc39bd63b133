/*
 * Reads and writes the result of the mutation that removes conflicting deals from a cart, which is
 * a single nullable Boolean under "removeConflictingDealsFromCart".
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RemoveConflictingDealsFromCartMutation

public object RemoveConflictingDealsFromCartMutation_ResponseAdapter {
  public object Data : Adapter<RemoveConflictingDealsFromCartMutation.Data> {
    /**
     * This string must equal the JSON key exactly. Otherwise selectName never returns 0 for it,
     * and the parsed field always stays null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("removeConflictingDealsFromCart")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveConflictingDealsFromCartMutation.Data {
      var removeConflictingDealsFromCart: Boolean? = null
      // A missing field and a JSON null both yield a Data with null, and a repeated key keeps its
      // last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeConflictingDealsFromCart =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveConflictingDealsFromCartMutation.Data(removeConflictingDealsFromCart =
          removeConflictingDealsFromCart)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveConflictingDealsFromCartMutation.Data,
    ) {
      // The key and value are written without braces, so the caller opens and closes the enclosing
      // object.
      writer.name("removeConflictingDealsFromCart")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeConflictingDealsFromCart)
    }
  }
}
