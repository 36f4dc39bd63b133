/*
 * Renders a carryout confirmation screen in Compose: a store address cell, an optional now/later
 * toggle with a future date and time picker, an error line, a radio list of service methods, a
 * dialog for deals that do not fit the chosen method, and a confirm button pinned over the bottom
 * of the scrolling content. Data comes in through CarryoutStates, and every user action goes back
 * out through CarryoutActionState callbacks. Two pieces of local state sit between them: the
 * chosen service method type and the selected now/later segment. Both the confirm button and the
 * dialog's primary button send the locally chosen type through confirmCarryout.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.domain.mappers.ServiceMethodListMapper
import com.bralenor.domcommons.domain.mappers.ServiceMethodMapper
import com.bralenor.domcommons.domain.models.OrderType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeActionState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeView
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData
import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroup
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.dompiecraftdsm.R as DsmR

/**
 * Public so UI tests can find the now/later toggle by this tag.
 */
const val CARRYOUT_CONFIRMATION_TOGGLE_TAG = "CarryoutConfirmationToggle"

const val ORDER_TIME_HEADER_TAG = "OrderTimeHeader"
/**
 * Stroke width for the spinner drawn inside the confirm button while a confirmation is loading.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp

/**
 * Size for that same spinner, applied through its modifier.
 */
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Stateless apart from the two local selections, so the caller must feed updated states back in
 * after each callback, or the screen keeps showing old values.
 */
