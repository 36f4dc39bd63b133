/*
 * Models one step of the order tracker pill: each subclass fixes the step's visible and spoken
 * titles, the OrderStatus the step stands for, and the titles of its neighbouring steps. An item
 * compares its own status with the order's current status to report whether it is done, in
 * progress or waiting. getPillState turns that into DONE, ACTIVE or IDLE, and hideTitle uses it to
 * hide the label. getContentDescription builds the spoken text from the step title and whichever
 * neighbour titles are set.
 */
package com.bralenor.dompiecraftdsm.components.tracker

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.R

/**
 * accessibilityTitle defaults to title. nextStepTitle is null for the last steps and
 * previousStepTitle for the first, which selects a shorter spoken template.
 */
sealed class TrackerPillItem(
    @StringRes private val title: Int,
    @StringRes private val accessibilityTitle: Int = title,
    private val pillItemStatus: OrderStatus,
    private val currentOrderStatus: OrderStatus?,
    @StringRes private val nextStepTitle: Int? = null,
    @StringRes private val previousStepTitle: Int? = null,

    ) {

    @Composable
    private fun getNextStepTitle(): String {
        // A missing neighbour becomes an empty string so getContentDescription can branch on
        // isBlank.
        return nextStepTitle?.let { stringResource(id = it) } ?: ""
    }


    @Composable
    private fun getPreviousStepTitle(): String {
        return previousStepTitle?.let { stringResource(id = it) } ?: ""
    }

    @Composable
    fun getContentDescription(): String {
        val nextStepTitle = getNextStepTitle()
        val previousStepTitle = getPreviousStepTitle()
        val title = stringResource(id = accessibilityTitle)

        // Branches on which neighbour titles exist. PrepItem has both, so it uses the
        // three-argument template with (title, next, previous). OrderedItem has only a next title
        // and uses the no-previous form, while ReadyItem and DeliveryItem have only a previous
        // title. No shown subclass lacks both, so the empty result is not reached for them.
        return when {
            nextStepTitle.isNotBlank() && previousStepTitle.isNotBlank() -> {
                stringResource(
                    id = R.string.dom_talkback_tracker_pill_status,
                    title, nextStepTitle, previousStepTitle
                )
            }
            nextStepTitle.isBlank() && previousStepTitle.isNotBlank() -> {
                stringResource(
                    id = R.string.dom_talkback_tracker_pill_status_no_next,
                    title, previousStepTitle
                )
            }

            previousStepTitle.isBlank() && nextStepTitle.isNotBlank() -> {
                stringResource(
                    id = R.string.dom_talkback_tracker_pill_status_no_previous,
                    title, nextStepTitle
                )
            }

            else -> ""
        }
    }

    @Composable
    fun getTitle(): String {
        return stringResource(id = title)
    }

    fun hideTitle(): Boolean {
        // Titles are hidden while there is no status, for an abandoned order, and for steps
        // already passed; the in-progress and upcoming steps keep their labels.
        return currentOrderStatus == null || currentOrderStatus == OrderStatus.ABANDONED || isCompleted()
    }

    fun isCompleted(): Boolean {
        return pillItemStatus.isLowerThen(currentOrderStatus)
    }

    fun isWaiting(): Boolean {
        return pillItemStatus.isHigherThen(currentOrderStatus)
    }

    fun isInProgress(): Boolean {
        return pillItemStatus == currentOrderStatus
    }

    fun getPillState(): TrackerPillState {
        return when {
            // isCompleted is tested before the ACTIVE rule, so a step that the ACTIVE test would
            // also accept as not waiting is reported as DONE. A null current status yields IDLE
            // unless isCompleted is true.
            isCompleted() -> TrackerPillState.DONE
            currentOrderStatus != null && !isWaiting() -> TrackerPillState.ACTIVE
            else -> TrackerPillState.IDLE
        }
    }

    class OrderedItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_ordered,
        accessibilityTitle = R.string.dom_talkback_tracker_title_ordered,
        pillItemStatus = OrderStatus.BEING_TAKEN,
        currentOrderStatus = currentOrderStatus,
        nextStepTitle = R.string.dom_talkback_tracker_title_prep
    )

    class PrepItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_prep,
        accessibilityTitle = R.string.dom_talkback_tracker_title_prep,
        pillItemStatus = OrderStatus.MAKELINE,
        currentOrderStatus = currentOrderStatus,
        nextStepTitle = R.string.dom_tracker_bake,
        previousStepTitle = R.string.dom_talkback_tracker_title_ordered
    )

    class BakeItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_bake,
        accessibilityTitle = R.string.dom_tracker_bake,
        pillItemStatus = OrderStatus.OVEN,
        currentOrderStatus = currentOrderStatus,
        nextStepTitle = R.string.dom_tracker_quality_check,
        previousStepTitle = R.string.dom_talkback_tracker_title_prep,
    )

    class CarryoutQualityCheckItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_quality_check,
        accessibilityTitle = R.string.dom_tracker_quality_check,
        pillItemStatus = OrderStatus.BEING_ASSIGNED,
        currentOrderStatus = currentOrderStatus,
        nextStepTitle = R.string.dom_tracker_ready,
        previousStepTitle = R.string.dom_tracker_bake,
    )

    class DeliveryQualityCheckItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_quality_check,
        accessibilityTitle = R.string.dom_tracker_quality_check,
        pillItemStatus = OrderStatus.ROUTING_STATION,
        currentOrderStatus = currentOrderStatus,
        nextStepTitle = R.string.dom_tracker_delivery,
        previousStepTitle = R.string.dom_tracker_bake,
    )

    class ReadyItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_ready,
        accessibilityTitle = R.string.dom_tracker_ready,
        pillItemStatus = OrderStatus.ROUTING_STATION,
        previousStepTitle = R.string.dom_tracker_quality_check,
        currentOrderStatus = currentOrderStatus
    )

    class DeliveryItem(currentOrderStatus: OrderStatus?) : TrackerPillItem(
        title = R.string.dom_tracker_delivery,
        accessibilityTitle = R.string.dom_tracker_delivery,
        pillItemStatus = OrderStatus.OUT_THE_DOOR,
        currentOrderStatus = currentOrderStatus,
        previousStepTitle = R.string.dom_tracker_quality_check
    )
}
