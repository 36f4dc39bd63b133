/*
 * A ConstraintLayout that inflates a status message layout and fills it from a
 * LoyaltyProductsStatusMessageWidgetContext. bind is the public entry point. It resolves each text
 * lambda against this view's Context, fills the header, title and details, attaches the details
 * click, and then shows or hides the button. Views are looked up by id on each call, so bind can
 * run again with a different context.
 */
package com.bralenor.loyalty.view.statusmessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralenor.R
import com.bralenor.digitalwallet.components.DigitalWalletBindings
import com.bralenor.views.custom.FontUtil

class LoyaltyProductsStatusMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DigitalWalletBindings {

    init {
        // With attachToRoot false, inflate returns the layout root, which is then added as a
        // single child.
        LayoutInflater.from(context).inflate(R.layout.widget_loyalty_products_status_message, this, false).let(this::addView)
    }

    private fun bindTexts(
        widgetContext: LoyaltyProductsStatusMessageWidgetContext,
        context: Context,
        getDetailsClicked: () -> Unit
    ) {

        findViewById<TextView>(R.id.title_header_text).bindHtml(widgetContext.headerTitle(context))
        findViewById<TextView>(R.id.title_text).bindHtml(widgetContext.title(context))
        findViewById<TextView>(R.id.details_text).apply {
            bindHtml(widgetContext.description(context))
        }.setOnClickListener {
            // The details click is attached for every variant, not only those with a button.
            getDetailsClicked()
        }
    }

    private fun bindButton(
        widgetContext: LoyaltyProductsStatusMessageWidgetContext,
        context: Context
    ) {
        val button = findViewById<Button>(R.id.login_button)
        // This returns early, so a hidden button keeps any text and listener set by an earlier
        // bind.
        if (!widgetContext.showButton) return button.setVisibility(GONE)

        button.setVisibility(VISIBLE)
        button.setText(widgetContext.buttonText(context))
        button.setOnClickListener {
            widgetContext.onButtonClick()
        }
        FontUtil.applyDominosFont(button)
    }

    fun bind(
        widgetContext: LoyaltyProductsStatusMessageWidgetContext,
        getDetailsClicked: () -> Unit
    ) {
        bindTexts(widgetContext, context, getDetailsClicked)
        bindButton(widgetContext, context)
    }
}
