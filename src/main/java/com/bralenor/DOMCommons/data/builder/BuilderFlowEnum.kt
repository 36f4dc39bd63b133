package com.bralenor.domcommons.data.builder

import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys

/**
 * The flow the product builder was opened from, with the CMS keys of its call-to-action button
 * (idle and in progress).
 */
enum class BuilderFlowEnum(val buttonText: DOMCMSEnumKeys, val buttonTextLoading: DOMCMSEnumKeys) {
    FROM_MAIN_MENU_ADD_ITEM(DOMCMSEnumKeys.ADD_TO_CART, DOMCMSEnumKeys.ADDING_TO_CART),
    FROM_CART_ADD_ITEM(DOMCMSEnumKeys.ADD_TO_CART, DOMCMSEnumKeys.ADDING_TO_CART),
    FROM_CART_EDIT_ITEM(DOMCMSEnumKeys.SAVE_CHANGES, DOMCMSEnumKeys.SAVING_CHANGES),
    FROM_CART_DEALS_EDIT_ITEM(DOMCMSEnumKeys.SAVE_CHANGES, DOMCMSEnumKeys.SAVING_CHANGES),
    FROM_DEAL_ADD_ITEM(DOMCMSEnumKeys.ADD_TO_DEAL, DOMCMSEnumKeys.ADDING_TO_DEAL),
    FROM_DEAL_EDIT_ITEM(DOMCMSEnumKeys.SAVE_CHANGES, DOMCMSEnumKeys.SAVING_CHANGES),
    FROM_REWARD_ADD_ITEM(DOMCMSEnumKeys.ADD_REWARD_TO_CART, DOMCMSEnumKeys.ADDING_REWARD_TO_CART)
}
