/*
 * RecyclerView adapter for coupon wizard lines, keeping its own copy of the list that setLineList
 * replaces as a whole. Rows whose line is an OrderProduct become ProductLineView rows with edit
 * and delete buttons driven by isEditMode; every other row becomes a CouponLineView. Taps and long
 * presses are reported to CouponWizardInterface as adapter positions, which the owner can resolve
 * with getItem.
 */
package com.bralenor.couponwizard

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.core.models.CouponWizardLineHolder
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.views.CouponLineView
import com.bralenor.views.ProductLineView

class CouponWizardAdapter(
    val sodiumWarningPizzaToppingCount: Int,
    val menuHelper: MenuHelper,
    val listener: CouponWizardInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this directly does not redraw rows; toggleEditMode flips it and rebinds everything.
     */
    var isEditMode = false
    /**
     * Private copy, so changes to a caller's list appear only after the next setLineList.
     */
    private var lineList = ArrayList<CouponWizardLineHolder>()

    private companion object {
        const val VIEW_PRODUCT_LINE = 0
        const val VIEW_EMPTY_COUPON_LINE = 1
    }

    fun getItem(position: Int): CouponWizardLineHolder {
        return lineList[position]
    }

    override fun getItemCount(): Int {
        return lineList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Chosen per position by runtime type. An OrderProduct gives 0; anything else, including a
        // null line, gives 1.
        return if (lineList[position].line is OrderProduct) {
            VIEW_PRODUCT_LINE
        } else {
            VIEW_EMPTY_COUPON_LINE
        }
    }

    fun isEmpty(): Boolean {
        return lineList.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No else branch is needed because onCreateViewHolder creates only these two holder types.
        when (holder) {
            is ProductViewHolder -> holder.bind(lineList[position])
            is CouponViewHolder -> holder.bind(lineList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_PRODUCT_LINE falls through to a coupon row.
        return if (viewType == VIEW_PRODUCT_LINE) {
            val cartLine = ProductLineView(parent.context)
            ProductViewHolder(cartLine)
        } else {
            CouponViewHolder(CouponLineView(parent.context))
        }
    }

    fun setLineList(lineList: List<CouponWizardLineHolder>) {
        this.lineList.clear()
        this.lineList.addAll(lineList)
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun toggleEditMode() {
        isEditMode = !isEditMode
        // Rebinding lets each ProductViewHolder pass the new isEditMode to setUpEditDeleteButtons.
        notifyDataSetChanged()
    }

    inner class CouponViewHolder(private val lineView: CouponLineView) : RecyclerView.ViewHolder(lineView) {

        fun bind(lineItem: CouponWizardLineHolder): CouponLineView {
            lineView.bindCouponWiz(lineItem.couponLabel)
            // adapterPosition is read at click time, so it reflects the row's current place. It
            // can be RecyclerView.NO_POSITION while the row is pending removal.
            lineView.setOnClickListener { listener.onEditCouponItem(adapterPosition) }
            // Returning false leaves the long press unconsumed.
            lineView.setOnLongClickListener { false }
            return lineView
        }
    }

    inner class ProductViewHolder(private val productLineView: ProductLineView) : RecyclerView.ViewHolder(productLineView), ProductLineView.ProductEditCallback {

        fun bind(lineItem: CouponWizardLineHolder): ProductLineView {
            // The cast holds because only lines that are an OrderProduct get the product view
            // type.
            productLineView.bind(menuHelper, lineItem.line as OrderProduct, false, false, false, sodiumWarningPizzaToppingCount)
            productLineView.setUpEditDeleteButtons(isEditMode, true, this)
            // Long press removes the product
            productLineView.setOnLongClickListener {
                Analytics.trackEvent(
                    Analytics.Builder("Coupon Wizard")
                        .eventName("Remove Product Cell")
                        .eventAction("Tap")
                        .build()
                )
                listener.onRemoveCouponItem(adapterPosition)
                // Returning true consumes the long press, so no click follows it.
                true
            }
            // Tap edits the product
            productLineView.setOnClickListener {
                Analytics.trackEvent(
                    Analytics.Builder("Coupon Wizard")
                        .eventName("Edit Product Cell")
                        .eventAction("Tap")
                        .build()
                )
                listener.onEditCouponItem(adapterPosition)
            }
            return productLineView
        }

        // Edit button clicked
        override fun onEditProductSelected() {
            listener.onEditCouponItem(adapterPosition)
        }

        override fun onRemoveProductSelected() {
            listener.onRemoveCouponItem(adapterPosition)
        }

        override fun onUpdateQuantitySelected(quantity: Int) {
        }
    }

    interface CouponWizardInterface {
        fun onRemoveCouponItem(position: Int)
        fun onEditCouponItem(position: Int)
    }
}
