/*
 * Contract for a suspending use case called like a function, with no arguments or result.
 */
package com.bralenor.dommain.domain

interface VerifyUserSessionUseCase {
    suspend operator fun invoke()
}
