/*
 * Click action that sets showBottomSheet to true and then stores, in bottomSheetRoute, the path
 * PresentationUtils.getTrayPath returns for currentStep. TrayContentLambda builds and remembers
 * it.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.MutableState
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.domtracker.presentation.state.PresentationUtils

internal class ShowTrayAction(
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
