/*
 * Contract for obtaining a LaunchDarkly client, either at once or after a wait; both may yield
 * null.
 */
package com.bralenor.domtogglesdk.domain.provider

import com.launchdarkly.sdk.android.LDClient

interface LaunchDarklyClientProvider {
    fun getClient(): LDClient?
    suspend fun getClientWithBlocking(): LDClient?
}
