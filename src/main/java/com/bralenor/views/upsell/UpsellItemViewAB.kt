/*
 * Fills one upsell row from an UpsellInfo, using a generated binding inflated into this layout.
 * When a discount price exists it builds a spannable line with the original price struck through
 * and the discounted price in green; otherwise it uses a plain name-and-price string. That same
 * text becomes the accessibility label for the image and the button. The description, the
 * nutrition text and the click callback follow, and the callback receives the item with its
 * one-based position.
 */
package com.bralenor.views.upsell

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bralenor.ecommerce.order.util.NumberUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.UpsellInfo
import com.bralenor.upsell.UpsellUtil
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.setViewGone
import com.vallerel.R
import com.vallerel.databinding.f1

class UpsellItemViewAB(context: Context) : ConstraintLayout(context) {

    private var binding = f1.a(
        LayoutInflater.from(context),
        this
    )
    fun bind(upsellInfo: UpsellInfo, i: Int, onItemClick:(UpsellInfo,String) -> Unit) {
        var description: String? = null
        var contentDescription: CharSequence? = null

        if (!upsellInfo.discountPrice.isNullOrBlank()) {
            val ssb = SpannableStringBuilder()
            contentDescription = ssb
            val reg = upsellInfo.name
            val orig = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.price))
            val disc = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.discountPrice) + "*")
            orig.setSpan(StrikethroughSpan(), 0, orig.length, 0)
            // The span end comes from the raw discountPrice, not from disc. A raw "1.99" gives an
            // end of 6, so it covers all of disc only when the formatted amount plus the asterisk
            // is six characters long.
            disc.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
                0,
                upsellInfo.discountPrice.length + 2, 0
            )
            ssb.append(reg + " " + context.getString(R.string.only) + " ")
            ssb.append(orig)
            ssb.append(" ")
            ssb.append(disc)
            val nameView_ = binding.f
            nameView_.setText(ssb, TextView.BufferType.SPANNABLE)
            val legally_disclaimer = binding.c
            legally_disclaimer.setViewGone()
        } else {
            contentDescription = context.getString(
                R.string.x_for_price,
                upsellInfo.name,
                NumberUtil.formatAsDollarAmount(upsellInfo.price)
            )
            val nameView_ = binding.f
            nameView_.setText(contentDescription)
        }


        // A blank short description falls back to the full one. A non-blank sideNutrition is then
        // trimmed and appended after a space.
        description = if (StringUtil.isNotBlank(upsellInfo.shortDescription)) {
            upsellInfo.shortDescription
        } else {
            upsellInfo.description
        }

        if (!StringUtil.isBlank(upsellInfo.sideNutrition)) {
            description += " " + context.getString(
                R.string.nutrition_info,
                upsellInfo.sideNutrition.trim())
        }

        binding.d.text = description

        // St. Jude items hide the calories view
        if (upsellInfo.type == UpsellUtil.UpsellServiceType.STJUDE) {
            binding.b.visibility = GONE
        } else {
            binding.b.text = upsellInfo.productNutrition
        }

        val upsellImage = binding.e
        upsellImage.contentDescription = contentDescription.toString()
        ImageManagerCDN.addProductDetailImage(upsellImage, upsellInfo.productCode)

        val button = binding.a


        // The position i is zero-based and is reported one-based, so i = 0 sends "1".
        button.setOnClickListener { v: View? ->
            onItemClick(upsellInfo,(i + 1).toString())
        }
        // Reads as the content description followed by the view-details string and a full stop, in
        // the form "<name and price>, <view details>."
        val ada = String.format(
            "%s, %s.",
            contentDescription,
            button.context.getString(R.string.view_details)
        )
        button.contentDescription = ada
    }
}
