/*
 * Manages cart opt-ins. selectLocal toggles them in memory, and updateOptIn pushes a change to the
 * provider and then resyncs the cart data.
 */
package com.bralenor.domcart.domain.usecase

import android.content.Context
import com.bralenor.domcart.R
import com.bralenor.domcart.domain.provider.OptInProvider
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase

class OptInsUseCaseImpl(
    private val optInProvider: OptInProvider,
    private val cartData: CartDataUseCase,
) : OptInsUseCase {

    /**
     * Returns a lambda with a Context receiver, so the message is resolved only when it is
     * invoked. A non-null store number fills the deal-specific message, and null falls back to the
     * generic one.
     */
    fun getFallbackErrorMessage(storeNumber: String?): Context.() -> String = {
        storeNumber
            ?.let { getString(R.string.dom_generic_error_toast_deal, it) }
            ?: getString(R.string.dom_error_toast_message)
    }

    override fun selectLocal(optedIn: Boolean, type: String, optIns: List<CartOptIn>) =
        optIns.map { if (it.type == type) it.copy(optedIn = optedIn) else it }

    override suspend fun updateOptIn(optedIn: Boolean, type: String) =
        optInProvider.updateForkOptIn(optedIn, type)
            .toDomainResult { }
            .also { if (it is DomainResult.Success) cartData.synchronize() }
}
