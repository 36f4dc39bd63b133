/*
 * Shows the wallet welcome banner. bind resolves the banner's title and description, each a
 * function of Context, with the holder's own context and writes them into two text views. The
 * title view is looked up as the project's custom TextView class, and the description view as a
 * plain Android TextView.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.digitalwallet.model.welcomebanner.DigitalWalletWelcomeBannerVO
import com.vallerel.R

internal class DigitalWalletWelcomeBannerViewHolder(
    private val context: Context,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dw_viewholder_welcome_banner, viewGroup, false)) {

    private fun bindDescription(welcomeBanner: DigitalWalletWelcomeBannerVO, context: Context) {
        itemView.findViewById<TextView>(R.id.description).text = welcomeBanner.description.invoke(context)
    }

    private fun bindTitle(welcomeBanner: DigitalWalletWelcomeBannerVO, context: Context) {
        itemView.findViewById<com.bralenor.views.custom.TextView>(R.id.welcome_banner_title).text = welcomeBanner.title.invoke(context)
    }

    fun bind(welcomeBanner: DigitalWalletWelcomeBannerVO) {
        bindTitle(welcomeBanner, context)
        bindDescription(welcomeBanner, context)
    }
}
