/*
 * Renders the map screen's order card: a themed status title, an optional car slider for driver
 * progress, an estimated time tile and an address tile. MapOrderInfo holds the remembered title
 * size and builds the themed title from it. MapOrderInfoCard writes each measured title size back
 * into that state, so a changed size recomposes the title with the size known. A null status hides
 * both tiles, and a dispatch type of carryout selects the store variant of the address tile. The
 * private previews show carryout, completed, delivery, golden and slider cases, and
 * shouldShowCarProgressBar decides the slider.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.estimatedTimeCmsKey
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeEngine
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemedText
import com.bralenor.dompiecraftdsm.theme.tracker.confirmationCardV2BackgroundColor
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.theme.tracker.trackerStepContentThumbSliderActiveColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerStepContentThumbSliderInActiveColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.R
import com.bralenor.domtracker.domain.model.CustomImageThumbSliderData
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTile
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileState
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTile
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileState
import com.bralenor.domtracker.presentation.components.redesign.tray.views.CustomImageThumbSlider

/**
 * [MapOrderInfo] shows the "Order Info" card: the status title, an optional driver
 * progress slider, the estimated time tile and the address tile.
 *
 * View state:
 * [MapOrderInfoState]
 *
 */
@Composable
fun MapOrderInfo(
    state: MapOrderInfoState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT
) {
    // Starts as null, so the first composition passes no size to textGradient. Because the value
    // is read here, each new size written from the title's layout callback recomposes this
    // function and rebuilds the title with the measured size.
    val titleSize = remember { mutableStateOf<IntSize?>(null) }
    // The returned text and color are the only things the inner Text takes from the title, and the
    // gradient is derived from the measured size.
    val title = options.textGradient(
        label = state.statusMessage,
        textSize = titleSize.value,
        defaultColor = DomColor.text100,
    )

    // The container color comes from the theme options, with the regular secondary background
    // passed as the default.
    Card(
        modifier = Modifier.testTag("MapOrderInfo"),
        shape = RoundedCornerShape(DomSize.large),
        colors = CardDefaults.cardColors(
            containerColor = options.confirmationCardV2BackgroundColor(
                DomColor.regularSecondaryBackground
            )
        )
    ) {
        // Passes the MutableState itself, not its value, so the child can store the measured size
        // where this function reads it.
        MapOrderInfoCard(title, state, options, titleSize)
    }
}

