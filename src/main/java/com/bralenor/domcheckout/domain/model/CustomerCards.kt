/*
 * Pairs the saved card list with a needPassword flag; both are required.
 */
package com.bralenor.domcheckout.domain.model

data class CustomerCards(
    val cards: List<SavedCustomerCard>,
    val needPassword: Boolean
)
