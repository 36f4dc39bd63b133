package com.bralenor.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.markComponentAsButton

/**
 * @constructor
 *
 * Initializes the list of coupons and the click listener for the recycler view.
 *
 * @param couponsList the list of coupons to display in the adapter
 * @param clickListener the registered click listener
 */
class CouponsAdapterAB(private val couponsList: List<Coupon>,
                       val clickListener: (Coupon) -> Unit) : RecyclerView.Adapter<CouponsAdapterAB.CouponsHolder>() {

    /**
     * Recycler view item count.
     *
     * @return the number of coupons in the adapter
     */
    override fun getItemCount() = couponsList.size

    /**
     * Initialize the ViewHolder at the given position / index.
     *
     * @param holder The View Holder the bind and display should be applied to
     * @param position The index, of the view holder, in the coupons list
     */
    override fun onBindViewHolder(holder: CouponsHolder, position: Int) {
        holder.bind(couponsList[position], clickListener)
    }

    /**
     * Create a View Holder for the given parent [ViewGroup].
     *
     * @param parent The parent [ViewGroup]
     * @param viewType The view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_coupon, parent, false)
        return CouponsHolder(view)
    }

    /**
     * When a cell is recycled, clear the image
     */
    override fun onViewRecycled(holder: CouponsHolder) {
        super.onViewRecycled(holder)
        // clearImage relies on couponImage having been set by an earlier bind; a holder recycled
        // before any bind would throw on the uninitialized lateinit.
        holder.clearImage()
    }

    inner class CouponsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var couponImage: ImageView

        fun bind(coupon: Coupon, clickListener: (Coupon) -> Unit) {
            // The listener is replaced on every bind, so a recycled view always reports its
            // current coupon.
            itemView.setOnClickListener { clickListener(coupon) }
            bindCoupon(coupon)
        }

        fun clearImage() {
            couponImage.setImageBitmap(null)
        }

        /**
         * Binds the data displayed for a coupon.
         *
         * @param coupon The Coupon to display
         */
        private fun bindCoupon(coupon: Coupon) {
            // couponImage is assigned here and read later by clearImage.
            couponImage = itemView.findViewById(R.id.coupon_card_image) as ImageView
            ImageManagerCDN.addCouponListImage(couponImage, coupon.imageCode, false)
            val couponName = itemView.findViewById(R.id.coupon_card_product_name) as TextView
            couponName.text = coupon.name
            val couponPrice = itemView.findViewById(R.id.coupon_card_product_price) as TextView
            val price = coupon.price
            couponPrice.visibility = View.VISIBLE
            if (price.isNullOrBlank()) {
                // Coupons 9221 and 9222 with no price both show the medium deal price string
                // instead of hiding the label.
                if (coupon.code == "9221") {
                    couponPrice.text = itemView.context.getString(R.string.medium_deal_price)
                } else if (coupon.code == "9222") {
                    couponPrice.text = itemView.context.getString(R.string.medium_deal_price)
                } else {
                    // Views are recycled, so a holder hidden here is set back to visible above when
                    // later bound to a coupon that has a price.
                    couponPrice.visibility = View.GONE
                }
            } else {
                couponPrice.text = itemView
                    .context
                    .getString(R.string.coupon_product_price, FormatUtil.convertDoubleToDollarString(price.toDouble()))
            }

            // Any time do add UI elements for accessibility keep them inside this method call
            bindA11yBehavior(coupon)
        }

        /**
         * Add Accessibility information to UI components here
         */
        private fun bindA11yBehavior(coupon: Coupon) {
            val cardPriceLabel = itemView.findViewById(R.id.coupon_card_product_price) as TextView
            val cardContainer = itemView.findViewById(R.id.coupon_card_content_layout) as ConstraintLayout

            // Group by associating the parent with the label's text using `String.format` and `%s`.
            cardContainer
                    .contentDescription = String.format("%s %s", coupon.name, cardPriceLabel.text)

            // Once grouped we can hide the currency label.
            // Note that we use `IMPORTANT_FOR_ACCESSIBILITY_NO` not YES_HIDE_DESCENDANTS.
            cardPriceLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // The title is hidden for the same reason as the price, so its text is not announced
            // twice.
            val cardTitleLabel = itemView.findViewById<TextView>(R.id.coupon_card_product_name)
            cardTitleLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Mark this UI component as a button to assistive technology.
            cardContainer.markComponentAsButton()
        }
    }
}
