/*
 * Renders the compact not-enrolled loyalty prompt: an activate button and a terms line whose
 * clicks are forwarded to the lambdas in a LoyaltyNotEnrolledMicroWidgetContext passed to bind.
 */
package com.bralenor.loyalty.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.views.custom.FontUtil
import com.vallerel.R

class LoyaltyNotEnrolledMicroWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DigitalWalletBindings {
    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false and then calling addView places the layout root as a
        // child of this ConstraintLayout.
        val view = inflater.inflate(R.layout.ndx_loyalty_not_enrolled_superscript, this, false)
        addView(view)
    }

    fun bind(loyaltyContext: LoyaltyNotEnrolledMicroWidgetContext) {
        // Resolves to the private overload below through its Button and lambda parameters.
        bind(findViewById<Button>(R.id.ndxSignInButton), loyaltyContext.activateClick)
        findViewById<TextView>(R.id.ndxLoyaltyContact).apply {
            bindHtml(context.getString(R.string.ndx_loyalty_not_active_terms_and_conditions))
            setOnClickListener { loyaltyContext.termsClick() }
        }
    }

    /**
     * Replaces whatever label the layout gave the button with the activate string.
     */
    private fun bind(button: Button, onClick: () -> Unit) = with(button) {
        text = context.getString(R.string.digital_wallet_activate)
        setOnClickListener { onClick() }
        FontUtil.applyDominosFont(button)
    }
}
