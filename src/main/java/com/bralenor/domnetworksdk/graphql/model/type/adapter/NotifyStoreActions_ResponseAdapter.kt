/*
 * Translates NotifyStoreActions enum values to and from GraphQL strings, resolving incoming
 * strings with safeValueOf and writing rawValue. Both NotifyStoreInput adapters use it for their
 * alertType field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreActions

object NotifyStoreActions_ResponseAdapter : Adapter<NotifyStoreActions> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotifyStoreActions {
        // The !! turns a null from nextString() into a NullPointerException.
        return NotifyStoreActions.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotifyStoreActions,
    ) {
        writer.value(value.rawValue)
    }
}
