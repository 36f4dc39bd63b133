/*
 * Contract for asking, inside a coroutine, whether forced app updates are switched on.
 */
package com.bralenor.domtogglesdk.domain.provider

interface ForceUpdateFeatureProvider {
    suspend fun isForceUpdateFeatureEnabled(): Boolean
}
