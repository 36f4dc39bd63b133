/*
 * Converts the response of the campus building delivery info query between JSON and model objects.
 * Data handles the top-level object and hands its single campusBuildingDeliveryInfo value to the
 * nested CampusBuildingDeliveryInfo adapter, wrapped by obj() so that object braces surround the
 * nested fields. The nested adapter reads and writes nine fields, each as a nullable string, so a
 * missing or null field becomes null in the model. Reading accepts the fields in any order, while
 * writing emits them in one fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampusBuildingDeliveryInfoQuery

object CampusBuildingDeliveryInfoQuery_ResponseAdapter {
  object CampusBuildingDeliveryInfo : Adapter<CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo> {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list without renumbering those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("buildingId", "siteId", "city", "region", "streetAddress", "postalCode", "deliveryStoreId", "latitude", "longitude")

    /**
     * Every field starts as null and is filled when its name appears, so a field absent from the
     * JSON stays null and a name seen twice keeps its last value. For example, input holding only
     * city and latitude gives a model whose other seven fields are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo {
      var _buildingId: String? = null
      var _siteId: String? = null
      var _city: String? = null
      var _region: String? = null
      var _streetAddress: String? = null
      var _postalCode: String? = null
      var _deliveryStoreId: String? = null
      var _latitude: String? = null
      var _longitude: String? = null
      while (true) {
        // selectName gives the position of the next name in RESPONSE_NAMES; any result other than
        // 0 to 8 ends the loop, and the model is built from whatever was read up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _buildingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _siteId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _deliveryStoreId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo(
        buildingId = _buildingId,
        siteId = _siteId,
        city = _city,
        region = _region,
        streetAddress = _streetAddress,
        postalCode = _postalCode,
        deliveryStoreId = _deliveryStoreId,
        latitude = _latitude,
        longitude = _longitude
      )
    }

    /**
     * Writes only name/value pairs without opening or closing an object, so the caller must supply
     * the braces, as the obj() wrapper in Data does. Null fields are written as JSON null rather
     * than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo) {
      writer.name("buildingId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buildingId)
      writer.name("siteId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("deliveryStoreId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryStoreId)
      writer.name("latitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  object Data : Adapter<CampusBuildingDeliveryInfoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("campusBuildingDeliveryInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampusBuildingDeliveryInfoQuery.Data {
      var _campusBuildingDeliveryInfo: CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo? = null
      // The loop continues only while the next name is campusBuildingDeliveryInfo; if that key is
      // absent the field stays null, and if it repeats, the last value read wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        val adapter = CampusBuildingDeliveryInfo.obj()
        // A JSON null is skipped and read as a missing object
        _campusBuildingDeliveryInfo = if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
          null
        } else {
          adapter.fromJson(reader, customScalarAdapters)
        }
      }
      return CampusBuildingDeliveryInfoQuery.Data(
        campusBuildingDeliveryInfo = _campusBuildingDeliveryInfo
      )
    }

    /**
     * A null value still writes the field name followed by JSON null, and the early return keeps
     * the object adapter from being called with null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CampusBuildingDeliveryInfoQuery.Data) {
      writer.name("campusBuildingDeliveryInfo")
      val adapter = CampusBuildingDeliveryInfo.obj()
      val campusBuildingDeliveryInfo = value.campusBuildingDeliveryInfo
      if (campusBuildingDeliveryInfo == null) {
        writer.nullValue()
        return
      }
      adapter.toJson(writer, customScalarAdapters, campusBuildingDeliveryInfo)
    }
  }
}
