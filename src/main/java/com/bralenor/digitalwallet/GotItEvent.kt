/*
 * Sets the analytics event name to "Got It. Thanks" on a builder and returns the builder's result.
 */
package com.bralenor.digitalwallet

import com.bralenor.analytics.Analytics

internal object GotItEvent : (Analytics.Builder) -> Analytics.Builder {
    override fun invoke(builder: Analytics.Builder): Analytics.Builder {
        return builder.eventName("Got It. Thanks")
    }
}
