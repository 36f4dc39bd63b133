/*
 * Reacts to the terms-and-conditions request only after the user has clicked the terms link: a
 * success calls the navigation callback, and an error raises a toast. The caller owns the clicked
 * flag and the UI state. This view only reads them and keeps its own local flag for whether the
 * toast is visible. Closing the toast clears that flag.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.domprofile.R

@Composable
fun TermsAndConditionsErrorView(
    termsAndConditionsUIState: TermsAndConditionsUIState,
    termsClickedState: MutableState<Boolean>,
    navigateToTermsAndConditions: () -> Unit
) {
    // Kept by remember so it survives recompositions. Only the error branch sets it to true, and
    // only onToastClosed sets it back to false.
    var showErrorToast by remember { mutableStateOf(false) }

    // While the clicked flag is false the effect is not composed at all, so no request state
    // triggers navigation or a toast. If the flag turns false, any running effect leaves
    // composition and is cancelled.
    if (termsClickedState.value) {
        // Keyed on requestState, so the block runs again each time the state changes (for example
        // Loading then Error shows the toast). If an equal state is set again, the block does not
        // rerun.
        LaunchedEffect(termsAndConditionsUIState.requestState) {
            when (termsAndConditionsUIState.requestState) {
                is PresentationRequestState.Error -> {
                    showErrorToast = true
                }

                is PresentationRequestState.Success -> {
                    navigateToTermsAndConditions()
                }

                else -> Unit
            }
        }
    }

    // The toast is always part of the composition, and showErrorToast alone controls whether it
    // appears.
    ErrorToast(
        text = stringResource(R.string.dom_profile_we_are_sorry_an_error_has_occurred),
        showToast = showErrorToast,
        onToastClosed = {
            showErrorToast = false
        }
    )
}

@Suppress("UnusedPrivateMember")
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun TermsAndConditionsErrorViewPreview() {
    // Passed as termsClickedState with the value true, so the preview enters the Error branch at
    // once and shows the toast.
    val showErrorToast = remember { mutableStateOf(true) }
    TermsAndConditionsErrorView(
        termsAndConditionsUIState = TermsAndConditionsUIState(
            requestState = PresentationRequestState.Error(
                error = DOMHandlingError()
            )
        ),
        termsClickedState = showErrorToast,
        navigateToTermsAndConditions = {}
    )
}
