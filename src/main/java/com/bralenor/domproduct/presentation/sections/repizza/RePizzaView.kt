/*
 * Shows a prompt that lets the user either quick-add one of their recently ordered pizzas or
 * decline and carry on. The view model's four state flows drive the screen. One Initialize event
 * is dispatched on first composition. After that, user taps become RePizzaEvent dispatches.
 * One-shot action and notification states are handled by two helper composables, which call
 * RePizzaViewActions and then dispatch a clear event. The LazyColumn body stacks an optional title
 * and description, then either an accept button or a row of pizza tiles, then a divider and a
 * decline button. Declining either closes the full-screen delegate or opens the product builder.
 */
package com.bralenor.domproduct.presentation.sections.repizza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.rePizza.PreviousOrderPizzaViewData
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTile
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaActionState
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaEvent
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaNotificationState
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaState
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import org.koin.compose.koinInject
import java.util.UUID

/**
 * Public test tags, so UI tests can find these nodes. The accept and decline button tags are
 * declared further down.
 */
const val RE_PIZZA_VIEW_TAG = "RePizzaView"
const val RE_PIZZA_TITLE_TAG = "RePizzaTitle"
const val RE_PIZZA_DESCRIPTION_TAG = "RePizzaDescription"
const val RE_PIZZA_TILE_TAG = "RePizzaTile"

/**
 * Prefixes for LazyColumn item keys. Each prefix is joined with a UUID held for the life of the
 * composable, so every item key is unique and stays stable.
 */
private const val titleKey = "repizza_title_key"
private const val descriptionKey = "repizza_description_key"
private const val pizzaListKey = "repizza_pizza_list_key"
private const val dividerKey = "repizza_divider_key"
private const val acceptButtonKey = "repizza_accept_button_key"
private const val declineButtonKey = "repizza_decline_button_key"

/**
 * Displays the Re-pizza view modal.
 */
