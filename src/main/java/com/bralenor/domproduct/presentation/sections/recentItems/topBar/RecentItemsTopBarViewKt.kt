/*
 * Draws the recent-items top bar as a column, with a TopNavigation header on top and an optional
 * anchor tab row of category names below it. The header takes its content from the data holder and
 * shows location details only when the location state is Success. Every callback passes through
 * unchanged except the pill click. That one is wrapped so it always sends the TalkBack menu label,
 * and remember keeps the wrapper stable until action or the label changes.
 */
@file:JvmName("RecentItemsTopBarViewKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.bralenor.domproduct.presentation.sections.recentItems.topBar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import com.bralenor.domcommons.presentation.extension.getTitle
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorItem
import com.bralenor.dompiecraftdsm.components.anchorNavigation.AnchorNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsState

@Composable
fun RecentItemsTopBarView(
	data: RecentItemsTopBarViewData,
	action: RecentItemsTopBarViewAction
) {
	val menuOnClickTitle = Talkback.menuOpenOnClickLabel
	// This is null unless the location state is Success, and the stored-time pair is split into
	// its value and the name of its type.
	val samData = (data.samLocationState as? SAMLocationState.Success)?.let {
		SAMData(
			showInfoBox = true,
			isLocated = true,
			storedTimeInfoData = StoredTimeInfoData(
				storedTime = it.storedTimeInfo.first,
				storedTimeTypeName = it.storedTimeInfo.second.name
			),
			address = it.address,
			storeCity = it.storeCity,
			storeState = it.storeState,
			storeZipCode = it.storeZipCode,
			deliveryFee = it.deliveryFee,
			dispatchType = it.dispatchType.getTitle()
		)
	}

	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The focus requester sits on the header, so a request for focus lands there.
		TopNavigation(
			Modifier
				.focusRequester(data.focusRequester)
				.focusable(),
			TopNavigationStates(
				title = cmsString(DOMCMSEnumKeys.MENU_TITLE),
				scrollBehavior = data.scrollBehavior,
				cartQuantity = data.cartQuantity,
				showBack = false,
				showCart = true,
				shouldShowSectionPillsOnScroll = data.shouldShowPillOnScroll,
				selectedPillIndex = data.selectedPillIndex,
				samData = samData
			),
			TopNavigationActionState(
				onCartButtonClicked = action.onCartButtonClicked,
				onAddressBarClick = action.onAddressBarClick,
				onPillClicked = remember(action, menuOnClickTitle) {
					{ action.onPillClicked(menuOnClickTitle) }
				}
			)
		)
		// The row is shown only when the state is Success with two or more categories and TalkBack
		// is off.
		if (data.recentItemsState.showAnchorLinks(data.isTalkBackEnabled)) {
			// If asSuccess, called inside the NonProfiled scope, returns null, the safe calls skip
			// the anchor row.
			with(RecentItemsState.NonProfiled) { data.recentItemsState.asSuccess() }?.recentItemsCategories
				?.map { AnchorItem(title = it.categoryName) }
				?.let { recentItemCategories ->
					AnchorNavigation(
						tabs = recentItemCategories,
						selectedIndex = if (data.selectedTabIndex > 0) {
							// Indexes above zero are shifted down by one, so 3 becomes 2 and 1
							// becomes 0. Since 0 stays 0, both 0 and 1 select the first tab.
							data.selectedTabIndex - 1
						} else {
							data.selectedTabIndex
						},
						onTabClick = action.onTabClick
					)
				}
		}
	}
}

/**
 * For example, a Success with one category returns false, and so does any state while TalkBack is
 * enabled.
 */
private fun RecentItemsState.showAnchorLinks(isTalkBackEnabled: Boolean): Boolean {
	return this is RecentItemsState.Success &&
			this.recentItemsCategories.size >= ANCHOR_MINIMUM_CATEGORIES_SIZE &&
			!isTalkBackEnabled
}

const val ANCHOR_MINIMUM_CATEGORIES_SIZE = 2
