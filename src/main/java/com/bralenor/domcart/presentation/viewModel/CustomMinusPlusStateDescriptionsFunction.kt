/*
 * Adapts customMinusPlusStateDescriptions to a Function1 object: a product key yields a
 * Context-receiver lambda that takes an Int and returns a Pair of state-description strings,
 * delegated unchanged to the use case.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase

/**
 * Function reference class for AccessibilityLabelsUsecase.customMinusPlusStateDescriptions.
 */
class CustomMinusPlusStateDescriptionsFunction(
    val receiver: AccessibilityLabelsUsecase
) : Function1<String, android.content.Context.(Int) -> Pair<String, String>> {

    override fun invoke(productKey: String): android.content.Context.(Int) -> Pair<String, String> {
        return receiver.customMinusPlusStateDescriptions(productKey)
    }
}
