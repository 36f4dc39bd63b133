/*
 * Reads and writes the JSON response of the intent checks query, whose only field is a list of
 * Checks values decoded element by element by Checks_ResponseAdapter.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.bralenor.domnetworksdk.graphql.model.CheckForIntentQuery
import com.bralenor.domnetworksdk.graphql.model.type.Checks
import com.bralenor.domnetworksdk.graphql.model.type.adapter.Checks_ResponseAdapter

object CheckForIntentQuery_ResponseAdapter {
    object Data : Adapter<CheckForIntentQuery.Data> {
        val RESPONSE_NAMES = listOf("checksForIntent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckForIntentQuery.Data {
            var checksForIntent: List<Checks?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The adapters compose from the inside out: each element may be null, and the
                    // whole list may be null. For example, [null, X] gives a two-element list
                    // whose first entry is null, while a JSON null or a missing key leaves
                    // checksForIntent null.
                    0 -> checksForIntent = Checks_ResponseAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckForIntentQuery.Data(
                    checksForIntent = checksForIntent,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckForIntentQuery.Data) {
            writer.name("checksForIntent")
            // Uses the same adapter chain as fromJson, so a null list is written as JSON null and
            // null elements stay in place.
            Checks_ResponseAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.checksForIntent)
        }
    }
}
