/*
 * Synchronous, invokable contract that builds TipData from a TipConfig and the order total.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.tip.TipConfig
import com.bralenor.domcheckout.domain.model.tip.TipData

interface CreateTipConfigUseCase {
    operator fun invoke(tipConfig: TipConfig, orderTotal: Double): TipData
}
