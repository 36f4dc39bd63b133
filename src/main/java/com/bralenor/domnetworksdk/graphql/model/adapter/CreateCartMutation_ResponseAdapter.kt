/*
 * Converts the create-cart mutation's JSON response to and from CreateCartMutation.Data and its
 * nested CreateCart. Data reads the one top-level field and passes the nested object to the
 * CreateCart adapter through obj(false).nullable(). As a result, a null or absent cart gives Data
 * with createCart = null rather than an error. CreateCart reads its three fields by name, and
 * missingField throws only when id was never set. Both toJson methods write the fields back in the
 * order of their RESPONSE_NAMES lists.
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
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation

object CreateCartMutation_ResponseAdapter {
  object Data : Adapter<CreateCartMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so it must stay aligned with
     * the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "createCart"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCartMutation.Data {
      var createCart: CreateCartMutation.CreateCart? = null
      while (true) {
        // Any result outside the listed indices ends the loop, and a repeated name simply
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createCart = CreateCart.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateCartMutation.Data(
        createCart = createCart
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCartMutation.Data
    ) {
      writer.name("createCart")
      CreateCart.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.createCart)
    }
  }

  object CreateCart : Adapter<CreateCartMutation.CreateCart> {
    /**
     * Indices 0, 1 and 2 map to the when branches below, so reordering this list without
     * renumbering them would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isMissingProducts",
      "isMissingDeals"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCartMutation.CreateCart {
      var id: String? = null
      var isMissingProducts: Boolean? = null
      var isMissingDeals: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isMissingProducts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isMissingDeals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isMissingProducts and isMissingDeals stay null when absent, while a missing id makes
      // missingField throw.
      return CreateCartMutation.CreateCart(
        id = id ?: missingField(reader,"id"),
        isMissingProducts = isMissingProducts,
        isMissingDeals = isMissingDeals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCartMutation.CreateCart
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isMissingProducts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingProducts)
      writer.name("isMissingDeals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMissingDeals)
    }
  }
}
