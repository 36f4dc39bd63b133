package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.domproduct.DOMCMSEnumKeys

/**
 * The builder's call-to-action copy: the action text and the text shown while it runs.
 */
enum class ProductBuilderButtonTextEnum(val mainAction: DOMCMSKey, val executingMainAction: DOMCMSKey) {
    ADD_TO_CART(DOMCMSEnumKeys.ADD_TO_CART, DOMCMSEnumKeys.ADDING_TO_CART),
    SAVE_CHANGES(DOMCMSEnumKeys.SAVE_CHANGES, DOMCMSEnumKeys.SAVING_CHANGES),
    ADD_TO_DEAL(DOMCMSEnumKeys.ADD_TO_DEAL, DOMCMSEnumKeys.ADDING_TO_DEAL),
    ADD_REWARD_TO_CART(DOMCMSEnumKeys.ADD_REWARD_TO_CART, DOMCMSEnumKeys.ADDING_REWARD_TO_CART);

    companion object {
        /** Text while the changes are saved and the deal they broke is removed. */
        @JvmStatic
        fun getExecutingSecondaryAction(buttonText: ProductBuilderButtonTextEnum): DOMCMSKey =
            if (buttonText == SAVE_CHANGES) {
                com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.SAVING_CHANGES_AND_REMOVING_DEAL
            } else {
                buttonText.executingMainAction
            }

        /** Text while the changes are dropped and the deal is kept. */
        @JvmStatic
        fun getExecutingTertiaryAction(buttonText: ProductBuilderButtonTextEnum): DOMCMSKey =
            if (buttonText == SAVE_CHANGES) {
                com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.REMOVING_CHANGES_AND_KEEPING_DEAL
            } else {
                buttonText.executingMainAction
            }
    }
}
