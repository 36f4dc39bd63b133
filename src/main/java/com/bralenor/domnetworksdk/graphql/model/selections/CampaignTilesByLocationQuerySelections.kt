/*
 * Describes, as Apollo compiled fields, the full shape of the campaignTilesByLocation query
 * result, from the root field down to the image crop rectangles. Each private list holds the
 * sub-selection for one object type and is attached to its parent field through selections(), so
 * the tree is built bottom-up. Crops feed the size wrappers, wrappers feed allDimensions, and
 * those feed imageConfig and tileImage. These feed tiles, then the heading-and-tiles object, and
 * finally __root. Object properties initialize from top to bottom, so every list must be declared
 * above the list that refers to it. Only __root is public.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileForLocation
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImage
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImageConfig
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImageCrop
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImageCropWrapper
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTileImageDimensions
import com.bralenor.domnetworksdk.graphql.model.type.CampaignTilesByLocation
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLInt
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.OfferDetailsModal
import com.bralenor.domnetworksdk.graphql.model.type.Query

/**
 * Every list is built once, when the object is first accessed, and then shared by every use of the
 * query.
 */
object CampaignTilesByLocationQuerySelections {
    /**
     * Sub-selection for each tile's offerDetailsModal field, which reads only its heading and
     * markdown body.
     */
    private val __offerDetailsModal: List<CompiledSelection> = listOf(
            CompiledField.Builder("headingText", GraphQLString.type).build(),
            CompiledField.Builder("bodyMd", GraphQLString.type).build()
    )

    /**
     * Crop rectangle read as four GraphQLInt values; this copy belongs to the single small image
     * under imageConfig.
     */
    private val __crop: List<CompiledSelection> = listOf(
            CompiledField.Builder("x", GraphQLInt.type).build(),
            CompiledField.Builder("y", GraphQLInt.type).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * Small size entry for imageConfig, pairing an image source with the crop from __crop.
     */
    private val __sm: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("crop", CampaignTileImageCrop.type).selections(__crop).build()
    )

    /**
     * imageConfig asks only for the sm size, whereas tileImage asks for all four sizes through
     * __allDimensions1.
     */
    private val __allDimensions: List<CompiledSelection> = listOf(
            CompiledField.Builder("sm", CampaignTileImageCropWrapper.type).selections(__sm).build()
    )

