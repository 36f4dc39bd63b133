/*
 * Converts the TipDataV2Query response between JSON and its Kotlin model, in both directions. Data
 * reads the one top-level field and hands that object to TipDataV2. TipDataV2 picks out
 * __typename, then has TipDataFragmentImpl_ResponseAdapter read the same object a second time for
 * the fragment's fields. Writing follows the same path and puts the typename and the fragment
 * fields into a single JSON object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.TipDataV2Query
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragmentImpl_ResponseAdapter

object TipDataV2Query_ResponseAdapter {
    /**
     * Reads and writes the root data object. A missing or null tipDataV2 entry leaves the field
     * null instead of failing.
     */
    object Data : Adapter<TipDataV2Query.Data> {
        val RESPONSE_NAMES = listOf("tipDataV2")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TipDataV2Query.Data {
            var _tipDataV2: TipDataV2Query.TipDataV2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so TipDataV2 can rewind it, and
                    // nullable() maps a JSON null to a null field.
                    0 -> _tipDataV2 = TipDataV2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return TipDataV2Query.Data(
                    tipDataV2 = _tipDataV2
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TipDataV2Query.Data) {
            writer.name("tipDataV2")
            TipDataV2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tipDataV2)
        }
    }

    /**
     * Handles the tipDataV2 object. Its only own field is __typename, and its other fields are
     * left to the fragment adapter.
     */
    object TipDataV2 : Adapter<TipDataV2Query.TipDataV2> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TipDataV2Query.TipDataV2 {
            var __typename: String? = null
            // Keys other than __typename are not read here. The loop stops once selectName finds
            // no further listed name.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // the fragment reads its fields from the same object again
            reader.rewind()
            // Reads the rewound object, which relies on the buffering set up by obj(true) in Data.
            // Without that buffering the fields could not be replayed.
            val tipDataFragment = TipDataFragmentImpl_ResponseAdapter.TipDataFragment.fromJson(reader, customScalarAdapters)

            // The fragment is parsed before this check, so a missing __typename is reported only
            // after the whole object has been read.
            if (__typename == null) {
                // reports the missing field; does not return
                missingField(reader, "__typename")
                throw NullPointerException()
            }
            return TipDataV2Query.TipDataV2(
                    __typename = __typename,
                    tipDataFragment = tipDataFragment
            )
        }

        /**
         * Writes __typename and the fragment's fields as siblings in one object. The enclosing obj
         * wrapper opens and closes that object, which is why no beginObject call appears here.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TipDataV2Query.TipDataV2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TipDataFragmentImpl_ResponseAdapter.TipDataFragment.toJson(writer, customScalarAdapters, value.tipDataFragment)
        }
    }
}
