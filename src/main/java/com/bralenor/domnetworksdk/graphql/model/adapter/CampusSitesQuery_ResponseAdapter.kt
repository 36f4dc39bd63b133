/*
 * Converts the campusSites query response between JSON and CampusSitesQuery objects. Data reads
 * and writes the top-level campusSites key and passes every list entry to CampusSite, which maps
 * five scalar fields. Every field at both levels is nullable, so a missing key never fails
 * parsing; the field just stays null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery

@Suppress("NAME_SHADOWING")
object CampusSitesQuery_ResponseAdapter {
  object CampusSite : Adapter<CampusSitesQuery.CampusSite> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below map
     * that position back to a field, so reordering the list without renumbering the branches would
     * swap values.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "regionId", "name", "commonName", "locationType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusSitesQuery.CampusSite {
      var id: Int? = null
      var regionId: Int? = null
      var name: String? = null
      var commonName: String? = null
      var locationType: String? = null

      // Loops until selectName returns something other than 0–4, which ends the object; a key seen
      // twice keeps its last value, and any key never seen stays null in the result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> regionId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commonName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> locationType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CampusSitesQuery.CampusSite(
        id = id,
        regionId = regionId,
        name = name,
        commonName = commonName,
        locationType = locationType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CampusSitesQuery.CampusSite
    ) {
      // Every field is written even when null, so the output always has all five keys in this
      // order, whatever order they were read in.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("regionId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.regionId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("commonName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commonName)
      writer.name("locationType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationType)
    }
  }

  object Data : Adapter<CampusSitesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("campusSites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusSitesQuery.Data {
      var campusSites: List<CampusSitesQuery.CampusSite?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each entry is a CampusSite object that
          // may be null, inside a list that may itself be null, so [null, {...}] yields a
          // two-element list whose first entry is null.
          0 -> campusSites = CampusSite.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CampusSitesQuery.Data(
        campusSites = campusSites
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CampusSitesQuery.Data
    ) {
      writer.name("campusSites")
      CampusSite.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.campusSites)
    }
  }
}
