/*
 * Fetches the customer support page address from the settings data provider and wraps it as a
 * success.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domsettings.data.SettingsDataProvider

class GetCustomerSupportPageUrlUseCaseImpl(private val domSettingsProvider: SettingsDataProvider) :
    GetCustomerSupportPageUrlUseCase {
    override suspend fun execute(): DomainResult<String> {
        val response = domSettingsProvider.getCustomerSupportPageURL()
        // There is no failure branch here, so if the provider call throws, the exception reaches
        // the caller instead of becoming a DomainResult.
        return DomainResult.Success(response)
    }
}
