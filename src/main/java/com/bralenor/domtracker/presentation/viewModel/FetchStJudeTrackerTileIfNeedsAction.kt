/*
 * Loads the St. Jude tracker tile for one store order and copies it into the tracker page's shared
 * `_uiState`, but only while its feature flag is on. `fetch` checks the flag, then calls the tile
 * data use case and passes `toPresentationState` a success handler. That handler calls
 * `updateStJudeTile`, which rebuilds `stJudeTileState` from the result.
 */
package com.bralenor.domtracker.presentation.viewModel

import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData
import com.bralenor.domtracker.domain.model.StJudeTrackerTileData
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTileState
import kotlinx.coroutines.flow.update

internal class FetchStJudeTrackerTileIfNeedsAction(
    private val viewModel: TrackerPageViewModel,
    private val storeOrderId: String,
    private val storeId: String
) {
    suspend fun fetch() {
        val isEnabled = viewModel.stJudeTrackerTileFeatureFlagUseCase.isFeatureFlagEnabled()
        // With the flag off nothing is requested and the state is left untouched, so any tile
        // already shown stays as it was.
        if (isEnabled.not()) return

        viewModel.stJudeTrackerTileDataUseCase.fetchStJudeTrackerTile(storeOrderId, storeId)
            .toPresentationState { data -> viewModel.updateStJudeTile(data) }
    }

    companion object {
        /**
         * Null data, or any null field, becomes an empty text or a zero `percentageRaised` rather
         * than keeping the old value. So null data still gives a tile, with every text empty and
         * percentage 0.
         */
        fun TrackerPageViewModel.updateStJudeTile(
            data: StJudeTrackerTileData?
        ) {
            // `update` reapplies the copy to the latest state if another writer changes it
            // meanwhile, so only `stJudeTileState` is replaced and other fields survive.
            _uiState.update {
                it.copy(
                    stJudeTileState =
                        StJudeTileState(
                            title = data?.title.orEmpty(),
                            description = data?.description.orEmpty(),
                            ctaLabel = data?.ctaLabel.orEmpty(),
                            ctaUrl = data?.ctaUrl.orEmpty(),
                            logoImageUrl = data?.logoImageUrl.orEmpty(),
                            stJudeImagePath = data?.stJudeImagePath.orEmpty(),
                            componentImageDescriptionMd = data?.componentImageDescriptionMd.orEmpty(),
                            stJudeDonationTrackerData = StJudeDonationTrackerData(
                                title = data?.stJudeDonationTrackerData?.title.orEmpty(),
                                percentageRaised = data?.stJudeDonationTrackerData?.percentRaised.orZero(),
                                goalStatusMd = data?.stJudeDonationTrackerData?.status.orEmpty(),
                                footerMd = data?.stJudeDonationTrackerData?.footer.orEmpty()
                            )
                        )
                )
            }
        }

    }
}
