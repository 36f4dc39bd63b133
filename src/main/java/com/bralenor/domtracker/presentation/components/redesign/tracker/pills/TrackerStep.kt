/*
 * Models each pill of the order tracker as a sealed step that holds the order statuses it covers,
 * the order's current status, the labels of its neighbouring steps, an icon, call-to-action text,
 * a starting tray route and the steps before it. The companion's getCurrentStep picks the carryout
 * or delivery table by dispatch type and builds the matching step with the live status. Steps
 * listed in previousSteps are built with no argument, so they carry no live status unless their
 * constructor supplies a default. pillState and the is* checks compare the step's statuses with
 * the current one. The string getters are composable because they read resources through
 * stringResource.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.pills

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bralenor.domtracker.R
import com.bralenor.dompiecraftdsm.R as DsmR
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPillState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.OrderTrayScreens

/**
 * accessibilityTitle falls back to title, and previousSteps runs from the nearest earlier step
 * back to PlacedStep, for example CarryoutMmmStep lists PickUpStep, CarryoutMakeStep, PlacedStep;
 * it is null for PlacedStep and OrderCanceledStep.
 */
sealed class TrackerStep(
    @StringRes private val title: Int,
    @StringRes private val accessibilityTitle: Int = title,
    private val pillItemStatus: List<OrderStatus>,
    private val currentOrderStatus: OrderStatus?,
    @StringRes private val nextStepTitle: Int? = null,
    @StringRes private val previousStepTitle: Int? = null,
    @DrawableRes val icon: Int,
    @StringRes val actionText: Int,
    val initialRoute: String?,
    val previousSteps: List<TrackerStep>?,
) {
    /**
     * The checks run in order, so isCompleted wins over everything; a step only turns ACTIVE when
     * it is neither completed nor waiting and has a current status.
     */
    val pillState: TrackerPillState
        get() {
            return when {
                isCompleted() -> TrackerPillState.DONE
                // A null status comes from steps built with no argument, as in previousSteps;
                // PlacedStep never reaches this through null because it defaults to BEING_TAKEN.
                currentOrderStatus == null || isWaiting() -> TrackerPillState.IDLE
                else -> TrackerPillState.ACTIVE
            }
        }

    @Composable
    fun getTitle(): String = stringResource(title)

    @Composable
    private fun getNextStepTitle() = nextStepTitle?.let {
        stringResource(it)
    } ?: ""

    @Composable
    private fun getPreviousStepTitle() = previousStepTitle?.let {
        stringResource(it)
    } ?: ""

    @Composable
    fun getContentDescription(): String {
        val accessibilityTitle = stringResource(accessibilityTitle)
        val nextTitle = getNextStepTitle()
        val previousTitle = getPreviousStepTitle()
        return when {
            nextTitle.isNotBlank() && previousTitle.isNotBlank() -> stringResource(
                DsmR.string.dom_talkback_tracker_pill_status,
                accessibilityTitle,
                nextTitle,
                previousTitle,
            )
            nextTitle.isBlank() && previousTitle.isNotBlank() -> stringResource(
                DsmR.string.dom_talkback_tracker_pill_status_no_next,
                accessibilityTitle,
                previousTitle,
            )
            nextTitle.isNotBlank() && previousTitle.isBlank() -> stringResource(
                DsmR.string.dom_talkback_tracker_pill_status_no_previous,
                accessibilityTitle,
                nextTitle,
            )
            else -> ""
        }
    }

    /**
     * The nullable current status is passed straight to isHigherThen for each covered status; the
     * lists here are never empty, so all is never vacuously true.
     */
    fun isWaiting(): Boolean = pillItemStatus.all { it.isHigherThen(currentOrderStatus) }

    /**
     * Plain equality, so a null current status never counts as in progress.
     */
    fun isInProgress(): Boolean = pillItemStatus.any { it == currentOrderStatus }

    fun isCompleted(): Boolean = pillItemStatus.all { it.isLowerThen(currentOrderStatus) }

    /**
     * True for a step holding ROUTING_STATION outside delivery or OUT_THE_DOOR in delivery, so
     * PickUpStep shows the map for carryout and DeliverStep for delivery, while DeliveryMakeStep,
     * which also holds ROUTING_STATION, is false when the dispatch is delivery.
     */
    fun shouldShowMap(dispatchType: DispatchType): Boolean = pillItemStatus.any { orderStatus ->
        (orderStatus == OrderStatus.ROUTING_STATION && !dispatchType.isDelivery()) ||
            (orderStatus == OrderStatus.OUT_THE_DOOR && dispatchType.isDelivery())
    }

    /**
     * Unlike the other steps, a null status is replaced with BEING_TAKEN, so a default-built
     * PlacedStep still has a status to compare.
     */
    class PlacedStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_placed,
        accessibilityTitle = R.string.dom_tracker_placed,
        pillItemStatus = listOf(
            OrderStatus.BEING_TAKEN,
            OrderStatus.ORDER_ACCEPTED,
            OrderStatus.FUTURE,
        ),
        currentOrderStatus = orderStatus ?: OrderStatus.BEING_TAKEN,
        nextStepTitle = R.string.dom_tracker_make,
        previousStepTitle = null,
        icon = R.drawable.dom_placed_step,
        actionText = R.string.dom_tracker_placed_cta_title,
        previousSteps = null,
        initialRoute = OrderTrayScreens.OrderInfo.route,
    )

    /**
     * Used only by the carryout table, for ROUTING_STATION; its previous steps are the carryout
     * make step and PlacedStep.
     */
    class PickUpStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_pick_up,
        accessibilityTitle = R.string.dom_tracker_pick_up,
        pillItemStatus = listOf(OrderStatus.ROUTING_STATION),
        currentOrderStatus = orderStatus,
        nextStepTitle = R.string.dom_tracker_mmm,
        previousStepTitle = R.string.dom_tracker_make,
        icon = R.drawable.dom_pickup_step,
        actionText = R.string.dom_tracker_pick_up_cta_title,
        previousSteps = listOf(
            CarryoutMakeStep(),
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.YourStore.route,
    )

    /**
     * Covers MAKELINE and OVEN only, leaving ROUTING_STATION to PickUpStep for carryout.
     */
    class CarryoutMakeStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_make,
        accessibilityTitle = R.string.dom_tracker_make,
        pillItemStatus = listOf(
            OrderStatus.MAKELINE,
            OrderStatus.OVEN,
        ),
        currentOrderStatus = orderStatus,
        nextStepTitle = R.string.dom_tracker_pick_up,
        previousStepTitle = R.string.dom_tracker_placed,
        icon = R.drawable.dom_make_step,
        actionText = R.string.dom_tracker_make_cta_title,
        previousSteps = listOf(
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.Updates.route,
    )

    class CarryoutMmmStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_mmm,
        accessibilityTitle = R.string.dom_tracker_mmm,
        pillItemStatus = listOf(OrderStatus.COMPLETE),
        currentOrderStatus = orderStatus,
        nextStepTitle = null,
        previousStepTitle = R.string.dom_tracker_pick_up,
        icon = R.drawable.dom_mmm_step,
        actionText = R.string.dom_tracker_mmm_cta_title,
        previousSteps = listOf(
            PickUpStep(),
            CarryoutMakeStep(),
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.Help.route,
    )

    /**
     * Also covers ROUTING_STATION, because the delivery path has no pick-up step and the delivery
     * table sends that status here.
     */
    class DeliveryMakeStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_make,
        accessibilityTitle = R.string.dom_tracker_make,
        pillItemStatus = listOf(
            OrderStatus.MAKELINE,
            OrderStatus.OVEN,
            OrderStatus.ROUTING_STATION,
        ),
        currentOrderStatus = orderStatus,
        nextStepTitle = R.string.dom_tracker_deliver,
        previousStepTitle = R.string.dom_tracker_placed,
        icon = R.drawable.dom_make_step,
        actionText = R.string.dom_tracker_make_cta_title,
        previousSteps = listOf(
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.Updates.route,
    )

    /**
     * Covers only OUT_THE_DOOR, which appears in the delivery table but not the carryout one.
     */
    class DeliverStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_deliver,
        accessibilityTitle = R.string.dom_tracker_deliver,
        pillItemStatus = listOf(OrderStatus.OUT_THE_DOOR),
        currentOrderStatus = orderStatus,
        nextStepTitle = R.string.dom_tracker_mmm,
        previousStepTitle = R.string.dom_tracker_make,
        icon = R.drawable.dom_deliver_step,
        actionText = R.string.dom_tracker_deliver_cta_title,
        previousSteps = listOf(
            DeliveryMakeStep(),
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.YourStore.route
    )

    class DeliveryMmmStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_mmm,
        accessibilityTitle = R.string.dom_tracker_mmm,
        pillItemStatus = listOf(OrderStatus.COMPLETE),
        currentOrderStatus = orderStatus,
        nextStepTitle = null,
        previousStepTitle = R.string.dom_tracker_deliver,
        icon = R.drawable.dom_mmm_step,
        actionText = R.string.dom_tracker_mmm_cta_title,
        previousSteps = listOf(
            DeliverStep(),
            DeliveryMakeStep(),
            PlacedStep()
        ),
        initialRoute = OrderTrayScreens.Help.route,
    )

    /**
     * Shared by both tables for ABANDONED, VOID and BAD; its icon comes from the DSM resources and
     * it lists no previous steps.
     */
    class OrderCanceledStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = R.string.dom_tracker_order_canceled,
        accessibilityTitle = R.string.dom_tracker_order_canceled,
        pillItemStatus = listOf(
            OrderStatus.ABANDONED,
            OrderStatus.VOID,
            OrderStatus.BAD,
        ),
        currentOrderStatus = orderStatus,
        nextStepTitle = null,
        previousStepTitle = R.string.dom_tracker_mmm,
        icon = DsmR.drawable.dom_order_canceled,
        actionText = R.string.dom_tracker_order_finished_cta_title,
        previousSteps = null,
        initialRoute = OrderTrayScreens.OrderInfo.route,
    )

    companion object {
        // Constructor references are stored rather than steps so each lookup builds a fresh step
        // with the status passed in; this table has no OUT_THE_DOOR entry.
        private val carryoutStepMap = mapOf(
            OrderStatus.BEING_TAKEN to ::PlacedStep,
            OrderStatus.ORDER_ACCEPTED to ::PlacedStep,
            OrderStatus.FUTURE to ::PlacedStep,
            OrderStatus.MAKELINE to ::CarryoutMakeStep,
            OrderStatus.OVEN to ::CarryoutMakeStep,
            OrderStatus.ROUTING_STATION to ::PickUpStep,
            OrderStatus.COMPLETE to ::CarryoutMmmStep,
            OrderStatus.ABANDONED to ::OrderCanceledStep,
            OrderStatus.VOID to ::OrderCanceledStep,
            OrderStatus.BAD to ::OrderCanceledStep
        )

        // Same keys as the carryout table plus OUT_THE_DOOR, with ROUTING_STATION sent to
        // DeliveryMakeStep instead of a pick-up step.
        private val deliveryStepMap = mapOf(
            OrderStatus.BEING_TAKEN to ::PlacedStep,
            OrderStatus.ORDER_ACCEPTED to ::PlacedStep,
            OrderStatus.FUTURE to ::PlacedStep,
            OrderStatus.MAKELINE to ::DeliveryMakeStep,
            OrderStatus.OVEN to ::DeliveryMakeStep,
            OrderStatus.ROUTING_STATION to ::DeliveryMakeStep,
            OrderStatus.OUT_THE_DOOR to ::DeliverStep,
            OrderStatus.COMPLETE to ::DeliveryMmmStep,
            OrderStatus.ABANDONED to ::OrderCanceledStep,
            OrderStatus.VOID to ::OrderCanceledStep,
            OrderStatus.BAD to ::OrderCanceledStep
        )

        // For example OVEN with a delivery dispatch finds DeliveryMakeStep and builds it with
        // OVEN; a status missing from the chosen table, such as OUT_THE_DOOR for carryout, throws
        // IllegalStateException instead of returning null.
        fun getCurrentStep(status: OrderStatus, dispatchType: DispatchType): TrackerStep {
            return (if (dispatchType.isDelivery()) deliveryStepMap else carryoutStepMap)[status]
                ?.invoke(status)
                ?: throw IllegalStateException("Unknown OrderStatus: $status")
        }
    }
}
