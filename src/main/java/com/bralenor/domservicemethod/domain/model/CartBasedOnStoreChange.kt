/*
 * Pairs a required string id with nullable flags for missing products and deals.
 */
package com.bralenor.domservicemethod.domain.model

data class CartBasedOnStoreChange(val id: String, val isMissingProducts: Boolean?, val isMissingDeals: Boolean?)
