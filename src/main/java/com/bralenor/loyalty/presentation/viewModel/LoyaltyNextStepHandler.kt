/*
 * Decides where the user goes after choosing a loyalty deal. handle fetches the next step for the
 * deal code through the view model's use case and hands the outcome to one of two companion
 * functions, which write into the view model's action and notification flows. A step with points
 * becomes a full-screen navigation whose args depend on the deal action, one without points opens
 * deal details, and ADD_DEAL_TO_CART adds the deal directly. Both outcomes clear the selected item
 * code.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.loyalty.domain.models.LoyaltyNextStep
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import kotlinx.coroutines.flow.update

class LoyaltyNextStepHandler(
    private val viewModel: LoyaltyViewModel,
    private val dealCode: String,
    private val isFromDeepLink: Boolean
) {
    suspend fun handle() {
        viewModel.getLoyaltyNextStepUseCase.fetch(dealCode).toPresentationState(
            onSuccess = { nextStep -> navigateToNextStep(viewModel, dealCode, nextStep) },
            onError = { error -> handleNextStepError(viewModel, isFromDeepLink, error) }
        )
    }

    companion object {
        private fun navigateToNextStep(
            model: LoyaltyViewModel,
            dealCode: String,
            step: LoyaltyNextStep
        ) {
            // Only steps whose hasPoints passes isTrue go to the menu flows; any other step opens
            // the deal details screen for dealCode.
            if (step.hasPoints.isTrue()) {
                // Each branch below sets its args on this state, which is then sent in
                // NavigateToProduct; for example a PRODUCT_LIST step gets MENUProductList with its
                // actionId as the category id.
                val fullScreenState = FullScreenState.MENU_TO_MENU

                when (step.action) {
                    DealAction.PRODUCT_LIST -> {
                        // A missing coupon, slot, action id or label falls back to an empty
                        // string, here and in the two branches below.
                        fullScreenState.fullScreenArgs = FullScreenArgs.MENUProductList(
                            fullScreenData = FullScreenData(
                                title = step.name,
                                dealData = DealData(step.couponCode ?: "", step.slotCode ?: "")
                            ),
                            categoryId = step.actionId ?: "",
                            categoryTitle = step.actionLabel ?: "",
                            isFromLoyaltyView = true
                        )
                    }

                    // EDIT and PDP share the product builder, opened for the reward add-item flow,
                    // with actionId as the product code.
                    DealAction.EDIT, DealAction.PDP -> {
                        fullScreenState.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                            productTitle = step.actionLabel ?: "",
                            productCode = step.actionId ?: "",
                            fullScreenData = FullScreenData(
                                title = step.name,
                                dealData = DealData(step.couponCode ?: "", step.slotCode ?: "")
                            ),
                            isAddDealFromLoyalty = true,
                            openBuilderForFlow = BuilderFlowEnum.FROM_REWARD_ADD_ITEM
                        )
                    }

                    DealAction.CATEGORY_LIST -> {
                        fullScreenState.fullScreenArgs = FullScreenArgs.MENUCategoryList(
                            FullScreenData(
                                title = step.name,
                                dealData = DealData(step.couponCode ?: "", step.slotCode ?: "")
                            ),
                            isFromLoyaltyView = true
                        )
                    }

                    // No args are set in this branch, so NavigateToProduct is not emitted below
                    // for it.
                    DealAction.ADD_DEAL_TO_CART -> {
                        model.addDealToCart(dealCode)
                    }

                    else -> {
                        fullScreenState.fullScreenArgs = FullScreenArgs.DefaultFlow
                    }
                }
                // Every action except ADD_DEAL_TO_CART, including those that reach else with
                // DefaultFlow, sends exactly one navigation event.
                if (step.action != DealAction.ADD_DEAL_TO_CART) {
                    model._actionState.value = LoyaltyActionState.NavigateToProduct(fullScreenState)
                }
            } else {
                model._actionState.value = LoyaltyActionState.NavigateToDealDetails(dealCode)
            }
            // Both success paths clear the selected item and finish deep-link validation, even
            // when the handler was not built for a deep link.
            model.clearItemSelectedCode()
            model.onDeepLinkValidationFinished()
        }

        private fun handleNextStepError(
            model: LoyaltyViewModel,
            isFromDeepLink: Boolean,
            error: com.bralenor.domnetworksdk.handler.DOMHandlingError
        ) {
            model._notificationState.update {
                LoyaltyNotificationState.ShowToast(listOf(model.genericErrorMessage))
            }
            model.clearItemSelectedCode()
            // Unlike the success path, deep-link validation is finished only for deep-link
            // requests; the error itself is not shown, only the generic message.
            if (isFromDeepLink) model.onDeepLinkValidationFinished()
        }
    }
}
