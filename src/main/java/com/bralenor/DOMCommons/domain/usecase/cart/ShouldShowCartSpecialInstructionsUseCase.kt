/*
 * Contract for a suspend check of whether cart special instructions should show.
 */
package com.bralenor.domcommons.domain.usecase.cart

interface ShouldShowCartSpecialInstructionsUseCase {
    suspend operator fun invoke(): Boolean
}
