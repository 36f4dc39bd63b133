/*
 * Writes a NotifyStoreInput with alertType, storeNumber, cartId and platform, each required and
 * written unconditionally as name/value pairs inside an object the caller opened. Only
 * serialization is possible, and fromJson throws IllegalStateException.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInput

object NotifyStoreInput_InputAdapter : Adapter<NotifyStoreInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotifyStoreInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotifyStoreInput,
    ) {
        writer.name("alertType")
        // The enum goes out as its rawValue through NotifyStoreActions_ResponseAdapter.
        NotifyStoreActions_ResponseAdapter.toJson(writer, customScalarAdapters, value.alertType)
        writer.name("storeNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.storeNumber)
        // StringAdapter writes the string unchanged, and since none of these fields is Optional,
        // there is no way to omit one.
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    }
}
