/*
 * Holds the terms screen state in one StateFlow and fills it from three use cases: a reward logo
 * path read synchronously, and terms text or one-time-code tiles fetched in coroutines. Each
 * loader first sets its own request state to Loading, then writes the result and its outcome back
 * through update calls. Both loaders write the same termsAndConditions field, so whichever
 * finishes last decides the content.
 */
package com.bralenor.domprofile.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domprofile.domain.model.loginOneTimeCode.OneTimeCodeTiles
import com.bralenor.domprofile.domain.usecase.FetchOTCTileUseCase
import com.bralenor.domprofile.domain.usecase.TermsAndConditionsUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope, so launch runs on the injected context, which is Dispatchers.IO
 * unless a caller passes another.
 */
class TermsAndConditionsViewModel(
    private val termsAndConditionsUseCase: TermsAndConditionsUseCase,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    private val fetchOTCTileUseCase: FetchOTCTileUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    private val _uiState: MutableStateFlow<TermsAndConditionsUIState> = MutableStateFlow(
        TermsAndConditionsUIState()
    )

    /**
     * Read-only view for the UI; every write goes through update, so two loaders running at once
     * cannot overwrite each other's fields.
     */
    val uiState: StateFlow<TermsAndConditionsUIState> = _uiState.asStateFlow()

    /**
     * Setting both request states to null drops any loading, success or error marker, so no error
     * is left to show for either request.
     */
    fun dismissErrorToast() {
        _uiState.update {
            it.copy(
                termsAndConditionsRequestState = null,
                otcTilesRequestState = null,
            )
        }
    }

    fun loadDominosRewardLogoImage() {
        _uiState.update { it.copy(dominosRewardImagePath = cmsMarketImageUseCase.rewardLogoBlue()) }
    }

    /**
     * On success the tiles are stored in termsAndConditions, not in a separate field.
     */
    fun loadOneTimeCodeTiles() {
        launch(coroutineContext) {
            _uiState.update { it.copy(otcTilesRequestState = PresentationRequestState.Loading()) }

            fetchOTCTileUseCase()
                .toPresentationState(
                    { oneTimeCode: OneTimeCodeTiles ->
                        _uiState.update {
                            it.copy(
                                termsAndConditions = oneTimeCode.oneTimeCodeTiles,
                                otcTilesRequestState = PresentationRequestState.Success(Unit)
                            )
                        }
                    },
                    { errorInfo: DOMHandlingError ->
                        _uiState.update { it.copy(otcTilesRequestState = PresentationRequestState.Error(errorInfo)) }
                    })
        }
    }

    fun loadTermsAndConditions() {
        launch(coroutineContext) {
            PresentationRequestState.Loading()
                .let { loading -> _uiState.update { it.copy(termsAndConditionsRequestState = loading) } }

            // Only a success handler is passed here; the state toPresentationState returns,
            // success or error, becomes termsAndConditionsRequestState.
            termsAndConditionsUseCase.getTermsAndCondition().toPresentationState(
                { content: String -> _uiState.update { it.copy(termsAndConditions = content) } }
            ).let { term -> _uiState.update { it.copy(termsAndConditionsRequestState = term) } }
        }
    }
}
