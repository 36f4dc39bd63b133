/*
 * Holds the click callback that the empty recent-items section invokes with its button label.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder

data class NoRecentItemsAction(val onClick: (String) -> Unit)
