/*
 * Declares a remote opt-in update and a non-suspending local selection that returns an opt-in list
 * derived from the given one.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.state.DomainResult

interface OptInsUseCase {
    suspend fun updateOptIn(optedIn: Boolean, type: String): DomainResult<Unit>
    fun selectLocal(optedIn: Boolean, type: String, optIns: List<CartOptIn>): List<CartOptIn>
}
