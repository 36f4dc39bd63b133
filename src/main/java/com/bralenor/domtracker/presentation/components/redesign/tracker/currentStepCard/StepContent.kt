/*
 * Renders the tracker's current-step area, and only while automation is enabled. StepContent keeps
 * two remembered values, the map card's visibility and the highest progress seen so far, and
 * passes both into animatedStepContent. animatedStepContent shows one of two layouts. For delivery
 * with the car progress flag on, it shows a car slider. Otherwise it shows a column with a
 * clickable map card, carside check-in buttons and a deliver-location button. Dragging the map
 * ends in mapCardContent clearing the shared visibility flag, which removes the card on the next
 * recomposition.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.extension.createLocation
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.tracker.trackerStepContentThumbSliderActiveColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerStepContentThumbSliderInActiveColor
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtons
import com.bralenor.domtracker.presentation.components.redesign.tray.views.CustomImageThumbSlider
import com.bralenor.domtracker.presentation.state.LoadingState
import com.bralenor.domtracker.presentation.state.TrackerState

@Composable
internal fun StepContent(
    isAutomationEnabled: Boolean,
    state: TrackerState,
    onTrayButtonClick: () -> Unit,
    actionState: TrackerActionState,
    trackerTheme: TrackerThemeOptions = TrackerThemeOptions.DEFAULT
) {
    // Starts true and is only ever set false, by the map's drag-end action. Once the user drags
    // the map, the card stays hidden for as long as this composable remains in composition.
    val isMapCardVisible = remember { mutableStateOf(true) }
    val progress = state.orderTrackerDetails?.percentDistanceCompleted.orZero()
    // Remembered outside AnimatedVisibility, so the value survives the content hiding and
    // reappearing. It starts at 0 and is only raised. Reports of 0.65 and then 0.5 leave it at
    // 0.65, so the slider never moves back.
    val progressFloatValue = remember { mutableFloatStateOf(0f) }
    // The car only moves forward, never back
    if (progress > progressFloatValue.floatValue) progressFloatValue.floatValue = progress
    // When isAutomationEnabled is false, the content animates out and nothing is drawn. The
    // remembered values above are kept.
    AnimatedVisibility(visible = isAutomationEnabled) {
        animatedStepContent(
            state,
            progressFloatValue,
            trackerTheme,
            onTrayButtonClick,
            actionState,
            isMapCardVisible,
            this
        )
    }
}

/**
 * Reads progressFloatValue.floatValue during composition. Raising it in StepContent therefore
 * recomposes the slider with the new position.
 */
