/*
 * Converts the JSON response of MinecraftRewardsTileQuery to and from its Kotlin model classes,
 * with one Adapter object for each level of the response tree. Data reads the root and hands the
 * nested campaignTilesByLocation object to CampaignTilesByLocation. That adapter reads a list of
 * Tile objects, and each Tile hands its image and asset sub-objects to ImageConfig, TileImage and
 * AdditionalAsset. Every fromJson follows one pattern: start all fields at null, let
 * reader.selectName map each key to an index in RESPONSE_NAMES, fill the matching local, and build
 * the model once the loop ends. Every toJson writes each field in list order, nulls included, and
 * the adapters hold no state beyond their constant name lists.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.MinecraftRewardsTileQuery

/**
 * Nested adapters are always referenced through obj(), so each one reads and writes its own JSON
 * braces, while Data is used as the root and is never wrapped here.
 */
object MinecraftRewardsTileQuery_ResponseAdapter {

    /**
     * Root adapter for the response data; it reads and writes only the single
     * campaignTilesByLocation key.
     */
    object Data: Adapter<MinecraftRewardsTileQuery.Data> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "campaignTilesByLocation"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.Data {


            // Stays null if the key never appears, so a missing field and a JSON null give the
            // same result.
            var _campaignTilesByLocation: MinecraftRewardsTileQuery.CampaignTilesByLocation? = null

            // Runs once for each selected key; any result of selectName that is not an index into
            // RESPONSE_NAMES ends the loop and returns what has been read so far.
            loop@while(true) {
                // The returned number is a position in RESPONSE_NAMES, so the branch numbers must
                // follow the list order; adding a name means adding a branch with the matching
                // index.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a Kotlin null before obj() tries to open
                    // an object; obj() consumes the braces, so the nested fromJson sees only keys.
                    0 -> _campaignTilesByLocation =
                        CampaignTilesByLocation.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break@loop

                }
            }

