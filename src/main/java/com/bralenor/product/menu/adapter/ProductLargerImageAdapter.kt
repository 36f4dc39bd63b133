/*
 * Shows menu products in a RecyclerView using one of two row layouts, chosen by the couponsView
 * flag for every row. setProductsList fills the list and updateProductsList extends it, and
 * onBindViewHolder sends each product to whichever holder type was created. Both holders share the
 * new-item and sugar-warning checks, which read MenuHelper, the app session and remote
 * configuration. Taps are forwarded to the Listener.
 */
package com.bralenor.product.menu.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.config.ConfigKey
import com.bralenor.digitalwallet.components.DigitalWalletBadgeBinding
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ImageManagerCDN
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setSugarWarning
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.ProductLargerImageCouponItemBinding
import com.vallerel.databinding.ProductLargerImageMenuItemBinding

class ProductLargerImageAdapter(
    val listener: Listener,
    private val couponsView: Boolean,
    private val menuHelper: MenuHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list, and callers change it only through setProductsList and
     * updateProductsList.
     */
    private val products = ArrayList<Product>()
    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is CouponProductViewHolder) {
            holder.bind(products[pos], pos)
        }
        if (holder is MenuProductViewHolder) {
            holder.bind(products[pos])
        }
    }

    /**
     * viewType is ignored, so couponsView alone picks the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (couponsView) {
        CouponProductViewHolder(
            ProductLargerImageCouponItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    } else {
        MenuProductViewHolder(
            ProductLargerImageMenuItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    /**
     * Only the first variant code is checked. The product counts as new when that variant exists
     * in MenuHelper and its tags mark it as a new item. No variants, a missing variant or null
     * tags all give false.
     */
    private fun isThisNewItem(product: Product): Boolean {
        if (!product.variants.isEmpty()) {
            val variant = menuHelper.getVariant(product.variants[0])
            if (variant != null) {
                val tags = variant.tags
                if (tags != null && tags.isNewItem) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * All three conditions must hold: the store profile enables the warning, the product's tags
     * ask for it (null tags give false), and the remote flag is on, which defaults to false when
     * unset.
     */
    private fun showSugarWarning(product: Product): Boolean {
        val session: MobileAppSession = Factory.appManager.session
        val storeProfile = session.storeProfile
        return storeProfile.isSugarWarningEnabled
                && product.tags?.isSugarWarningEnabled() == true
                && Factory.remoteConfiguration
            .isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE, false)
    }

    inner class CouponProductViewHolder(
        val binding: ProductLargerImageCouponItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product, pos: Int) {
            with(binding) {
                image.contentDescription = product.name
                val session: MobileAppSession = Factory.appManager.session
                // Wings under a mix-and-match coupon show the HTML-formatted title string in
                // mixAndMatchDescription and hide titleText. All other products show their name in
                // titleText instead.
                if (ProductUtil.isWings(product) &&
                    CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode)
                ) {
                    mixAndMatchDescription.text = Html.fromHtml(
                        root.context.getString(R.string.mix_match_title, product.name),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    // visible() and gone() are brought into scope by the with block on
                    // DigitalWalletBadgeBinding.BonusChallenge.
                    with(DigitalWalletBadgeBinding.BonusChallenge) { mixAndMatchDescription.visible() }
                    with(DigitalWalletBadgeBinding.BonusChallenge) { titleText.gone() }
                } else {
                    titleText.text = product.name
                    with(DigitalWalletBadgeBinding.BonusChallenge) { titleText.visible() }
                    with(DigitalWalletBadgeBinding.BonusChallenge) { mixAndMatchDescription.gone() }
                    if (showSugarWarning(product)) {
                        titleText.setSugarWarning(product.name)
                    }
                }
                // The label is reset first so a reused row does not keep it. It is shown again
                // below only by the pizza coupon rule or by isThisNewItem.
                newLabel.setViewGone()
                // A product named exactly "Pizza" gets the header string as its title, replacing
                // the name or sugar warning set above. Its label shows when any product in its
                // category has a new-item variant and the coupon is week-long carryout or
                // mix-and-match.
                if (product.name == "Pizza") {
                    titleText.text = root.context.getString(R.string.header_product_pizza)
                    if (menuHelper.hasNewItemVariant(
                            menuHelper.getCategoryForProduct(product.code)
                                .productsCodes
                        ) && (CouponUtil.isWeekLongCarryoutCoupon(session.couponLine.couponCode)
                                || CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode))
                    ) {
                        newLabel.text = root.context.getString(R.string.new_label)
                        newLabel.setViewVisible()
                    }
                }
                root.setOnClickListener { listener.onProductTapped(product) }

                plusBtn.setOnClickListener { listener.onImagePopUp(product) }

                // The height is set inside post so that measuredWidth is known after layout: a
                // width of 300 gives a height of 260.
                ImageManagerCDN.addProductDetailImage(image, product.code)
                // keep the image at a 15:13 width to height ratio
                image.post { image.layoutParams.height = (image.measuredWidth * 13f / 15f).toInt() }

                image.setOnClickListener { listener.onProductTapped(product) }

                // show newItem label on products which are having new items variants only
                if (isThisNewItem(product)) {
                    newLabel.setViewVisible()
                }

                // hide the bottom bar on the items of the last row
                if (pos == itemCount - 1 || pos == itemCount - 2 && pos % 2 == 0) {
                    // With 4 items, positions 2 and 3 hide the bar. With 5 items, only position 4
                    // does.
                    bottomBar.setViewGone()
                }
            }
        }
    }

    inner class MenuProductViewHolder(val binding: ProductLargerImageMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the image view, which onBindViewHolder does not use.
         */
        fun bind(
            product: Product
        ): ImageView {
            with(binding) {
                image.contentDescription = product.name
                titleText.text = product.name
                if (showSugarWarning(product)) {
                    titleText.setSugarWarning(product.name)
                }
                root.setOnClickListener { listener.onProductTapped(product) }

                plusBtn.setOnClickListener { listener.onImagePopUp(product) }
                // The string resource is formatted with the product name.
                plusBtn.contentDescription = root.context.getString(R.string.raddtocartbtncontent_desc)
                    .format(product.name)

                // show newItem label on products which are having new items variants only
                if (isThisNewItem(product)) {
                    newLabel.setViewVisible()
                } else {
                    // The label is hidden explicitly so a reused row does not keep the label from
                    // an earlier product.
                    newLabel.setViewGone()
                }
                ImageManagerCDN.addProductDetailImage(image, product.code)

                // keep the image at a 15:13 width to height ratio
                image.post { image.layoutParams.height = (image.measuredWidth * 13f / 15f).toInt() }
                image.setOnClickListener { listener.onProductTapped(product) }
                return image
            }
        }
    }

    /**
     * Replaces the contents without notifying, so rows already on screen are not refreshed by this
     * call.
     */
    fun setProductsList(couponTargetProducts: List<Product>) {
        products.clear()
        products.addAll(couponTargetProducts)
    }

    /**
     * Appends the products, refreshes all rows and returns the last index. For example, 3 existing
     * plus 2 new products return 4, and an empty list with nothing added returns -1.
     */
    fun updateProductsList(couponTargetProducts: List<Product>): Int {
        products.addAll(couponTargetProducts)
        notifyDataSetChanged()
        return products.size - 1
    }

    interface Listener {
        fun onProductTapped(product: Product)
        fun onImagePopUp(product: Product)
    }
}
