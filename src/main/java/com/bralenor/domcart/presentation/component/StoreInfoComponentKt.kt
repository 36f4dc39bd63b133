/*
 * Renders the store info card inside a horizontally padded, full-width column with a divider above
 * it, or renders nothing while no state is available. The two previews feed it a placeholder
 * StoreInfo with empty strings, one of them with the loading flag set.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcart.presentation.view.Divider
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoAction
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoUIState
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoCard
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A null state emits no UI at all, so the divider vanishes together with the card instead of
 * leaving an empty gap.
 */
@Composable
internal fun StoreInfoComponent(
    state: StoreInfoUIState?,
    action: StoreInfoAction,
) {
    when (state) {
        null -> {}
        else -> {
            // Padding comes before fillMaxWidth, so the content spans the parent's width minus
            // DomSize.large on each side.
            Column(
                modifier = Modifier
                    .padding(horizontal = DomSize.large)
                    .fillMaxWidth()
            ) {
                // The vertical XXLarge padding spaces the divider from the content above and from
                // the card below.
                Divider(Modifier.padding(vertical = DomSize.XXLarge))

                // Only onEditButtonClicked and navigateToStoreInfo are copied from the incoming
                // action into a new StoreInfoAction; anything else the card reads comes from the
                // defaults of that constructor.
                StoreInfoCard(
                    state = state,
                    action = StoreInfoAction(
                        onEditButtonClicked = action.onEditButtonClicked,
                        navigateToStoreInfo = action.navigateToStoreInfo,
                    ),
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StoreInfoComponentPreview() {
    StoreInfoComponent(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                id = "",
                address = "",
                eta = "",
                estimatedWaitMinutes = null,
                city = "",
                street = "",
                region = "",
                postalCode = "",
                openLabel = null,
                isOpen = true,
                serviceMethodType = ServiceMethodType.IN_STORE,
                dispatchType = DispatchType.CARRYOUT
            )
        ),
        action = StoreInfoAction()
    )
}

/**
 * The same placeholder store as the preview above, but with showLoadingState = true, so the card's
 * loading appearance can be checked.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StoreInfoComponentShimmerPreview() {
    StoreInfoComponent(
        state = StoreInfoUIState(
            storeInfo = StoreInfo(
                id = "",
                address = "",
                eta = "",
                estimatedWaitMinutes = null,
                city = "",
                street = "",
                region = "",
                postalCode = "",
                openLabel = null,
                isOpen = true,
                serviceMethodType = ServiceMethodType.IN_STORE,
                dispatchType = DispatchType.CARRYOUT
            ),
            showLoadingState = true
        ),
        action = StoreInfoAction()
    )
}
