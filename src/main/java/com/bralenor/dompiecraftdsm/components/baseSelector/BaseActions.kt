package com.bralenor.dompiecraftdsm.components.baseSelector

/**
 * Class defining the action callBack that can be attached to a base selector item.
 * @param onClick The action that will be triggered when the item is clicked.
 */
data class BaseActions (
    val onClick: (s: String) -> Unit
)
