/*
 * Inflates the offers footer layout into a holder with no bind step, so the row shows the layout's
 * content as it stands.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.digitalwallet.R

class DigitalWalletOffersFooterViewHolder(context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_digital_wallet_offers_footer, parent, false))
