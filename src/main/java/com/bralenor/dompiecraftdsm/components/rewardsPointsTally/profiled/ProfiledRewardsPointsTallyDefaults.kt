/*
 * Supplies one shared data instance, with empty labels, zero counts and null optional texts, plus
 * an action whose handlers do nothing.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled

object ProfiledRewardsPointsTallyDefaults {
  /**
   * Built once with the object, so every reader gets this same instance, whose fields are all
   * read-only.
   */
  val data: ProfiledRewardsPointsTallyData =
      ProfiledRewardsPointsTallyData(
          title = "",
          ctaLabel = "",
          ctaTalkback = null,
          cartQuantity = 0,
          currentPoints = 0,
          pendingPoints = 0,
          totalOfPoints = 60,
          progressBarStep = 10,
          pointsTallyTitle = null,
          pointsTallyMessage = null,
          shouldShowMoreIcon = false,
      )
  // No-op handlers used as defaults
  val action: ProfiledRewardsPointsTallyAction =
      ProfiledRewardsPointsTallyAction(
          onCTAClick = {},
          onCartClick = {},
      )
}
