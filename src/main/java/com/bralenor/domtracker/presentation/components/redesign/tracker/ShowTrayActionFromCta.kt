/*
 * Click action with the same steps as ShowTrayAction. It sets showBottomSheet to true, then writes
 * the path PresentationUtils.getTrayPath gives for currentStep into bottomSheetRoute.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.MutableState
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.domtracker.presentation.state.PresentationUtils

internal class ShowTrayActionFromCta(
    private val currentStep: TrackerStep,
    private val showBottomSheet: MutableState<Boolean>,
    private val bottomSheetRoute: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
        val trayPath = PresentationUtils.getTrayPath(currentStep)
        bottomSheetRoute.value = trayPath
    }
}
