/*
 * Bundles what the recent-items top bar reads on each composition: location and list states, focus
 * and scroll handles, cart count, pill and tab selection, and the TalkBack flag.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.topBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.focus.FocusRequester
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsState

/**
 * The view lowers selectedTabIndex by one before using it whenever it is above zero, and setting
 * isTalkBackEnabled to true hides the anchor row.
 */
@ExcludeFromJacocoGeneratedReport
@OptIn(ExperimentalMaterial3Api::class)
data class RecentItemsTopBarViewData(
	val samLocationState: SAMLocationState,
	val recentItemsState: RecentItemsState,
	val focusRequester: FocusRequester,
	val scrollBehavior: TopAppBarScrollBehavior,
	val cartQuantity: Int,
	val shouldShowPillOnScroll: Boolean,
	val selectedTabIndex: Int,
	val selectedPillIndex: Int,
	val isTalkBackEnabled: Boolean
)
