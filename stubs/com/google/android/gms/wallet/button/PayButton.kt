// Stand-in for the Google Pay button view of com.google.android.gms:play-services-wallet (not served):
// ButtonConstants, ButtonOptions and PayButton, the members compose-pay-button's PayButton composable calls.
// The view is a plain clickable frame; paying goes through PaymentsClient (Wallet.kt), which pays nothing.
package com.google.android.gms.wallet.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Imitates the Google Pay button. Unlike the real view, initialize only stores the options and
 * makes the frame clickable: it draws no button, checks no option, and never uses
 * allowedPaymentMethods.
 */
class ButtonConstants private constructor() {
    interface ButtonTheme {
        companion object {
            const val DARK = 1
            const val LIGHT = 2
        }
    }

    interface ButtonType {
        companion object {
            const val BUY = 1
            const val BOOK = 2
            const val CHECKOUT = 3
            const val DONATE = 4
            const val ORDER = 5
            const val PAY = 6
            const val SUBSCRIBE = 7
            const val PLAIN = 8
        }
    }
}

class ButtonOptions private constructor(
    val buttonTheme: Int,
    val buttonType: Int,
    val cornerRadius: Int,
    val allowedPaymentMethods: String?,
) {
    class Builder internal constructor() {
        private var buttonTheme = ButtonConstants.ButtonTheme.DARK
        private var buttonType = ButtonConstants.ButtonType.BUY
        private var cornerRadius = 0
        private var allowedPaymentMethods: String? = null

        fun setButtonTheme(buttonTheme: Int) = apply { this.buttonTheme = buttonTheme }

        fun setButtonType(buttonType: Int) = apply { this.buttonType = buttonType }

        fun setCornerRadius(cornerRadius: Int) = apply { this.cornerRadius = cornerRadius }

        fun setAllowedPaymentMethods(allowedPaymentMethods: String) = apply { this.allowedPaymentMethods = allowedPaymentMethods }

        fun build() = ButtonOptions(buttonTheme, buttonType, cornerRadius, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var options: ButtonOptions? = null
        private set

    fun initialize(options: ButtonOptions) {
        this.options = options
        isClickable = true
    }
}
