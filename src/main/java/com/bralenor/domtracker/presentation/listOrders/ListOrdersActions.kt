/*
 * Callbacks the order list invokes: new search, and an order with its button label.
 */
package com.bralenor.domtracker.presentation.listOrders

import com.bralenor.domtracker.domain.model.OrderTrackerInfo

class ListOrdersActions(
    val newSearchClick: () -> Unit,
    val orderClick: (OrderTrackerInfo, String) -> Unit
)
