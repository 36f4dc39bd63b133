/*
 * Reacts to a terms-of-use request outcome only while the caller's clicked flag is true: an Error
 * state raises a local flag that shows ErrorToast, a Success state calls the navigation callback,
 * and other states, including null, do nothing. Dismissing the toast clears the local flag; the
 * clicked flag is only read here.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.domprofile.R

@Composable
internal fun TermsOfUseErrorView(
    state: PresentationRequestState<String>? = null,
    termsOfUseClickedState: MutableState<Boolean>,
    navigateToTermsOfUse: () -> Unit,
) {
    // Remembered so the toast stays visible across recompositions until it is dismissed.
    val showErrorToast = remember { mutableStateOf(false) }

    if (termsOfUseClickedState.value) {
        // Keyed on state, so each new state instance reruns the check; if the clicked flag turns
        // false, the effect leaves composition and is cancelled.
        LaunchedEffect(state) {
            when (state) {
                is PresentationRequestState.Error -> {
                    showErrorToast.value = true
                }
                is PresentationRequestState.Success -> {
                    navigateToTermsOfUse.invoke()
                }
                else -> {}
            }
        }
    }

    // Add ErrorToast for error state when terms of use is clicked
    ErrorToast(
        errorMessage = stringResource(R.string.dom_profile_we_are_sorry_an_error_has_occurred),
        showErrorToast.value,
        onDismissErrorToast = {
            showErrorToast.value = false
        },
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun TermsOfUseErrorViewPreview() {
    // Starts true so the effect branch is composed with the Error state.
    val termsOfUseClickedState = remember { mutableStateOf(true) }
    val errorState = PresentationRequestState.Error(
        error = DOMHandlingError()
    )
    TermsOfUseErrorView(
        state = errorState,
        termsOfUseClickedState = termsOfUseClickedState,
        navigateToTermsOfUse = {}
    )
}
