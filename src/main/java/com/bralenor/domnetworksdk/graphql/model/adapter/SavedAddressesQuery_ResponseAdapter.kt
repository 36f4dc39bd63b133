/*
 * Turns the JSON data object of the saved-addresses query into SavedAddressesQuery models and
 * writes those models back out as JSON. Data reads "customer" through Customer, which reads the
 * "addresses" array and hands each element to Address. Each fromJson collects fields into local
 * variables in a name-matching loop and builds the model only after the loop ends. Each toJson
 * writes every field name, nulls included. The nested adapters never open or close a JSON object
 * themselves: callers wrap them with obj(), which does that around the call.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SavedAddressesQuery

//
// Adapter for converting json to Kotlin
//
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION", "USELESS_CAST")
object SavedAddressesQuery_ResponseAdapter {
  /**
   * @param [addressType] Type of address
   * @param [streetAddress] Street address
   * @param [zipCode] Zip code of address
   * @param [city] City of address
   * @param [state] State of address
   * @param [suiteApt] Apartment / Suite
   * @param [businessName] Business name
   * @param [roomNumber] Room number
   * @param [unitNumber] Unit number
   * @param [dormBuilding] Dorm building
   * @param [campusId] Campus id
   */
  object Address : Adapter<SavedAddressesQuery.Address> {
    /**
     * Order matters because the index selectName returns is a position in this list. The when
     * branches below map index 0 to addressType through index 14 to storeId, so inserting or
     * reordering a name shifts every mapping.
     */
    val RESPONSE_NAMES: List<String> = listOf("addressType", "streetAddress", "zipCode", "city", "state", "suiteApt", "apartmentName", "hotelName", "businessName", "roomNumber", "unitNumber", "dormBuilding", "campusId", "nickname", "storeId")

    /**
     * Every field is optional, so an empty object {} yields an Address whose fields are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedAddressesQuery.Address {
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
      var storeId: String? = null

      // A key that appears twice overwrites the earlier value, because each branch only reassigns
      // its variable.
      while (true) {
        // Matches the next key against RESPONSE_NAMES. Any result outside 0 to 14 falls to else
        // and ends the loop; the reader returns such a result once no matching key is left in the
        // current object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave the field null, so the model cannot tell the
          // two apart.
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
          14 -> storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"city":"X","zipCode":"1"} gives city "X", zipCode "1" and the other thirteen
      // fields null.
      return SavedAddressesQuery.Address(
        addressType = addressType,
        streetAddress = streetAddress,
        zipCode = zipCode,
        city = city,
        state = state,
        suiteApt = suiteApt,
        apartmentName = apartmentName,
        hotelName = hotelName,
        businessName = businessName,
        roomNumber = roomNumber,
        unitNumber = unitNumber,
        dormBuilding = dormBuilding,
        campusId = campusId,
        nickname = nickname,
        storeId = storeId,
      )
    }

    /**
     * Writes all fifteen names in RESPONSE_NAMES order and writes null values explicitly instead
     * of omitting them, so reading the output back with fromJson gives the same field values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedAddressesQuery.Address) {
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
      writer.name("storeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    }
  }

  /**
   * @param [addresses] Customer's addresses
   */
  object Customer : Adapter<SavedAddressesQuery.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("addresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedAddressesQuery.Customer {
      var addresses: List<SavedAddressesQuery.Address?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the chain from the outside in. The outer nullable lets the whole value be null,
          // list reads a JSON array, the inner nullable lets each element be null, and obj() opens
          // each element's object before Address reads it. For example, [{"city":"X"}, null] gives
          // a two-item list: an Address with city "X", then a null entry.
          0 -> addresses = SavedAddressesQuery_ResponseAdapter.Address.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SavedAddressesQuery.Customer(
        addresses = addresses
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedAddressesQuery.Customer) {
      writer.name("addresses")
      // Uses the same chain as fromJson, so a null list is written as null and null entries keep
      // their positions in the array.
      SavedAddressesQuery_ResponseAdapter.Address.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
    }
  }

  /**
   * Reads the query's top-level data object; unlike the Customer and Address fields, its single
   * field is required.
   */
  object Data : Adapter<SavedAddressesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedAddressesQuery.Data {
      var customer: SavedAddressesQuery.Customer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customer = SavedAddressesQuery_ResponseAdapter.Customer.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // If the "customer" key never appears, customer is still null here and missingField raises
      // an error naming the field instead of returning a Data.
      return SavedAddressesQuery.Data(
        customer = customer ?: missingField(reader, "customer")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedAddressesQuery.Data) {
      // The model's customer is non-null, so it is always written as a nested object.
      writer.name("customer")
      SavedAddressesQuery_ResponseAdapter.Customer.obj().toJson(writer, customScalarAdapters, value.customer)
    }
  }
}
