/*
 * Error code string constant for the store-delivery-not-found case.
 */
package com.bralenor.domcommons.domain.models.servicemethod

const val STORE_DELIVERY_NOT_FOUND = "store.delivery.not.found"
