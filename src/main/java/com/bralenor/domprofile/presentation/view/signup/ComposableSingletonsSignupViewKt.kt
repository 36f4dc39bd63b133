/*
 * Keeps one composable lambda in an object, so every use shares the same instance rather than
 * building a new lambda.
 */
package com.bralenor.domprofile.presentation.view.signup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.domprofile.presentation.view.sections.RewardsSection

internal object ComposableSingletonsSignupViewKt {
  /**
   * Lazy list item that shows the rewards section.
   */
  internal val rewardsSectionItem: @Composable LazyItemScope.() -> Unit = {
    RewardsSection()
  }
}
