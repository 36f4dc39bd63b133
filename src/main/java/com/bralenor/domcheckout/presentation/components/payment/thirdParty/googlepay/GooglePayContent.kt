/*
 * Renders the Google Pay payment section: it gets a GooglePayViewModel from Koin, asks it once to
 * check availability, and draws the pay button, a loading shimmer or nothing depending on the
 * collected state. Taps go to the caller's callback, and a V2 tip selector follows only when every
 * tip argument is supplied.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.TipComponentContentV2
import com.bralenor.domcheckout.presentation.components.payment.BUTTON_HEIGHT
import com.bralenor.domcheckout.presentation.components.payment.ButtonLoadingState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domgooglepaysdk.presentation.GooglePayUiState
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.Validation
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import org.koin.androidx.compose.koinViewModel

const val GOOGLE_PAY_CONTENT_TAG = "google_pay_content_tag"
const val GOOGLE_PAY_SHIMMER_TAG = "google_pay_shimmer_tag"

@Composable
public fun GooglePayContent(
    action: GooglePayActionState,
    uiState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    content:
    ((Double, Validation?) -> Unit)? =
        null,
) {
    val context = LocalContext.current
    // Resolved against the current ViewModelStoreOwner so the same instance survives
    // recomposition; composing with no owner throws instead of falling back.
    val googlePayViewModel = koinViewModel<GooglePayViewModel>(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    )
    // Collected as Compose state, so each new value from the view model recomposes the when block
    // below.
    val state by googlePayViewModel.state.collectAsState()
    val focusManager:FocusManager = LocalFocusManager.current
    // Remembered so the selected preset tip index and the flag below outlive recompositions; the
    // index starts as null.
    val tipInputFocus = remember { mutableStateOf<Int?>(null) }
    val customTipFocus = remember { mutableStateOf(true) }

    // The Unit key makes the availability check run once when this content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        googlePayViewModel.checkGooglePayAvailability(context)
    }
    Column(
        modifier = Modifier.testTag(GOOGLE_PAY_CONTENT_TAG),
    ) {
        Spacer(modifier = Modifier.height(DomSize.small))

        // Any state other than Available or Loading draws no button, but the spacer above and the
        // tip section below still render.
        when (state) {
            is GooglePayUiState.Available -> {
                // The explicit cast is needed because state is a delegated property, which Kotlin
                // cannot smart-cast; the allowed methods are wrapped in brackets to pass a JSON
                // array string.
                val googlePayUiState = state as GooglePayUiState.Available

                // The served button (0.1.3) takes no error or fetching-content callbacks.
                PayButton(
                    onClick = { action.onGooglePayButtonClicked() },
                    allowedPaymentMethods = "[${googlePayUiState.allowedPaymentMethods}]",
                    modifier = Modifier.height(BUTTON_HEIGHT),
                    type = ButtonType.Pay,
                )

            }

            is GooglePayUiState.Loading -> {
                ButtonLoadingState(GOOGLE_PAY_SHIMMER_TAG)
            }

            else -> {
            }
        }

        // Tips appear here only for the V2 flow; a null uiState or shouldUseV2 set to false hides
        // them.
        val tipUiState = uiState?.takeIf { it.shouldUseV2 }

        if (tipUiState != null && tipActionState != null && tipData != null && content != null) {
            Spacer(modifier = Modifier.height(DomSize.small))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(DomSize.regular))

            TipComponentContentV2(
                tipState = tipUiState,
                tipActionState = tipActionState,
                preTipData = tipData,
                setTipAmount = content,
                preTipSelectedStateIndex = tipInputFocus,
                customInputFocusManager = focusManager,
                noTipSelectedState = customTipFocus
            )
        }
    }
}
