/*
 * Immutable pair of Int values, title and icon, with data-class equality and copy.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

data class DeliveryType(val title: Int, val icon: Int)
