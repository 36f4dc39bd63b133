/*
 * Converts the response of the create-cart-based-on-store-change mutation between JSON and Kotlin
 * objects. Data wraps a nullable createCartBasedOnStoreChange object through
 * obj(false).nullable(), so the object's braces and a possible JSON null are handled outside the
 * inner adapter. The inner adapter reads an id and two nullable flags by their position in
 * RESPONSE_NAMES. Of these, id is the only required field, and parsing fails if it is never found.
 * toJson writes the same three keys back in the same order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CreateCartBasedOnStoreChangeMutation

object CreateCartBasedOnStoreChangeMutation_ResponseAdapter {
  object Data : Adapter<CreateCartBasedOnStoreChangeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createCartBasedOnStoreChange"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCartBasedOnStoreChangeMutation.Data {
      var _createCartBasedOnStoreChange:
          CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createCartBasedOnStoreChange =
              CreateCartBasedOnStoreChange.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateCartBasedOnStoreChangeMutation.Data(
        _createCartBasedOnStoreChange
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCartBasedOnStoreChangeMutation.Data,
    ) {
      writer.name("createCartBasedOnStoreChange")
      CreateCartBasedOnStoreChange.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.createCartBasedOnStoreChange)
    }
  }

  object CreateCartBasedOnStoreChange : Adapter<CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange> {
    /**
     * Positions 0, 1 and 2 map to id, isMissingProducts and isMissingDeals in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isMissingProducts",
      "isMissingDeals"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange {
      var _id: String? = null
      var _isMissingProducts: Boolean? = null
      var _isMissingDeals: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is for a non-null string, so _id is typed String? only until the check
          // after the loop.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isMissingProducts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isMissingDeals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // "id" is a required field
      if (_id == null) {
        // Reached only when no "id" key was read, for example with a response of
        // {"isMissingProducts": true}.
        missingField(reader, "id")
        throw NullPointerException()
      }
      // After the check, _id is smart-cast to String, which the model's first parameter needs.
      return CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange(_id,
          _isMissingProducts, _isMissingDeals)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCartBasedOnStoreChangeMutation.CreateCartBasedOnStoreChange,
    ) {
      writer.name("id")
      // value.id is non-null here, so StringAdapter writes it as a plain string.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isMissingProducts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingProducts)
      writer.name("isMissingDeals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingDeals)
    }
  }
}
