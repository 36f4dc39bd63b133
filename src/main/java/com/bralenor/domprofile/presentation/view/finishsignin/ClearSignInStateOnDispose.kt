package com.bralenor.domprofile.presentation.view.finishsignin

import androidx.compose.runtime.DisposableEffectResult
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel

/**
 * Ensures the sign-in flow state is cleared when the screen leaves composition.
 */
class ClearSignInStateOnDispose(
    private val viewModel: SignInViewModel
) : DisposableEffectResult {
    /**
     * Runs when the owning effect leaves composition, so a revisit of the screen starts without
     * leftover sign-in state.
     */
    override fun dispose() {
        viewModel.clearState()
    }
}
