/*
 * Shows an order's products in a RecyclerView, one row per OrderProduct from the list given at
 * construction, which the adapter never changes. Each row looks up the menu Product by the order
 * line's variant code through MenuHelper. That product supplies the image, the pizza check and the
 * pop-up callback, while the title and description come from the order line. Taps are forwarded to
 * the Listener.
 */
package com.bralenor.product.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.util.setDescriptionPOI
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setViewGone
import com.vallerel.databinding.OrderProductItemBinding

/**
 * Adapter listing the products of an order with their image, name and description.
 */
class OrderProductsAdapter(
    private val listener: Listener,
    private val menuHelper: MenuHelper,
    private val orderProductsList: List<OrderProduct>
) :
    RecyclerView.Adapter<OrderProductsAdapter.OrderProductHolder>() {

    override fun onBindViewHolder(holder: OrderProductHolder, position: Int) {
        holder.bind(orderProductsList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductHolder {
        val binding = OrderProductItemBinding.inflate(LayoutInflater.from(parent.context))
        return OrderProductHolder(binding, parent.context)
    }

    inner class OrderProductHolder(val binding: OrderProductItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(orderProduct: OrderProduct, position: Int) {
            with(binding) {
                val product = menuHelper.getProductFromVariantCode(orderProduct.variantCode)

                titleText.text = orderProduct.name
                image.contentDescription = orderProduct.name

                // product description, handles pizza and non pizza products differently
                val productDescription =
                    getProductDescription(ProductUtil.isPizza(product), orderProduct, context)
                // Blank covers two cases: null when the order line has no description, and an
                // empty result from the non-pizza path when no part starts with "no".
                if (productDescription.isNullOrBlank()) {
                    productDesc.setViewGone()
                } else {
                    productDesc.visibility = View.VISIBLE
                    productDesc.text = productDescription
                }

                root.setOnClickListener {
                    listener.onProductTapped(orderProduct)
                }
                plusBtn.setOnClickListener {
                    listener.onImagePopUp(product!!)
                }

                ImageManagerCDN.addProductDetailImage(image, product.code)
                // Pizza images keep their layout height. For other products the height is set
                // inside post, because measuredWidth is only known after layout: a width of 300
                // gives a height of 260.
                if (!ProductUtil.isPizza(product)) {
                    // keep the image at a 15:13 width to height ratio
                    image.post { image.layoutParams.height = (image.measuredWidth * 13f / 15f).toInt() }
                }
                image.setOnClickListener {
                    listener.onProductTapped(orderProduct)
                }

                // hide the divider on the items of the last row
                if (position == itemCount - 1 || (position == itemCount - 2 && position % 2 == 0)) {
                    // With 4 items, positions 2 and 3 lose the divider. With 5 items, only
                    // position 4 does, since position 3 is odd.
                    divider.setViewGone()
                }
            }
        }
    }

    /**
     * Returns null when the order line's productDescription is null or empty. Otherwise pizzas get
     * the text built by setDescriptionPOI with the current session, and other products get only
     * their removal parts.
     */
    private fun getProductDescription(
        isPizza: Boolean,
        orderProduct: OrderProduct,
        context: Context
    ): CharSequence? {
        val productDescription = orderProduct.productDescription
        return if (!productDescription.isNullOrEmpty()) {
            if (isPizza) {
                setDescriptionPOI(
                    orderProduct.orderProductDescriptionList,
                    orderProduct,
                    Factory.appManager.session,
                    context
                )
            } else {
                // Each comma-separated part of every description value that starts with "no", in
                // any letter case, is appended followed by ", ". Then trim and dropLast(1) strip
                // the trailing space and comma, so "No Onions,Extra Cheese" yields "No Onions". If
                // nothing matches, the result is empty.
                StringBuilder().apply {
                    for (description in orderProduct.orderProductDescriptionList) {
                        for (item in description.value.split(",")) {
                            if (item.startsWith("no", true)) {
                                append(item).append(", ")
                            }
                        }
                    }
                }.trim().dropLast(1)
            }
        } else null
    }

    override fun getItemCount() = orderProductsList.size

    /**
     * The host receives the order line on a tap and the matching menu product for the pop-up.
     */
    interface Listener {
        fun onProductTapped(orderProduct: OrderProduct)
        fun onImagePopUp(product: Product)
    }
}
