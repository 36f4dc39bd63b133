/*
 * Renders a price ribbon: a currency symbol, a whole-dollar amount, cents and an optional quantity
 * label, laid out in a ConstraintLayout, with an optional flag image behind them. PriceRibbonData
 * supplies the text, and PriceRibbonState chooses whether the flag is drawn and which quantity
 * atom is used. The layout refs are created once and passed to each atom. The symbol, cents and
 * quantity atoms all receive the dollar ref, so the dollar element is the anchor the others are
 * placed around. For accessibility, the outer Box merges everything into one heading node with a
 * composed description, while the inner layout and the flag are hidden.
 */
package com.bralenor.dompiecraftdsm.components.priceribbon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonCents
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonDollar
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonQuantityBlue
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonQuantityWhite
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonSymbol

/**
 * Public test tag placed on the outer Box, so UI tests can find the whole ribbon by this string.
 */
val PRICE_RIBBON = "PRICE_RIBBON"
/**
 * Fixed flag width, so the flag does not grow or shrink with the length of the price text.
 */
private val PRICE_RIBBON_FLAG_WIDTH = 98.dp

@Composable
fun PriceRibbon(
    modifier: Modifier = Modifier,
    data: PriceRibbonData,
    state: PriceRibbonState,
) {
    Box(
        modifier = modifier.testTag(PRICE_RIBBON).semantics(mergeDescendants = true) {
            heading()
            // Example: "$", "19", "99" and "each" give "$19.99 each". A null quantity becomes an
            // empty string through orEmpty, which leaves a trailing space: "$19.99 ".
            contentDescription =
                "${data.symbol}${data.dollar}.${data.cents} ${data.quantity.orEmpty()}"
            role = Role.Image
        }
    ) {
        ConstraintLayout(
            modifier = Modifier.align(Alignment.Center).semantics {
                hideFromAccessibility()
            }
        ) {
            // All five refs are created even when the flag or quantity is not drawn. A ref that no
            // composable uses is simply left unconstrained.
            val (cents, symbol, dollar, quantity, flag) = createRefs()
            // The flag is emitted before the price atoms, so it is drawn first and sits underneath
            // them.
            if (state.hasFlag) {
                Image(
                    modifier = Modifier.padding(start = 6.dp)
                        .constrainAs(flag) {
                            // Pinned to the parent's top-start corner, with the 6dp start padding
                            // applied before the constraint.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                        .semantics {
                            hideFromAccessibility()
                        }
                        .width(PRICE_RIBBON_FLAG_WIDTH),
                    painter = painterResource(R.drawable.dom_bg_price_ribbon_flag),
                    contentDescription = ""
                )
            }

            // A null quantity and an empty quantity both skip the label entirely. Both quantity
            // atoms also receive the cents and dollar refs, so they can position themselves
            // relative to those elements.
            if (!data.quantity.isNullOrEmpty()) {
                // Any style other than BLUE, including WHITE, falls through to the white atom.
                if (state.quantityStyle == PriceRibbonQuantityStyle.BLUE) {
                    PriceRibbonQuantityBlue(
                        text = data.quantity,
                        quantityRef = quantity,
                        centsRef = cents,
                        dollarRef = dollar,
                    )
                } else {
                    PriceRibbonQuantityWhite(
                        text = data.quantity,
                        quantityRef = quantity,
                        centsRef = cents,
                        dollarRef = dollar,
                    )
                }
            }
            // The dollar atom receives only its own ref, while the symbol and cents receive
            // dollarRef, so the dollar amount is the element the other atoms are placed around.
            PriceRibbonDollar(
                text = data.dollar,
                dollarRef = dollar
            )
            PriceRibbonSymbol(
                text = data.symbol,
                symbolRef = symbol,
                dollarRef = dollar
            )
            PriceRibbonCents(
                text = data.cents,
                centsRef = cents,
                dollarRef = dollar
            )
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon1999FlagPreview() {
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "19",
            cents = "99"
        ),
        state = PriceRibbonState(
            hasFlag = true,
            quantityStyle = PriceRibbonQuantityStyle.WHITE
        )
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon1999Preview() {
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "19",
            cents = "99",
            quantity = "each"
        ),
        state = PriceRibbonState(
            hasFlag = false,
            quantityStyle = PriceRibbonQuantityStyle.BLUE
        )
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon699FlagPreview() {
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "6",
            cents = "99",
            quantity = "EACH"
        ),
        state = PriceRibbonState(
            hasFlag = true,
            quantityStyle = PriceRibbonQuantityStyle.WHITE
        )
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon699Preview() {
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "6",
            cents = "99",
            quantity = "each"
        ),
        state = PriceRibbonState(
            hasFlag = false,
            quantityStyle = PriceRibbonQuantityStyle.BLUE
        )
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon799FlagPreview() {
    // quantityStyle is left at the PriceRibbonState default. Because no quantity is given, the
    // style has no visible effect here.
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "7",
            cents = "99"
        ),
        state = PriceRibbonState(
            hasFlag = true
        )
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun PriceRibbon799Preview() {
    PriceRibbon(
        data = PriceRibbonData(
            symbol = "$",
            dollar = "7",
            cents = "99"
        ),
        state = PriceRibbonState(
            hasFlag = false,
            quantityStyle = PriceRibbonQuantityStyle.BLUE
        )
    )
}
