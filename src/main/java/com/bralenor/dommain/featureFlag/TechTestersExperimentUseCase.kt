/*
 * Contract for the tech-testers experiment: variant lookup, toast decision and analytics
 * reporting.
 */
package com.bralenor.dommain.featureFlag

interface TechTestersExperimentUseCase {
    suspend fun getVariant(): TechTestersExperimentVariant
    suspend fun shouldShowToast(): Boolean
    suspend fun persistAbTestValue()
}
