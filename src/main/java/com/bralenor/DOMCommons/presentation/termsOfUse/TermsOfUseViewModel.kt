/*
 * Holds the terms-of-use screen state in a single state flow and fills it by calling the terms use
 * case in a coroutine. loadTermsOfUse first marks the request Loading, then launches the fetch and
 * passes the result to toPresentationState along with handleSuccess and handleError. Those write
 * either the content with Success or an Error into the same state, and dismissTermsOfUseErrorToast
 * clears only the request state. Every write goes through update, so changes from the coroutine
 * and from UI calls are each applied atomically.
 */
package com.bralenor.domcommons.presentation.termsOfUse

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TermsOfUseViewModel(
    private val getTermsUseCase: GetTermsUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {
    /**
     * Writable only inside the class; observers get the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(TermsOfUseUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Setting termOfUseRequestState back to null hides the error toast; content is kept.
     */
    fun dismissTermsOfUseErrorToast(){
        _uiState.update { currentState ->
            currentState.copy(
                termOfUseRequestState = null
            )
        }
    }

    fun loadTermsOfUse() {
        // Loading is set synchronously before the coroutine starts, so collectors see it before
        // any result arrives.
        _uiState.update {currentState ->
            currentState.copy(termOfUseRequestState = PresentationRequestState.Loading())
        }
        launch(coroutineContext) {
            val domainResult = getTermsUseCase.getTermsOfUse()
            domainResult.toPresentationState(
                ::handleSuccess,
                ::handleError
            )
        }
    }
    
    /**
     * The text goes into content, so Success carries Unit rather than a payload.
     */
    private fun handleSuccess(result: String) {
        _uiState.update { currentState ->
            currentState.copy(
                content = result,
                termOfUseRequestState = PresentationRequestState.Success(Unit)
            )
        }
    }
    
    /**
     * Only the request state changes, so content from an earlier successful load stays in place.
     */
    private fun handleError(error: DOMHandlingError) {
        _uiState.update { currentState ->
            currentState.copy(
                termOfUseRequestState = PresentationRequestState.Error(error)
            )
        }
    }
}
