/*
 * Contract for recording the AA_TEST flag value with analytics.
 */
package com.bralenor.dommain.featureFlag

interface AATestUseCase {
    suspend fun persistAATestValue()
}
