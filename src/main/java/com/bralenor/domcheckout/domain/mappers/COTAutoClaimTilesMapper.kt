package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.COTAutoClaimTiles
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery

class COTAutoClaimTilesMapper : Mapper<COTAutoClaimTilesQuery.Data?, COTAutoClaimTiles?> {

    /**
     * Returns null when the input or its cotAutoClaimTiles is null, so callers must handle a
     * missing result. The image URL is read without a null check, while the focal points pass
     * through ?: 0 so the ImageBase always receives a value.
     */
    override fun map(from: COTAutoClaimTilesQuery.Data?): COTAutoClaimTiles? {
        val cotAutoClaimTiles = from?.cotAutoClaimTiles ?: return null

        return COTAutoClaimTiles(
            emailMessage = cotAutoClaimTiles.emailMessage,
            mdrMessage = cotAutoClaimTiles.mdrMessage,
            footerMessage = cotAutoClaimTiles.footerMessage,
            image = ImageBase(
                cotAutoClaimTiles.image.url,
                cotAutoClaimTiles.image.focalPointX ?: 0,
                cotAutoClaimTiles.image.focalPointY ?: 0,
                null
            ),
            promoCodeDescription = cotAutoClaimTiles.promoCodeDescription,
            ribbonDescription = cotAutoClaimTiles.ribbonDescription,
            ribbonTitle = cotAutoClaimTiles.ribbonTitle
        )
    }
}
