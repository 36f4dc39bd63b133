/*
 * Forwards the language-header lookup straight to DpzLanguageHeaderProvider, so its map and any
 * exception it throws pass through unchanged.
 */
package com.bralenor.domtogglesdk.domain.usecase

import com.bralenor.domtogglesdk.domain.provider.DpzLanguageHeaderProvider

internal class DpzLanguageHeaderUseCaseImpl(
    private val languageHeaderProvider: DpzLanguageHeaderProvider,
) : DpzLanguageHeaderUseCase {
    override suspend fun getDpzLanguageHeader(): Map<String, String> =
        languageHeaderProvider.getDpzLanguageHeader()
}
