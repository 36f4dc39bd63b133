/*
 * Carries callbacks for work outside the view: a Boolean loading-block toggle and two no-argument
 * navigation lambdas.
 */
package com.bralenor.domprofile.presentation.view.chooseOtpMethod

data class ChooseOtpMethodExternalActionState(
    val blockViewOnLoading: (Boolean) -> Unit,
    val navigateToEnterPasscode: () -> Unit,
    val navigateToTermsAndConditions: () -> Unit,
)
