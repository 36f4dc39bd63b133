/*
 * Serializes a LocationInput address into GraphQL variables JSON. addressType, streetAddress,
 * zipCode, city and state are written on every call as non-null strings, while the eight detail
 * fields from suiteApt to campusId are each written only when their Optional is Present. The
 * writer must already be inside an object, because toJson emits name/value pairs without opening
 * or closing one. Reading is not supported, and fromJson throws at once.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput

object LocationInput_InputAdapter : Adapter<LocationInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocationInput {
        // Only the client builds this type, so there is never response JSON to read it from.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationInput,
    ) {
        // Required fields go through StringAdapter, which writes the string as is, and their
        // non-null Kotlin types leave no null case to handle.
        writer.name("addressType")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressType)
        writer.name("streetAddress")
        StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
        writer.name("zipCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
        // Each optional block follows the same rule: Absent omits the key, Present(null) writes an
        // explicit null, and Present("4B") writes "suiteApt": "4B". For example, an address with
        // only suiteApt set among the optional fields produces six keys: the five required ones
        // plus suiteApt.
        if (value.suiteApt is Optional.Present) {
            writer.name("suiteApt")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.suiteApt)
        }
        if (value.apartmentName is Optional.Present) {
            writer.name("apartmentName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.apartmentName)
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
        if (value.campusId is Optional.Present) {
            writer.name("campusId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.campusId)
        }
    }
}
