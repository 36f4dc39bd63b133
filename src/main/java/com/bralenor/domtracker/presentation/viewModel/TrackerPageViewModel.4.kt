package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.data.deal.CampaignTileTemplate
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domtracker.domain.usecase.releaseFlag.EAPacksTileFlagUseCase
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TrackerPageViewModel(
    private val eaPacksTileFlagUseCase: EAPacksTileFlagUseCase,
    private val getCampaignTilesByLocationUseCase: GetCampaignTilesByLocationUseCase,
) : ViewModel(), CoroutineScope {

    override val coroutineContext = Dispatchers.IO
    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState = _uiState.asStateFlow()

    private fun loadEAPacksTileFlagAndContent() {
        launch(coroutineContext) {
            //Loads EA Packs Tile flag status
            val isFlagEnabled = runCatching {
                // Any failure reading the flag counts as disabled, so no tile content is
                // requested.
                eaPacksTileFlagUseCase.isFlagEnabled()
            }.getOrDefault(false)

            //Updates isFlagEnabled
            _uiState.update { trackerViewPageUIState ->
                trackerViewPageUIState.copy(isEAPacksTileFlagOn = isFlagEnabled)
            }

            //If isFlagEnabled -> Loads EA Packs Tile Content
            if (isFlagEnabled){
                // Both tiles are marked loading and their old errors cleared before the loads
                // start, so a stale error is never shown alongside a fresh load.
                _uiState.update { trackerViewPageUIState ->
                    trackerViewPageUIState.copy(
                        isTrackerEAPacksOCPContentLoading = true,
                        isTrackerEAPacksOCPContentError = false,
                        isTrackerEAPacksPhoneContentLoading = true,
                        isTrackerEAPacksPhoneContentError = false
                    )
                }
                //Loads OCP tile content
                launch(coroutineContext) {
                    // The two locations load in parallel and each writes only its own fields.
                    loadEAPacksTrackerTile(CampaignTilesLocation.TRACKER_OCP)
                }
                //Loads phone tile content
                launch(coroutineContext) {
                    loadEAPacksTrackerTile(CampaignTilesLocation.TRACKER_PHONE)
                }
            }
        }
    }

    private suspend fun loadEAPacksTrackerTile(eaPacksTileLocation: CampaignTilesLocation) {

        // A thrown exception becomes DomainResult.Error, so the tile still leaves the loading
        // state and shows an error instead of staying loading.
        val eaPacksTile = runCatching {
            getCampaignTilesByLocationUseCase.getCampaignTilesByLocation(eaPacksTileLocation)
        }.getOrElse {
            DomainResult.Error(DOMHandlingError())
        }

        // Keeps only the first tile whose template maps to TRACKER_TILE; null when the list has
        // none, data or tiles are null, or the call failed.
        val eaPacksFilteredTrackerTiles = if (eaPacksTile is DomainResult.Success){
            eaPacksTile.data?.tiles?.find { campaignTile ->
                CampaignTileTemplate.fromString(campaignTile.template) == CampaignTileTemplate.TRACKER_TILE
            }
        } else {
            null
        }

        // Only an Error result counts as an error; a Success without a tracker tile gives no error
        // but null content.
        val isError = eaPacksTile is DomainResult.Error

        // update retries its lambda if another coroutine changed the state in between, so the OCP
        // and phone loads, running at once, never overwrite each other's fields.
        _uiState.update { trackerViewPageUIState ->
            when(eaPacksTileLocation) {
                CampaignTilesLocation.TRACKER_OCP -> {
                    trackerViewPageUIState.copy(
                        isTrackerEAPacksOCPContentLoading = false,
                        isTrackerEAPacksOCPContentError = isError,
                        selectedTrackerEAPacksOCPContent = eaPacksFilteredTrackerTiles
                    )
                }
                CampaignTilesLocation.TRACKER_PHONE -> {
                    trackerViewPageUIState.copy(
                        isTrackerEAPacksPhoneContentLoading = false,
                        isTrackerEAPacksPhoneContentError = isError,
                        selectedTrackerEAPacksPhoneContent = eaPacksFilteredTrackerTiles
                    )
                }
                else -> {
                    //TODO Other Tile Locations
                    trackerViewPageUIState
                }
            }

        }
    }
}
