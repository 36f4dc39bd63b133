/*
 * Exposes the provider's A/B test update flow unchanged as the observe stream.
 */
package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domstoragesdk.domain.provider.ABTestProvider

class ObserveABTestUseCaseImpl(
    private val abTestProvider: ABTestProvider,
): ObserveABTestUseCase {
    override fun observe() =  abTestProvider.abTestUpdates()
}
