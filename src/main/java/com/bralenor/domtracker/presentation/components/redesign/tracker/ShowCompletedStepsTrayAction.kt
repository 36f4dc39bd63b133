/*
 * Click action for the completed steps. It sets showBottomSheet to true and then stores, in
 * bottomSheetRoute, the path that PresentationUtils.getTrayPath returns for completedSteps.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.MutableState
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.domtracker.presentation.state.PresentationUtils

internal class ShowCompletedStepsTrayAction(
    private val completedSteps: TrackerStep,
    private val showBottomSheet: MutableState<Boolean>,
    private val bottomSheetRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
        // The path is computed again on every click, from the step fixed at construction.
        val trayPath = PresentationUtils.getTrayPath(completedSteps)
        bottomSheetRoute.value = trayPath
    }
}
