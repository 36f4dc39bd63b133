/*
 * Inflates a cart row for a bundle drink, showing the product name, optionally given a sugar
 * warning, and its nutrition text.
 */
package com.bralenor.cokeupsell

import android.content.Context

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.utils.setSugarWarning
import com.bralenor.views.custom.TextView

class CokeUpsellCartItemView(context: Context) : BaseLinearLayout(context) {
    override fun onAfterViews() = Unit

    override fun getLayoutId() = R.layout.cokeupsell_cart_item_view

    fun bind(productName: String, nutritionInfo: String, showSugarWarning: Boolean) {
        val productNameTextView = getViewById(R.id.cu_tv_cartitem_name) as TextView
            productNameTextView.text =  productName
        // The warning is applied only after the name text has been set, and it receives that same
        // name.
        if(showSugarWarning) productNameTextView.setSugarWarning(productName)
        (getViewById(R.id.cu_tv_no_sugar) as TextView).text = nutritionInfo
    }
}
