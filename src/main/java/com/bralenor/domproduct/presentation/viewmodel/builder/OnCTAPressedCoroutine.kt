/*
 * Runs the call-to-action: with crust-size validation enabled, a base-and-size check chooses
 * between running it and reporting which selection is invalid; otherwise it runs directly.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

suspend fun BuilderViewModel.onCTAPressedCoroutine() {
    if (bdeCrustSizeValidationUseCase.isFeatureEnabled()) {
        isBaseAndSizeValid(
            {
                executeCTAPressed()
            },
            { isBaseValid, isSizeValid ->
                updateNotificationStateWhenBaseOrSizeIsInvalid(isBaseValid, isSizeValid)
            }
        )
    } else {
        executeCTAPressed()
    }
}