@Composable
fun CarryoutConfirmationView(
    modifier: Modifier = Modifier,
    states: CarryoutStates,
    actionState: CarryoutActionState,
) {
    // Keyed on states.selectedCarryout, so a new incoming selection resets the local choice, while
    // otherwise the choice survives recomposition and configuration changes. Radio taps only
    // change this value; the caller first learns of it when confirm is pressed.
    var selectedServiceMethodType by
        rememberSaveable(states.selectedCarryout) {
            mutableStateOf(states.selectedCarryout)
        }

    // Tooltip text handed to the address cell.
    val toastString =
        stringResource(R.string.store_info)

    // Picks the button's idle and loading labels together. When the future time view is shown,
    // both use the scheduling wording instead of the confirm wording.
    val (defaultText, loadingText) =
        if (states.showFutureTimeView.isTrue) {
            Pair(
                R.string.schedule_future_order_carryout,
                R.string.scheduling_future_order_carryout,
            )
        } else {
            Pair(
                R.string.confirm_carryout,
                R.string.confirming_carryout,
            )

        }
    val segments: List<SegmentedControlData> =
        listOf(
            SegmentedControlData("NOW", R.string.dom_order_now),
            SegmentedControlData("LATER", R.string.dom_order_later),
        )
    // remember has no keys, so this starting value is computed only once. Later changes to
    // states.orderTypeSelected do not move the toggle; only a toggle tap does. For example, a name
    // of "NOW" picks the first segment, and any other name falls back to the "LATER" segment.
    var selectedSegment by
        remember {
            mutableStateOf(
                segments.firstOrNull {
                    it.type == states.orderTypeSelected.name
                } ?: segments.last(),
            )
        }
    // Bottom-center alignment in a Box draws the confirm button on top of the lower edge of the
    // scrolling column rather than below it.
    Box(
        modifier =
            modifier
                .testTag("contentCarryoutTag")
                .semantics {
                    testTagsAsResourceId = true
                },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // All content except the button and dialog scrolls. The spacer at the end keeps the last
        // items reachable above the button.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .semantics {
                        testTagsAsResourceId = true
                    },
        ) {
            // When the LATER segment is selected, isMenuScrollable is false; it is derived from
            // the local segment, not from the incoming state.
            AddressCellInfo(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("addressCellInfoTag"),
                states =
                    AddressCellInfoStates(
                        orderMethod = states.description,
                        storeName = states.title,
                        address2 = states.time,
                        address3 = states.storeHours,
                        isStoreOpen = states.isStoreOpen,
                        tooltipText = toastString,
                        isMenuScrollable = !OrderType.valueOf(selectedSegment.type).isOrderLater(),
                    ),
                actionState.onStoreInfoClicked,
            )
            // The header row appears when either flag is true. This lets the date and time title
            // show with the picker even when the toggle itself is hidden.
            AnimatedVisibility(
                visible = states.showOrderToggle == true || states.showFutureTimeView == true,
            ) {
                Column {
                    Spacer(
                        modifier =
                            Modifier
                                .padding(
                                    bottom = DomSize.xLarge,
                                ),
                    )
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(DsmR.string.select_date_time),
                            modifier =
                                Modifier
                                    .padding(
                                        vertical = DomSize.xSmall,
                                    )
                                    .testTag(ORDER_TIME_HEADER_TAG),
                            color = DomColor.text300,
                            style = DomTextStyle.bodyBody1Bold,
                        )
                        // The toggle is drawn only when showOrderToggle is true, so the title can
                        // stand alone in the row.
                        if (states.showOrderToggle == true) {
                            SegmentedControl(
                                modifier =
                                    Modifier
                                        .height(DomSize.xXLarge)
                                        .requiredWidth(
                                            width = SEGMENTED_CONTROL_WIDTH,
                                        )
                                        .testTag(
                                            tag = CARRYOUT_CONFIRMATION_TOGGLE_TAG,
                                        ),
                                states =
                                    SegmentedControlStates(
                                        items = segments,
                                        selected = selectedSegment,
                                    ),
                                actionState =
                                    SegmentedControlActionState {
                                        // The type is reported to the caller first, and then the
                                        // local segment is updated so the toggle and address cell
                                        // redraw at once.
                                        actionState.onOrderTypeSelected(it.type)
                                        selectedSegment = it
                                    },
                            )
                        }
                    }
                }
            }

            // Shown only for future orders. The picker holds no state of its own; each callback
            // sends up a changed copy of states.futureTimeState and relies on the caller to pass
            // it back.
            AnimatedVisibility(
                visible = states.showFutureTimeView == true,
            ) {
                Column {
                    Spacer(
                        modifier =
                            Modifier
                                .height(
                                    DomSize.regular,
                                ),
                    )
                    // Both callbacks copy the current futureTimeState. Choosing a new millisecond
                    // value also blanks timeText, while a text change leaves timeMilli as it was.
                    FutureTimeView(
                        modifier =
                            Modifier
                                .testTag("futureTimeViewTag"),
                        state = states.futureTimeState,
                        actionState =
                            FutureTimeActionState(
                                {
                                    // new time value in millis, the time text is cleared
                                    actionState.onFutureDateTimeUpdate(
                                        states.futureTimeState.copy(
                                            timeMilli = it,
                                            timeText = "",
                                        ),
                                    )
                                },
                                {
                                    // text time value
                                    actionState.onFutureDateTimeUpdate(
                                        states.futureTimeState.copy(
                                            timeText = it,
                                        ),
                                    )
                                },
                            ),
                    )
                }
            }
            // Shows the future date and time error text whenever the incoming error flag is set.
            AnimatedVisibility(
                visible = states.futureDateTimeError,
            ) {
                Spacer(
                    modifier =
                        Modifier
                            .height(
                                DomSize.small,
                            ),
                )
                // Reuses the LoyaltyQuestionError composable to display the future date and time
                // error text.
                LoyaltyQuestionError(
                    text = stringResource(R.string.future_date_time_error),
                )
            }
            // The padding-only spacer adds the xLarge gap above the service method section.
            Spacer(
                modifier =
                    Modifier
                        .padding(
                            bottom = DomSize.xLarge,
                        ),
            )
            // The whole service method section, including its heading, is skipped when
            // states.items is empty.
            AnimatedVisibility(
                visible = states.items.isNotEmpty(),
            ) {
                        Column {
                            Text(
                                text = stringResource(R.string.select_carryout_phrase),
                                modifier =
                                    Modifier
                                        .padding(
                                            bottom = DomSize.xSmall,
                                        )
                                        .testTag("selectCarryoutPhraseTag"),
                                color = DomColor.text300,
                                style = DomTextStyle.bodyBody1Bold,
                            )
                            // Both mappers are created anew each time this block recomposes. The
                            // list comes from the incoming items, and the highlighted entry comes
                            // from the local choice.
                            val mappedItems = ServiceMethodListMapper().map(states.items)
                            // The radio group highlights selectedServiceMethodType, so the visible
                            // selection follows the local choice that the confirm button sends.
                            val selectedItem = ServiceMethodMapper().map(selectedServiceMethodType)

                            // A tap changes only the local selection, and a tap whose valueClicked
                            // is null is ignored. The raw string is turned into a
                            // ServiceMethodType by mapToServiceMethodType.
                            RadioButtonCellGroup(
                                modifier =
                                    Modifier
                                        .testTag(
                                            "radioButtonCellGroupTag",
                                        ),
                                items = mappedItems,
                                selectedItem = selectedItem,
                                onItemSelected = { selectedItem ->
                                    selectedItem.valueClicked?.let { selectedItemClicked ->

                                        selectedServiceMethodType =
                                            mapToServiceMethodType(
                                                selectedItemClicked,
                                            )
                                    }
                                },
                            )
                        }
            }
            // padding(56.dp) pads all sides of an empty Spacer, which makes it 112dp tall (56 top
            // plus 56 bottom). That space lets the end of the list scroll clear of the overlaid
            // button.
            Spacer(modifier = Modifier.padding(56.dp))
        }
        // The dialog shows whenever dealInvalidServiceMethod is non-null, and run makes its
        // message, primary and secondary fields the receiver. Each button first calls the cancel
        // callback. Primary then confirms with deal removal forced, secondary hands the local type
        // to its own callback, and tertiary only cancels.
        states.dealInvalidServiceMethod?.run {
            AnimatedVisibility(visible = true) {
                MultiOptionDialog(
                    data =
                        MultiOptionDialogData(
                            message = this.message,
                            primaryButtonText = this.primary,
                            secondaryButtonText = this.secondary,
                            tertiaryButtonText = stringResource(R.string.deal_invalid_service_method_dialog_cancel),
                        ),
                    actionState =
                            MultiOptionDialogAction(
                                onPrimary = {
                                    actionState.onDealInvalidServiceMethodCancel()
                                    confirmCarryout(
                                        selectedServiceMethodType,
                                        actionState,
                                        shouldForceRemoveDeals = true,
                                    )
                                },
                                onSecondary = {
                                    actionState.onDealInvalidServiceMethodCancel()
                                    actionState.onDealInvalidServiceMethodSecondary(selectedServiceMethodType)
                                },
                                onTertiary = actionState.onDealInvalidServiceMethodCancel,
                            ),
                )
            }
        }
        // Both the label and the spinner depend on isLoadingConfirmation. For example, when
        // loading with the future time view shown, the label is scheduling_future_order_carryout
        // and a white 32dp spinner with a 2dp stroke is drawn.
        val state =
            RoundedButtonStates(
                text = stringResource(if (states.isLoadingConfirmation) loadingText else defaultText),
                isVisible = true,
                backgroundColor = DomColor.red,
                textColor = DomColor.white,
                textStyle = DomTextStyle.labelLabel2,
                loadingState =
                    if (states.isLoadingConfirmation) {
                        CircularProgressBarState(
                            color = DomColor.white,
                            strokeWidth = CIRCULAR_PROGRESS_STROKE,
                            modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE),
                        )
                    } else {
                        null
                    },
            )
        // The action state and the clickable modifier both call confirmCarryout with the local
        // type. The modifier also gives accessibility services a click label taken from
        // confirm_carryout.
        RoundedButton(
            states = state,
            actionState =
                RoundedButtonActionState {
                    confirmCarryout(selectedServiceMethodType, actionState)
                },
            modifier =
                Modifier
                    .testTag("confirmationButtonTag")
                    .clickable(onClickLabel = stringResource(R.string.confirm_carryout)) {
                        confirmCarryout(selectedServiceMethodType, actionState)
                    },
        )
    }
}

