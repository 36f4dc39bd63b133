/*
 * Converts the JSON response of the campaign tiles query to and from its Kotlin model classes,
 * using one stateless adapter object for each object type in the response. Reading starts at Data,
 * which passes the campaignTilesByLocation object to its adapter. That adapter reads the heading
 * and a list of tiles, and each tile leads down through an offer modal and two image configs to
 * size entries and crop rectangles. Every nested call goes through obj(false), which opens and
 * closes the JSON object around the inner adapter, and through nullable(), which lets any level be
 * JSON null. Each fromJson matches keys by their position in its RESPONSE_NAMES list, so keys may
 * come in any order and absent ones stay null, while each toJson writes every key in a fixed
 * order, nulls included.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery

// Reads and writes the response objects of the campaign tiles query, one adapter per object type.
public object CampaignTilesByLocationQuery_ResponseAdapter {
    /**
     * Reads the size-keyed entries of a tile image. Unlike AllDimensions, which holds only sm,
     * this adapter carries four entries, each with its own adapter (Sm1, Md, Lg, Xl), even though
     * all four share the same src-and-crop shape. It keeps no state between calls, because all
     * read state lives in local variables.
     */
    public object AllDimensions1: Adapter<CampaignTilesByLocationQuery.AllDimensions1> {
        /**
         * The position of each name here is the index that selectName returns and that the when
         * branches below test. Reordering or inserting a name without renumbering the branches
         * would store a value in the wrong field.
         */
        public val RESPONSE_NAMES: List<String> = listOf("sm", "md", "lg", "xl")

        /**
         * Runs with the reader already inside the object, because the caller wraps this adapter in
         * obj(false), which begins and ends the object. This method only walks the keys.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.AllDimensions1 {
            // Each field starts as null, so a key missing from the JSON leaves its field null in
            // the result instead of failing.
            var __sm: CampaignTilesByLocationQuery.Sm1? = null
            var __md: CampaignTilesByLocationQuery.Md? = null
            var __lg: CampaignTilesByLocationQuery.Lg? = null
            var __xl: CampaignTilesByLocationQuery.Xl? = null
            // Loops once per matched key. Keys may arrive in any order, for example lg before sm,
            // because each is matched by name. A key that appears twice keeps the later value,
            // since the branch simply assigns again.
            while(true) {
                // selectName yields the key's index in RESPONSE_NAMES. Any other result takes the
                // else branch and leaves the loop, which is how the end of the object is reached.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // Each size entry is itself a JSON object or null: obj(false) opens and
                        // closes it, and nullable() turns a JSON null into a null sm instead of an
                        // error.
                        __sm = Sm1.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __md = Md.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __lg = Lg.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __xl = Xl.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // Built only after the loop, from whatever was found; for an empty object {} all four
            // fields are null.
            return CampaignTilesByLocationQuery.AllDimensions1(
                sm = __sm,
                md = __md,
                lg = __lg,
                xl = __xl
            )
        }

        /**
         * Writes only the name and value pairs. The enclosing obj(false) wrapper emits the
         * surrounding braces, so calling this directly on a fresh writer would give pairs with no
         * object around them.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.AllDimensions1
        ) {
            // Every key is written, null ones as JSON null, in the fixed order sm, md, lg, xl,
            // whatever order the values were read in. A value read from {"xl":…,"sm":…} therefore
            // comes out with sm first.
            writer.name("sm")
            // Uses the same wrapper chain as fromJson so that the written shape matches the read
            // shape: nullable() writes null for a missing entry and otherwise hands the value to
            // obj(false), which writes the braces.
            Sm1.obj(false).nullable().toJson(writer, customScalarAdapters, value.sm)
            writer.name("md")
            Md.obj(false).nullable().toJson(writer, customScalarAdapters, value.md)
            writer.name("lg")
            Lg.obj(false).nullable().toJson(writer, customScalarAdapters, value.lg)
            writer.name("xl")
            Xl.obj(false).nullable().toJson(writer, customScalarAdapters, value.xl)
        }
    }

    /**
     * Reads the xl entry of AllDimensions1: an image source string and a crop rectangle, the same
     * pair that Sm1, Md and Lg read, each tied to its own numbered crop adapter.
     */
    public object Xl: Adapter<CampaignTilesByLocationQuery.Xl> {
        /**
         * Index 0 is src and index 1 is crop, matching the branches in fromJson.
         */
        public val RESPONSE_NAMES: List<String> = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Xl {
            // Both fields start null, so an entry such as {"src":"a"} with no crop yields Xl(src =
            // "a", crop = null).
            var __src: String? = null
            var __crop: CampaignTilesByLocationQuery.Crop4? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // NullableStringAdapter reads a string or a JSON null. It needs no obj()
                        // wrapper because the value is a scalar, not an object.
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // Crop4 is the rectangle adapter used only under Xl. Its keys are the same
                        // as those of Crop, Crop1, Crop2 and Crop3, but the model types differ, so
                        // the adapters cannot be swapped.
                        __crop = Crop4.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.Xl(
                src = __src,
                crop = __crop
            )
        }

        /**
         * Writes src and then crop, both present even when null, so an Xl with no values comes out
         * as {"src":null,"crop":null} once obj(false) adds the braces.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Xl
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop4.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Same key handling as Xl. It differs only in its crop adapter, Crop2, and in the model it
     * builds.
     */
    public object Md: Adapter<CampaignTilesByLocationQuery.Md> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Md {
            var __src: String? = null
            var __crop: CampaignTilesByLocationQuery.Crop2? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // Crop2 belongs to Md. Substituting another crop adapter would not
                        // compile, because __crop is typed as Crop2.
                        __crop = Crop2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.Md(
                src = __src,
                crop = __crop
            )
        }

        /**
         * Output order is src then crop, independent of the order in which the keys were read.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Md
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop2.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Reads the lg entry of AllDimensions1 with the same src-and-crop pattern, using Crop3 for its
     * rectangle.
     */
    public object Lg: Adapter<CampaignTilesByLocationQuery.Lg> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Lg {
            var __src: String? = null
            var __crop: CampaignTilesByLocationQuery.Crop3? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // A JSON null crop and an absent crop key both leave this field null, so
                        // the two cases cannot be told apart after reading.
                        __crop = Crop3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.Lg(
                src = __src,
                crop = __crop
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Lg
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            // Writing mirrors reading, so a null crop is written as JSON null rather than left
            // out.
            Crop3.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Entry point of the response tree. It reads the top-level data object, whose only listed key
     * is campaignTilesByLocation, and hands that value down to the CampaignTilesByLocation
     * adapter.
     */
    public object Data: Adapter<CampaignTilesByLocationQuery.Data> {
        /**
         * Holds a single name, so 0 is the only index that stores a value; every other result of
         * selectName ends the loop.
         */
        public val RESPONSE_NAMES: List<String> = listOf("campaignTilesByLocation")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Data {
            var __campaignTilesByLocation: CampaignTilesByLocationQuery.CampaignTilesByLocation? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // The whole query result may be null: nullable() checks for a JSON null
                        // before obj(false) would try to open an object.
                        __campaignTilesByLocation = CampaignTilesByLocation.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // When the key is missing, Data is still built, holding a null
            // campaignTilesByLocation, so callers must check for null before going deeper.
            return CampaignTilesByLocationQuery.Data(
                campaignTilesByLocation = __campaignTilesByLocation
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Data
        ) {
            writer.name("campaignTilesByLocation")
            // The nested object is written through the same nullable object wrapper that reads it.
            CampaignTilesByLocation.obj(false).nullable().toJson(writer, customScalarAdapters, value.campaignTilesByLocation)
        }
    }

    /**
     * Reads the query result itself: an optional heading string and an optional list of tiles.
     */
    public object CampaignTilesByLocation: Adapter<CampaignTilesByLocationQuery.CampaignTilesByLocation> {
        public val RESPONSE_NAMES: List<String> = listOf("headingText", "tiles")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.CampaignTilesByLocation {
            var __headingText: String? = null
            // Two levels of null: the list itself may be null, and so may each tile in it.
            var __tiles: List<CampaignTilesByLocationQuery.Tile?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __headingText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // The wrappers apply from the inside out: obj(false) reads one tile
                        // object, the inner nullable() allows a null element, list() walks the
                        // JSON array, and the outer nullable() allows the whole array to be null.
                        // For [null, {…}] the result is a two-item list whose first item is null,
                        // for null it is a null list, and for [] it is an empty list.
                        __tiles = Tile.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.CampaignTilesByLocation(
                headingText = __headingText,
                tiles = __tiles
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.CampaignTilesByLocation
        ) {
            writer.name("headingText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headingText)
            writer.name("tiles")
            // The same chain in the same order writes the list back, so a null element is written
            // as null inside the array rather than dropped, and the element count is kept.
            Tile.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tiles)
        }
    }

    /**
     * Reads one tile: twelve nullable strings and three nested objects, namely the offer modal and
     * two image configs that lead to different size adapters.
     */
    public object Tile: Adapter<CampaignTilesByLocationQuery.Tile> {
        /**
         * Fifteen names with indices 0 to 14. Each index must match its branch below; for
         * instance, offerDetailsModal is 9 and tileImage is 14.
         */
        public val RESPONSE_NAMES: List<String> = listOf("code", "codeType", "template", "tagText", "leadInLineMd", "subjectLineMd", "descriptionMd", "legalMd", "offerDetailsText", "offerDetailsModal", "buttonText", "thirdPartyIcon", "url", "imageConfig", "tileImage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Tile {
            // All fifteen variables start null, so a tile that sends only some of its keys is
            // still built, with the rest left null.
            var __code: String? = null
            var __codeType: String? = null
            var __template: String? = null
            var __tagText: String? = null
            var __leadInLineMd: String? = null
            var __subjectLineMd: String? = null
            var __descriptionMd: String? = null
            var __legalMd: String? = null
            var __offerDetailsText: String? = null
            var __offerDetailsModal: CampaignTilesByLocationQuery.OfferDetailsModal? = null
            var __buttonText: String? = null
            var __thirdPartyIcon: String? = null
            var __url: String? = null
            var __imageConfig: CampaignTilesByLocationQuery.ImageConfig? = null
            var __tileImage: CampaignTilesByLocationQuery.TileImage? = null
            while(true) {
                // Indices 0 through 14 each set one variable; any other result ends this tile and
                // returns control to the list adapter for the next element.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __codeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __template = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __tagText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    4 -> {
                        __leadInLineMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    5 -> {
                        __subjectLineMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    6 -> {
                        __descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    7 -> {
                        __legalMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    8 -> {
                        __offerDetailsText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    9 -> {
                        // Index 9 is the only branch among the string fields that reads an object.
                        // It goes through OfferDetailsModal, wrapped so that a null modal is
                        // allowed.
                        __offerDetailsModal = OfferDetailsModal.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    10 -> {
                        __buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    11 -> {
                        __thirdPartyIcon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    12 -> {
                        __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    13 -> {
                        // imageConfig and tileImage, indices 13 and 14, use different adapters.
                        // ImageConfig leads to AllDimensions, which has only an sm entry, while
                        // TileImage leads to AllDimensions1, which has sm, md, lg and xl.
                        __imageConfig = ImageConfig.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    14 -> {
                        __tileImage = TileImage.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // Fields are passed by name, so their order here does not have to follow
            // RESPONSE_NAMES.
            return CampaignTilesByLocationQuery.Tile(
                code = __code,
                codeType = __codeType,
                template = __template,
                tagText = __tagText,
                leadInLineMd = __leadInLineMd,
                subjectLineMd = __subjectLineMd,
                descriptionMd = __descriptionMd,
                legalMd = __legalMd,
                offerDetailsText = __offerDetailsText,
                offerDetailsModal = __offerDetailsModal,
                buttonText = __buttonText,
                thirdPartyIcon = __thirdPartyIcon,
                url = __url,
                imageConfig = __imageConfig,
                tileImage = __tileImage
            )
        }

        /**
         * Writes all fifteen keys in RESPONSE_NAMES order. Each name call must come directly
         * before its value, because the writer pairs them in sequence.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Tile
        ) {
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("codeType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.codeType)
            writer.name("template")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.template)
            writer.name("tagText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagText)
            writer.name("leadInLineMd")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.leadInLineMd)
            writer.name("subjectLineMd")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subjectLineMd)
            writer.name("descriptionMd")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
            writer.name("legalMd")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legalMd)
            writer.name("offerDetailsText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerDetailsText)
            writer.name("offerDetailsModal")
            // The modal is written through the same null-aware object wrapper it was read with, so
            // a null modal becomes JSON null.
            OfferDetailsModal.obj(false).nullable().toJson(writer, customScalarAdapters, value.offerDetailsModal)
            writer.name("buttonText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)
            writer.name("thirdPartyIcon")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.thirdPartyIcon)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("imageConfig")
            ImageConfig.obj(false).nullable().toJson(writer, customScalarAdapters, value.imageConfig)
            writer.name("tileImage")
            // The last key written for a tile; obj(false) in the list chain closes the tile object
            // after this.
            TileImage.obj(false).nullable().toJson(writer, customScalarAdapters, value.tileImage)
        }
    }

    /**
     * Reads the image config of a tile: src, alt text and an AllDimensions object that offers only
     * the sm size.
     */
    public object ImageConfig: Adapter<CampaignTilesByLocationQuery.ImageConfig> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "alt", "allDimensions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.ImageConfig {
            var __src: String? = null
            var __alt: String? = null
            // Typed as AllDimensions, not AllDimensions1; TileImage is the one that holds the
            // four-size version.
            var __allDimensions: CampaignTilesByLocationQuery.AllDimensions? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        // The nested sizes object may be null or absent, and both leave
                        // allDimensions null.
                        __allDimensions = AllDimensions.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.ImageConfig(
                src = __src,
                alt = __alt,
                allDimensions = __allDimensions
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.ImageConfig
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("allDimensions")
            AllDimensions.obj(false).nullable().toJson(writer, customScalarAdapters, value.allDimensions)
        }
    }

    /**
     * Reads the dimensions object under ImageConfig. Only sm is listed, so sm is the only size
     * that can be stored in the result.
     */
    public object AllDimensions: Adapter<CampaignTilesByLocationQuery.AllDimensions> {
        public val RESPONSE_NAMES: List<String> = listOf("sm")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.AllDimensions {
            var __sm: CampaignTilesByLocationQuery.Sm? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // Uses Sm, not Sm1. The sm entry under ImageConfig and the one under
                        // TileImage have separate models and adapters, with Crop and Crop1
                        // respectively as their crop adapters.
                        __sm = Sm.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.AllDimensions(
                sm = __sm
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.AllDimensions
        ) {
            writer.name("sm")
            Sm.obj(false).nullable().toJson(writer, customScalarAdapters, value.sm)
        }
    }

    /**
     * Reads the src and crop of the single sm entry under ImageConfig, using Crop for its
     * rectangle.
     */
    public object Sm: Adapter<CampaignTilesByLocationQuery.Sm> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Sm {
            var __src: String? = null
            var __crop: CampaignTilesByLocationQuery.Crop? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        // Crop is reached only through this path: ImageConfig, then AllDimensions,
                        // then Sm.
                        __crop = Crop.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.Sm(
                src = __src,
                crop = __crop
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Sm
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Reads a crop rectangle as four nullable integers: x, y, width and height.
     */
    public object Crop: Adapter<CampaignTilesByLocationQuery.Crop> {
        public val RESPONSE_NAMES: List<String> = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Crop {
            // Each value starts null, so a partial rectangle such as {"x":10,"width":200} yields x
            // = 10, y = null, width = 200, height = null. Nothing here fills in defaults or checks
            // that the sizes are positive.
            var __x: Int? = null
            var __y: Int? = null
            var __width: Int? = null
            var __height: Int? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        // NullableIntAdapter reads the number as an Int, or null for a JSON null.
                        __x = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __y = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // The rectangle is returned exactly as read, with no cross-field checks between x, y,
            // width and height.
            return CampaignTilesByLocationQuery.Crop(
                x = __x,
                y = __y,
                width = __width,
                height = __height
            )
        }

        /**
         * Writes the four keys in the order x, y, width, height, with nulls written as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Crop
        ) {
            writer.name("x")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Reads the offer details modal of a tile: a heading string and a body string, each nullable.
     */
    public object OfferDetailsModal: Adapter<CampaignTilesByLocationQuery.OfferDetailsModal> {
        /**
         * Uses the same headingText name as CampaignTilesByLocation but keeps its own list, so
         * changing one list does not affect the other adapter.
         */
        public val RESPONSE_NAMES: List<String> = listOf("headingText", "bodyMd")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.OfferDetailsModal {
            var __headingText: String? = null
            var __bodyMd: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __headingText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __bodyMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // A modal sent as {} comes back with both fields null rather than as a null modal;
            // only a JSON null modal makes Tile.offerDetailsModal null.
            return CampaignTilesByLocationQuery.OfferDetailsModal(
                headingText = __headingText,
                bodyMd = __bodyMd
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.OfferDetailsModal
        ) {
            writer.name("headingText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headingText)
            writer.name("bodyMd")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyMd)
        }
    }

    /**
     * Reads the tile image: src, alt and an AllDimensions1 object with four sizes.
     */
    public object TileImage: Adapter<CampaignTilesByLocationQuery.TileImage> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "alt", "allDimensions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.TileImage {
            var __src: String? = null
            var __alt: String? = null
            var __allDimensions: CampaignTilesByLocationQuery.AllDimensions1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __alt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        // AllDimensions1 carries sm, md, lg and xl, and each of those reads its
                        // own crop adapter, from Crop1 for sm to Crop4 for xl.
                        __allDimensions = AllDimensions1.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.TileImage(
                src = __src,
                alt = __alt,
                allDimensions = __allDimensions
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.TileImage
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("alt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.alt)
            writer.name("allDimensions")
            // Written with the same wrapper chain as it is read, so the output nests the four
            // sizes the same way.
            AllDimensions1.obj(false).nullable().toJson(writer, customScalarAdapters, value.allDimensions)
        }
    }

    /**
     * Reads the sm entry under AllDimensions1, using Crop1 for its rectangle; the layout is the
     * same as Sm, but the model type differs.
     */
    public object Sm1: Adapter<CampaignTilesByLocationQuery.Sm1> {
        public val RESPONSE_NAMES: List<String> = listOf("src", "crop")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Sm1 {
            var __src: String? = null
            var __crop: CampaignTilesByLocationQuery.Crop1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __src = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __crop = Crop1.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            return CampaignTilesByLocationQuery.Sm1(
                src = __src,
                crop = __crop
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Sm1
        ) {
            writer.name("src")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.src)
            writer.name("crop")
            Crop1.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        }
    }

    /**
     * Reads the four integers in the same way as Crop, but builds a Crop1 for the sm entry under
     * TileImage.
     */
    public object Crop1: Adapter<CampaignTilesByLocationQuery.Crop1> {
        public val RESPONSE_NAMES: List<String> = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Crop1 {
            var __x: Int? = null
            var __y: Int? = null
            var __width: Int? = null
            var __height: Int? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __x = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __y = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // A missing key gives a null field here as well, for example {} yields all four values
            // null.
            return CampaignTilesByLocationQuery.Crop1(
                x = __x,
                y = __y,
                width = __width,
                height = __height
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Crop1
        ) {
            writer.name("x")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Crop rectangle for Md. Its keys match the other crop adapters, and only the model type is
     * different.
     */
    public object Crop2: Adapter<CampaignTilesByLocationQuery.Crop2> {
        public val RESPONSE_NAMES: List<String> = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Crop2 {
            var __x: Int? = null
            var __y: Int? = null
            var __width: Int? = null
            var __height: Int? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __x = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __y = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // Passed by name, so the constructor argument order does not depend on the key order
            // in the JSON.
            return CampaignTilesByLocationQuery.Crop2(
                x = __x,
                y = __y,
                width = __width,
                height = __height
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Crop2
        ) {
            writer.name("x")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Crop rectangle for Lg, read and written exactly like Crop2 but producing a Crop3.
     */
    public object Crop3: Adapter<CampaignTilesByLocationQuery.Crop3> {
        public val RESPONSE_NAMES: List<String> = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Crop3 {
            var __x: Int? = null
            var __y: Int? = null
            var __width: Int? = null
            var __height: Int? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __x = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __y = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // Returns whatever integers were found; duplicate keys keep their last value, as in
            // every loop in this adapter set.
            return CampaignTilesByLocationQuery.Crop3(
                x = __x,
                y = __y,
                width = __width,
                height = __height
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Crop3
        ) {
            writer.name("x")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Crop rectangle for Xl, the last of the five crop adapters, each tied to one size entry.
     */
    public object Crop4: Adapter<CampaignTilesByLocationQuery.Crop4> {
        public val RESPONSE_NAMES: List<String> = listOf("x", "y", "width", "height")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CampaignTilesByLocationQuery.Crop4 {
            var __x: Int? = null
            var __y: Int? = null
            var __width: Int? = null
            var __height: Int? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        __x = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    1 -> {
                        __y = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    2 -> {
                        __width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    3 -> {
                        __height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    }

                    else -> break
                }
            }
            // With no keys read, the result is Crop4 with x, y, width and height all null.
            return CampaignTilesByLocationQuery.Crop4(
                x = __x,
                y = __y,
                width = __width,
                height = __height
            )
        }

        /**
         * An all-null Crop4 is written as {"x":null,"y":null,"width":null,"height":null} once
         * obj(false) adds the braces.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CampaignTilesByLocationQuery.Crop4
        ) {
            writer.name("x")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.x)
            writer.name("y")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.y)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }
}
