package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.TALKBACK_TRACKER_PILL_STATUS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.TALKBACK_TRACKER_PILL_STATUS_NO_NEXT
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.TALKBACK_TRACKER_PILL_STATUS_NO_PREVIOUS
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus.*
import com.bralenor.dompiecraftdsm.components.tracker.TrackerPillState
import kotlin.reflect.KFunction1

/**
 * Represents a step in the order tracker.
 *
 * Each step is defined by a set of properties including:
 *  - Title
 *  - Icon
 *  - Action text
 *  - Associated [OrderStatus] values
 *  - The current shared order status
 *
 * Steps also determine:
 *  - Their **completion** state (whether the step is done)
 *  - Their **waiting** state (whether the order has not yet reached this step)
 *  - Their **in-progress** state (whether the step is the current step)
 *
 * This pattern allows the UI to reflect the current order progress in a flexible way
 * with each step calculating its own state based on the current order status.
 *
 * @property title The display title of the step
 * @property pillItemStatus The [OrderStatus] values that map to the corresponding step
 * @property icon The icon resource ID for this step
 * @property actionText The call-to-action text for this step
 */
sealed class TrackerStep(
    private val title: String,
    private val accessibilityTitle: String = title,
    private val pillItemStatus: List<OrderStatus>,
    private val currentOrderStatus: OrderStatus?,
    private val nextStepTitle: String? = null,
    private val previousStepTitle: String? = null,
    @param:DrawableRes val icon: Int,
    val actionText: String,
    val previousSteps: List<TrackerStep>?,
) {
    /**
     * Returns the next step title for TalkBack announcements.
     * If no next step title is provided, returns an empty string.
     */
    @Composable
    private fun getNextStepTitle() = nextStepTitle.orEmpty()

    /**
     * Returns the previous step title for TalkBack announcements.
     * If no previous step title is provided, returns an empty string.
     */
    @Composable
    private fun getPreviousStepTitle() = previousStepTitle.orEmpty()

    /**
     * Generates a TalkBack-friendly content description for the step.
     */
    @Composable
    fun getContentDescription(): String {
        // The accessibility title defaults to the display title. Most subclasses pass the
        // un-uppercased CMS text here, while the neighbour titles are passed uppercased.
        val currentStepTitle = accessibilityTitle
        val nextTitle = getNextStepTitle()
        val prevTitle = getPreviousStepTitle()
        // The CMS template is chosen by which neighbour titles are present. Titles are checked
        // with isBlank, so a whitespace-only title counts as absent.
        return when {
            // Both neighbours are present here. Arguments are passed in the order current, next,
            // previous, which must match the placeholders in TALKBACK_TRACKER_PILL_STATUS.
            nextTitle.isNotBlank() && prevTitle.isNotBlank() -> {
                cmsString(
                    TALKBACK_TRACKER_PILL_STATUS,
                    currentStepTitle,
                    nextTitle,
                    prevTitle
                )
            }
            // This branch covers a last step such as the MMM and canceled steps, which have only a
            // previous title.
            nextTitle.isBlank() && prevTitle.isNotBlank() -> {
                cmsString(
                    TALKBACK_TRACKER_PILL_STATUS_NO_NEXT,
                    currentStepTitle,
                    prevTitle
                )
            }
            // This branch covers a first step such as PlacedStep, which has only a next title.
            nextTitle.isNotBlank() && prevTitle.isBlank() -> {
                cmsString(
                    TALKBACK_TRACKER_PILL_STATUS_NO_PREVIOUS,
                    currentStepTitle,
                    nextTitle
                )
            }
            else -> ""
        }
    }

    /**
     * Returns the current pill state based on the step's relation to the current order status.
     *
     * @return [TrackerPillState.DONE] if the step has been completed,
     *         [TrackerPillState.ACTIVE] if the step is currently active,
     *         [TrackerPillState.IDLE] if the step is waiting or not started
     */
    fun getPillState() = when {
        isCompleted() -> TrackerPillState.DONE
        // A null current status means no position in the order flow is known, so the pill shows
        // IDLE rather than ACTIVE. This check comes after isCompleted, so a step is only DONE when
        // its statuses compare lower than the current status.
        currentOrderStatus == null || isWaiting() -> TrackerPillState.IDLE
        else -> TrackerPillState.ACTIVE
    }

    /**
     * Returns the localized title of the step.
     */
    @Composable
    fun getTitle() = title

    /**
     * Checks if the step has been completed.
     * A step is considered completed when all its associated statuses come before
     * the currently active order status.
     *
     * @return true if the step is done, false otherwise
     */
    fun isCompleted(): Boolean {
        // A step with no statuses counts as both completed and waiting. Because isCompleted is
        // checked first in getPillState, such a step renders DONE.
        if (pillItemStatus.isEmpty()) return true
        // Every status of the step must be lower, not just one. With MAKELINE and OVEN as the
        // step's statuses and OVEN as the current status, OVEN is not lower, so the step stays
        // incomplete and shows ACTIVE.
        return pillItemStatus.all { it.isLowerThen(currentOrderStatus) }
    }

    /**
     * Checks if the step is currently in progress.
     * A step is in-progress if the current order status exactly matches
     * any of the statuses associated with this step.
     *
     * @return true if the step is in progress, false otherwise
     */
    fun isInProgress(): Boolean {
        // An empty step can never be in progress, even though it reports both completed and
        // waiting.
        if (pillItemStatus.isEmpty()) return false
        // This is an exact match only. If the current status lies between the step's statuses
        // without equalling one, this returns false while getPillState still returns ACTIVE.
        return pillItemStatus.any { it == currentOrderStatus }
    }

    /**
     * Checks if the step is waiting to be reached by the order.
     * A step is considered waiting if all of its associated statuses
     * come after the current order status.
     *
     * @return true if the step is waiting to be reached, false otherwise
     */
    fun isWaiting(): Boolean {
        // An empty status list returns true here as well, so isCompleted and isWaiting are not
        // exclusive for such a step.
        if (pillItemStatus.isEmpty()) return true
        // All of the step's statuses must be higher for the step to count as waiting. If the
        // current status falls between two of them, the step is neither waiting nor completed, and
        // the pill shows ACTIVE.
        return pillItemStatus.all { it.isHigherThen(currentOrderStatus) }
    }

    /**
     * Checks if the content should be shown for the step.
     *
     * @param dispatchType Current OrderType of the order.
     * @return true if the step covers [OUT_THE_DOOR] for delivery orders
     *         or [ROUTING_STATION] for carryout orders, false otherwise.
     */
    fun shouldShowContent(dispatchType: DispatchType): Boolean {
        // With no statuses there is nothing to match, so no content is shown.
        if (pillItemStatus.isEmpty()) return false
        // Content follows the status that ends the step's part of the flow for each dispatch type.
        // For delivery that is OUT_THE_DOOR. For carryout it is ROUTING_STATION, so the delivery
        // make step, which also holds ROUTING_STATION, shows no content for delivery orders.
        return pillItemStatus.any { status ->
            (status == OUT_THE_DOOR && dispatchType.isDelivery()) ||
                    (status == ROUTING_STATION && !dispatchType.isDelivery())
        }
    }

    /**
     * Placed Step - The order was placed.
     *
     * @property orderStatus The current status of the order.
     */
    class PlacedStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.PLACED).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.PLACED),
        pillItemStatus = listOf(BEING_TAKEN, ORDER_ACCEPTED, FUTURE),
        currentOrderStatus = orderStatus ?: BEING_TAKEN,
        nextStepTitle = stringFromCMS(DOMCMSEnumKeys.MAKE).uppercase(),
        previousStepTitle = null,
        icon = R.drawable.dom_placed_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.ORDER_INFO),
        previousSteps = null,
    )

    /**
     * Make Step (Carryout variant) - The order is being made (carryout flow).
     *
     * @property orderStatus The current status of the order.
     */
    class CarryoutMakeStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.MAKE).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.MAKE),
        pillItemStatus = listOf(MAKELINE, OVEN),
        currentOrderStatus = orderStatus,
        nextStepTitle = stringFromCMS(DOMCMSEnumKeys.PICK_UP).uppercase(),
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.PLACED).uppercase(),
        icon = R.drawable.dom_make_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.ORDER_UPDATES),
        previousSteps = listOf(PlacedStep()),
    )

    /**
     * Pick Up Step - The order is ready to be picked up from the store.
     *
     * @property orderStatus The current status of the order.
     */
    class PickUpStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.PICK_UP).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.PICK_UP),
        pillItemStatus = listOf(ROUTING_STATION),
        currentOrderStatus = orderStatus,
        nextStepTitle = stringFromCMS(DOMCMSEnumKeys.MMM).uppercase(),
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.MAKE).uppercase(),
        icon = R.drawable.dom_pickup_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.STORE_INFO),
        previousSteps = listOf(CarryoutMakeStep(), PlacedStep()),
    )

    /**
     * MMM Step - The order is complete and ready.
     *
     * @property orderStatus The current status of the order.
     */
    class CarryoutMmmStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.MMM).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.MMM),
        pillItemStatus = listOf(COMPLETE),
        currentOrderStatus = orderStatus,
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.PICK_UP).uppercase(),
        icon = R.drawable.dom_mmm_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.HELP_WITH_ORDER),
        previousSteps = listOf(PickUpStep(), CarryoutMakeStep(), PlacedStep()),
    )

    /**
     * Order Canceled Step - The order has been canceled.
     *
     * @property orderStatus The current status of the order.
     */
    class OrderCanceledStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.ORDER_CANCELED).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.ORDER_CANCELED),
        pillItemStatus = listOf(ABANDONED, VOID, BAD),
        currentOrderStatus = orderStatus,
        nextStepTitle = null,
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.MMM).uppercase(),
        icon = R.drawable.dom_order_canceled,
        actionText = stringFromCMS(DOMCMSEnumKeys.ORDER_INFO),
        previousSteps = null,
    )

    /**
     * Empty Step - Represents an unknown or empty state.
     *
     * @property orderStatus The current status of the order.
     */
    class EmptyStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = "",
        pillItemStatus = listOf(ABANDONED),
        currentOrderStatus = INACTIVE,
        icon = R.drawable.dom_order_canceled,
        actionText = stringFromCMS(DOMCMSEnumKeys.ORDER_INFO),
        previousSteps = null,
    )

    /**
     * Deliver Step - The order is out for delivery.
     *
     * @property orderStatus The current status of the order.
     */
    class DeliverStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.DELIVER).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.DELIVER),
        pillItemStatus = listOf(OrderStatus.OUT_THE_DOOR),
        currentOrderStatus = orderStatus,
        nextStepTitle = stringFromCMS(DOMCMSEnumKeys.MMM).uppercase(),
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.MAKE).uppercase(),
        icon = R.drawable.dom_deliver_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.DELIVER_LOCATION),
        previousSteps = listOf(DeliveryMakeStep(), PlacedStep()),
    )

    /**
     * Deliver Make Step (Delivery variant) - The order is being made (delivery flow).
     *
     * @property orderStatus The current status of the order.
     */
    class DeliveryMakeStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.MAKE).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.MAKE),
        pillItemStatus = listOf(MAKELINE, OVEN, ROUTING_STATION),
        currentOrderStatus = orderStatus,
        nextStepTitle = stringFromCMS(DOMCMSEnumKeys.DELIVER).uppercase(),
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.PLACED).uppercase(),
        icon = R.drawable.dom_make_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.ORDER_UPDATES),
        previousSteps = listOf(PlacedStep()),
    )

    /**
     * Delivery MMM Step - The order has been delivered.
     *
     * @property orderStatus The current status of the order.
     */
    class DeliveryMmmStep(orderStatus: OrderStatus? = null) : TrackerStep(
        title = stringFromCMS(DOMCMSEnumKeys.MMM).uppercase(),
        accessibilityTitle = stringFromCMS(DOMCMSEnumKeys.MMM),
        pillItemStatus = listOf(COMPLETE),
        currentOrderStatus = orderStatus,
        previousStepTitle = stringFromCMS(DOMCMSEnumKeys.DELIVER),
        icon = R.drawable.dom_mmm_step,
        actionText = stringFromCMS(DOMCMSEnumKeys.HELP_WITH_ORDER),
        previousSteps = listOf(DeliverStep(), DeliveryMakeStep(), PlacedStep()),
    )

    /**
     * Represents a mapping between order statuses and their corresponding tracker steps.
     */
    companion object {
        /**
         * The map of carryout order statuses to tracker steps (factories receive the order status).
         */
        private val carryoutStepMap: Map<OrderStatus, KFunction1<OrderStatus?, TrackerStep>> = mapOf(
            BEING_TAKEN to ::PlacedStep,
            ORDER_ACCEPTED to ::PlacedStep,
            FUTURE to ::PlacedStep,
            MAKELINE to ::CarryoutMakeStep,
            OVEN to ::CarryoutMakeStep,
            ROUTING_STATION to ::PickUpStep,
            COMPLETE to ::CarryoutMmmStep,
            ABANDONED to ::OrderCanceledStep,
            VOID to ::OrderCanceledStep,
            BAD to ::OrderCanceledStep,
            INACTIVE to ::EmptyStep,
        )

        /**
         * The map of delivery order statuses to tracker steps (factories receive the order status).
         */
        private val deliveryStepMap: Map<OrderStatus, KFunction1<OrderStatus?, TrackerStep>> = mapOf(
            BEING_TAKEN to ::PlacedStep,
            ORDER_ACCEPTED to ::PlacedStep,
            FUTURE to ::PlacedStep,
            MAKELINE to ::DeliveryMakeStep,
            OVEN to ::DeliveryMakeStep,
            ROUTING_STATION to ::DeliveryMakeStep,
            OUT_THE_DOOR to ::DeliverStep,
            COMPLETE to ::DeliveryMmmStep,
            ABANDONED to ::OrderCanceledStep,
            VOID to ::OrderCanceledStep,
            BAD to ::OrderCanceledStep,
            INACTIVE to ::EmptyStep,
        )

        /**
         * Retrieves the corresponding tracker step for a given order status and dispatch type.
         *
         * @param status The current [OrderStatus].
         * @param dispatchType The order [DispatchType].
         * @return The corresponding [TrackerStep].
         * @throws IllegalStateException If no matching step is found.
         */
        fun getCurrentStep(status: OrderStatus, dispatchType: DispatchType): TrackerStep {
            // Carryout and delivery group statuses differently. ROUTING_STATION opens the pick-up
            // step for carryout but stays inside the make step for delivery, and OUT_THE_DOOR
            // appears only in the delivery map.
            val stepMap = if (dispatchType.isDelivery()) deliveryStepMap else carryoutStepMap
            val factory = stepMap[status]
            // The step is built with the status it was looked up by, so its pill state always
            // reflects that status. A status that is absent from the chosen map throws instead of
            // falling back to a default step.
            return factory?.invoke(status) ?: throw IllegalStateException("Unknown OrderStatus: $status")
        }
    }
}
