/*
 * Decides whether a future order's wanted time is far enough ahead, measured against the injected
 * clock.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.ValidateFutureOrderTimeUseCase
import com.bralenor.domcommons.domain.models.cart.CartTiming
import java.time.Clock
import timber.log.Timber

class ValidateFutureOrderTimeUseCaseImpl(
    private val clock: Clock = Clock.systemDefaultZone(),
) : ValidateFutureOrderTimeUseCase {

    override fun isValid(timing: CartTiming): Boolean {
        // Orders that aren't future orders, or that have no wanted time, count as valid.
        if (!timing.isFutureOrder) return true
        val timeWantedStr = timing.timeWanted ?: return true
        val timeWanted = try {
            java.time.LocalDateTime.parse(timeWantedStr, java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        } catch (e: java.time.format.DateTimeParseException) {
            Timber.e(e, "Failed to parse future order timeWanted: $timeWantedStr")
            // An unparseable time is logged and accepted rather than rejected.
            return true
        }
        val zone = clock.zone
        val now = java.time.LocalDateTime.now(clock).atZone(zone)
        val zonedWanted = timeWanted.atZone(zone)
        // Example: at 12:00, 13:00 passes but 12:59 fails, because only times before now plus one
        // hour are rejected.
        return !zonedWanted.isBefore(now.plusHours(1))
    }
}