/**
 * The single path that sends a confirmation to the caller. The default of false means only the
 * dialog's primary button asks for deals to be removed.
 */
private fun confirmCarryout(
    serviceMethodType: ServiceMethodType,
    actionState: CarryoutActionState,
    shouldForceRemoveDeals: Boolean = false,
) {
    actionState.onConfirmCarryout.invoke(serviceMethodType, shouldForceRemoveDeals)
}

/**
 * Used with requiredWidth, so the toggle keeps exactly 160dp even if the row's constraints are
 * narrower or wider.
 */
internal val SEGMENTED_CONTROL_WIDTH = 160.dp

/**
 * Maps a radio item's raw value to the domain type. CARSIDE maps to CARSIDE_DELIVERY and
 * PICKUP_WINDOW to PICKUP_WINDOW, while CARRYOUT and any unmatched string both give IN_STORE, so
 * an unknown value never fails.
 */
internal fun mapToServiceMethodType(selectedItem: String): ServiceMethodType =
    when (selectedItem) {
        ServiceMethod.CARRYOUT.rawValue -> ServiceMethodType.IN_STORE
        ServiceMethod.PICKUP_WINDOW.rawValue -> ServiceMethodType.PICKUP_WINDOW
        ServiceMethod.CARSIDE.rawValue -> ServiceMethodType.CARSIDE_DELIVERY
        else -> ServiceMethodType.IN_STORE
    }
