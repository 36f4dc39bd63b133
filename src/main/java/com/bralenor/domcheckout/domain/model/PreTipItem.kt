/*
 * Pairs a tip amount with its percentage; fixed-amount tips use percentage 0.
 */
package com.bralenor.domcheckout.domain.model

data class PreTipItem(
    val amount: Double,
    val percentage: Int,
)
