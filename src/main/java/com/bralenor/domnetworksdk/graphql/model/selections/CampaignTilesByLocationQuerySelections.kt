package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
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
import org.slf4j.helpers.f

/**
 * Properties initialize top to bottom, so each nested list must be declared above the list that
 * references it; moving a child below its parent would hand the parent a null reference at load
 * time.
 */
object CampaignTilesByLocationQuerySelections {
    /**
     * Fields read from a tile's offer details modal. The string names must match the server's
     * schema exactly, since they are the keys the response is read by.
     */
    private val __offerDetailsModal: List<a> = listOf(
            k("headingText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("bodyMd", GraphQLString.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The four integer fields describing one crop rectangle. This list and each numbered crop list
     * below are separate copies with identical content, so editing one leaves the others
     * unchanged.
     */
    private val __crop: List<a> = listOf(
            k("x", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("y", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("width", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("height", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * The small size entry used by imageConfig: an image source plus its crop.
     */
    private val __sm: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("crop", CampaignTileImageCrop.type, emptyList(), emptyList(), __crop)
    )

    /**
     * imageConfig asks only for the "sm" size, while tileImage below asks for all four sizes.
     * Adding a size here needs its own wrapper and crop lists declared above.
     */
    private val __allDimensions: List<a> = listOf(
            k("sm", CampaignTileImageCropWrapper.type, emptyList(), emptyList(), __sm)
    )

    /**
     * Image fields for the tile's imageConfig, limited to the small size through __allDimensions.
     */
    private val __imageConfig: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("alt", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("allDimensions", CampaignTileImageDimensions.type, emptyList(), emptyList(), __allDimensions)
    )

    /**
     * Crop fields for tileImage's "sm" entry, kept apart from __crop so the two image trees stay
     * independent.
     */
    private val __crop1: List<a> = listOf(
            k("x", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("y", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("width", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("height", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    private val __sm1: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("crop", CampaignTileImageCrop.type, emptyList(), emptyList(), __crop1)
    )

    /**
     * Crop fields for the "md" entry.
     */
    private val __crop2: List<a> = listOf(
            k("x", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("y", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("width", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("height", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    private val __md: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("crop", CampaignTileImageCrop.type, emptyList(), emptyList(), __crop2)
    )

    /**
     * Crop fields for the "lg" entry.
     */
    private val __crop3: List<a> = listOf(
            k("x", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("y", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("width", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("height", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    private val __lg: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("crop", CampaignTileImageCrop.type, emptyList(), emptyList(), __crop3)
    )

    /**
     * Crop fields for the "xl" entry.
     */
    private val __crop4: List<a> = listOf(
            k("x", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("y", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("width", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
            k("height", GraphQLInt.type, emptyList(), emptyList(), emptyList())
    )

    private val __xl: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("crop", CampaignTileImageCrop.type, emptyList(), emptyList(), __crop4)
    )

    /**
     * All four size entries for tileImage. Each one refers to its own crop list, so a field added
     * to one size's crop does not appear in the others.
     */
    private val __allDimensions1: List<a> = listOf(
            k("sm", CampaignTileImageCropWrapper.type, emptyList(), emptyList(), __sm1),
            k("md", CampaignTileImageCropWrapper.type, emptyList(), emptyList(), __md),
            k("lg", CampaignTileImageCropWrapper.type, emptyList(), emptyList(), __lg),
            k("xl", CampaignTileImageCropWrapper.type, emptyList(), emptyList(), __xl)
    )

    /**
     * Same top-level shape as __imageConfig, but nested through __allDimensions1, so it receives
     * sm, md, lg and xl instead of only sm.
     */
    private val __tileImage: List<a> = listOf(
            k("src", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("alt", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("allDimensions", CampaignTileImageDimensions.type, emptyList(), emptyList(), __allDimensions1)
    )

    /**
     * Fields of each campaign tile. The entries whose names end in "Md" are plain strings at this
     * level, and only offerDetailsModal, imageConfig and tileImage have nested field lists.
     */
    private val __tiles: List<a> = listOf(
            k("code", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("codeType", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("template", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("tagText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("leadInLineMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("subjectLineMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("descriptionMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("legalMd", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("offerDetailsText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("offerDetailsModal", OfferDetailsModal.type, emptyList(), emptyList(), __offerDetailsModal),
            k("buttonText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("thirdPartyIcon", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("url", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("imageConfig", CampaignTileImageConfig.type, emptyList(), emptyList(), __imageConfig),
            k("tileImage", CampaignTileImage.type, emptyList(), emptyList(), __tileImage)
    )

    /**
     * The heading plus the list of tiles. Tiles are typed with f.a around CampaignTileForLocation,
     * while headingText is a bare string type.
     */
    private val __campaignTilesByLocation: List<a> = listOf(
            k("headingText", GraphQLString.type, emptyList(), emptyList(), emptyList()),
            k("tiles", f.a(CampaignTileForLocation.type), emptyList(), emptyList(), __tiles)
    )

    // Single root field taking the location input and store id arguments
    val __root: List<a> = StateHelpers.singleFieldList(
            "campaignTilesByLocation",
            CampaignTilesByLocation.type,
            emptyList(),
            listOf(
                    h(),
                    h()
            ),
            __campaignTilesByLocation
    )
}
