/*
 * Lists the drinks allowed by a coupon's first product group as a grid of plus/minus cells. It
 * keeps a per-variant quantity map that it edits in place. That map is the same object the dialog
 * later reads when adding or saving, so the quantities chosen here are the ones submitted. Each
 * click goes from the view holder's lambda to updateQty. updateQty adjusts the map and a running
 * total, rebinds one cell or all of them, then reports the new total to the dialog through
 * qtyUpdate.
 */
package com.bralenor.cokeupsell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.views.custom.TextView

/**
 * currTotalQty is the adapter's own running sum of the map's values. The caller must pass the sum
 * that matches drinksQtyMap, because afterwards it only moves by one per click in updateQty.
 */
class CokeUpsellAdapter(val session: MobileAppSession, private val coupon: Coupon, private val drinksQtyMap: MutableMap<String, Int>, private var currTotalQty: Int, val listener: CokeUpsellDialog) :
    RecyclerView.Adapter<CokeUpsellAdapter.CokeUpsellViewHolder>() {

    /**
     * Holds variant codes in the same order as products, so index i in each list refers to the
     * same drink.
     */
    private val availableProductCodes: ArrayList<String> = ArrayList<String>()
    private var products : ArrayList<Product> = ArrayList<Product>()

    init {
        // Only the first product group is read. Its codes are copied into this list, so the
        // removals below do not touch the coupon's own list.
        availableProductCodes.addAll((coupon.getProductGroups()[0] as CouponProductGroup).productCodes)
        val menuHelper = MenuHelper(session)
        val availableProducts = ArrayList<Product>()
        // drop codes without a menu product so codes and products stay aligned by position
        val productCodeIterator = availableProductCodes.iterator()
        while (productCodeIterator.hasNext()) {
            val product = menuHelper.getProductFromVariantCode(productCodeIterator.next())
            if (product != null) {
                availableProducts.add(product)
            } else {
                productCodeIterator.remove()
            }
        }
        products = availableProducts
    }

    interface Listener {
        fun qtyUpdate(totalQty: Int)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: CokeUpsellViewHolder, position: Int) {
        val product = products[position]
        val variantCode = availableProductCodes[position]
        // A variant missing from the map shows as zero, since updateQty removes entries that fall
        // to zero.
        val productQty = drinksQtyMap[availableProductCodes[position]] ?: 0
        holder.bind(session, product, variantCode, productQty, (coupon.getProductGroups()[0] as CouponProductGroup).requiredQty, currTotalQty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CokeUpsellViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_coke_upsell_item, parent, false)
        return CokeUpsellViewHolder(itemView) { isPlusBtnClick: Boolean, variantCode: String, position: Int ->
            updateQty(isPlusBtnClick, variantCode, position)
        }
    }

    private fun updateQty(isPlusBtnClick: Boolean, variantCode: String, position: Int) {
        val qtyDiff: Int = (if (isPlusBtnClick) 1 else -1)
        val updatedQty: Int = (drinksQtyMap[variantCode] ?: 0) + qtyDiff

        // break away if user clicks minus btn while qty at 0
        if (updatedQty < 0) return

        //update currTotalQty
        currTotalQty += qtyDiff
        // Entries reaching zero are removed rather than stored, so the map holds only chosen
        // drinks and the total stays the sum of its values.
        when (updatedQty) {
            0 -> drinksQtyMap.remove(variantCode)
            else -> drinksQtyMap[variantCode] = updatedQty
        }
        // Reaching or leaving the required total changes every cell's plus button, not just the
        // clicked one, so all cells are rebound. With requiredQty 4, going from 3 to 4 disables
        // every plus button and going from 4 to 3 by minus re-enables them, while going from 2 to
        // 3 rebinds only the clicked cell.
        if (currTotalQty == (coupon.getProductGroups()[0] as CouponProductGroup).requiredQty ||
                (currTotalQty == (coupon.getProductGroups()[0] as CouponProductGroup).requiredQty - 1 && qtyDiff == -1)) notifyDataSetChanged()//notify to activate cta
            else notifyItemChanged(position)

        // Called after the map is updated, so the dialog sees the new total together with the new
        // quantities.
        listener.qtyUpdate(currTotalQty)
    }

    class CokeUpsellViewHolder(itemView: View, val updateQty: (isPlusBtnClick: Boolean, variantCode: String, position: Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(session: MobileAppSession, product: Product, variantCode: String, productQty: Int, maxTotalQty: Int, totalQty: Int) {

            with(itemView) {
                findViewById<TextView>(R.id.coke_upsell_item_tv_drink_name).text = product.name

                val productQtyTextView = findViewById<TextView>(R.id.coke_upsell_item_tv_qty)
                productQtyTextView.text = productQty.toString()

                val plusBtn = findViewById<ImageButton>(R.id.coke_upsell_ib_add)
                // Plus is disabled in every cell once the total equals the required quantity.
                // updateQty has no upper check of its own, so this is what keeps the total from
                // passing that number.
                plusBtn.isEnabled = totalQty != maxTotalQty
                plusBtn.setOnClickListener {
                    trackEventAnalytics(session, "Add_Coke", product.name)
                    // adapterPosition is read at click time, so the rebind targets the cell's
                    // current position rather than the one it had when bound.
                    updateQty(true, variantCode, adapterPosition)
                }
                plusBtn.contentDescription = plusBtn.resources.getString(R.string.cokeupsell_plus_content_description_format, product.name)

                val minusBtn = findViewById<ImageButton>(R.id.coke_upsell_ib_remove)
                // Minus is enabled only when this drink's shown quantity is not zero, and
                // updateQty also ignores a minus that would go below zero.
                minusBtn.isEnabled = productQtyTextView.text.toString() != "0"
                minusBtn.setOnClickListener {
                    trackEventAnalytics(session, "Remove_Coke", product.name)
                    updateQty(false, variantCode, adapterPosition)
                }
                minusBtn.contentDescription = minusBtn.resources.getString(R.string.cokeupsell_minus_content_description_format, product.name)

                val productImageView = findViewById<ImageView>(R.id.coke_upsell_item_iv_drink)
                ImageManagerCDN.addProductDetailImage(productImageView, product.code)
                productImageView.contentDescription = productImageView.resources.getString(R.string.cokeupsell_product_image_content_description_format, product.name)
            }
        }

        private fun trackEventAnalytics(session: MobileAppSession, eventName: String, productName: String? = null) {
            // No event is sent while the session marks the flow as a reorder.
            if (session.isCokeUpsellReorder) return
            Analytics.trackEvent(Analytics.Builder().pageName("Coke Upsell").eventName(eventName).productName(productName).build())
        }

    }
}
