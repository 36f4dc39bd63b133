/*
 * Shows a modal that offers to re-add a recently ordered pizza instead of building one. The
 * heading, description and both button labels come from the RePizzaModalUiModel passed in.
 * RePizzaViewModel holds the screen state: the composable sends it an Initialize event with that
 * model once, then redraws from the state flow it collects. Only the middle section changes: the
 * Initial state shows an accept button that sends OnSeeRecentPizzaClick, and the SeeRecentItems
 * state shows a horizontal row of previous-order tiles. The decline button skips the view model
 * and calls RePizzaModalActions directly.
 */
package com.bralenor.domproduct.presentation.sections.repizza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PreviousOrderPizzaUiModel
import com.bralenor.domcommons.domain.models.RePizzaModalUiModel
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithText
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTile
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.R
import com.bralenor.domproduct.presentation.states.repizza.RePizzaState
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaEvent
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import org.koin.compose.koinInject

/**
 * Test tags that UI tests use to find these nodes; every tile in the row shares RE_PIZZA_TILE_TAG.
 */
const val RE_PIZZA_TITLE_TAG = "RePizzaTitle"
const val RE_PIZZA_DESCRIPTION_TAG = "RePizzaDescription"
const val RE_PIZZA_TILE_TAG = "RePizzaTile"
const val RE_PIZZA_ACCEPT_BUTTON_TAG = "RePizzaAcceptButton"
const val RE_PIZZA_DECLINE_BUTTON_TAG = "RePizzaDeclineButton"

/**
 * The caller supplies both the view model and the actions, so the screen has two outputs: accept
 * and initialization go through viewModel.dispatch, while decline goes only through action.
 */
@Composable
fun RePizzaModalView(
    data: RePizzaModalUiModel,
    viewModel: RePizzaViewModel,
    action: RePizzaModalActions
) {
    // Recomposes this function each time rePizzaState emits, so the when block below always shows
    // the latest state.
    val state by viewModel.rePizzaState.collectAsState()

    // The Unit key makes this run once each time the view enters composition. Recomposing with a
    // different data argument does not send Initialize again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(
            RePizzaEvent.Initialize(data)
        )
    }

    Column(
        modifier = Modifier.padding(
            top = DomSize.medium,
            start = DomSize.medium,
            end = DomSize.medium
        )
    ) {
        Text(
            modifier = Modifier.testTag(RE_PIZZA_TITLE_TAG),
            text = data.heading,
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.textSecondary
        )

        Text(
            modifier = Modifier
                .padding(top = DomSize.xSmall)
                .testTag(RE_PIZZA_DESCRIPTION_TAG),
            text = data.description,
            style = DomTextStyle.bodyBody1,
            color = DomColor.textSecondary
        )

        // Title, description, divider and decline button are drawn in every state; only this block
        // swaps between the accept button and the tile list.
        when (state) {
            RePizzaState.Initial -> {
                // Tapping this only sends an event. The switch to the tile list happens only after
                // the view model emits SeeRecentItems and the collected state recomposes.
                RoundedButton(
                    modifier = Modifier
                        .padding(top = DomSize.regular)
                        .testTag(RE_PIZZA_ACCEPT_BUTTON_TAG),
                    states = RoundedButtonStates(
                        text = data.acceptText
                            .uppercase(),
                        backgroundColor = DomColor.red,
                        textColor = DomColor.white,
                        height = DomSize.xXLarge,
                        textStyle = DomTextStyle.labelLabel4,
                        buttonWidthState = RoundedButtonWidthState.FILL_MAX_WIDTH
                    ),
                    actionState = RoundedButtonActionState(
                        onClick = {
                            viewModel.dispatch(
                                RePizzaEvent.OnSeeRecentPizzaClick
                            )
                        }
                    )
                )
            }

            is RePizzaState.SeeRecentItems -> {
                // state is a delegated property, so Kotlin cannot smart-cast it inside the is
                // branch; the explicit cast is needed to reach previousOrderPizzaList.
                renderTileList((state as RePizzaState.SeeRecentItems).previousOrderPizzaList)
            }
        }

        DividerWithText(
            text = stringResource(
                R.string.dom_divider_text
            )
        )

        // The red border and text on a white fill mark this as the secondary choice next to the
        // filled red accept button. Its click never reaches the view model.
        RoundedButton(
            modifier = Modifier
                .testTag(RE_PIZZA_DECLINE_BUTTON_TAG),
            states = RoundedButtonStates(
                text = data.declineText
                    .uppercase(),
                backgroundColor = DomColor.white,
                strokeColor = DomColor.red,
                textColor = DomColor.red,
                borderColor = DomColor.red,
                borderWidth = DomSize.xTiny,
                height = DomSize.xXLarge,
                textStyle = DomTextStyle.labelLabel4,
                buttonWidthState = RoundedButtonWidthState.FILL_MAX_WIDTH
            ),
            actionState = RoundedButtonActionState(
                onClick = { action.onStartFromScratchClick() }
            )
        )
    }
}

