/*
 * Holds the default alphas, colours and border widths that PaymentMethodRadioButtonStyle chooses
 * from. The border widths are plain floats in dp units, and the style turns them into Dp.
 */
@file:JvmName("PaymentMethodRadioButtonStyleKt")

package com.bralenor.domcheckout.presentation.components.payment.loading

import com.bralenor.dompiecraftdsm.theme.DomColor

internal const val ICON_ENABLED_ALPHA = 1f
internal const val ICON_DISABLED_ALPHA = 0.5f

internal val ENABLED_CARD_COLOR = DomColor.regularPrimaryBackground
internal val DISABLED_CARD_COLOR = DomColor.disabledDough
internal val ENABLED_TEXT_COLOR = DomColor.text300
internal val DISABLED_TEXT_COLOR = DomColor.text200

internal val UNSELECTED_BORDER_WIDTH = 1f
internal val SELECTED_BORDER_WIDTH = 2f
