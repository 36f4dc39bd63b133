/*
 * Contract for asking whether the simplified contact info feature is on.
 */
package com.bralenor.domcheckout.featureFlag

interface SimplifyContactInfoFeatureCase {
    suspend fun isFeatureEnabled(): Boolean
}
