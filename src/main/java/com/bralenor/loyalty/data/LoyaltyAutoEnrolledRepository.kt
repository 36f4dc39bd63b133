/*
 * Decides once per email whether to show the auto-enrolled experience.
 */
package com.bralenor.loyalty.data

interface LoyaltyAutoEnrolledRepository {
    fun userShouldGetAutoEnrolledExperience(email: String): Boolean
}
