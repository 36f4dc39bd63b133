/*
 * Maps the GraphQL Intent enum to and from JSON strings: it reads a string and resolves it with
 * safeValueOf, and it writes rawValue back out.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.Intent

object Intent_ResponseAdapter : Adapter<Intent> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Intent {
        // A null from nextString() stops at the !! with a NullPointerException rather than
        // reaching safeValueOf.
        return Intent.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Intent,
    ) {
        writer.value(value.rawValue)
    }
}
