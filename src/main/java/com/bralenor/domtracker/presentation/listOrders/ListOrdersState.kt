/*
 * Read-only screen input: the orders to list, plus a flag defaulting to false.
 */
package com.bralenor.domtracker.presentation.listOrders

import com.bralenor.domtracker.domain.model.OrderTrackerInfo

class ListOrdersState(
    val listOrders: List<OrderTrackerInfo>,
    val showRedesignPill: Boolean = false
)
