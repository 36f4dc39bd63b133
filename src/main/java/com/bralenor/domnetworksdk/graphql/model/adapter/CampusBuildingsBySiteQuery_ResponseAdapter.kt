/*
 * Converts the response of the campus buildings by site query between JSON and model objects. Data
 * reads or writes one field, campusBuildingsBySite, as a list whose entries may each be null, and
 * passes each non-null entry to the CampusBuildingsBySite adapter inside object braces added by
 * obj(). Each entry carries an id and a name, both nullable strings. A null list and a null entry
 * stay distinct: the first makes the whole field null, the second leaves a null slot in the list.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsBySiteQuery

object CampusBuildingsBySiteQuery_ResponseAdapter {
  object CampusBuildingsBySite : Adapter<CampusBuildingsBySiteQuery.CampusBuildingsBySite> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    /**
     * Reads id and name in whatever order they appear; a missing field stays null, a repeated one
     * keeps its last value, and any selectName result other than 0 or 1 stops the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusBuildingsBySiteQuery.CampusBuildingsBySite {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CampusBuildingsBySiteQuery.CampusBuildingsBySite(
        id = _id,
        name = _name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CampusBuildingsBySiteQuery.CampusBuildingsBySite) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data : Adapter<CampusBuildingsBySiteQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("campusBuildingsBySite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusBuildingsBySiteQuery.Data {
      var _campusBuildingsBySite: List<CampusBuildingsBySiteQuery.CampusBuildingsBySite?>? = null
      // Only the campusBuildingsBySite key keeps the loop going; an absent key leaves the field
      // null, and a repeated key keeps the last list read.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // List of nullable buildings; a JSON null list is skipped
        val adapter = CampusBuildingsBySite.obj().nullable().list()
        _campusBuildingsBySite = if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
          null
        } else {
          adapter.fromJson(reader, customScalarAdapters)
        }
      }
      return CampusBuildingsBySiteQuery.Data(
        campusBuildingsBySite = _campusBuildingsBySite
      )
    }

    /**
     * A null list writes the name, then JSON null, and returns before the list adapter is used. An
     * empty list does go through the adapter and is written as an empty array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CampusBuildingsBySiteQuery.Data) {
      writer.name("campusBuildingsBySite")
      val adapter = CampusBuildingsBySite.obj().nullable().list()
      val campusBuildingsBySite = value.campusBuildingsBySite
      if (campusBuildingsBySite == null) {
        writer.nullValue()
        return
      }
      adapter.toJson(writer, customScalarAdapters, campusBuildingsBySite)
    }
  }
}
