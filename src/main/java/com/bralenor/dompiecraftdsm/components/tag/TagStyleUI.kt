/*
 * Closed set of stateless singleton tag styles, so a when over TagStyleUI can be exhaustive with
 * no else branch.
 */
package com.bralenor.dompiecraftdsm.components.tag

sealed class TagStyleUI {
    data object StyleA2Blue : TagStyleUI()
    data object StyleA2Inverted : TagStyleUI()
    data object StyleA2Red : TagStyleUI()
    data object StyleA2SmallBlue : TagStyleUI()
    data object StyleA2SmallInverted : TagStyleUI()
    data object StyleA2SmallRed : TagStyleUI()
    data object StyleABlue : TagStyleUI()
    data object StyleAGold : TagStyleUI()
    data object StyleAInverted : TagStyleUI()
    data object StyleARed : TagStyleUI()
    data object StyleB : TagStyleUI()
    /**
     * Disabled is one of these variants, not a Boolean on TagDataUI.
     */
    data object Disabled : TagStyleUI()
}
