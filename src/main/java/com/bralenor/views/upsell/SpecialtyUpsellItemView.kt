package com.bralenor.views.upsell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.ImageManagerCDN
import com.vallerel.R

/**
 * One product offered by a specialty upsell pop-up (specialty pizzas, the wings bonus): its picture, name and an
 * add button that tells the pop-up. Built in code.
 */
class SpecialtyUpsellItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface SpecialtyUpsellItemListener {
        fun onAddToOrderButtonClick(product: Product)
        fun onAddWingsToOrderClick(orderProduct: OrderProduct)
    }

    private val image = ImageView(context)
    private val nameText = TextView(context)
    private val addButton = Button(context).apply { setText(R.string.add_to_order_text) }

    init {
        orientation = VERTICAL
        val imageHeight = (120 * resources.displayMetrics.density).toInt()
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, imageHeight))
        addView(nameText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(addButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** A menu product: adding it tells the listener which product. */
    fun bind(listener: SpecialtyUpsellItemListener, product: Product) {
        nameText.text = product.name
        ImageManagerCDN.addProductDetailImage(image, product.code)
        addButton.setOnClickListener { onProductClicked(listener, product, it) }
    }

    /** A wings bonus line: its name (else the menu product's), and adding it tells the listener the line. */
    fun bindWings(listener: SpecialtyUpsellItemListener, orderProduct: OrderProduct, product: Product?) {
        nameText.text = orderProduct.name ?: product?.name
        ImageManagerCDN.addProductDetailImage(image, product?.code)
        addButton.setOnClickListener { listener.onAddWingsToOrderClick(orderProduct) }
    }

    companion object {
        @JvmStatic
        fun onProductClicked(listener: SpecialtyUpsellItemListener, product: Product, clicked: View) {
            listener.onAddToOrderButtonClick(product)
        }
    }
}