/**
 * The opt-in is needed because invisibleToUser on the title is an experimental semantics API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun MapOrderInfoCard(
    title: TrackerThemedText,
    state: MapOrderInfoState,
    options: TrackerThemeOptions,
    titleSize: MutableState<IntSize?>
) {
    Column(
        modifier = Modifier.padding(DomSize.small),
        verticalArrangement = Arrangement.spacedBy(DomSize.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The semantics block merges the title's descendants and marks the node invisible to
        // accessibility users. The body style keeps its other attributes, but its font size is
        // replaced with 20sp.
        Text(
            text = title.text,
            modifier = Modifier
                .padding(start = DomSize.regular)
                .testTag("MapOrderInfoTitle")
                .semantics(mergeDescendants = true) { invisibleToUser() },
            color = title.color,
            style = DomTextStyle.bodyBody1Bold.copy(fontSize = 20.sp),
            onTextLayout = { textLayoutResult ->
                // Remember the measured title size for the gradient
                titleSize.value = textLayoutResult.size
            }
        )

        // The slider appears only when all three checks in shouldShowCarProgressBar pass.
        if (state.shouldShowCarProgressBar()) {
            // The slider position comes from state.driverProgress, for example 0.6f in the slider
            // preview, and the empty onValueChange discards any value the slider reports.
            CustomImageThumbSlider(
                modifier = Modifier.testTag("MapOrderInfoSlider"),
                data = CustomImageThumbSliderData(
                    value = state.driverProgress,
                    image = painterResource(R.drawable.dom_tracker_delivery_car),
                    activeColor = options.trackerStepContentThumbSliderActiveColor(
                        defaultColor = DomColor.white,
                        premiumColor = TrackerThemeEngine.colorPremiumDarkWhite
                    ),
                    inactiveColor = options.trackerStepContentThumbSliderInActiveColor(
                        defaultColor = DomColor.red800,
                        premiumColor = TrackerThemeEngine.colorPremiumGoldDark
                    )
                ),
                onValueChange = {}
            )
        }

        // With a null status neither tile is drawn, though the slider check above is made
        // separately.
        state.status?.let { status ->
            if (!status.isCanceled() && !status.isCompleted()) {
                // The tile's title is a CMS string keyed by dispatch type, and its description is
                // the preformatted time range from state.
                EstimatedTimeTile(
                    state = EstimatedTimeTileState(
                        title = cmsString(state.dispatchType.estimatedTimeCmsKey()),
                        description = state.estimatedTimeRange
                    ),
                    options = options,
                )
            }

            // Carryout gets the store icon and the your-store label, and every other dispatch type
            // gets the delivery icon and label. The icons are qualified with the design-system R
            // because the imported R is the tracker module's own.
            val addressConfirmTileState = if (state.dispatchType.isCarryout()) {
                AddressTileState(
                    icon = com.bralenor.dompiecraftdsm.R.drawable.dom_store_new,
                    label = cmsString(DOMCMSEnumKeys.YOUR_STORE),
                    address = state.address,
                )
            } else {
                AddressTileState(
                    icon = com.bralenor.dompiecraftdsm.R.drawable.dom_delivery_new,
                    label = cmsString(DOMCMSEnumKeys.DELIVERY_TO),
                    address = state.address,
                )
            }

            AddressTile(
                state = addressConfirmTileState,
                options = options
            )
        }
    }
}

/**
 * Carryout order in the MAKELINE status: no slider, because the dispatch type is not delivery.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MapOrderInfoCarryoutPreview() {
    // Both tiles are drawn here, since the status is set and the slider check fails on the
    // dispatch type.
    MapOrderInfo(
        state = MapOrderInfoState(
            dispatchType = DispatchType.CARRYOUT,
            address = PREVIEW_ADDRESS,
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            status = OrderStatus.MAKELINE
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MapOrderInfoCompletedPreview() {
    // Same carryout data with the COMPLETE status, which the status checks use to decide the time
    // tile.
    MapOrderInfo(
        state = MapOrderInfoState(
            dispatchType = DispatchType.CARRYOUT,
            address = PREVIEW_ADDRESS,
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            status = OrderStatus.COMPLETE
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MapOrderInfoDeliveryPreview() {
    // Delivery in MAKELINE without carProgressBarEnabled set here, showing the delivery icon and
    // label on the address tile.
    MapOrderInfo(
        state = MapOrderInfoState(
            dispatchType = DispatchType.DELIVERY,
            address = PREVIEW_ADDRESS,
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            status = OrderStatus.MAKELINE
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MapOrderInfoGoldenPreview() {
    // GOLDEN options with a status message, exercising the themed title colors and the premium
    // slider colors.
    MapOrderInfo(
        state = MapOrderInfoState(
            dispatchType = DispatchType.DELIVERY,
            address = PREVIEW_ADDRESS,
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            status = OrderStatus.MAKELINE,
            statusMessage = "Making your order"
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun MapOrderInfoWithSliderPreview() {
    // Delivery with the flag enabled and progress 0.6f, so the slider shows if MAKELINE does not
    // count as completed.
    MapOrderInfo(
        state = MapOrderInfoState(
            dispatchType = DispatchType.DELIVERY,
            address = PREVIEW_ADDRESS,
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            driverProgress = 0.6f,
            status = OrderStatus.MAKELINE,
            statusMessage = "Driver is on the way",
            carProgressBarEnabled = true
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}

/**
 * Sample values shared by every preview.
 */
private const val PREVIEW_ADDRESS = "123 Main St"
private const val PREVIEW_ESTIMATED_TIME_RANGE = "2pm - 2:10pm"

/**
 * All three must hold. For example, a delivery order with the flag enabled that has completed
 * returns false, and so does any carryout order regardless of the other values.
 */
private fun MapOrderInfoState.shouldShowCarProgressBar(): Boolean {
    return dispatchType == DispatchType.DELIVERY &&
            carProgressBarEnabled &&
            status?.isCompleted().isFalse()
}
