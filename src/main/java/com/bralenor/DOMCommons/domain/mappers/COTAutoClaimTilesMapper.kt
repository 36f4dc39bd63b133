/*
 * Turns the auto-claim tiles query result into the COTAutoClaimTiles domain model, returning null
 * when the response or its cotAutoClaimTiles field is absent.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.COTAutoClaimTilesQuery

internal class COTAutoClaimTilesMapper : Mapper<COTAutoClaimTilesQuery.Data?, COTAutoClaimTiles?> {
    override fun map(from: COTAutoClaimTilesQuery.Data?): COTAutoClaimTiles? = from?.cotAutoClaimTiles?.let {
        with(it) {
            // Message and ribbon texts are copied as they are, while the image is rebuilt as an
            // ImageBase with both focal points passed through orZero and null as its last
            // argument.
            COTAutoClaimTiles(
                emailMessage = emailMessage,
                mdrMessage = mdrMessage,
                footerMessage = footerMessage,
                image = ImageBase(image.url, image.focalPointX.orZero(), image.focalPointY.orZero(), null),
                promoCodeDescription = promoCodeDescription,
                ribbonDescription = ribbonDescription,
                ribbonTitle = ribbonTitle
            )
        }
    }
}
