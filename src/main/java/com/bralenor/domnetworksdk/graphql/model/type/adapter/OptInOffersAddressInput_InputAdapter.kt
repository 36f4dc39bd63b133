/*
 * Serializes an OptInOffersAddressInput as four required strings, street, city, state and zipCode,
 * always all four and in that order. Unlike LocationInput_InputAdapter it has no optional fields,
 * and it names the street key "street" rather than "streetAddress". fromJson throws because the
 * type is input-only.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.OptInOffersAddressInput

object OptInOffersAddressInput_InputAdapter : Adapter<OptInOffersAddressInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OptInOffersAddressInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptInOffersAddressInput,
    ) {
        // There is no beginObject or endObject here because the caller wraps these pairs in the
        // enclosing object.
        writer.name("street")
        StringAdapter.toJson(writer, customScalarAdapters, value.street)
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("zipCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }
}
