/*
 * Renders one selectable payment-method card for a checkout list. The card is a bordered, rounded
 * column whose top row holds a title, an optional pay-at-store subtitle and an icon, and whose
 * lower section expands only while the item is selected. The payment method and the state's
 * shouldUseV2, isDelivery and shouldShowPayAtDoor flags pick the title key, icon and extra texts,
 * through the two private extension functions at the end. Colors, border and alpha come from
 * PaymentMethodRadioButtonStyle, keyed on enabled and selected. Taps go out through
 * actionState.onSelectedItem and the card keeps no selection of its own, so the caller must pass
 * back an updated state before the look changes.
 */
package com.bralenor.domcheckout.presentation.components.payment.type

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcheckout.presentation.components.payment.loading.PaymentMethodRadioButtonStyle
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.domain.model.DOMCMSKey
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * A vertical cell which displays the payment method of [state]
 *
 * @param state Current state of the item [PaymentMethodState]
 * @param actionState Action which can occur on the item [PaymentMethodActionState]
 * @param index Number of the item in the list
 *
 * @param content an optional slot shown below the row while the item is selected
 * */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PaymentMethodRadioButton(
    state: PaymentMethodState,
    actionState: PaymentMethodActionState,
    index: Int = 0,
    content: @Composable (() -> Unit)? = null
) {
    // The style is built from the state's disabled text color, and the getters below are read
    // through `by` delegation as state-backed values.
    val style = PaymentMethodRadioButtonStyle(
        state.disabledTextColor
    )
    // Icon alpha is requested with the constant true, so it does not follow state.enabled the way
    // the card and text colors do.
    val iconAlpha by style.iconAlpha(true)
    val containerColor by style.cardColor(state.enabled)
    val textColor by style.textColor(state.enabled)
    // Border color depends on both enabled and selected, while border width depends only on
    // selected, so a selected but disabled item still draws the selected width.
    val borderColor by style.borderColor(
        enabled = state.enabled,
        selected = state.selected
    )
    val borderWidth by style.borderWidth(state.selected)
    // For example, CASH with shouldUseV2 true, isDelivery false and no pay-at-door resolves to
    // PAY_AT_STORE. A null key gives an empty title, which also becomes the click label.
    val title = state.paymentMethod.getTitleCmsKey(state.shouldUseV2, state.isDelivery, state.shouldShowPayAtDoor)?.cmsString() ?: ""

    // The border is drawn before the background, both in the same CARD_SHAPE. The padding applies
    // inside them, so the content sits DomSize.medium from the card edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(borderWidth, borderColor, CARD_SHAPE)
            .background(containerColor, CARD_SHAPE)
            .padding(DomSize.medium)
            .semantics {
                // Each cell reports its index as its row in the single-column list set up by the
                // parent.
                collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
            }
    ) {
        // Only this top row is the click target, so taps inside the expanded content below do not
        // reselect the item. The ripple is off (indication null), and the radio role plus the
        // title label let accessibility services announce the row as a radio option.
        Row(
            modifier = Modifier
                .clickable(
                    label = title,
                    enabled = state.enabled,
                    role = Role.RadioButton,
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        if(state.enabled) {
                            // Enabled is checked again here, on top of the clickable's enabled
                            // flag. What selection means is left entirely to the caller's
                            // callback.
                            actionState.onSelectedItem(state)
                        }
                    }
                )
                .semantics {
                    // Selection is exposed in the semantics tree on the clickable row itself,
                    // where accessibility services and UI tests read it.
                    selected = state.selected
                }
                .testTag(state.testTag),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Never shown
            AnimatedVisibility(
                visible = false,
                modifier = Modifier.semantics { invisibleToUser() }
            ) {
                val selected = state.selected
                val enabled = state.enabled
                val colors = RadioButtonDefaults.colors(
                    selectedColor = DomColor.blue,
                    unselectedColor = DomColor.text300
                )

                // The test tag gets the index appended, so index 2 gives
                // "paymentMethodRadioButtonTag2".
                RadioButton(
                    selected = selected,
                    onClick = { actionState.onSelectedItem(state) },
                    modifier = Modifier
                            .padding(end = DomSize.small)
                            .size(RADIO_BUTTON_SIZE.dp)
                            .testTag(PAYMENT_METHOD_RADIO_BUTTON_TAG + index),
                    enabled = enabled,
                    colors = colors
                )
            }
            // weight(1f) gives the text column all the width left after the icon, so a long title
            // wraps instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Row {
                    Text(
                        text = title,
                        color = textColor,
                        style = DomTextStyle.bodyBody1Bold,
                        modifier = Modifier
                                .padding(end = DomSize.regular)
                                .weight(1f)
                                .testTag(PAYMENT_METHOD_TITLE_TAG + index)
                    )
                }
                // The subtitle appears only for V2 carryout cash without pay-at-door. That is the
                // same case in which getTitleCmsKey returns PAY_AT_STORE.
                if (state.isDelivery.isFalse() && state.shouldShowPayAtDoor.isFalse() && state.shouldUseV2 &&
                    state.paymentMethod == PaymentMethodItem.CASH
                ) {
                    Row {
                        Text(
                            text = DOMCMSEnumKeys.PAY_AT_STORE_DESCRIPTION.cmsString(),
                            color = textColor,
                            style = DomTextStyle.bodyBody3,
                            modifier = Modifier
                                    .padding(end = DomSize.regular)
                                    .weight(1f)
                                    .testTag(PAYMENT_METHOD_SUB_TITLE_TAG + index)
                        )
                    }
                }
            }
            // Pay-at-door takes priority over the method's own icon, just as the same flag is
            // checked first in getTitleCmsKey.
            if (state.shouldShowPayAtDoor) {
                PayAtTheDoorIcon(
                    alpha = iconAlpha,
                    index = index
                )
            } else {
                // getIconRes does not look at pay-at-door, because that case is already handled by
                // the branch above.
                Image(
                    painter = painterResource(id = state.paymentMethod.getIconRes(state.shouldUseV2, state.isDelivery)),
                    contentDescription = null,
                    modifier = Modifier.height(ICON_HEIGHT.dp)
                        .testTag(PAYMENT_METHOD_ICON_TAG + index),
                    alpha = iconAlpha
                )
            }
        }
        // The lower section animates in and out with selection, so both the cash disclaimer and
        // the caller's content show only while this item is selected.
        AnimatedVisibility(visible = state.selected) {
            Column {
                // The disclaimer shows for V2 delivery cash without pay-at-door, which is the case
                // whose title resolves to CASH_ON_DELIVERY.
                if (state.paymentMethod.isCash() && state.shouldUseV2 && state.isDelivery && state.shouldShowPayAtDoor.isFalse()) {
                    Spacer(Modifier.height(DomSize.small))

                    Text(
                        text = DOMCMSEnumKeys.CASH_DISCLAIMER.cmsString(),
                        modifier = Modifier
                            .testTag(CASH_DELIVERY_TIP_MESSAGE_TAG)
                            .fillMaxWidth(),
                        style = DomTextStyle.bodyBody2,
                        color = DomColor.dough900
                    )
                }
                // The caller's slot comes after any disclaimer, and a null slot adds nothing.
                content?.invoke()
            }
        }
    }
}

