package com.bralenor.dommain.presentation.view.debugDrawer

import java.util.concurrent.TimeUnit

/**
 * Holds user-configurable session timeout overrides.
 * Falls back to defaults (30/120 min) when an override is null.
 */
public object SessionTimeoutConfig {

    private const val APP_INACTIVE_TIMEOUT_IN_MINUTES: Long = 30
    private const val CART_INACTIVE_TIMEOUT_IN_MINUTES: Long = 120

    /**
     * Both overrides are plain mutable fields on a singleton, so a change is seen by every later
     * read until reset.
     */
    var appInactiveTimeoutMinutes: Long? = null
    var cartInactiveTimeoutMinutes: Long? = null

    /** Returns the app inactivity timeout in milliseconds, falling back to 30 minutes. */
    public val appInactiveTimeoutMillis: Long
        public get() {
            // A null override falls back to the default; for example, an override of 5 gives
            // 300000 ms and null gives 1800000 ms.
            return TimeUnit.MINUTES.toMillis(appInactiveTimeoutMinutes ?: APP_INACTIVE_TIMEOUT_IN_MINUTES)
        }

    /** Returns the cart inactivity timeout in milliseconds, falling back to 120 minutes. */
    public val cartInactiveTimeoutMillis: Long
        public get() {
            // For example, a null override gives 120 minutes, which is 7200000 ms.
            return TimeUnit.MINUTES.toMillis(cartInactiveTimeoutMinutes ?: CART_INACTIVE_TIMEOUT_IN_MINUTES)
        }

    /**
     * Resets overrides to null, reverting to default timeout values of 30 minutes for app inactivity
     * and 120 minutes for cart inactivity.
     */
    public fun reset() {
        appInactiveTimeoutMinutes = null
        cartInactiveTimeoutMinutes = null
    }
}
