package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult

/**
 * Interface defining operations for retrieving tracker details by order details.
 *
 * This interface provides methods to retrieve order tracking details using phone number and order identifiers.
 */
@ExcludeFromJacocoGeneratedReport
interface TrackerDetailsUseCase {

    /**
     * Retrieves order tracker details using user details.
     *
     * This method fetches tracking information for an order based on the provided
     * phone details and store order id.
     *
     * @param phoneNumber Phone number associated with the order.
     * @param phoneExtension Phone extension.
     * @param storeOrderId Unique identifier for the store order.
     * @param actionTracker (Optional) Specifies the action or source that triggered the tracker retrieval.
     * @return A [DomainResult] containing the [OrderTrackerDetails] with tracking information.
     *
     * @see OrderTrackerDetails
     * @see DomainResult
     */
    suspend fun getOrderTrackerDetails(
        phoneNumber: String,
        phoneExtension: String? = null,
        storeOrderId: String,
        actionTracker: String? = null,
    ): DomainResult<OrderTrackerDetails>

}
