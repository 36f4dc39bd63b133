/*
 * Adds a nullable variant lookup to WaterfallUpsellExperimentProvider for the waterfall upsell
 * experiment.
 */
package com.bralenor.dommain.featureFlag

import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellExperimentProvider

interface WaterfallUpsellExperimentUseCase : WaterfallUpsellExperimentProvider {
    /** The variant received from the experiment. */
    suspend fun getVariant(): WaterfallUpsellExperimentVariant?
}
