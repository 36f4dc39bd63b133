/*
 * Converts the campus buildings response between JSON and Kotlin models. Data reads one field, a
 * nullable list whose elements are each a nullable building object, and sends every element to
 * CampusBuilding through the obj(), nullable() and list() wrappers. CampusBuilding maps seventeen
 * keys to seventeen nullable fields by index, so no building key is mandatory and a partial object
 * still decodes. toJson mirrors this by writing every key in list order, with nulls written as
 * JSON null.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery

public object CampusBuildingsQuery_ResponseAdapter {
  public object Data : Adapter<CampusBuildingsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campusBuildings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampusBuildingsQuery.Data {
      // The outer ? covers the whole list and the inner ? covers each element, matching the two
      // nullable() calls in the chain below.
      var _campusBuildings: List<CampusBuildingsQuery.CampusBuilding?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out. The outer nullable() accepts a null array, list()
          // walks a JSON array, and each element goes through nullable() and then obj() to
          // CampusBuilding. For example, [{"id":"7"}, null] gives a two-element list whose second
          // entry is null.
          0 -> _campusBuildings =
              CampusBuilding.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing campusBuildings key gives null here, not an empty list.
      return CampusBuildingsQuery.Data(
        campusBuildings = _campusBuildings
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampusBuildingsQuery.Data,
    ) {
      // Uses the same wrapper chain as fromJson, so a null list is written as null and null
      // elements are written as nulls inside the array.
      writer.name("campusBuildings")
      CampusBuilding.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.campusBuildings)
    }
  }

  public object CampusBuilding : Adapter<CampusBuildingsQuery.CampusBuilding> {
    /**
     * Indexes 0 to 16 follow this order and must stay matched to the when branches; for example,
     * "validCoordinates" is position 9 and fills _validCoordinates.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "buildingId", "siteId", "siteName",
        "siteType", "name", "room", "latitude", "longitude", "validCoordinates", "streetNumber",
        "streetName", "city", "region", "postalCode", "storeId", "instructions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampusBuildingsQuery.CampusBuilding {
      var _id: String? = null
      var _buildingId: String? = null
      var _siteId: String? = null
      var _siteName: String? = null
      var _siteType: String? = null
      var _name: String? = null
      // room and validCoordinates are the only booleans, while latitude and longitude are read as
      // strings, not numbers.
      var _room: Boolean? = null
      var _latitude: String? = null
      var _longitude: String? = null
      var _validCoordinates: Boolean? = null
      var _streetNumber: String? = null
      var _streetName: String? = null
      var _city: String? = null
      var _region: String? = null
      var _postalCode: String? = null
      var _storeId: String? = null
      var _instructions: String? = null

      // Each known key is read with a nullable adapter, so a JSON null and a missing key both
      // leave the variable null. A building {"name":"Hall"} gives a model with name set and the
      // other sixteen fields null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _buildingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _siteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _siteName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _siteType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _room = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _validCoordinates = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          10 -> _streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _streetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _instructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks here, because every constructor argument may be null.
      return CampusBuildingsQuery.CampusBuilding(
        id = _id,
        buildingId = _buildingId,
        siteId = _siteId,
        siteName = _siteName,
        siteType = _siteType,
        name = _name,
        room = _room,
        latitude = _latitude,
        longitude = _longitude,
        validCoordinates = _validCoordinates,
        streetNumber = _streetNumber,
        streetName = _streetName,
        city = _city,
        region = _region,
        postalCode = _postalCode,
        storeId = _storeId,
        instructions = _instructions
      )
    }

    /**
     * Writes all seventeen keys even when their values are null, so the set of output keys does
     * not depend on what was read.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampusBuildingsQuery.CampusBuilding,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("buildingId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buildingId)

      writer.name("siteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteId)

      writer.name("siteName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteName)

      writer.name("siteType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteType)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("room")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.room)

      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)

      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)

      writer.name("validCoordinates")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.validCoordinates)

      writer.name("streetNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)

      writer.name("streetName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("storeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)

      writer.name("instructions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instructions)
    }
  }
}
