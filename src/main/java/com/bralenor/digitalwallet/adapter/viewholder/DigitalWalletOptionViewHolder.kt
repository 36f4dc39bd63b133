/*
 * Shows one wallet option as a row. bind resolves the option's title and description functions
 * with the holder's context into the two text views, and makes a tap anywhere on the row call the
 * option's onClick.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.digitalwallet.R
import com.bralenor.digitalwallet.model.option.DigitalWalletOptionVO

class DigitalWalletOptionViewHolder(private val context: Context, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_digital_wallet_option, viewGroup, false)
    ) {

    fun bind(option: DigitalWalletOptionVO) {
        val context = this.context
        setupTitle(context, option.title)
        setupDescription(context, option.description)
        setupClick(option.onClick)
    }

    private fun setupTitle(context: Context, title: (Context) -> String) {
        // The title uses the app's own TextView class from com.bralenor.views.custom, while the
        // description uses the framework TextView.
        itemView.findViewById<com.bralenor.views.custom.TextView>(R.id.tvOptionTitle).text = title(context)
    }

    private fun setupDescription(context: Context, description: (Context) -> String) {
        itemView.findViewById<TextView>(R.id.tvOptionDescription).text = description(context)
    }

    private fun setupClick(onClick: () -> Unit) {
        itemView.setOnClickListener { onClick() }
    }
}