@Composable
fun RePizzaView(
    data: RePizzaViewData?,
    viewModel: RePizzaViewModel,
    action: RePizzaViewActions,
    delegate: FullScreenDelegate,
    shouldOpenProductBuilder: Boolean,
    dealCode: String?,
) {
    // Each collected flow triggers a recomposition when it emits. Reading these delegated values
    // inside the body is what keeps the UI in step with the view model.
    val rePizzaState by viewModel.rePizzaState.collectAsState()
    val rePizzaActionState by viewModel.rePizzaActionState.collectAsState()
    val rePizzaNotificationState by viewModel.rePizzaNotificationState.collectAsState()
    val isNewGoldThemeEnabled by viewModel.isNewGoldThemeEnabled.collectAsState()

    // MARK: - Actions
    val onRePizzaEvent: (RePizzaEvent) -> Unit = remember(viewModel) {
        {
            // The wrapper is remembered with viewModel as its key, so every child gets the same
            // lambda instance until the view model changes.
            viewModel.dispatch(it)
        }
    }

    // Initialize the view when the composable is first displayed
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this composable enters composition. It uses the
        // data and dealCode values from that moment, so later changes to either parameter are not
        // re-sent.
        onRePizzaEvent(
            RePizzaEvent.Initialize(
                data,
                dealCode,
            ),
        )
    }

    // On leaving composition, interaction is unblocked. Without this, a block set by a tile tap
    // could outlive the view if it closes before the add finishes.
    DisposableEffect(Unit) {
        onDispose { action.blockInteraction(false) }
    }

    // Runs on every recomposition and reacts to the current action state. It dispatches
    // ClearActionState after handling, so the next recomposition falls into its no-op branch.
    RePizzaViewActionState(
        state = rePizzaActionState,
        actions = action,
        onRePizzaEvent = onRePizzaEvent,
    )

    // Same pattern for notifications: the error dialog stays in the tree until
    // ClearNotificationState is dispatched.
    RePizzaViewNotificationState(
        state = rePizzaNotificationState,
        actions = action,
        onRePizzaEvent = onRePizzaEvent,
    )

    // The UUID is remembered, so keys stay the same across recompositions. Two instances of this
    // view still never share item keys.
    val uuid = remember { UUID.randomUUID() }

    // Display the re-pizza view content
    LazyColumn(
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                end = DomSize.medium,
                top = DomSize.medium,
            )
            .testTag(RE_PIZZA_VIEW_TAG),
        verticalArrangement = Arrangement.Top,
    ) {
        // When data or its heading is null, the title item is left out entirely rather than
        // rendered empty.
        data?.heading?.let { heading ->
            item(key = "$titleKey$uuid") {
                Title(heading)
            }
        }

        data?.description?.let { description ->
            item(key = "$descriptionKey$uuid") {
                Description(description)
            }
        }

        // Initial shows only the accept button. SeeRecentItems swaps it for the tile row, so the
        // two never appear together.
        when (rePizzaState) {
            RePizzaState.Initial -> {
                // This button dispatches straight to the view model instead of going through
                // onRePizzaEvent. The effect is the same. A null acceptText gives an empty button
                // title.
                item(key = "$acceptButtonKey$uuid") {
                    AcceptButton(
                        text = data?.acceptText.orEmpty(),
                        onClick = { viewModel.dispatch(RePizzaEvent.OnSeeRecentPizzaClick) },
                    )
                }
            }

            is RePizzaState.SeeRecentItems -> {
                // An explicit cast is needed because rePizzaState is a delegated property, and
                // Kotlin does not smart-cast delegated properties after an is check.
                val pizzaList = (rePizzaState as RePizzaState.SeeRecentItems)
                    .previousOrderPizzaList

                // A null list adds no item, leaving only the divider and decline button. An empty
                // list still adds an empty row.
                if (pizzaList != null) {
                    item(key = "$pizzaListKey$uuid") {
                        RenderTileList(
                            pizzaList = pizzaList,
                            isNewGoldThemeEnabled = isNewGoldThemeEnabled,
                            onRePizzaEvent = onRePizzaEvent,
                            viewActions = action,
                        )
                    }
                }
            }
        }

        // The divider and decline button are added in both states.
        item(key = "$dividerKey$uuid") {
            HorizontalDivider(
                modifier = Modifier.padding(
                    top = DomSize.medium,
                ),
                thickness = DomSize.nano,
                color = DomColor.gray,
            )
        }

        // A null declineText gives an empty button title.
        item(key = "$declineButtonKey$uuid") {
            DeclineButton(
                text = data?.declineText.orEmpty(),
                onClick = {
                    if (!shouldOpenProductBuilder) {
                        // Closes the full-screen flow and passes navigateToPDPArgs along in the
                        // response; the value may be null when data is null.
                        delegate.open(
                            FullScreenState.CLOSED,
                            FullScreenResponse(
                                navigateToPDP = data?.navigateToPDPArgs,
                            ),
                        )
                    } else {
                        // When the caller asked for the product builder, control is handed to the
                        // action instead, and the delegate is not closed here.
                        action.openProductBuilder()
                    }
                },
            )
        }
    }
}

@Composable
private fun AcceptButton(
    text: String,
    onClick: () -> Unit,
) {
    // The title is uppercased before display. The button fills the available width, and its top
    // padding separates it from the description above.
    RoundedButton(
        states = RoundedButtonStates(
            title = text.uppercase(),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            style = DomTextStyle.labelLabel4,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        ),
        state = RoundedButtonActionState(
            onClick = onClick,
        ),
        modifier = Modifier
            .padding(
                top = DomSize.regular,
            )
            .testTag(RE_PIZZA_ACCEPT_BUTTON_TAG),
    )
}

/**
 * Test tag for the accept button, used through testTag in AcceptButton.
 */
const val RE_PIZZA_ACCEPT_BUTTON_TAG = "RePizzaAcceptButton"

@Composable
private fun DeclineButton(
    text: String,
    onClick: () -> Unit,
) {
    // The outlined secondary style, with a red border and red text, sets decline apart from the
    // filled red accept button.
    RoundedButton(
        states = RoundedButtonStates(
            title = text.uppercase(),
            containerColor = DomColor.regularSecondaryBackground,
            contentColor = DomColor.red,
            style = DomTextStyle.labelLabel4,
            borderColor = DomColor.red,
            borderSize = DomSize.xTiny,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
        ),
        state = RoundedButtonActionState(
            onClick = onClick,
        ),
        modifier = Modifier
            .testTag(RE_PIZZA_DECLINE_BUTTON_TAG),
    )
}

