/*
 * Loads the order-online card through the home cards use case and writes the outcome into the view
 * model's card state. On success, the new card replaces any earlier OrderOnline card at the end of
 * the list. On error, the whole state becomes Error and the shown cards are discarded. In both
 * cases checkNotificationIsAllowed is called afterwards, so the notification step follows this
 * one.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domhomepage.domain.model.OrderOnlineCard
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.flow.update

class FetchOrderOnlineCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.homeCardsUseCase.setOrderOnlineCard().toPresentationState(
            onSuccess = { orderOnlineCard -> applyOrderOnlineCard(viewModel, orderOnlineCard) },
            onError = { e -> applyOrderOnlineError(viewModel, e) },
        )
    }

    companion object {
        private fun applyOrderOnlineCard(model: HomeViewModel, data: OrderOnlineCard) {
            val orderOnlineCard = CardUIModel.toOrderOnline(orderOnlineCard = data)
            // Example: [Notification, OrderOnline] becomes [Notification, new OrderOnline]. A
            // non-Success state yields a list holding only the new card.
            model._cardState.update { current ->
                val currentCards = (current as? HomeCardState.Success)?.cards.orEmpty()
                val filtered = currentCards.filterNot { it is CardUIModel.OrderOnline }
                HomeCardState.Success(cards = filtered + orderOnlineCard)
            }
            // This runs after the card state has been updated, so the notification check sees the
            // new list.
            model.checkNotificationIsAllowed()
        }

        private fun applyOrderOnlineError(
            model: HomeViewModel,
            e: DOMHandlingError,
        ) {
            model._cardState.update {
                HomeCardState.Error
            }
            model.checkNotificationIsAllowed()
        }
    }
}