            // Built only after the loop, because keys may arrive in any order.
            return MinecraftRewardsTileQuery.Data(
                campaignTilesByLocation = _campaignTilesByLocation
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.Data
        ) {

            // There is no beginObject or endObject here, so the enclosing object must already be
            // open; the key is written even when the value is null.
            writer.name("campaignTilesByLocation")
            CampaignTilesByLocation.obj().nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.campaignTilesByLocation
                )

        }
    }

    /**
     * Reads the object that wraps the tile list; its only key is tiles.
     */
    object CampaignTilesByLocation: Adapter<MinecraftRewardsTileQuery.CampaignTilesByLocation> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "tiles"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.CampaignTilesByLocation {


            // Left null when tiles is absent, which is distinct from an empty list read from [].
            var _tiles: List<MinecraftRewardsTileQuery.Tile?>? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The chain reads from the outside in: the field may be null, otherwise it is
                    // an array whose entries may each be null, otherwise Tile objects. For
                    // example, [null, {...}] gives a two-element list whose first entry is null.
                    0 -> _tiles =
                        Tile.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

                    else -> break@loop

                }
            }

            return MinecraftRewardsTileQuery.CampaignTilesByLocation(
                tiles = _tiles
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.CampaignTilesByLocation
        ) {

            writer.name("tiles")
            // Uses the same chain as fromJson, so a list that was read writes back with the same
            // shape and with its null entries kept in place.
            Tile.obj().nullable().list().nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.tiles
                )

        }
    }

    /**
     * Reads one tile with twelve keys: nine are nullable strings and three delegate to nested
     * adapters.
     */
    object Tile: Adapter<MinecraftRewardsTileQuery.Tile> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "code",
                "url",
                "leadInLineMd",
                "subjectLineMd",
                "descriptionMd",
                "legalMd",
                "buttonText",
                "thirdPartyIcon",
                "imageConfig",
                "tileImage",
                "additionalAssets",
                "copyrightMd"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.Tile {


            // Every local starts null, and any key missing from the JSON leaves that field null in
            // the built Tile.
            var _code: String? = null
            var _url: String? = null
            var _leadInLineMd: String? = null
            var _subjectLineMd: String? = null
            var _descriptionMd: String? = null
            var _legalMd: String? = null
            var _buttonText: String? = null
            var _thirdPartyIcon: String? = null
            var _imageConfig: MinecraftRewardsTileQuery.ImageConfig? = null
            var _tileImage: MinecraftRewardsTileQuery.TileImage? = null
            var _additionalAssets: List<MinecraftRewardsTileQuery.AdditionalAsset?>? = null
            var _copyrightMd: String? = null

            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns.
            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _url =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _leadInLineMd =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _subjectLineMd =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _descriptionMd =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _legalMd =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _buttonText =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _thirdPartyIcon =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // imageConfig sits at index 8 of RESPONSE_NAMES, so a selectName result of 8
                    // lands here; the nested object or a JSON null is read whole.
                    8 -> _imageConfig =
                        ImageConfig.obj().nullable()
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                    9 -> _tileImage =
                        TileImage.obj().nullable()
                            .fromJson(
                                reader,
                                customScalarAdapters
                            )
                    // As with tiles, both the list itself and each entry in it may be null.
                    10 -> _additionalAssets =
                        AdditionalAsset.obj().nullable().list().nullable().fromJson(
                                reader,
                                customScalarAdapters
                            )
                    // Index 11 is the last name in the list; any higher index would fall through
                    // to the else branch and end the loop.
                    11 -> _copyrightMd =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop

                }
            }

            // Every field is passed even when null, so the Tile model has to accept null for each
            // of them.
            return MinecraftRewardsTileQuery.Tile(
                code = _code,
                url = _url,
                leadInLineMd = _leadInLineMd,
                subjectLineMd = _subjectLineMd,
                descriptionMd = _descriptionMd,
                legalMd = _legalMd,
                buttonText = _buttonText,
                thirdPartyIcon = _thirdPartyIcon,
                imageConfig = _imageConfig,
                tileImage = _tileImage,
                additionalAssets = _additionalAssets,
                copyrightMd = _copyrightMd
            )

        }

        /**
         * Writes all twelve keys in RESPONSE_NAMES order, each one even when its value is null, so
         * the output always carries the full key set.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.Tile
        ) {

            writer.name("code")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.code
                )
            writer.name("url")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.url
                )
            writer.name("leadInLineMd")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.leadInLineMd
                )
            writer.name("subjectLineMd")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.subjectLineMd
                )
            writer.name("descriptionMd")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.descriptionMd
                )
            writer.name("legalMd")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.legalMd
                )
            writer.name("buttonText")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.buttonText
                )
            writer.name("thirdPartyIcon")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.thirdPartyIcon
                )
            // Nested values go through the same obj().nullable() wrappers as in fromJson, which
            // write either the braces or a JSON null.
            writer.name("imageConfig")
            ImageConfig.obj().nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.imageConfig
                )
            writer.name("tileImage")
            TileImage.obj().nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.tileImage
                )
            writer.name("additionalAssets")
            AdditionalAsset.obj().nullable().list().nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.additionalAssets
                )
            writer.name("copyrightMd")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.copyrightMd
                )

        }
    }

    /**
     * Reads a single src string; TileImage below has the same code but produces its own model
     * type.
     */
    object ImageConfig: Adapter<MinecraftRewardsTileQuery.ImageConfig> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "src"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.ImageConfig {


            var _src: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _src =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop

                }
            }

            // When src is absent or null, an ImageConfig is still returned with a null src.
            return MinecraftRewardsTileQuery.ImageConfig(
                src = _src
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.ImageConfig
        ) {

            writer.name("src")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.src
                )

        }
    }

    /**
     * Follows the same single-src pattern as ImageConfig, producing a TileImage instead.
     */
    object TileImage: Adapter<MinecraftRewardsTileQuery.TileImage> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "src"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.TileImage {


            var _src: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _src =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop

                }
            }

            return MinecraftRewardsTileQuery.TileImage(
                src = _src
            )

        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.TileImage
        ) {

            writer.name("src")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.src
                )

        }
    }

    /**
     * Reads one entry of a tile's additionalAssets list from three nullable string keys.
     */
    object AdditionalAsset: Adapter<MinecraftRewardsTileQuery.AdditionalAsset> {

        // ============== NAMES ================== //
        val RESPONSE_NAMES =
            listOf(
                "name",
                "logoUrl",
                "altText"
            )
        // ====================================== //

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): MinecraftRewardsTileQuery.AdditionalAsset {


            var _name: String? = null
            var _logoUrl: String? = null
            var _altText: String? = null

            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _logoUrl =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _altText =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop

                }
            }

            // An entry with none of the three keys still yields an AdditionalAsset with all fields
            // null, which differs from a null entry in the list.
            return MinecraftRewardsTileQuery.AdditionalAsset(
                name = _name,
                logoUrl = _logoUrl,
                altText = _altText
            )

        }

        /**
         * Writes the three keys in the same order as RESPONSE_NAMES.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: MinecraftRewardsTileQuery.AdditionalAsset
        ) {

            writer.name("name")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.name
                )
            writer.name("logoUrl")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.logoUrl
                )
            writer.name("altText")
            NullableStringAdapter
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.altText
                )

        }
    }
}
