/*
 * Reads the PDP V2 feature flag through the use case and turns its result into a Boolean with
 * isTrue.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase

suspend fun isPdpV2Enabled(
    pdpV2ToggleFeatureFlagUseCase: PDPV2ToggleFeatureFlagUseCase,
) = pdpV2ToggleFeatureFlagUseCase.isFeatureFlagEnabled().isTrue()
