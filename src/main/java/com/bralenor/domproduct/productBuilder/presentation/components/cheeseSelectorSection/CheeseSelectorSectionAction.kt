/*
 * Holds the cheese section's callbacks; each one defaults to a no-op, so callers pass only the
 * ones they need.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

data class CheeseSelectorSectionAction(
    val onSelectedCheeseChanged: (groupId: String?, optionId: String?, action: String?, name: String) -> Unit = {_,_,_,_->},
    val onInteraction: () -> Unit = {},
    val notifyClick: (String) -> Unit = {}
)
