/*
 * Defines a closed set of tag styles as singletons, so a when over TagStyle can be exhaustive
 * without an else branch.
 */
package com.bralenor.domcommons.domain.models.tag

sealed class TagStyle {

    /**
     * As data objects, variants print their own name from toString.
     */
    data object StyleA2Blue : TagStyle()
    data object StyleA2Inverted : TagStyle()
    data object StyleA2Red : TagStyle()
    data object StyleA2SmallBlue : TagStyle()
    data object StyleA2SmallInverted : TagStyle()
    data object StyleA2SmallRed : TagStyle()
    data object StyleABlue : TagStyle()
    data object StyleAGold : TagStyle()
    data object StyleAInverted : TagStyle()
    data object StyleARed : TagStyle()
    data object StyleB : TagStyle()
    data object Disabled : TagStyle()
}
