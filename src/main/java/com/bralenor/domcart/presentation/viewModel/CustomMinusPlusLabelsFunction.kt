/*
 * Adapts customMinusPlusLabels to a Function1 object: given a product key, it returns a
 * Context-receiver lambda that takes an Int and yields a Pair of label strings.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase

/**
 * Function reference class for AccessibilityLabelsUsecase.customMinusPlusLabels.
 */
class CustomMinusPlusLabelsFunction(val receiver: AccessibilityLabelsUsecase) :
    Function1<String, android.content.Context.(Int) -> Pair<String, String>> {

    override fun invoke(productKey: String): android.content.Context.(Int) -> Pair<String, String> {
        return receiver.customMinusPlusLabels(productKey)
    }
}
