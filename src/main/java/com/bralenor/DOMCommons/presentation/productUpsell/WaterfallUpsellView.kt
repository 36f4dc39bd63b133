/*
 * Binds a WaterfallUpsellViewModel to Compose: the view collects the model's UI and action states,
 * sends Initialize once, and routes every event back through dispatch. HandleUiState draws the
 * upsell that matches the state and reports the bottom sheet opening and closing.
 * HandleActionState passes one-shot outcomes to the caller's WaterfallUpsellAction and then asks
 * the model to reset them.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags

@Composable
fun WaterfallUpsellView(
    viewModel: WaterfallUpsellViewModel,
    action: WaterfallUpsellAction,
    isProductUpsell: Boolean = true
) {
    // Collected only while the lifecycle is at least STARTED, so no updates arrive while the
    // screen is in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val actionState = viewModel.actionState.collectAsStateWithLifecycle()

    // Keyed on Unit, so Initialize is sent once when the view enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(WaterfallUpsellEvent.Initialize(isProductUpsell))
    }

    // Keyed on the view model, so the same lambda instance is passed down while the model is
    // unchanged, sparing the children needless recomposition.
    val onEvent = remember(viewModel) {
        { event: WaterfallUpsellEvent -> viewModel.dispatch(event) }
    }

    HandleUiState(onEvent, uiState)
    HandleActionState(onEvent, actionState, action)
}

@Composable
private fun HandleUiState(
    onWaterfallEvent: (WaterfallUpsellEvent) -> Unit,
    state: State<WaterfallUpsellState?>
) {
    when (state.value) {
        WaterfallUpsellState.Initial, null -> Unit

        WaterfallUpsellState.Loading -> Unit

        is WaterfallUpsellState.ProductUpsell -> state.value?.asProductUpsell()?.let {
            val bottomSheetName = BottomSheetTags.WaterfallUpsell.tag
            // Products named A and B give "A, B", which is inserted into the shown-products
            // message.
            val expectedProducts = it.data.products.joinToString(", ") { it.name }
            val expectedMessage = stringResource(
                R.string.dom_waterfall_upsell_personalized_products_shown,
                expectedProducts
            )
            // Reports the sheet as open with the message; if the product list changes, the message
            // key changes, so the old effect reports closing before the new one reports opening
            // again.
            DisposableEffect(bottomSheetName, expectedMessage) {
                onWaterfallEvent(
                    WaterfallUpsellEvent.OnBottomSheetInteraction(
                        bottomSheetName,
                        true,
                        expectedMessage
                    )
                )
                onDispose {
                    onWaterfallEvent(
                        WaterfallUpsellEvent.OnBottomSheetInteraction(
                            bottomSheetName,
                            false,
                            null
                        )
                    )
                }
            }
            ProductWaterfallUpsell(onWaterfallEvent, it.data)
        }

        is WaterfallUpsellState.StJudeUpsell -> state.value?.asStJudeUpsell()?.let {
            val bottomSheetName = BottomSheetTags.StJudeWaterfallUpsell.tag
            // Keyed only on the tag, so opening is reported once per entry into this state and
            // closing when it leaves composition.
            DisposableEffect(bottomSheetName) {
                onWaterfallEvent(
                    WaterfallUpsellEvent.OnBottomSheetInteraction(
                        bottomSheetName,
                        true,
                        null
                    )
                )
                onDispose {
                    onWaterfallEvent(
                        WaterfallUpsellEvent.OnBottomSheetInteraction(
                            bottomSheetName,
                            false,
                            null
                        )
                    )
                }
            }
            StJudeWaterfallUpsell(onWaterfallEvent, it.data, it.state)
        }
    }
}

@Composable
private fun HandleActionState(
    onEvent: (WaterfallUpsellEvent) -> Unit,
    state: State<WaterfallUpsellActionState?>,
    action: WaterfallUpsellAction
) {
    // The callbacks run in the composition body, so each outcome is followed by ResetActionState;
    // while the state stays the same, a recomposition would call the action again.
    when (state.value) {
        is WaterfallUpsellActionState.Added -> {
            state.value?.asAdded()?.let {
                action.onProductAdded(it.productName)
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