@Composable
private fun animatedStepContent(
    trackerState: TrackerState,
    progressFloatValue: MutableFloatState,
    actualTrackerTheme: TrackerThemeOptions,
    onTrayButtonClick: () -> Unit,
    trackerActionState: TrackerActionState,
    isMapCardVisible: MutableState<Boolean>,
    animatedVisibility: AnimatedVisibilityScope
) {
    // The two branches exclude each other. When the car bar shows, the map card, the carside
    // buttons and the deliver-location button are all left out.
    if (trackerState.shouldShowCarProgressBar())
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.xTiny)
                .testTag("TrackerOrderContainerV2Car"),
            verticalArrangement = Arrangement.Center
        ) {
            // The slider's position is the highest progress seen, not the latest report. Theme
            // colors come from the theme's extension functions, with white and red800 passed as
            // their arguments. The trailing lambda does nothing.
            CustomImageThumbSlider(
                data = CustomImageThumbSliderData(
                    progressFloatValue.floatValue,
                    painterResource(R.drawable.dom_tracker_delivery_car),
                    activeColor = actualTrackerTheme.trackerStepContentThumbSliderActiveColor(DomColor.white),
                    inactiveColor = actualTrackerTheme.trackerStepContentThumbSliderInActiveColor(DomColor.red800),
                ),
            ) { }
        }
    else Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.xTiny),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole card is clickable and calls onTrayButtonClick, the same callback the
        // deliver-location button uses.
        if (isMapCardVisible.value) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.small)
                    .clickable { onTrayButtonClick() },
                shape = RoundedCornerShape(DomSize.xSmall),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                )
            ) { mapCardContent(trackerState, isMapCardVisible) }
        }
        // Both the carside service method and the v2 flag must hold. The buttons' checked-in state
        // is bound to isIamHereLoading.
        if (trackerState.serviceMethodType.isCarSide()
            && trackerState.carsideDeliveryV2Enabled) {
            CarsideDeliveryButtons(
                action = trackerState.notifyStoreAction,
                checkedIn = trackerState.isIamHereLoading,
                actionState = trackerActionState,
                options = actualTrackerTheme
            )
        }
        // Three conditions must all hold: the text-driver flag, a delivery dispatch, and the
        // OUT_THE_DOOR status. Any other status, including null, hides the button.
        if (trackerState.textDriverFeatureEnabled && trackerState.dispatchType.isDelivery() && trackerState.orderStatus == OrderStatus.OUT_THE_DOOR) {
            RoundedButton(
                states = RoundedButtonStates(
                    title = stringFromCMS(DOMCMSEnumKeys.DELIVER_LOCATION),
                    containerColor = DomColor.white,
                    contentColor = DomColor.blue,
                    borderColor = DomColor.blue,
                    borderSize = 1.dp,
                    style = DomTextStyle.labelLabel5.fontSize(14.sp),
                    buttonIcon = com.bralenor.dompiecraftdsm.R.drawable.dom_ic_map_pin,
                    buttonIconTint = DomColor.blue,
                    textCapitalization = RoundedButtonTextCapitalization.CapitalizeWords,
                ),
                state = RoundedButtonActionState(
                    onClick = onTrayButtonClick
                ),
                modifier = Modifier
                    .padding(top = DomSize.small)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Builds the map from the store coordinate, marked with the store icon, and passes
 * fallbackLocation along. The onDragEnd action writes to the state owned by StepContent. This
 * hides the Card that contains this map, so dragging the map removes it.
 */
@Composable
private fun mapCardContent(
    trackerState: TrackerState,
    isMapCardVisible: MutableState<Boolean>
) {
    DOMMapView(
        data = DomMapViewData(
            trackerState.storeCoordinate.createLocation(
                com.bralenor.dompiecraftdsm.R.drawable.dom_ic_dominos_store_new
            ),
            selectionInformationWindow = true,
            fallbackLocation = trackerState.fallbackLocation
        ),
        action = DomMapViewAction(onDragEnd = { isMapCardVisible.value = false })
    )
}

/**
 * Maps a loading flag to a LoadingState. Active carries the spinner's stroke width, its color and
 * a size modifier, while Idle carries nothing.
 */
fun getLoadingState(isLoading: Boolean): LoadingState {
    return if (isLoading) {
        LoadingState.Active(
            stroke = DomSize.xTiny,
            progressColor = DomColor.text300,
            size = Modifier.size(DomSize.xSmall)
        )
    } else {
        LoadingState.Idle
    }
}

/**
 * Chooses the car slider branch. It requires both a delivery dispatch and the
 * carProgressBarEnabled flag, so a delivery order with the flag off gets the map layout.
 */
private fun TrackerState.shouldShowCarProgressBar(): Boolean {
    return dispatchType.isDelivery() && carProgressBarEnabled
}

/**
 * Delivery with the car bar on and percentDistanceCompleted of 0.65. The first composition raises
 * the remembered progress from 0 to 0.65, so the slider is drawn at that point.
 */
@Preview
@Composable
private fun PreviewStepContentCar() {
    StepContent(
        true,
        TrackerState(
            DispatchType.DELIVERY,
            ServiceMethodType.DELIVERY,
            OrderTrackerDetails(
                dispatchType = DispatchType.DELIVERY,
                serviceMethodType = ServiceMethodType.DELIVERY,
                orderStatus = null,
                percentDistanceCompleted = 0.65f
            ),
            null,
            carProgressBarEnabled = true,
            fallbackLocation = LatLng(39.3789675, -100.3113087)
        ),
        {},
        TrackerActionState()
    )
}

/**
 * Same input as the car preview but rendered with the GOLDEN theme, so only the slider colors
 * returned by the theme functions differ.
 */
@Preview
@Composable
private fun PreviewStepContentCarGolden() {
    StepContent(
        true,
        TrackerState(
            DispatchType.DELIVERY,
            ServiceMethodType.DELIVERY,
            OrderTrackerDetails(
                dispatchType = DispatchType.DELIVERY,
                serviceMethodType = ServiceMethodType.DELIVERY,
                orderStatus = null,
                percentDistanceCompleted = 0.65f
            ),
            null,
            carProgressBarEnabled = true,
            fallbackLocation = LatLng(39.3789675, -100.3113087)
        ),
        {},
        TrackerActionState(),
        TrackerThemeOptions.GOLDEN
    )
}

/**
 * With carProgressBarEnabled false, the map branch is used, with the map card placed at the given
 * store coordinate. Order details are null, so there is no percentage for the slider, which is not
 * shown in this branch anyway.
 */
@Preview
@Composable
private fun PreviewStepContentMap() {
    StepContent(
        true,
        TrackerState(
            DispatchType.DELIVERY,
            ServiceMethodType.DELIVERY,
            null,
            LatLng(40.7128, -74.006),
            carProgressBarEnabled = false,
            fallbackLocation = LatLng(39.3789675, -100.3113087)
        ),
        {},
        TrackerActionState()
    )
}
