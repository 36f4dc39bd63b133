/*
 * Wraps the list of order tracker entries for the order list component.
 */
package com.bralenor.domsettings.presentation.component.listOrders

import com.bralenor.domcommons.domain.models.OrderTrackerInfo

class ListOrdersState(val listOrders: List<OrderTrackerInfo>)
