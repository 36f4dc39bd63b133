/*
 * Converts the campaign-tiles-by-location query into CampaignTiles by copying the heading and
 * rebuilding each tile, its offer modal and its two image descriptions as domain types. Only tiles
 * that carry a code are kept, and the other tile fields are nullable and pass through unchanged.
 * The configured image's src is produced by assembleUrl, while the tile image keeps its raw src.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.deal.CampaignTile
import com.bralenor.domcommons.data.deal.CampaignTileImage
import com.bralenor.domcommons.data.deal.CampaignTileImageConfig
import com.bralenor.domcommons.data.deal.CampaignTileImageCrop
import com.bralenor.domcommons.data.deal.CampaignTileImageDimension
import com.bralenor.domcommons.data.deal.CampaignTileImageDimensions
import com.bralenor.domcommons.data.deal.CampaignTileOfferDetailsModal
import com.bralenor.domcommons.data.deal.CampaignTiles
import com.bralenor.domcommons.presentation.extension.assembleUrl
import com.bralenor.domnetworksdk.graphql.model.CampaignTilesByLocationQuery

class CampaignTilesByLocationMapper : Mapper<CampaignTilesByLocationQuery.Data, CampaignTiles> {
    /**
     * Every CampaignTile gets a CampaignTileOfferDetailsModal even when the source modal is null,
     * and in that case its headingText and bodyMd are both null. imageConfig and tileImage, by
     * contrast, stay null when they are absent.
     */
    override fun map(from: CampaignTilesByLocationQuery.Data): CampaignTiles {
        // headingText is null when campaignTilesByLocation is null, and the tiles chain then ends
        // in null, which orEmpty turns into an empty list, so tiles is never null.
        return CampaignTiles(
            headingText = from.campaignTilesByLocation?.headingText,
            tiles = from.campaignTilesByLocation?.tiles?.filterNotNull()?.mapNotNull { tile ->
                tile.code?.let {
                    // Null list entries are dropped first, then mapNotNull drops any tile whose
                    // code is null. For entries [null, a tile with a null code, a tile with code
                    // "A"], the result holds one tile, with code "A".
                    CampaignTile(
                        code = it,
                        template = tile.template,
                        codeType = tile.codeType,
                        url = tile.url,
                        tagText = tile.tagText,
                        leadInLineMd = tile.leadInLineMd,
                        subjectLineMd = tile.subjectLineMd,
                        descriptionMd = tile.descriptionMd,
                        legalMd = tile.legalMd,
                        offerDetailsText = tile.offerDetailsText,
                        offerDetailsModal = CampaignTileOfferDetailsModal(
                            headingText = tile.offerDetailsModal?.headingText,
                            bodyMd = tile.offerDetailsModal?.bodyMd
                        ),
                        buttonText = tile.buttonText,
                        thirdPartyIcon = tile.thirdPartyIcon,
                        imageConfig = tile.imageConfig?.let { config ->
                            CampaignTileImageConfig(
                                src = config.assembleUrl(),
                                alt = config.alt
                            )
                        },
                        tileImage = tile.tileImage?.let { tileImage ->
                            CampaignTileImage(
                                src = tileImage.src,
                                alt = tileImage.alt,
                                allDimensions = tileImage.allDimensions?.let { allDimensions ->
                                    CampaignTileImageDimensions(
                                        sm = allDimensions.sm?.let { sm ->
                                            CampaignTileImageDimension(
                                                src = sm.src,
                                                crop = sm.crop?.run {
                                                    // The four sizes sm, md, lg and xl are each mapped
                                                    // the same way. A missing size stays null, and a
                                                    // missing crop leaves crop null while src is still
                                                    // copied.
                                                    CampaignTileImageCrop(x = x, y = y, width = width, height = height)
                                                }
                                            )
                                        },
                                        md = allDimensions.md?.let { md ->
                                            CampaignTileImageDimension(
                                                src = md.src,
                                                crop = md.crop?.run {
                                                    // The crop's x, y, width and height are copied field
                                                    // by field, as for the sm size above.
                                                    CampaignTileImageCrop(x = x, y = y, width = width, height = height)
                                                }
                                            )
                                        },
                                        lg = allDimensions.lg?.let { lg ->
                                            CampaignTileImageDimension(
                                                src = lg.src,
                                                crop = lg.crop?.run {
                                                    // The lg size uses the same copy, so any change to
                                                    // crop handling must be repeated for all four sizes.
                                                    CampaignTileImageCrop(x = x, y = y, width = width, height = height)
                                                }
                                            )
                                        },
                                        xl = allDimensions.xl?.let { xl ->
                                            CampaignTileImageDimension(
                                                src = xl.src,
                                                crop = xl.crop?.run {
                                                    // The xl size, last of the four, follows the same
                                                    // pattern.
                                                    CampaignTileImageCrop(x = x, y = y, width = width, height = height)
                                                }
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                }
            }.orEmpty()
        )
    }
}
