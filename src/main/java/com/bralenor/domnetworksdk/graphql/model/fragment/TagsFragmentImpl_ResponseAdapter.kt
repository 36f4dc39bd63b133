/*
 * Maps the TagsFragment JSON object to and from its data class. fromJson collects the optional
 * "text" and "style" keys by their index in RESPONSE_NAMES, and toJson writes them back in that
 * same order.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TagsFragmentImpl_ResponseAdapter {
    object TagsFragment: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment {
            var _text: String? = null
            var _style: String? = null
            // Keys may come in either order, and a missing key leaves its value null. No
            // missingField check applies, so an empty object builds a TagsFragment with both
            // fields null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment(
                text = _text,
                style = _style
            )
        }

        /**
         * Writes both keys every time, using JSON null for a null value. The enclosing object must
         * already be open on the writer.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment
        ) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("style")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
        }

        /**
         * Index 0 is "text" and index 1 is "style"; the when branches in fromJson depend on this
         * order.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "text",
            "style"
        )
    }
}