/**
 * Draws the doorstep image centered in a bordered box that has the same 44 by 28 dp size as the
 * image. It reuses the regular icon's indexed tag, so tests find the icon under one tag in either
 * branch.
 */
@Composable
private fun PayAtTheDoorIcon(
    alpha: Float,
    index: Int,
) {
    Box(
        modifier = Modifier
            .size(width = BOX_WIDTH.dp, height = BOX_HEIGHT.dp)
            .border(
                width = BOX_BORDER.dp,
                color = DomColor.uiBackgroundBorder,
                shape = RoundedCornerShape(BOX_CORNER_RADIUS.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.dom_doorstep_new),
            contentDescription = null,
            modifier = Modifier.size(width = ICON_WIDTH.dp, height = ICON_HEIGHT.dp)
                .testTag(PAYMENT_METHOD_ICON_TAG + index),
            alpha = alpha
        )
    }
}

/**
 * Shows five methods without setting the V2, delivery or pay-at-door flags, so each card takes its
 * title and icon from the item's own titleCmsKey and iconRes. All five use index 0 and therefore
 * share the same indexed tags.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RadioButtonCellPreview() {
    Column {
        PaymentMethodRadioButton(
            state = PaymentMethodState(
                paymentMethod = PaymentMethodItem.CASH,
                selected = false,
                enabled = true,
                testTag = "PAYMENT_TYPE_TAG",
                paymentLimitState = PaymentLimitState.LimitReached("") { "" },
            ),
            actionState = PaymentMethodActionState(onSelectedItem = {}),
            index = 0
        )
        Spacer(Modifier.size(DomSize.spacing10))

        PaymentMethodRadioButton(
            state = PaymentMethodState(
                paymentMethod = PaymentMethodItem.PAYPAL,
                selected = false,
                enabled = true,
                testTag = "PAYMENT_TYPE_TAG",
                paymentLimitState = PaymentLimitState.LimitReached("") { "" },
            ),
            actionState = PaymentMethodActionState(onSelectedItem = {}),
            index = 0
        )
        Spacer(Modifier.size(DomSize.spacing10))

        PaymentMethodRadioButton(
            state = PaymentMethodState(
                paymentMethod = PaymentMethodItem.VENMO,
                selected = false,
                enabled = true,
                testTag = "PAYMENT_TYPE_TAG",
                paymentLimitState = PaymentLimitState.LimitReached("") { "" },
            ),
            actionState = PaymentMethodActionState(onSelectedItem = {}),
            index = 0
        )
        Spacer(Modifier.size(DomSize.spacing10))

        PaymentMethodRadioButton(
            state = PaymentMethodState(
                paymentMethod = PaymentMethodItem.CASH_APP,
                selected = false,
                enabled = true,
                testTag = "PAYMENT_TYPE_TAG",
                paymentLimitState = PaymentLimitState.LimitReached("") { "" },
            ),
            actionState = PaymentMethodActionState(onSelectedItem = {}),
            index = 0
        )
        Spacer(Modifier.size(DomSize.spacing10))

        PaymentMethodRadioButton(
            state = PaymentMethodState(
                paymentMethod = PaymentMethodItem.GOOGLE_PAY,
                selected = false,
                enabled = true,
                testTag = "PAYMENT_TYPE_TAG",
                paymentLimitState = PaymentLimitState.LimitReached("") { "" },
            ),
            actionState = PaymentMethodActionState(onSelectedItem = {}),
            index = 0
        )
    }
}

/**
 * These tags are public so UI tests can find parts of the card. Most of them get the item index
 * appended, for example PAYMENT_METHOD_TITLE_TAG + 0 gives "paymentMethodTitleTag0", while this
 * one is used without an index.
 */
