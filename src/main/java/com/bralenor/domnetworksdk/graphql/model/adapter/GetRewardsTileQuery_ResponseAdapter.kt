/*
 * Converts the GetRewardsTileQuery response between JSON and its Kotlin model classes, one
 * singleton adapter per model type. Decoding starts at Data, goes down into GetRewardsTile, then
 * into HeaderImage and ContentImage, and from ContentImage through AllDimensions to the four size
 * adapters, each of which reads its own crop adapter. Every fromJson follows the same pattern: it
 * collects fields into local nullable variables while selectName matches keys, then builds the
 * model and checks required fields only at the end. Every toJson writes its keys in one fixed
 * order. The adapters hold no mutable state, only their lists of response names.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery

/**
 * Nested adapters refer to each other by name, so their order of declaration inside this object
 * has no effect on decoding.
 */
object GetRewardsTileQuery_ResponseAdapter {

    /**
     * Root adapter: decodes the top-level data object, whose only field is the nullable tile.
     */
    object Data : Adapter<GetRewardsTileQuery.Data> {
        /**
         * The position of each name in this list is the number matched by the when branches in
         * fromJson, so reordering the list without renumbering those branches would store values
         * in the wrong variable.
         */
        val RESPONSE_NAMES = listOf("getRewardsTile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsTileQuery.Data {
            // Starts as null, so a response with no getRewardsTile key still decodes, to
            // Data(null).
            var getRewardsTile: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.GetRewardsTile? = null
            // Each pass handles one matched key: selectName returns that key's index in
            // RESPONSE_NAMES, and any other result ends the loop through the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the tile adapter so that the nested JSON object is entered and
                    // left around its field reads, and nullable() turns a literal JSON null into a
                    // Kotlin null before it reaches that adapter.
                    0 -> getRewardsTile = GetRewardsTile.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Data(getRewardsTile)
        }

        /**
         * Writes only the name/value pair, with no beginObject or endObject here, so the caller
         * must already have opened the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsTileQuery.Data) {
            writer.name("getRewardsTile")
            // A null tile is written out as a JSON null through nullable() rather than being left
            // out.
            GetRewardsTile.obj().nullable().toJson(writer, customScalarAdapters, value.getRewardsTile)
        }
    }

    /**
     * Decodes the image-size block that ContentImage requires, and all four of its sizes are
     * mandatory.
     */
    object AllDimensions : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.AllDimensions> {
        val RESPONSE_NAMES = listOf("sm", "md", "lg", "xl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.AllDimensions {
            var sm: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Sm? = null
            var md: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Md? = null
            var lg: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Lg? = null
            var xl: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Xl? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // None of the size branches use nullable(), so each value has to be a JSON
                    // object, and each size has its own crop adapter: Sm uses Crop, Md uses Crop1,
                    // Lg uses Crop2 and Xl uses Crop3.
                    0 -> sm = Sm.obj().fromJson(reader, customScalarAdapters)
                    1 -> md = Md.obj().fromJson(reader, customScalarAdapters)
                    2 -> lg = Lg.obj().fromJson(reader, customScalarAdapters)
                    3 -> xl = Xl.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The arguments are checked from left to right, and the first one that is missing
            // fails through missingField with that key's name. For example, a block with only md
            // and lg fails on "sm", while a block that has sm, md and lg but no xl passes three
            // checks and then fails on "xl".
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.AllDimensions(
                    requireNotNull(sm) { missingField(reader, "sm") },
                    requireNotNull(md) { missingField(reader, "md") },
                    requireNotNull(lg) { missingField(reader, "lg") },
                    requireNotNull(xl) { missingField(reader, "xl") }
            )
        }

        /**
         * Always writes the keys in the order sm, md, lg, xl, whatever order they had in the JSON
         * that was read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.AllDimensions) {
            writer.name("sm")
            Sm.obj().toJson(writer, customScalarAdapters, value.sm)
            writer.name("md")
            Md.obj().toJson(writer, customScalarAdapters, value.md)
            writer.name("lg")
            Lg.obj().toJson(writer, customScalarAdapters, value.lg)
            writer.name("xl")
            Xl.obj().toJson(writer, customScalarAdapters, value.xl)
        }
    }

    /**
     * Decodes the four required integers of a crop rectangle, and only Sm reads through this
     * adapter.
     */
    object Crop : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop> {
        val RESPONSE_NAMES = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop {
            // The variables are nullable Ints so that a key that never appeared stays distinct
            // from a real value of 0, which is accepted.
            var x: Int? = null
            var y: Int? = null
            var width: Int? = null
            var height: Int? = null
            // If a key appears twice, the later value overwrites the earlier one. For example,
            // reading "x":1 and then "x":5 leaves x at 5.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is the non-nullable integer adapter, in contrast to the
                    // NullableIntAdapter that GetRewardsTile uses for type.
                    0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Worked case: {"x":10,"y":20,"width":300,"height":150} gives Crop(10, 20, 300, 150),
            // and the same object without "height" passes the first three checks and then fails
            // naming "height".
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop(
                    requireNotNull(x) { missingField(reader, "x") },
                    requireNotNull(y) { missingField(reader, "y") },
                    requireNotNull(width) { missingField(reader, "width") },
                    requireNotNull(height) { missingField(reader, "height") }
            )
        }

