/*
 * Order-list callbacks: start a new search or open a clicked order.
 */
package com.bralenor.domsettings.presentation.component.listOrders

class ListOrdersActions(
    val newSearchClick: () -> Unit,
    val orderClick: (DomSubmittedOrder) -> Unit,
)
