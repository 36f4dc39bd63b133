/*
 * Turns the current builder action state into exactly one call on BuilderViewActions, looking up
 * CMS text for the toast messages where a branch needs it; Initial triggers nothing. Because this
 * is a composable with no remembered guard, the callback runs again each time it recomposes with
 * the same non-initial state.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.builder.BuilderActionState

@Composable
fun BuilderActionView(
    actionState: BuilderActionState,
    action: BuilderViewActions
) {
    when (actionState) {
        BuilderActionState.Initial -> Unit
        is BuilderActionState.OnItemAddedToCart -> {
            // The cart callback gets null here; no CMS string is looked up for this case.
            val message = null
            action.onItemAddedToCart.invoke(message)
        }
        is BuilderActionState.OnItemAddedToDeal -> {
            // The item name is passed to cmsString along with the key.
            val message =
                cmsString(DOMCMSEnumKeys.PRODUCT_ADDED_TO_DEAL, actionState.itemName)
            action.onItemAddedToDeal.invoke(message)
        }
        // The update state goes to the onItemUpdatedToDeal callback.
        BuilderActionState.OnItemUpdated -> {
            val message =
                cmsString(DOMCMSEnumKeys.PRODUCT_UPDATED_INFO_TOAST_MESSAGE)
            action.onItemUpdatedToDeal.invoke(message)
        }
        is BuilderActionState.OnRewardAddedToCart -> {
            // The reward message comes ready-made in the state, with no CMS lookup.
            action.onRewardAddedToCart.invoke(actionState.message)
        }
        is BuilderActionState.OnAddMoreToppingsClick -> {
            action.onAddMoreToppingsClick.invoke(
                actionState.productCode,
                actionState.builderToppingsUiModel
            )
        }
        BuilderActionState.OnDealRemoved -> {
            val message = cmsString(
                DOMCMSEnumKeys.CHANGES_SUCCESSFULLY_UPDATED_AND_DEAL_REMOVED
            )
            action.onDealRemoved.invoke(message)
        }
        // No message here; this only asks the screen to scroll to the top.
        BuilderActionState.OnMoveToTheTop -> {
            action.onMoveScreenToTheTop()
        }
    }
}
