/*
 * Adds or removes the notification card in the view model's shared card state, depending on
 * whether the view model says it should be shown. Both branches drop every earlier Notification
 * card before writing the list back, so this code leaves at most one. Clicking the card sets the
 * view model's action state to OpenNotification.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.states.HomeActionState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import kotlinx.coroutines.flow.update

class CheckNotificationIsAllowedCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        if (viewModel.shouldShowNotificationCard()) {
            val notificationCard = CardUIModel.Notification(
                backgroundMediaType = BackgroundMediaType.Video,
                onActionClick = { emitOpenNotification(viewModel) },
            )
            // Example: a Success state holding [OrderOnline, Notification] becomes [OrderOnline,
            // new Notification]. An Error or other non-Success state becomes a Success state
            // holding only the new card.
            viewModel._cardState.update { current ->
                HomeCardState.Success(
                    (current as? HomeCardState.Success)?.cards
                        ?.filter { it !is CardUIModel.Notification }
                        .orEmpty() + notificationCard,
                )
            }
        } else {
            // Any non-Success state is turned into a Success state with an empty list here.
            viewModel._cardState.update { current ->
                HomeCardState.Success(
                    (current as? HomeCardState.Success)?.cards
                        ?.filter { it !is CardUIModel.Notification }
                        .orEmpty(),
                )
            }
        }
    }

    companion object {
        private fun emitOpenNotification(model: HomeViewModel) {
            model._actionState.value = HomeActionState.OpenNotification
        }
    }
}
