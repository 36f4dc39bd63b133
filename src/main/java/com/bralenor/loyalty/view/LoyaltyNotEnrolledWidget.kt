/*
 * Renders the full not-enrolled loyalty prompt: an HTML title, two uppercased slogans, an HTML
 * contact line and an activate button. bind must be called after construction to fill the inflated
 * views, and the click callbacks come from a LoyaltyNotEnrolledWidgetContext.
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
import java.util.Locale

class LoyaltyNotEnrolledWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DigitalWalletBindings {
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated unattached and then added, so the layout root becomes this view's child.
        val view = inflater.inflate(R.layout.ndx_loyalty_not_enrolled, this, false)
        addView(view)
    }

    /**
     * Inside with(loyaltyContext), activateClick refers to the context's property, while
     * termsClick is read through loyaltyContext explicitly.
     */
    fun bind(loyaltyContext: LoyaltyNotEnrolledWidgetContext) = with(loyaltyContext) {
        findViewById<TextView>(R.id.ndxLoyaltyTitle).bindHtml(context.getString(R.string.ndx_loyalty_not_active_title))
        // Locale.ROOT keeps the uppercase mapping the same on every device, so a Turkish locale,
        // for example, does not turn i into a dotted capital.
        bind(findViewById<com.bralenor.views.custom.TextView>(R.id.ndxSlogan1), context.getString(R.string.ndx_loyalty_every_purchase).uppercase(Locale.ROOT))
        bind(findViewById<com.bralenor.views.custom.TextView>(R.id.ndxSlogan2), context.getString(R.string.ndx_loyalty_get_rewarded).uppercase(Locale.ROOT))
        findViewById<TextView>(R.id.ndxLoyaltyContact).apply {
            bindHtml(context.getString(R.string.ndx_loyalty_not_active_contact))
            setOnClickListener { loyaltyContext.termsClick() }
        }
        bind(findViewById<Button>(R.id.ndxSignInButton), activateClick)
    }

    private fun bind(button: Button, onClick: () -> Unit) = with(button) {
        text = context.getString(R.string.digital_wallet_activate)
        setOnClickListener { onClick() }
        FontUtil.applyDominosFont(button)
    }

    private fun bind(textView: com.bralenor.views.custom.TextView, message: String, font: Int? = null) = with(textView) {
        text = message
        if (font != null) FontUtil.applyDominosFont(context, font, textView)
    }
}
