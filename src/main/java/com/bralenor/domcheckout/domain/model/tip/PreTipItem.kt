/*
 * Holds one preset tip as a monetary amount alongside an integer percentage.
 */
package com.bralenor.domcheckout.domain.model.tip

data class PreTipItem(
    val amount: Double,
    val percentage: Int
)
