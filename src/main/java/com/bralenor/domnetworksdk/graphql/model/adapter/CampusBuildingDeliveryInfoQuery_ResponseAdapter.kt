package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusBuildingDeliveryInfoQuery
import unnamed.cc6
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.voc
import unnamed.z8
import unnamed.zb6

object CampusBuildingDeliveryInfoQuery_ResponseAdapter {
  object CampusBuildingDeliveryInfo : v8<CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo> {
    /**
     * Field order matters: the branch numbers in fromJson below match positions in this list, so
     * reordering it changes which field receives which value.
     */
    val RESPONSE_NAMES: List<String> = voc.k0(arrayOf("buildingId", "siteId", "city", "region", "streetAddress", "postalCode", "deliveryStoreId", "latitude", "longitude"))

    /**
     * Every field starts as null and stays null if its name never appears, so a partial object
     * still builds. A repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo {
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
        // 0 to 8 select the field at that position in RESPONSE_NAMES. Any other result ends the
        // loop, which is the only way out of it.
        when (reader.a0(RESPONSE_NAMES)) {
          0 -> _buildingId = z8.i.fromJson(reader, customScalarAdapters)
          1 -> _siteId = z8.i.fromJson(reader, customScalarAdapters)
          2 -> _city = z8.i.fromJson(reader, customScalarAdapters)
          3 -> _region = z8.i.fromJson(reader, customScalarAdapters)
          4 -> _streetAddress = z8.i.fromJson(reader, customScalarAdapters)
          5 -> _postalCode = z8.i.fromJson(reader, customScalarAdapters)
          6 -> _deliveryStoreId = z8.i.fromJson(reader, customScalarAdapters)
          // Latitude and longitude are kept as strings, just as they are read, with no numeric
          // parsing or range check here.
          7 -> _latitude = z8.i.fromJson(reader, customScalarAdapters)
          8 -> _longitude = z8.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so an empty object yields an instance with all nine fields null.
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
     * Writes the fields in the same order as RESPONSE_NAMES, null values included.
     */
    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo) {
      writer.i0("buildingId")
      z8.i.toJson(writer, customScalarAdapters, value.buildingId)
      writer.i0("siteId")
      z8.i.toJson(writer, customScalarAdapters, value.siteId)
      writer.i0("city")
      z8.i.toJson(writer, customScalarAdapters, value.city)
      writer.i0("region")
      z8.i.toJson(writer, customScalarAdapters, value.region)
      writer.i0("streetAddress")
      z8.i.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.i0("postalCode")
      z8.i.toJson(writer, customScalarAdapters, value.postalCode)
      writer.i0("deliveryStoreId")
      z8.i.toJson(writer, customScalarAdapters, value.deliveryStoreId)
      writer.i0("latitude")
      z8.i.toJson(writer, customScalarAdapters, value.latitude)
      writer.i0("longitude")
      z8.i.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  object Data : v8<CampusBuildingDeliveryInfoQuery.Data> {
    /**
     * The single name sits at position 0, so the loop in fromJson continues only while that name
     * is matched.
     */
    val RESPONSE_NAMES: List<String> = voc.j0("campusBuildingDeliveryInfo")

    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusBuildingDeliveryInfoQuery.Data {
      var _campusBuildingDeliveryInfo: CampusBuildingDeliveryInfoQuery.CampusBuildingDeliveryInfo? = null
      // If the key is absent the loop never runs and the result stays null. A repeated key keeps
      // the last value.
      while (reader.a0(RESPONSE_NAMES) == 0) {
        // The adapter is rebuilt on each pass; it carries no state between passes.
        val adapter = z8.c(CampusBuildingDeliveryInfo, false)
        // A JSON null is skipped and read as a missing object
        _campusBuildingDeliveryInfo = if (reader.peek() == zb6.NULL) {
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

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusBuildingDeliveryInfoQuery.Data) {
      writer.i0("campusBuildingDeliveryInfo")
      val adapter = z8.c(CampusBuildingDeliveryInfo, false)
      val campusBuildingDeliveryInfo = value.campusBuildingDeliveryInfo
      // A null object is written through the writer's own call and the nested adapter is skipped,
      // which mirrors the null handling in fromJson.
      if (campusBuildingDeliveryInfo == null) {
        writer.e0()
        return
      }
      adapter.toJson(writer, customScalarAdapters, campusBuildingDeliveryInfo)
    }
  }
}
