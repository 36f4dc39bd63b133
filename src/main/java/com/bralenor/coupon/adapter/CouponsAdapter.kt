/*
 * Shows coupons in a RecyclerView as either full-width banners or compact rows. getItemViewType
 * picks the type for each position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the same type to CouponsHolder.bind. Bind then fills either the banner
 * image or the row's image, name, price and accessibility text. When a holder is recycled, its
 * image bitmap is cleared.
 */
package com.bralenor.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.config.model.CouponConfig
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.markComponentAsButton

class CouponsAdapter(
    private val couponsList: List<Coupon>,
    private val isNationalCouponsUi: Boolean,
    private val featuredCouponCode: String? = null,
    private val couponConfig: CouponConfig? = null,
    val clickListener: (Coupon) -> Unit
) : RecyclerView.Adapter<CouponsAdapter.CouponsHolder>() {

    override fun onBindViewHolder(holder: CouponsHolder, position: Int) {
        val coupon = couponsList[position]
        // The type is recomputed from the position, so bind gets the same type that chose the
        // layout.
        holder.bind(getItemViewType(position), coupon, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsHolder {
        val layoutId = when (viewType) {
            VIEW_LAYOUT_COUPON_ITEM -> R.layout.item_coupon
            else -> R.layout.item_coupon_redesign
        }

        return CouponsHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        )
    }

    override fun onViewRecycled(holder: CouponsHolder) {
        super.onViewRecycled(holder)
        // Drops the bitmap so a reused view does not hold or briefly show the previous coupon's
        // image.
        holder.clearImage()
    }

    override fun getItemCount(): Int = couponsList.size

    override fun getItemViewType(position: Int): Int {
        val couponCode = couponsList[position].code
        // Example: with isNationalCouponsUi false and featuredCouponCode "X", only the coupon
        // coded "X" is a banner; with it true, all coupons are banners.
        return if (isNationalCouponsUi || couponCode == featuredCouponCode) VIEW_LAYOUT_COUPON_BANNER else VIEW_LAYOUT_COUPON_ITEM
    }

    inner class CouponsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in bind from a view id that depends on the view type; clearImage relies on bind
         * having run first.
         */
        private lateinit var couponImage: ImageView

        fun bind(viewType: Int, coupon: Coupon, clickListener: (Coupon) -> Unit) {

            // Set on every bind so a reused view reports its current coupon, not the one it showed
            // before.
            itemView.setOnClickListener { clickListener(coupon) }

            when (viewType) {
                VIEW_LAYOUT_COUPON_BANNER -> {
                    couponImage = itemView.findViewById(R.id.couponImage)
                    // The coupon config is passed only when this coupon's code matches its
                    // couponCode, so other banners get null.
                    ImageManagerCDN.addCouponListImage(
                        couponImage,
                        coupon.imageCode,
                        true,
                        if (coupon.code == couponConfig?.couponCode) couponConfig else null
                    )
                    //Image Header
                    couponImage.contentDescription = coupon.name +
                            " " + coupon.price +
                            " " + itemView.context.getString(R.string.coupon_banner_description)
                }

                else -> {
                    bindLocalCoupon(coupon)
                }
            }
        }

        private fun bindLocalCoupon(coupon: Coupon) {
            //Image section
            couponImage = itemView.findViewById(R.id.couponItemImage)
            ImageManagerCDN.addCouponListImage(couponImage, coupon.imageCode, false, null)

            //Name section
            itemView.findViewById<TextView>(R.id.couponItemName).text = coupon.name

            //Price & description section
            val price = itemView.findViewById<TextView>(R.id.couponItemPrice)
            // Reset to visible first because a recycled row may have had its price hidden by a
            // previous bind.
            price.visibility = View.VISIBLE
            if (!coupon.price.isNullOrBlank()) {
                price.text = itemView.context.getString(
                    R.string.coupon_item_price,
                    FormatUtil.convertDoubleToDollarString(coupon.price.toDouble())
                )
            } else {
                // Without a price, the listed codes get fixed texts and every other code hides the
                // price view.
                when (coupon.code) {
                    "9221",
                    "9222",
                    "9227" -> {
                        price.text = itemView.context.getString(R.string.coupon_item_sidekicks)
                    }

                    "5198",
                    "5189" -> {
                        price.text = itemView.context.getString(R.string.coupon_item_price_ignore)
                    }

                    else -> {
                        price.visibility = View.GONE
                    }
                }
            }

            // Set Accessibility behavior
            bindA11yBehavior(coupon)
        }

        fun clearImage() {
            couponImage.setImageBitmap(null)
        }

        private fun bindA11yBehavior(coupon: Coupon) {
            val couponPrice = itemView.findViewById<TextView>(R.id.couponItemPrice)
            val couponRowItem = itemView.findViewById<ConstraintLayout>(R.id.couponRowItem)

            // Uses the price text set above, so this must follow the price section; hiding the
            // name and price from accessibility makes the row announce once, as a button.
            couponRowItem.contentDescription = String.format("%s %s", coupon.name, couponPrice.text)
            couponPrice.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            itemView.findViewById<TextView>(R.id.couponItemName).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            couponRowItem.markComponentAsButton()
        }
    }

    companion object {
        const val VIEW_LAYOUT_COUPON_ITEM = 0
        const val VIEW_LAYOUT_COUPON_BANNER = 1
    }
}
