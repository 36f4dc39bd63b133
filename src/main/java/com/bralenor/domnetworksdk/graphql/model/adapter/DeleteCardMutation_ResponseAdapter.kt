/*
 * Reads and writes the delete card mutation's response, which is a single nullable boolean under
 * "deleteCard". It uses the same selectName loop as the other response adapters, with unlisted
 * keys ending the loop.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.DeleteCardMutation

object DeleteCardMutation_ResponseAdapter {

    public object Data : Adapter<DeleteCardMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "deleteCard"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.Data {
            var _deleteCard: Boolean? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableBooleanAdapter accepts JSON null as well as true and false.
                    0 -> _deleteCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing key and an explicit null both produce deleteCard = null, so callers cannot
            // tell the two apart. No missingField check is made because the field is nullable.
            return DeleteCardMutation.Data(
                deleteCard = _deleteCard
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.Data) {
            writer.name("deleteCard")
            // The key is always written, and a null value is written as JSON null.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteCard)
        }
    }
}
