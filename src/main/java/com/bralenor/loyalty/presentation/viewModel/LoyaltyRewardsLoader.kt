/*
 * Loads loyalty rewards and publishes them to the view model. loadRewards runs the rewards use
 * case; on success it launches a coroutine in the given scope that maps the rewards through the
 * view model's UI mapper into a Success state, and on error it shows a generic toast and resets
 * the rewards state to Initial.
 */
package com.bralenor.loyalty.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.domain.models.LoyaltyRewards
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyRewardsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoyaltyRewardsLoader(private val viewModel: LoyaltyViewModel) {
    suspend fun loadRewards(scope: CoroutineScope) {
        viewModel.getLoyaltyRewardsUseCase.execute().toPresentationState(
            onSuccess = { rewards -> launchRewardsMapping(scope, viewModel, rewards) },
            onError = { error -> handleRewardsError(viewModel, error) }
        )
    }

    companion object {
        private fun handleRewardsError(model: LoyaltyViewModel, error: DOMHandlingError) {
            model._notificationState.update {
                LoyaltyNotificationState.ShowToast(listOf(model.genericErrorMessage))
            }
            model._loyaltyRewardsState.value = LoyaltyRewardsState.Initial
        }

        /**
         * The mapping runs as its own job in the caller's scope, so loadRewards can return before
         * the Success state is set.
         */
        private fun launchRewardsMapping(
            scope: CoroutineScope,
            model: LoyaltyViewModel,
            rewards: LoyaltyRewards
        ) = scope.launch {
            model._loyaltyRewardsState.update {
                LoyaltyRewardsState.Success(model.loyaltyRewardsUiMapper.map(rewards))
            }
        }
    }
}
