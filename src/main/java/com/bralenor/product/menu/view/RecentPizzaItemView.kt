/*
 * Renders one recent pizza as a row with a title, a description and a radio button, and reports
 * the row's position to its listener when the button becomes checked. The parent must set
 * isLastItem before calling init. The parent calls unSelectItem to clear rows that have lost the
 * selection.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.google.android.material.radiobutton.MaterialRadioButton

class RecentPizzaItemView(context: Context, val orderProduct: OrderProduct, val position:Int, val listener: RecentPizzaItemListener) : BaseRelativeLayout(context) {

    private val radioButton: MaterialRadioButton by lazy {
        findViewById<MaterialRadioButton>(R.id.radioButton)
    }

    var isLastItem = false

    fun init() {
        findViewById<TextView>(R.id.tvItemTitle).text = orderProduct.name
        findViewById<TextView>(R.id.tvItemMessage).text = orderProduct.productDescription
        if (isLastItem) {
            findViewById<View>(R.id.separator).visibility = GONE
        }
        // Unchecking also fires this listener, but with isChecked false, so a call to unSelectItem
        // sends no analytics event and no callback.
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Uses the same position-to-label mapping as the parent: 0 becomes "1", 1 becomes
                // "2", and anything else becomes "3".
                val selectedAbTestValue: String = when (position) {
                    0 -> "1"
                    1 -> "2"
                    else -> "3"
                }
                Analytics.trackEvent(Analytics.Builder("Your Recent Pizzas")
                    .custom("abtest_4", orderProduct.name)
                    .custom("abtest_4", selectedAbTestValue)
                    .build())
                listener.onPizzaClicked(position)
            }
        }
    }

    fun unSelectItem() {
        radioButton.isChecked = false
    }

    override fun onAfterViews() {

    }

    override fun getLayoutId() = R.layout.view_recent_pizza_item

    interface RecentPizzaItemListener {
        fun onPizzaClicked(selectedItem: Int)
    }
}
