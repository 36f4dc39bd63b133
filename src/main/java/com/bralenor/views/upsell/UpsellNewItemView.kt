/*
 * Fills one upsell row inflated from view_upsell_new_item with an UpsellInfo, looking up each
 * child by id. A discount price produces a spannable name line with the original price red and
 * struck through and the discounted price grey, and it shows the legal disclaimer. Without a
 * discount, the name and price come from a string resource. That text also labels the image and,
 * together with the view-details string, the add button, whose click forwards the item and its
 * one-based position to the optional listener.
 */
package com.bralenor.views.upsell

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.ecommerce.order.util.NumberUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.UpsellInfo
import com.bralenor.utils.ImageManagerCDN
import com.vallerel.R

class UpsellNewItemView : BaseRelativeLayout {

    /**
     * Holds the constructor's context. Only the discount-free name string is read through it; the
     * rest of bind uses the inherited context.
     */
    val mContext: Context

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    override fun getLayoutId(): Int {
        return R.layout.view_upsell_new_item
    }

    override fun onAfterViews() {
    }

    fun bind(upsellInfo: UpsellInfo, productLocation: Int, listener: OnClickListener?) {
        var description: String?
        val contentDescription: CharSequence?

        if (!upsellInfo.discountPrice.isNullOrBlank()) {
            val ssb = SpannableStringBuilder()
            contentDescription = ssb
            val reg = upsellInfo.name
            val orig = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.price))
            // The asterisk is appended after formatting. The grey span ends at
            // discountPrice.length + 2, measured on the raw value, as in UpsellItemViewAB.
            val disc = SpannableString(NumberUtil.formatAsDollarAmount(upsellInfo.discountPrice) + "*")
            orig.setSpan(ForegroundColorSpan(Color.RED), 0, orig.length, 0)
            orig.setSpan(StrikethroughSpan(), 0, orig.length, 0)
            disc.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.mediumGrayColor)),
                0,
                upsellInfo.discountPrice.length + 2, 0
            )
            // Unlike the discount-free branch, this label uses a literal "for" rather than a
            // string resource.
            ssb.append("$reg for ")
            ssb.append(orig)
            ssb.append(" ")
            ssb.append(disc)
            val nameView_ = findViewById<com.bralenor.views.custom.TextView>(R.id.view_tv_upsell_item_name)
            nameView_.setText(ssb, TextView.BufferType.SPANNABLE)
            val legally_disclaimer = findViewById<com.bralenor.views.custom.TextView>(R.id.legally_disclaimer)
            legally_disclaimer.setVisibility(VISIBLE)
        } else {
            contentDescription = mContext.getString(R.string.x_for_price, upsellInfo.name, NumberUtil.formatAsDollarAmount(upsellInfo.price))
            val nameView_ = findViewById<com.bralenor.views.custom.TextView>(R.id.view_tv_upsell_item_name)
            nameView_.setText(contentDescription)
        }

        description = if (StringUtil.isNotBlank(upsellInfo.shortDescription)) {
            upsellInfo.shortDescription
        } else {
            upsellInfo.description
        }

        if (!StringUtil.isBlank(upsellInfo.sideNutrition)) {
            description += " " + context.getString(R.string.nutrition_info, upsellInfo.sideNutrition.trim())
        }
        findViewById<com.bralenor.views.custom.TextView>(R.id.view_tv_upsell_item_description).text = description

        val upsellImage = findViewById<ImageView>(R.id.view_upsell_item_image)
        upsellImage.contentDescription = contentDescription.toString()
        ImageManagerCDN.addProductDetailImage(upsellImage, upsellInfo.productCode)

        val button = findViewById<Button>(R.id.view_btn_upsell_item_add)
        // With a null listener the click does nothing; a productLocation of 2 is reported as "3".
        button.setOnClickListener {
            listener?.onItemClick(
                upsellInfo,
                (productLocation + 1).toString()
            )
        }

        val ada = String.format("%s, %s.", contentDescription, getString(R.string.view_details))
        button.contentDescription = ada
    }

    /**
     * Both parameters are nullable in this contract, although bind always passes a non-null item
     * and position.
     */
    interface OnClickListener {
        fun onItemClick(upsellInfo: UpsellInfo?, location: String?)
    }

}