        /**
         * Writes x, y, width and height in that fixed order, all as plain integers.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Has the same four required integers as Crop but produces Crop1, the type that Md holds, so
     * any change to the crop fields has to be made in all four crop adapters.
     */
    object Crop1 : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop1> {
        val RESPONSE_NAMES = listOf("x", "y", "width", "height")

        /**
         * Reads in the same way as Crop.fromJson: a duplicate key keeps its last value, and a
         * missing key fails during construction.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop1 {
            var x: Int? = null
            var y: Int? = null
            var width: Int? = null
            var height: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop1(
                    requireNotNull(x) { missingField(reader, "x") },
                    requireNotNull(y) { missingField(reader, "y") },
                    requireNotNull(width) { missingField(reader, "width") },
                    requireNotNull(height) { missingField(reader, "height") }
            )
        }

        /**
         * Writes in the same key order as Crop.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop1) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Has the same shape as Crop and produces Crop2, which only Lg reads.
     */
    object Crop2 : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop2> {
        val RESPONSE_NAMES = listOf("x", "y", "width", "height")

        /**
         * Uses the same read loop and required-field checks as the other crop adapters.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop2 {
            var x: Int? = null
            var y: Int? = null
            var width: Int? = null
            var height: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop2(
                    requireNotNull(x) { missingField(reader, "x") },
                    requireNotNull(y) { missingField(reader, "y") },
                    requireNotNull(width) { missingField(reader, "width") },
                    requireNotNull(height) { missingField(reader, "height") }
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop2) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Has the same shape as Crop and produces Crop3, which only Xl reads.
     */
    object Crop3 : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop3> {
        val RESPONSE_NAMES = listOf("x", "y", "width", "height")

        /**
         * Uses the same read loop and required-field checks as the other crop adapters.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop3 {
            var x: Int? = null
            var y: Int? = null
            var width: Int? = null
            var height: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> x = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> y = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop3(
                    requireNotNull(x) { missingField(reader, "x") },
                    requireNotNull(y) { missingField(reader, "y") },
                    requireNotNull(width) { missingField(reader, "width") },
                    requireNotNull(height) { missingField(reader, "height") }
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop3) {
            writer.name("x")
            IntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            IntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Decodes the tile's content image. Here src and allDimensions are required, while alt may be
     * missing or null.
     */
    object ContentImage : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.ContentImage> {
        val RESPONSE_NAMES = listOf("src", "alt", "allDimensions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.ContentImage {
            var src: String? = null
            var alt: String? = null
            var allDimensions: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.AllDimensions? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // src goes through the non-nullable StringAdapter, unlike alt on the next line
                    // and unlike HeaderImage, where src is nullable.
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The dimensions block is required here and is not wrapped in nullable(), even
                    // though the content image itself is optional within the tile.
                    2 -> allDimensions = AllDimensions.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // alt is passed through unchecked and may be null. Then src is checked before
            // allDimensions, so if both are missing the error names "src".
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.ContentImage(
                    requireNotNull(src) { missingField(reader, "src") },
                    alt,
                    requireNotNull(allDimensions) { missingField(reader, "allDimensions") }
            )
        }

