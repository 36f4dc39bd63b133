/*
 * Converts the store profile query's JSON response to and from typed objects. Data reads the
 * single "store" field and hands that nested object to Store. Store reads "__typename", then
 * rewinds the reader so the fragment adapter parses the same object a second time. When writing,
 * Store emits "__typename" and then lets the fragment adapter add its own fields to that same
 * object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreProfileQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragmentImpl_ResponseAdapter

object StoreProfileQuery_ResponseAdapter {

  object Data : Adapter<StoreProfileQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("store")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StoreProfileQuery.Data {
      var store: StoreProfileQuery.Store? = null
      while (true) {
        // The loop keeps reading while selectName returns 0, the index of "store"; if the field
        // never appears, store stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets Store.fromJson call rewind;
          // nullable() maps a JSON null to a null store.
          0 -> store = Store.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StoreProfileQuery.Data(
        store = store
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreProfileQuery.Data
    ) {
      writer.name("store")
      Store.obj(true).nullable().toJson(writer, customScalarAdapters, value.store)
    }
  }

  object Store : Adapter<StoreProfileQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): StoreProfileQuery.Store {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      val storeFragment = StoreFragmentImpl_ResponseAdapter.StoreFragment.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment read, so a response without "__typename" is rejected
      // only once the fragment has already been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return StoreProfileQuery.Store(
        __typename = __typename,
      storeFragment = storeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StoreProfileQuery.Store
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name is written before this call, so the fragment's fields go into the same JSON
      // object as "__typename".
      StoreFragmentImpl_ResponseAdapter.StoreFragment.toJson(writer, customScalarAdapters, value.storeFragment)
    }
  }
}
