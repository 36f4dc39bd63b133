/*
 * Sets only the given event name on the builder, adding no label or custom field, and returns the
 * builder's result.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics

internal class TrackWalletEventConfig(
    private val eventName: String
) : (Analytics.Builder) -> Analytics.Builder {

    override fun invoke(builder: Analytics.Builder): Analytics.Builder {
        return builder.eventName(eventName)
    }
}
