/*
 * Converts the auto-claim tiles GraphQL response into the shared COTAutoClaimTiles model. The
 * message, promo and ribbon strings pass through unchanged, and the image is rebuilt as an
 * ImageBase.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery

class COTAutoClaimTilesMapper : Mapper<COTAutoClaimTilesQuery.Data?, COTAutoClaimTiles?> {
    override fun map(from: COTAutoClaimTilesQuery.Data?): COTAutoClaimTiles? {
        // A null response or a null cotAutoClaimTiles field yields null rather than a model. The
        // focal points pass through orZero, and the fourth ImageBase argument is always null.
        return from?.cotAutoClaimTiles?.let {
            COTAutoClaimTiles(
                it.emailMessage,
                it.mdrMessage,
                it.footerMessage,
                ImageBase(
                    it.image.url,
                    it.image.focalPointX.orZero(),
                    it.image.focalPointY.orZero(),
                    null
                ),
                it.promoCodeDescription,
                it.ribbonDescription,
                it.ribbonTitle,
            )
        }
    }
}
