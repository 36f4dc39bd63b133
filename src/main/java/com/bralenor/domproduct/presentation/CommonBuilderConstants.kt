/*
 * Shared constants for the product builder presentation code: one string key and one semaphore
 * permit count.
 */
package com.bralenor.domproduct.presentation

const val FETCH_ACQUIRER_NAME = "FETCH_ACQUIRER_NAME"
const val BUILDER_SEMAPHORE_PERMIT = 1
