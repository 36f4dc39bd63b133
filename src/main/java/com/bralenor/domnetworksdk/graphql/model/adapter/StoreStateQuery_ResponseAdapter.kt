/*
 * Reads and writes the JSON response of StoreStateQuery. Data handles the top-level object and
 * passes its "store" value to Store, which holds one nullable "isOpen" flag. Each fromJson loop
 * calls selectName, fills a local for the matching branch, and returns the built object on any
 * other result. toJson writes every field name in list order, including nulls.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreStateQuery

object StoreStateQuery_ResponseAdapter {

  object Data : Adapter<StoreStateQuery.Data> {
    /**
     * The position of each name in this list is the number matched in the when below, so the list
     * and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "store"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreStateQuery.Data {
      var store: StoreStateQuery.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() frames the nested JSON object around Store's own reading, and nullable() turns a
          // JSON null into a null store. If the key never appears, the initial null stands.
          0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return StoreStateQuery.Data(
              store = store
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreStateQuery.Data) {
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreStateQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isOpen"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreStateQuery.Store {
      var isOpen: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent isOpen key both leave isOpen null, so callers cannot tell
          // the two apart.
          0 -> isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> return StoreStateQuery.Store(
              isOpen = isOpen
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreStateQuery.Store) {
      writer.name("isOpen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
    }
  }
}
