/*
 * Converts the campus regions response between JSON and Kotlin models. Data reads a nullable list
 * of nullable region objects and passes each element to CampusRegion, which fills four optional
 * fields by their index in RESPONSE_NAMES. No field is mandatory, so missing keys and JSON nulls
 * both become null, and toJson writes all four keys back with nulls as JSON null.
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
import com.bralenor.domnetworksdk.graphql.model.CampusRegionsQuery

public object CampusRegionsQuery_ResponseAdapter {
  public object Data : Adapter<CampusRegionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campusRegions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampusRegionsQuery.Data {
      var _campusRegions: List<CampusRegionsQuery.CampusRegion?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null array gives a null list and null entries stay as null items, while an empty
          // array gives an empty list.
          0 -> _campusRegions =
              CampusRegion.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampusRegionsQuery.Data(
        campusRegions = _campusRegions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampusRegionsQuery.Data,
    ) {
      writer.name("campusRegions")
      CampusRegion.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.campusRegions)
    }
  }

  public object CampusRegion : Adapter<CampusRegionsQuery.CampusRegion> {
    /**
     * This order fixes the indexes matched below; for example, "abbreviation" is index 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "marketCode", "name", "abbreviation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampusRegionsQuery.CampusRegion {
      // id is the only integer field here and is read with NullableIntAdapter, whereas the campus
      // building id is a string.
      var _id: Int? = null
      var _marketCode: String? = null
      var _name: String? = null
      var _abbreviation: String? = null

      // For example, {"name":"North","id":2} is read in its own key order: _name is set at index
      // 2, then _id at index 0, and marketCode and abbreviation stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _marketCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CampusRegionsQuery.CampusRegion(
        id = _id,
        marketCode = _marketCode,
        name = _name,
        abbreviation = _abbreviation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampusRegionsQuery.CampusRegion,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("marketCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.marketCode)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)
    }
  }
}
