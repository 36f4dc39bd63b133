/*
 * Builds a tab's top bar as one tagged row. The SAM component takes the remaining width, and a
 * cart icon is added after it only when isCartIconEnabled is true. Fields of TabNavigationData are
 * copied into SAMComponentData, with the time info taken from tabNavigationTimeInfo. Leading and
 * trailing icon clicks are forwarded to the SAM action. cartQuantity feeds both the SAM data and
 * the cart icon, so the two always show the same count.
 */
package com.bralenor.dompiecraftdsm.components.tabNavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonParams
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIcon
import com.bralenor.dompiecraftdsm.components.sam.SAMComponent
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentAction
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentData
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentTimeInfoData
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val TAB_NAVIGATION_TAG = "tabNavigation"

/**
 * Address bar of a tab: service method, time and address (with edit icons), then the cart icon
 * when isCartIconEnabled.
 */
@Composable
fun TabNavigation(
    modifier: Modifier = Modifier,
    data: TabNavigationData,
    action: TabNavigationAction,
) {
    Row(modifier = modifier.fillMaxWidth().testTag(TAB_NAVIGATION_TAG), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the SAM component all the width the cart icon leaves; when the cart icon
        // is disabled, it fills the whole row.
        Box(modifier = Modifier.weight(1f)) {
            SAMComponent(
                data = SAMComponentData(
                    leadingIconId = data.leadingIconId,
                    trailingIconId = data.trailingIconId,
                    samComponentTimeInfoData = SAMComponentTimeInfoData(
                        data.tabNavigationTimeInfo.storedTime,
                        data.tabNavigationTimeInfo.storedTimeTypeName,
                    ),
                    address = data.address,
                    deliveryFee = data.deliveryFee,
                    dispatchType = data.dispatchType,
                    cartQuantity = data.cartQuantity,
                ),
                action = SAMComponentAction(action.onLeadingIconClicked, action.onTrailingIconClicked),
            )
        }
        // When shown, the cart icon uses default CartButtonStates and is padded from the SAM
        // component by XSmall.
        if (data.isCartIconEnabled) {
            CartIcon(
                params = CartButtonParams(data.cartQuantity),
                states = CartButtonStates(),
                onClick = action.onCartIconClicked,
                modifier = Modifier.padding(start = DomSize.XSmall),
            )
        }
    }
}
