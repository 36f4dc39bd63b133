/*
 * Shows the product builder's floating add button and hides it with an animation when
 * state.isTalkbackEnabled is true. Label text and the loading flag come from
 * data.builderFloatButtonState, while layout comes from state. A tap goes to
 * action.onButtonClicked.
 */
package com.bralenor.domproduct.presentation.sections.builder.floatbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTA
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewAction
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewData
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewState

@Composable
fun BuilderFloatButtonSection(data: BuilderFloatButtonViewData, state : BuilderFloatButtonViewState, action: BuilderFloatButtonViewAction) {
    // Hidden while TalkBack is on
    AnimatedVisibility(visible = !state.isTalkbackEnabled) {
        // This one flag drives both the spinner in AddButtonCTA and the choice of label key below,
        // so the two always match.
        val isLoading =
            data.builderFloatButtonState.isLoading
        // This picks a CMS key, not final text. The loading key is used while isLoading is true
        // and the normal key otherwise. cmsString resolves the key at each use.
        val buttonTextCms =
            if (isLoading) data.builderFloatButtonState.buttonText.buttonTextLoading else data.builderFloatButtonState.buttonText.buttonText
        AddButtonCTA(
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    end = DomSize.medium,
                    bottom = if (state.isFullScreenMode) {
                        // In full-screen mode the button sits flush with the bottom edge.
                        0.dp
                    } else {
                        // Outside full-screen mode, the bottom padding is
                        // DpzConstants.NAVIGATION_BAR_HEIGHT, which lifts the button by that
                        // amount.
                        DpzConstants.NAVIGATION_BAR_HEIGHT
                    }
                ),
            isLoading = isLoading,
            actionString = cmsString(buttonTextCms),
            action = AddButtonCTAAction {
                // The click is passed straight to the section's action with no extra checks.
                action.onButtonClicked()
            },
            data = AddButtonCTALabelData(
                cmsString(buttonTextCms),
                cmsString(
                    buttonTextCms
                )
            )
        )
    }
}
