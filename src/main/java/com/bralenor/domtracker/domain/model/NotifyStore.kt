/*
 * Carries a single flag saying whether the store has been notified.
 */
package com.bralenor.domtracker.domain.model

class NotifyStore(
    val notified: Boolean
)
