/*
 * Shows recently ordered products as rows built from RowMenuRecentItemBinding, each with an add
 * button. Tapping either the row or the button passes the product to onAddListener and sends a
 * Menu analytics event named after the title text shown at that moment. A build-your-own pizza is
 * presented as the given flavor when one is supplied.
 */
package com.bralenor.product.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.analytics.Analytics
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.ProductUtil
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.vallerel.databinding.RowMenuRecentItemBinding

class MenuRecentItemsAdapter(
    private val productsList: List<Product>,
    private val flavor: Flavor?,
    private val onAddListener: (Product) -> (Unit)
) : RecyclerView.Adapter<MenuRecentItemsAdapter.RecentProductHolder>() {

    companion object {
        private const val PCSB_CODE = "F_SPBRD"
    }

    override fun getItemCount(): Int = productsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentProductHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.row_menu_recent_item, parent, false)
        return RecentProductHolder(RowMenuRecentItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecentProductHolder, position: Int) {
        holder.bindProduct(productsList[position], onAddListener)
    }

    inner class RecentProductHolder(val binding: RowMenuRecentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the add button, the result of the final apply block, though onBindViewHolder
         * ignores it. Both click listeners are replaced on each bind, so a recycled row acts on
         * its current product.
         */
        fun bindProduct(product: Product, clickListener: (Product) -> Unit): Button = binding.run {
            root.run {
                setOnClickListener {
                    clickListener(product)
                    Analytics.trackEvent(
                        Analytics.Builder("Menu").eventName(tvSectionProductItemTitle.text.toString()).build()
                    )
                }
            }

            // When flavor is null, a build-your-own pizza falls through to its own product name,
            // description and image.
            if (ProductUtil.isBuildYourOwnPizza(product) && flavor != null) {
                tvSectionProductItemTitle.text = "${flavor.name} Pizza"
                tvSectionProductItemDetail.text = flavor.description
                ImageManagerCDN.addProductDetailImage(ivSectionProductItem, flavor.code)
            }
            else {
                tvSectionProductItemTitle.text = product.name
                // Only the code F_SPBRD, compared ignoring case, swaps the product description for
                // a string resource.
                tvSectionProductItemDetail.text = if (product.code.equals(PCSB_CODE, ignoreCase = true)) {
                    root.context.getString(R.string.description_s052)
                }
                else {
                    product.description
                }
                ImageManagerCDN.addProductDetailImage(ivSectionProductItem, product.code)
            }

            addMenuRecentItem.apply {
                FontUtil.applyDominosFont(this)
                setOnClickListener {
                    clickListener(product)
                    Analytics.trackEvent(
                        Analytics.Builder("Menu").eventName(tvSectionProductItemTitle.text.toString()).build()
                    )
                }
            }
        }
    }
}
