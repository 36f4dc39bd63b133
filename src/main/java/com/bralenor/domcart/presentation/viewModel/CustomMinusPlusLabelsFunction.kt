package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase

/**
 * Function reference class for AccessibilityLabelsUsecase.customMinusPlusLabels.
 */
class CustomMinusPlusLabelsFunction(val receiver: AccessibilityLabelsUsecase) :
    Function1<String, (String, String) -> Unit> {

    /**
     * Returns a handler bound to the given product key that receives the minus and plus label
     * strings.
     */
    override fun invoke(productKey: String): (String, String) -> Unit {
        return receiver.customMinusPlusLabels(productKey)
    }
}