const val CASH_DELIVERY_TIP_MESSAGE_TAG = "cashDeliveryTipMessageTag"

const val PAYMENT_METHOD_TITLE_TAG = "paymentMethodTitleTag"

const val PAYMENT_METHOD_SUB_TITLE_TAG = "paymentMethodSubTitleTag"

const val PAYMENT_METHOD_ICON_TAG = "paymentMethodIconTag"

const val PAYMENT_METHOD_RADIO_BUTTON_TAG = "paymentMethodRadioButtonTag"

const val PAYMENT_METHOD_ROW_TAG = "paymentMethodRowTag"

/**
 * Sizes are plain floats and are turned into dp where they are used.
 */
private val RADIO_BUTTON_SIZE = 32f

private val CARD_SHAPE = RoundedCornerShape(12.dp)

private val ICON_WIDTH =  44f

private val ICON_HEIGHT =  28f

private val BOX_BORDER = 1f

private val BOX_CORNER_RADIUS = 3f

/**
 * The pay-at-door box is exactly the icon's size, so its 1 dp border frames the image edge to
 * edge.
 */
private val BOX_WIDTH = ICON_WIDTH

private val BOX_HEIGHT = ICON_HEIGHT

/**
 * Branch order matters here: pay-at-door is checked first and wins over any cash rule, and cash is
 * remapped only when shouldUseV2 is set. For example, CASH with V2 and delivery gives
 * CASH_ON_DELIVERY, while any method with V2 off falls back to its own titleCmsKey.
 */
private fun PaymentMethodItem.getTitleCmsKey(
    shouldUseV2: Boolean = false,
    isDelivery: Boolean = false,
    isPayAtTheDoorEnabled: Boolean = false,
): DOMCMSKey? {
    return when {
        isPayAtTheDoorEnabled -> DOMCMSEnumKeys.PAY_AT_THE_DOOR
        isCash() && shouldUseV2 && isDelivery -> DOMCMSEnumKeys.CASH_ON_DELIVERY
        isCash() && shouldUseV2 && !isDelivery -> DOMCMSEnumKeys.PAY_AT_STORE
        else -> titleCmsKey
    }
}

/**
 * Uses the same cash, V2 and delivery split as the titles but has no pay-at-door branch. For
 * example, CASH with V2 and carryout gives dom_carryout_cash_pay_icon, and every other combination
 * uses the item's iconRes.
 */
private fun PaymentMethodItem.getIconRes(shouldUseV2: Boolean = false, isDelivery: Boolean = false): Int {
    return when {
        isCash() && shouldUseV2 && isDelivery -> {
            R.drawable.dom_delivery_with_cash_payment_options
        }
        isCash() && shouldUseV2 && !isDelivery -> {
            R.drawable.dom_carryout_cash_pay_icon
        }
        else -> iconRes
    }
}
