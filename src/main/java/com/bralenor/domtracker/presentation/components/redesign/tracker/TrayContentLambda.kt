/*
 * Composable tray body for one tracker step. It maps state.dispatchType through adapted(), then
 * asks currentStep whether its content should show for that type. It renders StepContent with that
 * flag, the state, action and theme, plus a remembered ShowTrayAction. When clicked, that action
 * sets showBottomSheet and writes the step's tray path into bottomSheetRoute.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.bralenor.domcommons.presentation.extension.adapted
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContent
import com.bralenor.domtracker.presentation.state.TrackerState

internal class TrayContentLambda(
    private val currentStep: TrackerStep,
    private val state: TrackerState,
    private val showBottomSheet: MutableState<Boolean>,
    private val action: TrackerActionState,
    private val themeOption: TrackerThemeOptions,
    private val bottomSheetRoute: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // adapted() turns the dispatch type into the value that shouldShowContent takes.
        val dispatchType = state.dispatchType.adapted()
        val shouldShowContent = currentStep.shouldShowContent(dispatchType)

        // A new action is built only when showBottomSheet or currentStep changes. bottomSheetRoute
        // is not a key, so the action keeps the route state it captured when it was built.
        val showTrayAction = remember(showBottomSheet, currentStep) {
            ShowTrayAction(currentStep, showBottomSheet, bottomSheetRoute)
        }

        StepContent(
            shouldShowContent,
            state,
            showTrayAction,
            action,
            themeOption,
        )
    }
}
