/*
 * Turns a GraphQL donation tracker fragment into the StJudeDonationTracker domain model, or null
 * for a null fragment.
 */
package com.bralenor.domcommons.domain.mappers.stJude

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.stJude.StJudeDonationTracker
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragment

class StJudeDonationTrackerMapper : Mapper<StJudeDonationTrackerFragment?, StJudeDonationTracker?> {
    override fun map(from: StJudeDonationTrackerFragment?): StJudeDonationTracker? =
        from?.let {
            // Title, status and footer are copied across, and percentRaised is narrowed to Int,
            // staying null when absent.
            StJudeDonationTracker(
                title = it.title,
                status = it.status,
                percentRaised = it.percentRaised?.toInt(),
                footer = it.footer
            )
        }
}
