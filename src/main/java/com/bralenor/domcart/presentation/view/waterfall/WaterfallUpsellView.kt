/*
 * Composable that connects the view model's two state flows to the upsell UI and to the host's
 * callbacks. On entry it dispatches Initialize. After that, uiState chooses which upsell sheet to
 * draw, and actionState passes each outcome (added, dismissed, error) to the action. After each
 * outcome it dispatches ResetActionState. Child composables send their events back through the
 * same dispatch lambda, so all input reaches the view model by one path.
 */
package com.bralenor.domcart.presentation.view.waterfall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import com.bralenor.domcart.presentation.actions.WaterfallUpsellAction
import com.bralenor.domcart.presentation.actions.WaterfallUpsellActionState
import com.bralenor.domcart.presentation.event.WaterfallUpsellEvent
import com.bralenor.domcart.presentation.state.WaterfallUpsellState
import com.bralenor.domcart.presentation.viewModel.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags

@Composable
fun WaterfallUpsellView(
    viewModel: WaterfallUpsellViewModel,
    action: WaterfallUpsellAction
) {
    val uiState = viewModel.uiState.collectAsState()
    val actionState = viewModel.actionState.collectAsState()

    // The Unit key runs this once per entry into composition, not on recomposition, so state
    // changes do not dispatch Initialize again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WaterfallUpsellEvent.Initialize)
    }
    // Keyed on viewModel, so the same lambda instance survives recompositions and children do not
    // see a changed parameter each time; a new view model yields a new lambda.
    val onEvent: (WaterfallUpsellEvent) -> Unit = remember(viewModel) {
        { event -> viewModel.dispatch(event) }
    }

    HandleUiState(onEvent, uiState)
    HandleActionState(onEvent, actionState, action)
}

@Composable
private fun HandleActionState(
    onEvent: (WaterfallUpsellEvent) -> Unit,
    actionState: State<WaterfallUpsellActionState?>,
    action: WaterfallUpsellAction
) {
    when (actionState.value) {
        is WaterfallUpsellActionState.Added -> {
            // actionState.value is read again here because a State getter cannot be smart-cast.
            actionState.value?.asAdded()?.let { addedState ->
                action.onProductAdded(addedState.productName)
                // These branches run in the composition body, so while the value stays Added,
                // every recomposition would run this branch again and call onProductAdded again.
                onEvent(WaterfallUpsellEvent.ResetActionState)
            }
        }

        WaterfallUpsellActionState.Dismissed -> {
            action.onDismiss()
            onEvent(WaterfallUpsellEvent.ResetActionState)
        }

        WaterfallUpsellActionState.Error -> {
            action.onError()
            onEvent(WaterfallUpsellEvent.ResetActionState)
        }

        null -> Unit
    }
}

@Composable
private fun HandleUiState(
    onEvent: (WaterfallUpsellEvent) -> Unit,
    uiState: State<WaterfallUpsellState>
) {
    when (uiState.value) {
        WaterfallUpsellState.Initial -> Unit
        WaterfallUpsellState.Loading -> Unit
        is WaterfallUpsellState.ProductUpsell -> {
            // This dispatch runs during composition, so it repeats on every recomposition while
            // the state is ProductUpsell, not just once.
            onEvent(WaterfallUpsellEvent.OnBottomSheetInteraction(BottomSheetTags.WaterfallUpsell.tag, isVisible = true))
            val upsellState = uiState.value.asProductUpsell()
            upsellState?.let {
                ProductWaterfallUpsell(
                    onEvent,
                    upsellState.data
                )
            }
        }

        is WaterfallUpsellState.StJudeUpsell -> {
            // Same as the product branch, but it reports the St. Jude sheet's own tag.
            onEvent(WaterfallUpsellEvent.OnBottomSheetInteraction(BottomSheetTags.StJudeWaterfallUpsell.tag, isVisible = true))
            val stJudeUpsellState = uiState.value.asStJudeUpsell()
            stJudeUpsellState?.let {
                StJudeWaterfallUpsell(
                    onEvent,
                    stJudeUpsellState.data,
                    stJudeUpsellState.state
                )
            }
        }
    }
}
