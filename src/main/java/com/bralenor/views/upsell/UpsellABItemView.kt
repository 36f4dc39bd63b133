/*
 * Fills one upsell row view from an UpsellInfo: a title combining name and dollar-formatted price,
 * calorie text, a description optionally extended with side nutrition, a product image loaded
 * through ImageManagerCDN, and an add-to-order button. The row's child views are found by id, so
 * bind only works once the upsell_ab_item layout's views are present. Button clicks are passed to
 * the caller's listener with the item and its position.
 */
package com.bralenor.views.upsell

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.ecommerce.order.util.NumberUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.model.UpsellInfo
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.TextView
import com.vallerel.R

class UpsellABItemView(val mContext: Context) : BaseRelativeLayout(mContext) {

    override val layoutId: Int
        get() = R.layout.upsell_ab_item

    override fun onAfterViews() {
        // Do nothing
    }

    fun bind(upsellInfo: UpsellInfo, index: Int, listener: OnClickListener?) {

        val title = this.findViewById<TextView>(R.id.upsellItemTVtitle)
        title.text = mContext.getString(
            R.string.price_at_eta,
            upsellInfo.name,
            NumberUtil.formatAsDollarAmount(upsellInfo.price)
        )

        val calorieCount = this.findViewById<TextView>(R.id.upsellItemTVCalories)
        calorieCount.text = upsellInfo.productNutrition

        // concatenate description and side nutrition
        var descriptionText = upsellInfo.description

        // Side nutrition is appended after a space only when it is not blank, and is trimmed
        // before formatting.
        if (!StringUtil.isBlank(upsellInfo.sideNutrition)) {
            descriptionText += " ${context.getString(R.string.nutrition_description_and_side_format, upsellInfo.sideNutrition.trim())}"
        }

        val description = this.findViewById<TextView>(R.id.upsellItemTVDescription)
        description.text = descriptionText

        val itemImage = this.findViewById<ImageView>(R.id.upsellItemIVProductImage)
        ImageManagerCDN.addProductDetailImage(itemImage, upsellInfo.productCode)

        val addToOrderButton = this.findViewById<Button>(R.id.upsellItemButtonAddToOrder)
        addToOrderButton.setOnClickListener {
            // The zero-based index is reported as a one-based string, so index 0 becomes "1"; a
            // null listener makes the click do nothing.
            listener?.onABClick(upsellInfo, (index + 1).toString())
        }
    }

    interface OnClickListener {
        fun onABClick(upsellInfo: UpsellInfo, location: String)
    }
}
