/*
 * Plain transaction record with capitalized, unannotated property names; only Provider is
 * nullable.
 */
package com.bralenor.loyalty.datasource.dto

data class LoyaltyTransaction(val PostOrderEarnAt: String, val Provider: String?, val TransactionID: String)
