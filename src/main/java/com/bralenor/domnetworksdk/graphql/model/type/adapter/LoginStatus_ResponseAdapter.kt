/*
 * Converts LoginStatus to and from its GraphQL string: fromJson reads one string and resolves it
 * through safeValueOf, and toJson writes rawValue.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.LoginStatus

object LoginStatus_ResponseAdapter : Adapter<LoginStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LoginStatus {
        // If the reader yields null, the !! throws a NullPointerException before any lookup takes
        // place.
        return LoginStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginStatus,
    ) {
        writer.value(value.rawValue)
    }
}
