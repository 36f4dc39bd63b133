package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcheckout.presentation.state.CheckoutStep
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.step.Step
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Shows the step header only when the step has a non-blank title
@Composable
private fun Step(state: CheckoutUIState, step: CheckoutStep) {
    // A null or blank title skips the whole header; the label comes from the step's CMS key and
    // step number, and the title text from uiState.
    getTitleForStep(state, step).TakeIfNotNullOrBlank { title ->
        Step(
            Modifier.padding(DomSize.large),
            cmsString(step.cmsKey, step.stepNumber),
            title,
            state.shouldShowStepsShimmer,
        )
    }
}
