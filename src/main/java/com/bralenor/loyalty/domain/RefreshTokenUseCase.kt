/*
 * Declares a suspending, invokable use case whose single call returns a Boolean.
 */
package com.bralenor.loyalty.domain

interface RefreshTokenUseCase {
    suspend operator fun invoke(): Boolean
}