/**
 * An empty list gives an empty row. The divider and decline button below still appear.
 */
@Composable
private fun renderTileList(
    previousOrderPizzaList: List<PreviousOrderPizzaUiModel>
) {
    // A LazyRow composes only the tiles in view, so long lists stay cheap. Tiles are spaced xSmall
    // apart, and the top padding separates them from the description.
    LazyRow(
        modifier = Modifier
            .padding(top = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // No key is given, so items are tracked by position. Identical entries, like the three in
        // the preview, are still shown as separate tiles.
        items(previousOrderPizzaList) { pizza ->
            RenderProduct(pizza, onClick = { })
        }
    }
}

/**
 * Maps one previous-order pizza onto a MenuTile. Name, description and image come from the model,
 * and the tile is always shown unselected with no offer text.
 */
@Composable
fun RenderProduct(
    product: PreviousOrderPizzaUiModel,
    onClick: () -> Unit = { }
) {
    // The first callback takes two arguments and ignores both. Only callbackHandler forwards to
    // onClick.
    MenuTile(
        menuTileStates = MenuTileStates(
            productName = product.name,
            productDescription = product.description,
            productImageUrl = product.imageUrl,
            offerText = "",
            isSelected = false,
            testTag = RE_PIZZA_TILE_TAG,
        ),
        menuTileActionState = MenuTileActionState(
            { _, _ -> },
            callbackHandler = {
                onClick()
            }
        )
    )
}

/**
 * Resolves the real view model through Koin, so a Koin context must be running when this is
 * composed.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun RePizzaModalViewPreview() {
    val viewModel = koinInject<RePizzaViewModel>()

    // Three identical pizzas give a row long enough to show the spacing and horizontal scrolling.
    val previousOrderPizzaList = listOf(
        PreviousOrderPizzaUiModel(
            name = "Pepperoni",
            description = "Classic pepperoni pizza with mozzarella cheese.",
            productCode = "",
            imageUrl = "https://example.com/pepperoni.png",
        ),
        PreviousOrderPizzaUiModel(
            name = "Pepperoni",
            description = "Classic pepperoni pizza with mozzarella cheese.",
            productCode = "",
            imageUrl = "https://example.com/pepperoni.png",
        ),
        PreviousOrderPizzaUiModel(
            name = "Pepperoni",
            description = "Classic pepperoni pizza with mozzarella cheese.",
            productCode = "",
            imageUrl = "https://example.com/pepperoni.png",
        )
    )

    RePizzaModalView(
        data = RePizzaModalUiModel(
            heading = "Build your own pizza",
            acceptText = "See recent pizzas",
            declineText = "Start from scratch",
            description = "Skip the pizza builder and add a recently ordered pizza to your cart.",
            title = "Add a recently ordered pizza",
            previousOrderPizzaList = previousOrderPizzaList
        ),
        viewModel = viewModel,
        action = RePizzaModalActions(
            onStartFromScratchClick = { }
        )
    )
}

/**
 * Same texts as the preview above, but previousOrderPizzaList is not set, so the model's own
 * default for that field applies.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun InitialRePizzaModalViewPreview() {
    val viewModel = koinInject<RePizzaViewModel>()

    RePizzaModalView(
        data = RePizzaModalUiModel(
            heading = "Build your own pizza",
            acceptText = "See recent pizzas",
            declineText = "Start from scratch",
            description = "Skip the pizza builder and add a recently ordered pizza to your cart.",
            title = "Add a recently ordered pizza"
        ),
        viewModel = viewModel,
        action = RePizzaModalActions(
            onStartFromScratchClick = { }
        )
    )
}
