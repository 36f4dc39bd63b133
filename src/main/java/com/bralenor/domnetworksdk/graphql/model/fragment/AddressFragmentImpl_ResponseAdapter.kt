/*
 * Parses and writes the JSON fields of AddressFragment, one nullable string per key. fromJson
 * matches each key against RESPONSE_NAMES, stores the value in the local for that index, and then
 * builds the data class. toJson writes the same fourteen keys in list order. Neither method opens
 * or closes the JSON object, so the caller must already be positioned inside it.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("Annotator")
object AddressFragmentImpl_ResponseAdapter {
  @Suppress("Annotator")
  object AddressFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment> {
    /**
     * Each name's position is the index that the when branches in fromJson test. For example,
     * "city" is at index 3 and lands in city. Reordering this list without renumbering the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addressType",
      "streetAddress",
      "zipCode",
      "city",
      "state",
      "suiteApt",
      "apartmentName",
      "hotelName",
      "businessName",
      "roomNumber",
      "unitNumber",
      "dormBuilding",
      "campusId",
      "nickname",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment {
      // Keys absent from the response leave their local at null, which is the same result as an
      // explicit JSON null.
      var addressType: String? = null
      var streetAddress: String? = null
      var zipCode: String? = null
      var city: String? = null
      var state: String? = null
      var suiteApt: String? = null
      var apartmentName: String? = null
      var hotelName: String? = null
      var businessName: String? = null
      var roomNumber: String? = null
      var unitNumber: String? = null
      var dormBuilding: String? = null
      var campusId: String? = null
      var nickname: String? = null
      // The loop runs until selectName returns a value outside 0..13, which the else branch turns
      // into a break. The object is then built from whatever was collected up to that point.
      while (true) {
        // A key that appears twice overwrites the earlier value, since each branch only reassigns
        // its local.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> suiteApt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> apartmentName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> hotelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> businessName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> roomNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> unitNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> dormBuilding = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> campusId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The values are passed by position, so their order must match the AddressFragment
      // constructor's parameter order.
      return com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment(
        addressType,
        streetAddress,
        zipCode,
        city,
        state,
        suiteApt,
        apartmentName,
        hotelName,
        businessName,
        roomNumber,
        unitNumber,
        dormBuilding,
        campusId,
        nickname)
    }

    /**
     * Writes only the name-value pairs; the caller supplies the beginObject and endObject around
     * them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragment,
    ) {
      // Every key is written even when its value is null, so a value parsed from a response with
      // missing keys is written back with explicit nulls.
      writer.name("addressType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressType)
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("suiteApt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suiteApt)
      writer.name("apartmentName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.apartmentName)
      writer.name("hotelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hotelName)
      writer.name("businessName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessName)
      writer.name("roomNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.roomNumber)
      writer.name("unitNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitNumber)
      writer.name("dormBuilding")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dormBuilding)
      writer.name("campusId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.campusId)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
    }
  }
}
