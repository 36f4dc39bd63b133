/*
 * Writes a NotifyStoreInputV2 as four fields that are always present: alertType, storeNumber,
 * actionTracker and platform. It differs from NotifyStoreInput_InputAdapter only in sending
 * actionTracker where that one sends cartId. The caller must open and close the surrounding JSON
 * object, and fromJson throws because input types are never parsed.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInputV2

object NotifyStoreInputV2_InputAdapter : Adapter<NotifyStoreInputV2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotifyStoreInputV2 {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotifyStoreInputV2,
    ) {
        writer.name("alertType")
        // alertType is serialized through NotifyStoreActions_ResponseAdapter, so it goes out as
        // that enum's rawValue string.
        NotifyStoreActions_ResponseAdapter.toJson(writer, customScalarAdapters, value.alertType)
        writer.name("storeNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
        writer.name("actionTracker")
        StringAdapter.toJson(writer, customScalarAdapters, value.actionTracker)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    }
}
