/*
 * Binds one RecyclerView row from a DigitalWalletEmptyWalletLoyaltyEnrollmentVO: an HTML
 * description, an image and a button. The description and button come from the nested emptyWallet
 * model, while the image comes from the outer object. bind returns the configured button to the
 * caller. The row layout is inflated once per holder with attachToRoot false, because RecyclerView
 * attaches it.
 */
package com.bralenor.digitalwallet.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.digitalwallet.R
import com.bralenor.digitalwallet.model.emptywallet.DigitalWalletEmptyWalletLoyaltyEnrollmentVO
import com.bralenor.digitalwallet.model.emptywallet.DigitalWalletEmptyWalletVO
import com.bralenor.views.custom.FontUtil

class DigitalWalletEmptyWalletNotEnrolledWithLoyaltyViewHolder(
    private val context: Context,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(context)
        .inflate(R.layout.layout_digital_wallet_empty_wallet_loyalty_enrollment_items, viewGroup, false)
) {

    fun bind(wallet: DigitalWalletEmptyWalletLoyaltyEnrollmentVO): Button {
        setupDescription(wallet.emptyWallet, context)
        setupImage(wallet, context)
        return setupButton(wallet.emptyWallet, context)
    }

    /**
     * FROM_HTML_MODE_LEGACY turns the model's HTML markup into styled text. Without it, the tags
     * would show literally.
     */
    private fun setupDescription(emptyDataViewObject: DigitalWalletEmptyWalletVO, context: Context) {
        viewOf<TextView>(R.id.tv_header_text).apply {
            text = HtmlCompat.fromHtml(emptyDataViewObject.description(context), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setupImage(
        emptyDataViewObject: DigitalWalletEmptyWalletLoyaltyEnrollmentVO,
        context: Context
    ) {
        viewOf<ImageView>(R.id.iv_header_icon).apply {
            setImageDrawable(emptyDataViewObject.image(context))
        }
    }

    private fun setupButton(emptyDataViewObject: DigitalWalletEmptyWalletVO, context: Context): Button {
        return viewOf<Button>(R.id.btn_ordernow).apply {
            FontUtil.applyDominosFont(this)
            // The enabled state comes from the model on every bind, so a reused holder never keeps
            // the previous row's state. A disabled button does not deliver the click below.
            isEnabled = emptyDataViewObject.button.enabled
            text = emptyDataViewObject.button.title(context)
            // The click is forwarded to the button model's own onClick, and the holder keeps no
            // state of its own.
            setOnClickListener { emptyDataViewObject.button.onClick() }
        }
    }


    /**
     * The cast to T is unchecked. The caller's type argument must match the view type declared in
     * the layout for that id.
     */
    private fun <T : View> viewOf(@IdRes layoutId: Int): T {
        @Suppress("UNCHECKED_CAST")
        return itemView.findViewById<View>(layoutId) as T
    }
}
