/*
 * Composable content body for the tracker's constraint layout, kept as a (Composer, Int) -> Unit
 * object. It captures the order details, order information, theme, current step, tracker state and
 * action handlers. It also captures the mutable states for start, end, headerTextSize,
 * showBottomSheet and bottomSheetRoute, which are the kinds of state the other classes in this
 * package read and write. Compose calls invoke with a composer and a changed bitmask.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.b2
import androidx.constraintlayout.compose.i
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.state.TrackerState

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    compositionSource: b2,
    private val scope: i,
    private val channel: kotlinx.coroutines.channels.i,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val themeOption: TrackerThemeOptions,
    private val currentStep: TrackerStep,
    private val headerTextSize: MutableState<Any?>,
    private val details: OrderTrackerDetails,
    private val orderInformation: OrderInformation,
    private val state: TrackerState,
    private val showBottomSheet: MutableState<Any?>,
    private val action: TrackerActionState,
    private val bottomSheetRoute: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    private var compositionSource: b2? = null

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports that it is skipping,
        // the whole group is skipped and invoke returns without writing contentTracker.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only Unit is ever stored here, so the value itself carries no data.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
