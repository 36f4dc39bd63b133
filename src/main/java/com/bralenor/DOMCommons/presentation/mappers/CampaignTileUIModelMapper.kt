/*
 * Converts a nullable list of campaign tiles into UI models, one model per tile and in the same
 * order. Nested image and offer-details objects are flattened into plain fields, and tag text is
 * wrapped in a tag with a fixed style. Each tile is flagged when its code equals the deal code
 * from the market config repository. Apart from that flag and the tag wrapping, values are copied
 * as they are, so any nulls pass through.
 */
package com.bralenor.domcommons.presentation.mappers

import com.bralenor.domcommons.data.deal.CampaignTile
import com.bralenor.domcommons.presentation.models.CampaignTileUIModel
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI

class CampaignTileUIModelMapper(
    private val marketConfigRepository: MarketConfigRepository,
) {
    /**
     * A null list gives null, not an empty list, so callers must handle both cases. An empty list
     * gives an empty list.
     */
    fun map(campaignTiles: List<CampaignTile>?): List<CampaignTileUIModel>? {
        // The repository is asked for the deal code once per tile, inside this loop, rather than
        // once for the whole list.
        return campaignTiles?.map { campaignTile ->
            CampaignTileUIModel(
                code = campaignTile.code,
                imageUrl = campaignTile.imageConfig?.src,
                imageAlt = campaignTile.imageConfig?.alt,
                tag = campaignTile.tagText?.let {
                    // A tag is built only when tagText is non-null, and it always gets
                    // StyleA2SmallRed whatever the tile is.
                    TagDataUI(
                        text = it,
                        style = TagStyleUI.StyleA2SmallRed
                    )
                },
                leadInLineMd = campaignTile.leadInLineMd,
                subjectLineMd = campaignTile.subjectLineMd,
                descriptionMd = campaignTile.descriptionMd,
                ctaText = campaignTile.buttonText,
                legalTextMd = campaignTile.legalMd,
                offerDetailsText = campaignTile.offerDetailsText,
                offerDetailsHeadingText = campaignTile.offerDetailsModal?.headingText,
                offerDetailsBodyMd = campaignTile.offerDetailsModal?.bodyMd,
                template = campaignTile.template,
                codeType = campaignTile.codeType,
                tileImageUrl = campaignTile.tileImage?.src,
                tileImageAlt = campaignTile.tileImage?.alt,
                thirdPartyIcon = campaignTile.thirdPartyIcon,
                isOneTDomino = campaignTile.code == marketConfigRepository.oneTDominoDealCode(),
            )
        }
    }
}
