/*
 * Builds the St. Jude tracker tile model from a query result. Text and link fields are copied
 * directly. The image path is assembled from the component image config fragment, and the donation
 * tracker part is handed to the injected donation tracker mapper.
 */
package com.bralenor.domtracker.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.stJude.StJudeDonationTracker
import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment
import com.bralenor.domtracker.domain.model.StJudeTrackerTileData

/**
 * Mapper for St. Jude Tracker Tile data
 */
class StJudeTrackerTileMapper(
    private val stJudeDonationTrackerMapper: Mapper<StJudeDonationTrackerFragment?, StJudeDonationTracker>,
) : Mapper<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data?, StJudeTrackerTileData?> {

    override fun map(from: StJudeThanksAndGivingOcpAndTrackerTileQuery.Data?): StJudeTrackerTileData? {
        // A null result or a missing tile yields null. Otherwise the tile is always built, and the
        // donation mapper is called even when the nested tracker fragment is null, since its input
        // type is nullable.
        return from?.stJudeThanksAndGivingOcpAndTrackerTile?.let { trackerTile ->
            StJudeTrackerTileData(
                title = trackerTile.title,
                description = trackerTile.description,
                ctaLabel = trackerTile.ctaLabel,
                ctaUrl = trackerTile.ctaUrl,
                logoImageUrl = trackerTile.logoImageUrl,
                stJudeImagePath = assembleUrlFromFragment(trackerTile.componentImage?.componentImagesConfigFragment),
                componentImageDescriptionMd = trackerTile.componentImageDescriptionMd,
                stJudeDonationTrackerData = stJudeDonationTrackerMapper.map(
                    from = trackerTile.stJudeDonationTracker?.stJudeDonationTrackerFragment
                ),
            )
        }
    }
}
