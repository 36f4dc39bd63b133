/*
 * Converts the component image config fragment between JSON and its Kotlin model through three
 * nested adapters: the fragment adapter reads two strings and passes the "sm" object to the Sm
 * adapter, which passes "lockup" to the Lockup adapter. Each fromJson collects values into local
 * nullable variables and builds the model once selectName returns an index outside its
 * RESPONSE_NAMES list. Each toJson writes the same keys in a fixed order. Nested objects go
 * through obj(false).nullable(), which opens and closes the child object and lets a JSON null
 * become a null model.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ComponentImagesConfigFragmentImpl_ResponseAdapter {

    object ComponentImagesConfigFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment> {
        /**
         * The position of each name is the index selectName returns, so the when branches in
         * fromJson must follow this order; inserting a name shifts every later branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "componentId",
            "componentName",
            "sm"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment {
            // Every field starts as null, so a key absent from the response yields null in the
            // model rather than an error.
            var componentId: String? = null
            var componentName: String? = null
            var sm: com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Sm? = null
            // Keys may arrive in any order because each is matched by name; if a key repeats, the
            // later assignment overwrites the earlier one.
            loop@ while (true) {
                // This adapter reads fields without opening an object, so the reader must already
                // be inside the fragment's JSON object when fromJson is called.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> componentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> componentName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Example: "sm": null gives a null sm, while "sm": {"src": "a"} gives an Sm
                    // with src "a" and its other five fields null.
                    2 -> sm = Sm.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments are passed by position, so their order must match the model constructor's
            // parameter order.
            return com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment(
                componentId, componentName, sm
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
        ) {
            // No beginObject or endObject here; the caller must have opened the enclosing object,
            // as the obj wrappers do for the nested adapters.
            writer.name("componentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.componentId)
            writer.name("componentName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.componentName)
            writer.name("sm")
            // A null sm is written as a JSON null.
            Sm.obj(false).nullable().toJson(writer, customScalarAdapters, value.sm)
        }
    }

    object Lockup : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Lockup> {
        /**
         * Lockup has no height, unlike Sm; index 3 maps to width here.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "src",
            "x",
            "y",
            "width"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Lockup {
            var src: String? = null
            var x: Double? = null
            var y: Double? = null
            var width: Double? = null
            // Each numeric field is read as a nullable Double, so a JSON integer such as 10 is
            // stored as 10.0.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> x = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> y = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> width = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Constructed positionally as src, x, y, width.
            return com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Lockup(
                src, x, y, width
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Lockup
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("x")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.width)
        }
    }

    object Sm : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Sm> {
        /**
         * Index 5, "lockup", is the only nested object; the other five are scalars.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "src",
            "x",
            "y",
            "width",
            "height",
            "lockup"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Sm {
            var src: String? = null
            var x: Double? = null
            var y: Double? = null
            var width: Double? = null
            var height: Double? = null
            // Filled only when a "lockup" key is present and not null.
            var lockup: com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Lockup? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> x = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> y = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> width = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> height = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The Lockup adapter runs inside the wrapper's object boundaries, so a nested
                    // object with extra unknown keys still ends at its closing brace.
                    5 -> lockup = Lockup.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Positional order here is src, x, y, width, height, lockup and must match the Sm
            // constructor.
            return com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Sm(
                src,
                x,
                y,
                width,
                height,
                lockup
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment.Sm
        ) {
            // Keys are written in RESPONSE_NAMES order, so output read back through fromJson
            // reproduces the same Sm.
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("x")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.height)
            writer.name("lockup")
            // Written last, so the nested lockup object closes before the enclosing Sm object
            // does.
            Lockup.obj(false).nullable().toJson(writer, customScalarAdapters, value.lockup)
        }
    }
}
