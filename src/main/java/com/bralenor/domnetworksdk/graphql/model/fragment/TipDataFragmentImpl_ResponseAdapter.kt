/*
 * Converts the tip fragment between JSON and TipDataFragment. fromJson reads the keys listed in
 * RESPONSE_NAMES, in any order, into local slots and then builds the object. toJson writes the
 * four fields back in a fixed order. Neither method opens or closes the JSON object, so the caller
 * must place the reader or writer inside it.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object TipDataFragmentImpl_ResponseAdapter {

    object TipDataFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment {
            // Slots start as null so that, after the loop, a field that never appeared can be told
            // apart from one that was read; a repeated key overwrites the earlier value.
            var threshold: Int? = null
            var percentages: List<Int>? = null
            var amount: List<Int>? = null
            var maxPercentage: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> threshold = reader.nextInt()
                    1 -> percentages =
                        IntAdapter.list().fromJson(reader, customScalarAdapters)
                    2 -> amount =
                        IntAdapter.list().fromJson(reader, customScalarAdapters)
                    3 -> maxPercentage = reader.nextInt()
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment(
                threshold = threshold ?: missingField(reader, "threshold"),
                percentages = percentages ?: missingField(reader, "percentages"),
                amount = amount ?: missingField(reader, "amount"),
                maxPercentage = maxPercentage ?: missingField(reader, "maxPercentage")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment) {
            writer.name("threshold")
            IntAdapter.toJson(writer, customScalarAdapters, value.threshold)
            writer.name("percentages")
            IntAdapter.list().toJson(writer, customScalarAdapters, value.percentages)
            writer.name("amount")
            IntAdapter.list().toJson(writer, customScalarAdapters, value.amount)
            writer.name("maxPercentage")
            IntAdapter.toJson(writer, customScalarAdapters, value.maxPercentage)
        }

        /**
         * Each position here is the index that selectName returns and the when branches in
         * fromJson match on, for example index 2 is amount, so reordering this list alone would
         * assign values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf("threshold", "percentages", "amount", "maxPercentage")
    }
}
