/*
 * Holds default tally data with empty labels, null image path and talkbacks, and zero cart
 * quantity, plus actions that do nothing.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled

object NonProfiledRewardsPointsTallyDefaults {
    /**
     * The arguments are positional, so they must follow the constructor's parameter order; the
     * omitted shouldShowMoreIcon keeps its default of false.
     */
    val data = NonProfiledRewardsPointsTallyData(
        "",
        null,
        "",
        null,
        "",
        null,
        "",
        0
    )
    val action = NonProfiledRewardsPointsTallyAction(
        onFirstCTAClick = {},
        onSecondCTAClick =
        {},
        onIconClick = {
            it: String ->
        }
    )
}
