/*
 * Groups three no-argument click callbacks into one value that can be passed to the view as a
 * single unit.
 */
package com.bralenor.domprofile.presentation.view.chooseOtpMethod

internal data class ChooseOtpMethodActionState(
    val onTextMeMethodClicked: () -> Unit,
    val onEmailMeMethodClicked: () -> Unit,
    val onTermsAndConditionClicked: () -> Unit,
)
