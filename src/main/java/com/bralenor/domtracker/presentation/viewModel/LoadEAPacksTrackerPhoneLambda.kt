/*
 * Delegates to the view model to load the EA packs campaign tile for the tracker phone location.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.data.deal.CampaignTilesLocation

internal class LoadEAPacksTrackerPhoneLambda(private val viewModel: TrackerPageViewModel) {
    suspend fun invoke() {
        viewModel.loadEAPacksTrackerTile(CampaignTilesLocation.TRACKER_PHONE)
    }
}
