/*
 * Sets the analytics event name to "Loyalty Redemption Error" on a builder and returns the
 * builder's result.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics

internal object RedemptionLimitErrorEvent : (Analytics.Builder) -> Analytics.Builder {
    override fun invoke(builder: Analytics.Builder): Analytics.Builder {
        return builder.eventName("Loyalty Redemption Error")
    }
}
