/*
 * Inflates the empty-wallet card into the parent without attaching it. bind fills in the
 * description, then sets up and returns the action button, whose title and description are
 * produced from the stored Context.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.model.emptywallet.DigitalWalletEmptyWalletVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO
import com.bralenor.views.custom.FontUtil
import com.vallerel.R

class DigitalWalletEmptyWalletViewHolder(private val context: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(context)
            .inflate(R.layout.view_digital_wallet_empty_wallet_card, viewGroup, false)
    ) {

    private fun setupButton(
        buttonData: DigitalWalletOfferButtonVO,
        context: Context
    ): Button {
        // The button is looked up on each bind and is not cached.
        val button: Button = itemView.findViewById(R.id.dwOfferButton)
        button.visibility = View.VISIBLE
        FontUtil.applyDominosFont(button)
        // The click listener is set whether or not the button is enabled, but a disabled Android
        // button does not deliver clicks.
        button.isEnabled = buttonData.enabled
        // The title is a function of Context, so the text is resolved at bind time.
        button.text = buttonData.title.invoke(context)
        button.setOnClickListener { buttonData.onClick.invoke() }
        return button
    }

    private fun setupDescription(
        emptyWalletData: DigitalWalletEmptyWalletVO,
        context: Context
    ): TextView {
        val description: TextView = itemView.findViewById(R.id.dwEmptyWalletDescription)
        description.visibility = View.VISIBLE
        description.text = emptyWalletData.description.invoke(context)
        return description
    }

    /**
     * Sets the description first and then the button, and returns the button to the caller.
     */
    fun bind(emptyWalletData: DigitalWalletEmptyWalletVO): Button {
        setupDescription(emptyWalletData, context)
        return setupButton(emptyWalletData.button, context)
    }
}