    /**
     * Image settings for a tile: source, alt text and the one small-size entry.
     */
    private val __imageConfig: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("alt", GraphQLString.type).build(),
            CompiledField.Builder("allDimensions", CampaignTileImageDimensions.type).selections(__allDimensions).build()
    )

    /**
     * Same four integer fields as __crop, kept as a separate list for the sm entry under
     * tileImage. __crop2 to __crop4 repeat these fields for md, lg and xl, so a change to the crop
     * fields has to be made in all five lists.
     */
    private val __crop1: List<CompiledSelection> = listOf(
            CompiledField.Builder("x", GraphQLInt.type).build(),
            CompiledField.Builder("y", GraphQLInt.type).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * sm entry of tileImage, reading its src and the crop from __crop1.
     */
    private val __sm1: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("crop", CampaignTileImageCrop.type).selections(__crop1).build()
    )

    private val __crop2: List<CompiledSelection> = listOf(
            CompiledField.Builder("x", GraphQLInt.type).build(),
            CompiledField.Builder("y", GraphQLInt.type).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * md entry of tileImage, reading its src and the crop from __crop2.
     */
    private val __md: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("crop", CampaignTileImageCrop.type).selections(__crop2).build()
    )

    private val __crop3: List<CompiledSelection> = listOf(
            CompiledField.Builder("x", GraphQLInt.type).build(),
            CompiledField.Builder("y", GraphQLInt.type).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * lg entry of tileImage, reading its src and the crop from __crop3.
     */
    private val __lg: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("crop", CampaignTileImageCrop.type).selections(__crop3).build()
    )

    private val __crop4: List<CompiledSelection> = listOf(
            CompiledField.Builder("x", GraphQLInt.type).build(),
            CompiledField.Builder("y", GraphQLInt.type).build(),
            CompiledField.Builder("width", GraphQLInt.type).build(),
            CompiledField.Builder("height", GraphQLInt.type).build()
    )

    /**
     * xl entry of tileImage, reading its src and the crop from __crop4.
     */
    private val __xl: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("crop", CampaignTileImageCrop.type).selections(__crop4).build()
    )

    /**
     * All four sizes for tileImage, each a CampaignTileImageCropWrapper with its own crop list;
     * for example, the lg field resolves to __lg, which in turn reads __crop3.
     */
    private val __allDimensions1: List<CompiledSelection> = listOf(
            CompiledField.Builder("sm", CampaignTileImageCropWrapper.type).selections(__sm1).build(),
            CompiledField.Builder("md", CampaignTileImageCropWrapper.type).selections(__md).build(),
            CompiledField.Builder("lg", CampaignTileImageCropWrapper.type).selections(__lg).build(),
            CompiledField.Builder("xl", CampaignTileImageCropWrapper.type).selections(__xl).build()
    )

    /**
     * tileImage reads the same src, alt and allDimensions fields as imageConfig, but with the
     * four-size dimension list instead of the small-only one.
     */
    private val __tileImage: List<CompiledSelection> = listOf(
            CompiledField.Builder("src", GraphQLString.type).build(),
            CompiledField.Builder("alt", GraphQLString.type).build(),
            CompiledField.Builder("allDimensions", CampaignTileImageDimensions.type).selections(__allDimensions1).build()
    )

    /**
     * Fields read for each element of the tiles list. The markdown fields come back as plain
     * GraphQLString. The three nested objects (offerDetailsModal, imageConfig, tileImage) take
     * their sub-selections from the lists above, which is why those lists must already be
     * initialized here.
     */
    private val __tiles: List<CompiledSelection> = listOf(
            CompiledField.Builder("code", GraphQLString.type).build(),
            CompiledField.Builder("codeType", GraphQLString.type).build(),
            CompiledField.Builder("template", GraphQLString.type).build(),
            CompiledField.Builder("tagText", GraphQLString.type).build(),
            CompiledField.Builder("leadInLineMd", GraphQLString.type).build(),
            CompiledField.Builder("subjectLineMd", GraphQLString.type).build(),
            CompiledField.Builder("descriptionMd", GraphQLString.type).build(),
            CompiledField.Builder("legalMd", GraphQLString.type).build(),
            CompiledField.Builder("offerDetailsText", GraphQLString.type).build(),
            CompiledField.Builder("offerDetailsModal", OfferDetailsModal.type).selections(__offerDetailsModal).build(),
            CompiledField.Builder("buttonText", GraphQLString.type).build(),
            CompiledField.Builder("thirdPartyIcon", GraphQLString.type).build(),
            CompiledField.Builder("url", GraphQLString.type).build(),
            CompiledField.Builder("imageConfig", CampaignTileImageConfig.type).selections(__imageConfig).build(),
            CompiledField.Builder("tileImage", CampaignTileImage.type).selections(__tileImage).build()
    )

    /**
     * The heading plus the list of tiles. Tiles are typed with list() around CampaignTileForLocation,
     * while headingText is a bare string type.
     */
    private val __campaignTilesByLocation: List<CompiledSelection> = listOf(
            CompiledField.Builder("headingText", GraphQLString.type).build(),
            CompiledField.Builder("tiles", CampaignTileForLocation.type.list()).selections(__tiles).build()
    )

    // Single root field taking the location input and store id arguments
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("campaignTilesByLocation", CampaignTilesByLocation.type).arguments(listOf(CompiledArgument.Builder(Query.__campaignTilesByLocation_locationInput).value(CompiledVariable("locationInput")).build(), CompiledArgument.Builder(Query.__campaignTilesByLocation_storeId).value(CompiledVariable("storeId")).build())).selections(__campaignTilesByLocation).build())
}
