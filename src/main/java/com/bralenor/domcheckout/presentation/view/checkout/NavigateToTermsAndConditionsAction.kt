/*
 * Exposes navigation to terms and conditions as a () -> Unit callback backed by the external
 * actions.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions

class NavigateToTermsAndConditionsAction(
  private val actions: DOMCheckoutExternalActions,
) : () -> Unit {
  override fun invoke() = actions.navigateToTermsAndConditions()
}