/**
 * Test tag for the decline button.
 */
const val RE_PIZZA_DECLINE_BUTTON_TAG = "RePizzaDeclineButton"

@Composable
private fun Description(description: String) {
    // Small top padding separates the description from the title above it.
    Text(
        modifier = Modifier
            .padding(
                top = DomSize.xSmall,
            )
            .testTag(RE_PIZZA_DESCRIPTION_TAG),
        text = description,
        color = DomColor.textSecondary,
        style = DomTextStyle.bodyBody1,
    )
}

@Composable
private fun Title(heading: String) {
    // The title has no padding; the LazyColumn's own padding positions it.
    Text(
        modifier = Modifier.testTag(RE_PIZZA_TITLE_TAG),
        text = heading,
        color = DomColor.textSecondary,
        style = DomTextStyle.subHeadSubHead1,
    )
}

@Composable
private fun RePizzaViewActionState(
    state: RePizzaActionState?,
    actions: RePizzaViewActions,
    onRePizzaEvent: (RePizzaEvent) -> Unit,
) {
    // A null state, or any state not matched, does nothing. The when must stay free of side
    // effects outside the two handled cases.
    when (state) {
        is RePizzaActionState.OnPizzaAdded -> {
            // Builds a success toast from a CMS string, with the product name as its argument, and
            // hands it to the host.
            actions.onPizzaAdded(
                ToastData(
                    text = cmsString(
                        DOMCMSEnumKeys.PRODUCT_ADDED_TO_CART,
                        state.productName,
                    ),
                    toastType = ToastType.SUCCESS,
                    customIconRes = R.drawable.dom_check,
                ),
            )
            // Clearing right after the callback stops the toast from being requested again on
            // later recompositions.
            onRePizzaEvent(RePizzaEvent.ClearActionState)
        }

        is RePizzaActionState.OnPizzaAddedToDeal -> {
            // In the deal flow, the view is finished with true and a CMS message naming the
            // product, instead of showing a toast.
            actions.finishRePizzaView(
                true,
                cmsString(
                    DOMCMSEnumKeys.PRODUCT_ADDED_TO_DEAL,
                    state.productName,
                ),
            )
            // Clears the action state so the finish callback is not called again on the next
            // recomposition.
            onRePizzaEvent(RePizzaEvent.ClearActionState)
        }

        else -> {
            // Do nothing
        }
    }
}

@Composable
private fun RePizzaViewNotificationState(
    state: RePizzaNotificationState,
    actions: RePizzaViewActions,
    onRePizzaEvent: (RePizzaEvent) -> Unit,
) {
    when (state) {
        RePizzaNotificationState.Initial -> { /* Do nothing */ }
        // The dialog has a single confirm action. Confirming unblocks interaction, which a tile
        // tap blocked, and clears the notification so the dialog leaves composition.
        RePizzaNotificationState.ShowGenericError -> {
            /* Show a generic error dialog */
            Dialog(
                data = DialogData(
                    title = cmsString(
                        DOMCMSEnumKeys.HEADS_UP,
                    ),
                    text = cmsString(
                        DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE,
                    ),
                    positiveText = cmsString(
                        DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT,
                    ),
                ),
                actions = DialogActionsState(
                    onPositiveClicked = {
                        actions.blockInteraction(false)
                        onRePizzaEvent(RePizzaEvent.ClearNotificationState)
                    },
                ),
            )
        }
    }
}

/**
 * Composable function to render a list of re-pizza tiles.
 *
 * @param pizzaList List of re-pizza items to be displayed as tiles.
 * @param isNewGoldThemeEnabled Whether the tiles use the new gold theme.
 * @param onRePizzaEvent Event handler for re-pizza events.
 * @param viewActions Actions of the re-pizza view.
 */
