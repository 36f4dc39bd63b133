/*
 * Serializes a customer address input as name/value pairs into a JSON object opened by the caller.
 * addressType is the only field written unconditionally, converted by AddressType_ResponseAdapter.
 * The address lines, location identifiers and isDefault flag are each written only when their
 * Optional is Present. Because each check is independent, a value with only addressType set
 * produces a single key, and a Present(null) field produces its key with a JSON null.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.CustomerAddressInput

/**
 * Writes [CustomerAddressInput] as JSON; optional fields are written only when present.
 */
object  CustomerAddressInput_InputAdapter : Adapter<CustomerAddressInput> {
   /**
    * Reading this type from JSON is not supported; the call throws IllegalStateException whatever
    * the reader holds.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAddressInput {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerAddressInput,
   ) {
      // Written first and without a presence check because addressType is a plain, non-Optional
      // property of the input.
      writer.name("addressType")
      AddressType_ResponseAdapter.toJson(writer, customScalarAdapters, value.addressType)
      // Each Optional block follows one pattern: test for Present, write the key, then let
      // present() unwrap the Optional so NullableStringAdapter writes the string or null. The key
      // is written inside the test, so an Absent field leaves no trace in the JSON.
      if (value.streetAddress is Optional.Present) {
         writer.name("streetAddress")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.streetAddress)
      }
      if (value.zipCode is Optional.Present) {
         writer.name("zipCode")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.zipCode)
      }
      if (value.city is Optional.Present) {
         writer.name("city")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
      }
      if (value.state is Optional.Present) {
         writer.name("state")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
      }
      if (value.suiteApt is Optional.Present) {
         writer.name("suiteApt")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suiteApt)
      }
      if (value.nickname is Optional.Present) {
         writer.name("nickname")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nickname)
      }
      if (value.businessName is Optional.Present) {
         writer.name("businessName")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.businessName)
      }
      if (value.hotelName is Optional.Present) {
         writer.name("hotelName")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.hotelName)
      }
      if (value.roomNumber is Optional.Present) {
         writer.name("roomNumber")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.roomNumber)
      }
      if (value.unitNumber is Optional.Present) {
         writer.name("unitNumber")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.unitNumber)
      }
      if (value.dormBuilding is Optional.Present) {
         writer.name("dormBuilding")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.dormBuilding)
      }
      if (value.buildingId is Optional.Present) {
         writer.name("buildingId")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.buildingId)
      }
      if (value.campusId is Optional.Present) {
         writer.name("campusId")
         NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campusId)
      }
      // isDefault is the only Boolean here, so it uses NullableBooleanAdapter: Present(false)
      // writes false and Present(null) writes null.
      if (value.isDefault is Optional.Present) {
         writer.name("isDefault")
         NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDefault)
      }
   }
}
