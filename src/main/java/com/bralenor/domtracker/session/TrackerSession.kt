/*
 * Extends the common tracker session with two nullable state flows of domain results, one for
 * order events and one for the order summary.
 */
package com.bralenor.domtracker.session

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.OrderEvent
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import kotlinx.coroutines.flow.StateFlow

interface TrackerSession : com.bralenor.domcommons.common.tracker.TrackerSession {

    val events: StateFlow<DomainResult<List<OrderEvent>>?>

    val summary: StateFlow<DomainResult<TrackerOrderSummary>?>
}