@Composable
private fun RenderTileList(
    pizzaList: List<PreviousOrderPizzaViewData>,
    isNewGoldThemeEnabled: Boolean = false,
    onRePizzaEvent: (RePizzaEvent) -> Unit,
    viewActions: RePizzaViewActions,
) {
    // Tiles scroll horizontally with xSmall gaps between them, below a medium top padding.
    LazyRow(
        modifier = Modifier.padding(
            top = DomSize.medium,
        ),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
    ) {
        // Items are keyed by productKey. Compose lazy lists require keys to be unique within the
        // list, so two entries with the same productKey cannot be rendered together.
        itemsIndexed(
            items = pizzaList,
            key = { _, item -> item.productKey },
        ) { _, product ->
            MenuTile(
                menuTileStates = MenuTileStates(
                    path = product.imageUrl,
                    tileType = "",
                    title = product.name,
                    description = product.description,
                    isLoading = product.isLoading,
                    isNewGoldThemeEnabled = isNewGoldThemeEnabled,
                    disclaimerIcons = product.disclaimerIcons,
                    tagIdentifier = RE_PIZZA_TILE_TAG,
                ),
                menuTileActionState = MenuTileActionState(
                    onTileClicked = {
                        viewActions.blockInteraction(true)
                        onRePizzaEvent(
                            RePizzaEvent.QuickAddRePizza(
                                productKey = product.productKey,
                                productName = product.name,
                            ),
                        )
                    },
                    onQuantityChanged = { _, _ ->
                        viewActions.blockInteraction(true)
                        onRePizzaEvent(
                            RePizzaEvent.QuickAddRePizza(
                                productKey = product.productKey,
                                productName = product.name,
                            ),
                        )
                    },
                ),
            )
        }
    }
}

/**
 * The preview gets its view model through koinInject, so it only renders where a Koin definition
 * for RePizzaViewModel is available.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RePizzaModalViewPreview() {
    RePizzaView(
        data = RePizzaViewData(
            modalTitle = "Build your own pizza",
            heading = "Add a recently ordered pizza",
            description = "Skip the pizza builder and add a recently ordered pizza to your cart.",
            acceptText = "See recent pizzas",
            declineText = "Start from scratch",
            previousOrderPizzaList = listOf(
                PreviousOrderPizzaViewData(
                    name = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    description = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_DESCRIPTION,
                    productKey = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    imageUrl = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_IMAGE_URL,
                    disclaimerIcons = null,
                ),
                PreviousOrderPizzaViewData(
                    name = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    description = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_DESCRIPTION,
                    productKey = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    imageUrl = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_IMAGE_URL,
                    disclaimerIcons = null,
                ),
                PreviousOrderPizzaViewData(
                    name = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    description = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_DESCRIPTION,
                    productKey = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME,
                    imageUrl = PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_IMAGE_URL,
                    disclaimerIcons = null,
                ),
            ),
        ),
        viewModel = koinInject(),
        action = RePizzaViewActions(
            finishRePizzaView = @ExcludeFromJacocoGeneratedReport { _, _ -> },
        ),
        delegate = FullScreenDelegate(),
        shouldOpenProductBuilder = false,
        dealCode = null,
    )
}

/**
 * This preview passes no pizza list and shows the Initial layout with just the accept and decline
 * buttons.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InitialRePizzaModalViewPreview() {
    RePizzaView(
        data = RePizzaViewData(
            modalTitle = "Build your own pizza",
            heading = "Add a recently ordered pizza",
            description = "Skip the pizza builder and add a recently ordered pizza to your cart.",
            acceptText = "See recent pizzas",
            declineText = "Start from scratch",
        ),
        viewModel = koinInject(),
        action = RePizzaViewActions(
            finishRePizzaView = @ExcludeFromJacocoGeneratedReport { _, _ -> },
        ),
        delegate = FullScreenDelegate(),
        shouldOpenProductBuilder = false,
        dealCode = null,
    )
}

/**
 * Sample values shared by the three preview tiles.
 */
private const val PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_NAME = "Pepperoni"
private const val PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_DESCRIPTION =
    "Classic pepperoni pizza with mozzarella cheese."
private const val PREVIEW_PREVIOUS_ORDER_PIZZA_DATA_IMAGE_URL = "https://example.com/pepperoni.png"
