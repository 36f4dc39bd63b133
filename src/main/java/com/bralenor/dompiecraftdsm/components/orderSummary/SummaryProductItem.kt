/*
 * One order-summary product line: an Int quantity plus name and value strings.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

data class SummaryProductItem(
    val quantity: Int,
    val name: String,
    val value: String
)
