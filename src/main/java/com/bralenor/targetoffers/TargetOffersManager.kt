/*
 * Exposes a synchronous eligibility check for one offer, keyed by email.
 */
package com.bralenor.targetoffers

interface TargetOffersManager {
    fun getApp50Eligibility(email: String): Boolean
}
