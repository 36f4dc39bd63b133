/*
 * Draws the cart's bottom action area: a red checkout button above an outlined keep-shopping
 * button, both centered inside horizontal padding. CartActionButtonsSection reads the CartUIState
 * and packs the order total, canCheckout, the minimum-delivery alert flag and the loading flag
 * into a CheckoutCartModel. CheckoutButton builds its title, enabled state and progress bar from
 * that model. KeepShoppingButton only forwards its label callback. Each click lambda is remembered
 * on its inputs, so the action states get the same lambda across recompositions until those inputs
 * change.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.model.CheckoutCartModel
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButton
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize


/**
 * Used as the checkout button's test tag, and also exposed as its resource id by the semantics
 * block in CheckoutButton.
 */
const val CHECKOUT_BUTTON_TAG = "CheckoutButton"

/**
 * Only the keep-shopping button gets a fixed height; the checkout button's height is left to
 * RoundedButton.
 */
private val KEEP_SHOPPING_BUTTON_HEIGHT = DomSize.mega1

/**
 * The order of children in the Column sets the layout, with checkout first and keep shopping below
 * it.
 */
@Composable
fun CartActionButtonsSection(
    uiState: CartUIState,
    keepShoppingButtonClicked: (sectionName: String) -> Unit,
    checkoutButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inside with, cart, canCheckout, showMinimumDeliveryAmount and
        // shouldShowLoadingInCheckoutButton resolve against uiState, and the total is read from
        // cart.orderSummary.
        with(uiState) {
            CheckoutButton(
                model =
                    CheckoutCartModel(
                        total = cart.orderSummary.total,
                        canCheckout = canCheckout,
                        isCartAlertMinimumDeliveryAmountEnabled = showMinimumDeliveryAmount,
                        isCheckoutLoading = shouldShowLoadingInCheckoutButton,
                    ),
                checkoutButtonClicked = checkoutButtonClicked,
            )
        }
        // Placed outside the with block because it needs nothing from the state, only the callback
        // that receives a section name.
        KeepShoppingButton(
            keepShoppingButtonClicked = keepShoppingButtonClicked,
        )
    }
}

/**
 * Only cart is set, with a total of 23.56. canCheckout and the loading flag keep their CartUIState
 * defaults, so those defaults pick which title is drawn.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartActionButtonsCanCheckoutTruePreview() {
    CartActionButtonsSection(
        uiState =
            CartUIState(
                cart =
                    Cart(
                        productModelList =
                            listOf(
                                ProductModel(
                                    quantity = 1,
                                    sku = " sku",
                                    name = "name",
                                    productCode = "productCode",
                                    productType = "productType",
                                    description = "description",
                                    imageUrl = "imageUrl",
                                    id = "id",
                                ),
                            ),
                        orderSummary =
                            OrderSummary(
                                total = 23.56,
                            ),
                    ),
            ),
        keepShoppingButtonClicked = { sectionName -> },
        checkoutButtonClicked = {},
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartActionButtonsSectionCanCheckoutFalseFFTruePreview() {
    // Same single product as the preview above, with no order summary given. Its only other input
    // is the default state.
    CartActionButtonsSection(
        uiState =
            CartUIState(
                cart =
                    Cart(
                        productModelList =
                            listOf(
                                ProductModel(
                                    quantity = 1,
                                    sku = " sku",
                                    name = "name",
                                    productCode = "productCode",
                                    productType = "productType",
                                    description = "description",
                                    imageUrl = "imageUrl",
                                    id = "id",
                                ),
                            ),
                    ),
            ),
        keepShoppingButtonClicked = { sectionName -> },
        checkoutButtonClicked = {},
    )
}

/**
 * An entirely default state, with no cart given, so every checkout input comes from the
 * CartUIState defaults.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CartActionButtonsSectionCheckoutFalseFFFalsePreview() {
    CartActionButtonsSection(
        uiState = CartUIState(),
        keepShoppingButtonClicked = { sectionName -> },
        checkoutButtonClicked = {},
    )
}

/**
 * The title, enabled flag and progress bar follow from two flags. With canCheckout true: total
 * title, enabled, no progress bar. With canCheckout false and loading true: total title, disabled,
 * progress bar. With both false: updating message, disabled, progress bar.
 */
@Composable
private fun CheckoutButton(
    model: CheckoutCartModel,
    checkoutButtonClicked: () -> Unit,
) {
    // Keyed on both model and callback, so a changed total, a changed flag or a new callback
    // rebuilds the lambda and the button never calls a stale one.
    val checkoutActionState =
        RoundedButtonActionState(
            remember(model, checkoutButtonClicked) {
                {
                    // Checkout is only forwarded while the minimum delivery amount alert is off
                    if (model.isCartAlertMinimumDeliveryAmountEnabled.isFalse()) {
                        checkoutButtonClicked()
                    }
                }
            },
        )

    RoundedButton(
        states =
            RoundedButtonStates(
                title =
                    if (model.canCheckout || model.isCheckoutLoading) {
                        // The formatted total is passed as an argument to the CMS string. In the
                        // first preview, 23.56 goes through formatPrice before it reaches
                        // CHECK_OUT_TOTAL.
                        cmsString(
                            DOMCMSEnumKeys.CHECK_OUT_TOTAL,
                            formatPrice(model.total),
                        )
                    } else {
                        // Shown only when checkout is neither allowed nor loading.
                        cmsString(DOMCMSEnumKeys.CHECK_OUT_UPDATING_YOUR_CART)
                    },
                enabled = model.canCheckout,
                borderColor = DomColor.red,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel2,
                circularProgressBarIsActive =
                    if (!model.canCheckout) {
                        // The progress bar state is supplied whenever checkout is disabled,
                        // including while loading, so a disabled button always carries it.
                        CircularProgressBarState(
                            DomColor.white,
                            stroke = DomSize.xTiny,
                            size = Modifier.size(DomSize.xLarge),
                        )
                    } else {
                        // Null tells RoundedButton to draw no progress bar while checkout is
                        // enabled.
                        null
                    },
            ),
        state = checkoutActionState,
        modifier =
            Modifier
                .padding(
                    top = DomSize.xXLarge,
                ).testTag(CHECKOUT_BUTTON_TAG)
                .semantics {
                    // Makes tools that look up views by resource id, such as UI Automator, see
                    // CHECKOUT_BUTTON_TAG. The keep-shopping button has no such semantics.
                    testTagsAsResourceId = true
                },
    )
}

/**
 * The String that OutlinedButton passes into its action is forwarded unchanged as the section
 * name.
 */
@Composable
private fun KeepShoppingButton(keepShoppingButtonClicked: (String) -> Unit) {
    // Keyed only on the callback, so recomposition reuses the same lambda until a different
    // callback is passed in.
    val outlinedButtonActionState =
        OutlinedButtonActionState(
            remember(keepShoppingButtonClicked) {
                { label: String ->
                    keepShoppingButtonClicked(label)
                }
            },
        )

    // Full width at a fixed height, tagged with a literal "keepShoppingButton" rather than a
    // shared constant.
    OutlinedButton(
        modifier =
            Modifier
                .padding(top = DomSize.regular)
                .fillMaxWidth()
                .height(KEEP_SHOPPING_BUTTON_HEIGHT)
                .testTag(tag = "keepShoppingButton"),
        states =
            OutlinedButtonStates(
                title = cmsString(DOMCMSEnumKeys.KEEP_SHOPPING),
                contentColor = DomColor.red,
                style = DomTextStyle.labelLabel2,
            ),
        state = outlinedButtonActionState,
    )
}
