/*
 * Converts SideFragment and its nested Nutrition and DisclaimerIcon types to and from JSON. The
 * SideFragment adapter reads each field through a composed adapter and hands nested objects to the
 * Nutrition and DisclaimerIcon objects below. Nutrition reads the same JSON object twice: once for
 * __typename, then again after a rewind through NutritionFragment's adapter. That rewind depends
 * on the enclosing object adapter being buffered. Writing mirrors reading field for field, so the
 * fragment's fields land inside the nutrition object beside __typename.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the SideFragment model and its nested types as JSON.
 */
object SideFragmentImpl_ResponseAdapter {
    object SideFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment> {
        /**
         * Each position is the number matched in fromJson, so reordering or inserting a name
         * without renumbering the when branches puts values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "name",
                "code",
                "quantity",
                "nutrition",
                "disclaimerIcons"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment {
            var name: String? = null
            var code: String? = null
            var quantity: Int? = null
            var nutrition: com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.Nutrition? = null
            var disclaimerIcons: List<com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.DisclaimerIcon?>? = null
            // Keys are handled in whatever order they arrive, and the loop ends on any result that
            // is not a listed index.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nutrition object so that Nutrition.fromJson can rewind
                    // it, and nullable() turns a JSON null into a null Nutrition.
                    3 -> nutrition = Nutrition.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Read the chain from the outside in: it is a nullable list whose items are
                    // nullable DisclaimerIcon objects, so both null and [null, {"id": "a"}] are
                    // accepted.
                    4 -> disclaimerIcons =
                            DisclaimerIcon.obj().nullable().list().nullable()
                                .fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // name, code and quantity are required; if any was never read, missingField is called with the
            // reader and the field name instead of building the object with a null.
            return com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment(
                name = name ?: missingField(reader, "name"),
                code = code ?: missingField(reader, "code"),
                quantity = quantity ?: missingField(reader, "quantity"),
                nutrition = nutrition,
                disclaimerIcons = disclaimerIcons
            )
        }

        /**
         * Every key is written in RESPONSE_NAMES order, including a null nutrition or
         * disclaimerIcons. No object is opened here, so the pairs go into whatever object the
         * writer is currently in.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
        value: com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment,
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("quantity")
            IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name("nutrition")
            // obj wraps Nutrition.toJson in its own object, so those fields nest under the
            // nutrition key.
            Nutrition.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.nutrition)
            writer.name("disclaimerIcons")
            DisclaimerIcon.obj().nullable().list().nullable()
                    .toJson(writer, customScalarAdapters, value.disclaimerIcons)
        }
    }

    /**
     * Splits one JSON object between __typename and NutritionFragment's fields, which share a
     * single level in the JSON.
     */
    object Nutrition : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.Nutrition> {
        val RESPONSE_NAMES: List<String> = listOf(
                "__typename"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.Nutrition {
            var __typename: String? = null
            // Only __typename is taken on this pass; calories is left for the fragment adapter
            // after the rewind.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Read the same object again from the start for the fragment fields
            reader.rewind()
            // Without the rewind, the reader would have no names left and calories would stay
            // null. For example, {"__typename": "Nutrition", "calories": "250"} gives __typename
            // "Nutrition" from the loop above and NutritionFragment(calories = "250") here.
            val nutritionFragment = NutritionFragmentImpl_ResponseAdapter.NutritionFragment.fromJson(reader,
                    customScalarAdapters)

            // The __typename check runs only after both passes have read the object.
            return com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.Nutrition(
                __typename = __typename ?: missingField(reader, "__typename"),
                nutritionFragment = nutritionFragment
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
        value: com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.Nutrition,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before this call, so calories goes straight into the current
            // object next to __typename, matching the flat shape fromJson reads.
            NutritionFragmentImpl_ResponseAdapter.NutritionFragment.toJson(writer, customScalarAdapters, value.nutritionFragment)
        }
    }

    /**
     * Reads one icon object. id is optional, so {} yields DisclaimerIcon(id = null) rather than an
     * error.
     */
    object DisclaimerIcon : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.DisclaimerIcon> {
        val RESPONSE_NAMES: List<String> = listOf(
                "id"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.DisclaimerIcon {
            var id: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.DisclaimerIcon(
                id = id
            )
        }

        /**
         * The id key is always written, so an icon read from {} is written back as {"id": null}.
         */
        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
        value: com.bralenor.domnetworksdk.graphql.model.fragment.SideFragment.DisclaimerIcon,
        ) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
