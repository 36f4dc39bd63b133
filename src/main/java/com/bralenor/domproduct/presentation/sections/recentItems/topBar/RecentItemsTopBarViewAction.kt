/*
 * Holds the top bar's click callbacks. Each defaults to a private no-op, so callers set only the
 * handlers they need.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.topBar

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RecentItemsTopBarViewAction(
	val onCartButtonClicked: (String) -> Unit = ::ignoreLabel,
	val onPillClicked: (String) -> Unit = ::ignoreString,
	val onAddressBarClick: () -> Unit = ::ignoreClick,
	val onTabClick: (Int) -> Unit = ::ignoreInt
) {
	/**
	 * No-op defaults that discard their argument.
	 */
	companion object {
		private fun ignoreInt(i: Int) {}

		private fun ignoreLabel(it: String) {}

		private fun ignoreString(it: String) {}

		private fun ignoreClick() {}
	}
}
