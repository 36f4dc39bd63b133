/*
 * Delegates the tale-header lookup unchanged to DpzTaleHeaderProvider, returning its map and
 * letting its exceptions propagate.
 */
package com.bralenor.domtogglesdk.domain.usecase

import com.bralenor.domtogglesdk.domain.provider.DpzTaleHeaderProvider

internal class DpzTaleHeaderUseCaseImpl(
    private val taleHeaderProvider: DpzTaleHeaderProvider,
) : DpzTaleHeaderUseCase {
    override suspend fun getDpzTaleHeader(): Map<String, String> = taleHeaderProvider.getDpzTaleHeader()
}