        /**
         * Writes src, then alt (null if absent), then the nested dimensions object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.ContentImage) {
            writer.name("src")
            StringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("allDimensions")
            AllDimensions.obj().toJson(writer, customScalarAdapters, value.allDimensions)
        }
    }

    /**
     * Decodes the tile itself. All seven of its fields are optional, so this adapter never fails
     * because a key is missing.
     */
    object GetRewardsTile : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.GetRewardsTile> {
        /**
         * There are seven names, matched by branches 0 to 6 below. Adding a field means adding
         * both a name here and a branch with the next index.
         */
        val RESPONSE_NAMES = listOf("type", "headerImage", "headerText", "contentText", "contentImage", "buttonLabel", "footerText")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.GetRewardsTile {
            // type is an integer that may be null, read through NullableIntAdapter.
            var type: Int? = null
            var headerImage: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.HeaderImage? = null
            var headerText: String? = null
            var contentText: String? = null
            var contentImage: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.ContentImage? = null
            var buttonLabel: String? = null
            var footerText: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> type = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Both nested images are wrapped in nullable(), so a JSON null for either of
                    // them becomes a Kotlin null without its object adapter being called.
                    1 -> headerImage = HeaderImage.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> headerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> contentText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> contentImage = ContentImage.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> buttonLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no requireNotNull step, so any key that never appeared stays null. For
            // example, {"headerText":"Hi"} gives a tile with headerText "Hi" and the other six
            // fields null.
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.GetRewardsTile(
                    type,
                    headerImage,
                    headerText,
                    contentText,
                    contentImage,
                    buttonLabel,
                    footerText
            )
        }

        /**
         * Always writes all seven keys, including those whose value is null, so the output has the
         * same key set as a fully populated tile.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.GetRewardsTile) {
            writer.name("type")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("headerImage")
            HeaderImage.obj().nullable().toJson(writer, customScalarAdapters, value.headerImage)
            writer.name("headerText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headerText)
            writer.name("contentText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentText)
            writer.name("contentImage")
            ContentImage.obj().nullable().toJson(writer, customScalarAdapters, value.contentImage)
            writer.name("buttonLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonLabel)
            writer.name("footerText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)
        }
    }

    /**
     * Decodes the header image. Both of its fields are nullable, unlike ContentImage, where src is
     * required.
     */
    object HeaderImage : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.HeaderImage> {
        val RESPONSE_NAMES = listOf("src", "alt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.HeaderImage {
            var src: String? = null
            var alt: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both branches use NullableStringAdapter, so an explicit null and a missing
                    // key both end up as null.
                    0 -> src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Builds the model with no required-field checks, so an empty object gives
            // HeaderImage(null, null).
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.HeaderImage(
                    src,
                    alt
            )
        }

        /**
         * Writes both keys every time, writing null for any value that is absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.HeaderImage) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
        }
    }

    /**
     * Decodes one image size, made of a required src and a required crop, with the crop read
     * through Crop2.
     */
    object Lg : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Lg> {
        val RESPONSE_NAMES = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Lg {
            var src: String? = null
            var crop: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop2? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // src uses the non-nullable StringAdapter, and its absence is only reported
                    // when the model is built.
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> crop = Crop2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // src is checked before crop, so if both are missing the error names "src".
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Lg(
                    requireNotNull(src) { missingField(reader, "src") },
                    requireNotNull(crop) { missingField(reader, "crop") }
            )
        }

        /**
         * Writes src and then the crop object, which obj() wraps in its own braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Lg) {
            writer.name("src")
            StringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop2.obj().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Has the same shape as Lg, with the crop read through Crop1.
     */
    object Md : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Md> {
        val RESPONSE_NAMES = listOf("src", "crop")

        /**
         * Uses the same loop as Lg, so a repeated key keeps its last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Md {
            var src: String? = null
            var crop: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> crop = Crop1.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // src is checked before crop, and either one missing makes decoding fail with that
            // key's name.
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Md(
                    requireNotNull(src) { missingField(reader, "src") },
                    requireNotNull(crop) { missingField(reader, "crop") }
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Md) {
            writer.name("src")
            StringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop1.obj().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Has the same shape as Lg, with the crop read through Crop.
     */
    object Sm : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Sm> {
        val RESPONSE_NAMES = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Sm {
            var src: String? = null
            var crop: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> crop = Crop.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // src is checked before crop, and either one missing makes decoding fail with that
            // key's name.
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Sm(
                    requireNotNull(src) { missingField(reader, "src") },
                    requireNotNull(crop) { missingField(reader, "crop") }
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Sm) {
            writer.name("src")
            StringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop.obj().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Has the same shape as Lg, with the crop read through Crop3.
     */
    object Xl : Adapter<com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Xl> {
        val RESPONSE_NAMES = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Xl {
            var src: String? = null
            var crop: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Crop3? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> src = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> crop = Crop3.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // src is checked before crop, and either one missing makes decoding fail with that
            // key's name.
            return com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Xl(
                    requireNotNull(src) { missingField(reader, "src") },
                    requireNotNull(crop) { missingField(reader, "crop") }
            )
        }

        /**
         * Writes src and then the Crop3 object, in the same order as the other size adapters.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.bralenor.domnetworksdk.graphql.model.GetRewardsTileQuery.Xl) {
            writer.name("src")
            StringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop3.obj().toJson(writer, customScalarAdapters, value.crop)
        }
    }
}
