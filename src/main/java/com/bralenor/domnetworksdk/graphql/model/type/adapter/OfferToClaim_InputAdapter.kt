/*
 * Writes an OfferToClaim as the fields of a GraphQL input object, emitting each field's name and
 * nullable string value only when that field holds Optional.Present. Reading is refused, because
 * fromJson always throws.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.OfferToClaim

object OfferToClaim_InputAdapter : Adapter<OfferToClaim> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferToClaim {
        // Decoding this input type from a response fails at once instead of building a partial
        // object.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * The enclosing JSON object must already be open on the writer; this method adds only names
     * and values, in the fixed order programName, offerIdToClaim, storeOrderGuid.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferToClaim) {
        // A field not holding Optional.Present, such as the default, writes no key at all.
        if (value.programName is Optional.Present) {
            writer.name("programName")
            // present() lets NullableStringAdapter take the Optional.Present itself, so
            // Present(null) writes "programName": null, while Absent writes no key.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.programName)
        }
        if (value.offerIdToClaim is Optional.Present) {
            writer.name("offerIdToClaim")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerIdToClaim)
        }
        if (value.storeOrderGuid is Optional.Present) {
            writer.name("storeOrderGuid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeOrderGuid)
        }
    }
}
