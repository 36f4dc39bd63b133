/*
 * Shows one menu category as a collapsible single-column product list, with a tappable header that
 * hides or shows the body, an optional specialty upsell banner at the top of the body and a sugar
 * warning. bind must be called first: it creates the adapter and assigns llBodySection, which
 * isCollapsed, both dips setters and onUpgradeButtonClicked read, so calling them earlier throws
 * for an uninitialized lateinit. A dips setter stores a product list and appends an
 * UpgradeDipsComboView that calls back into this view when its button is tapped. The callback
 * passes the stored list to the adapter and scrolls to the position the adapter returns.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.ProductLargerImageAdapter
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.WarningView
import com.bralenor.views.custom.TextView
import com.bralenor.views.menu.SpecialtyUpsellBannerView

class ProductsGridView(context: Context) : BaseLinearLayout(context), UpgradeDipsComboView.Listener {

    /**
     * Called on a header tap only when a banner exists; collapsed is true when the body was
     * visible before the tap, meaning the section is about to collapse, and height is the banner's
     * current height.
     */
    interface Listener {
        fun onSpecialtyPizzaUpdate(collapsed: Boolean, height: Int)
    }

    /**
     * Reused buffer for getLocationOnScreen, where index 1 holds the y coordinate; it starts as
     * zeros.
     */
    private val screenPosition = IntArray(2)
    private lateinit var mixAndMatchMenuAdapter: ProductLargerImageAdapter
    private var upsellBanner: SpecialtyUpsellBannerView? = null
    /**
     * Null until a dips setter runs; the combo view that triggers onUpgradeButtonClicked is only
     * created after this is set.
     */
    private var dipsProducts:List<Product>? = null

    override fun getLayoutId(): Int {
        return R.layout.view_grid_products
    }

    override fun onAfterViews() {
    }

    /**
     * Assigned in bind; holds the product list, the optional banner and any dips combo views.
     */
    private lateinit var llBodySection: LinearLayout

    /**
     * Needs both the store flag and the remote flag. The loop does not stop at the first tagged
     * product, so the shared warning view is rebound for each tagged product and the last one
     * decides the drink flag. It is never hidden here, only made visible.
     */
    private fun showSugarWarning(couponTargetProducts: List<Product>){
        if(session.storeProfile.isSugarWarningEnabled && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE)){
            for(product in couponTargetProducts) {
                if (product.tags != null && product.tags.isSugarWarningEnabled) {
                    val warningView = getViewById(R.id.warningView) as WarningView
                    warningView.bindSugarView(warningView.session.storeProfile.sugarWarningInfo, ProductUtil.isDrinkProduct(product))
                    warningView.setViewVisible()
                }
            }
        }
    }





    /**
     * Sets up the title, the adapter, the list, the optional banner, the header toggle and the
     * sugar warning, in that order.
     */
    fun bind(
        category: Category,
        showSpecialtyPizzaUpsellCost: Boolean,
        listener: Listener,
        mixAndMatchMenuAdapterListener: ProductLargerImageAdapter.Listener,
        menuHelper: MenuHelper
    ) {
        val tvTitle = getViewById(R.id.tvTitle) as TextView
        // The "BuildYourOwn" category shows the fixed title "Pizza" instead of its name.
        tvTitle.text = if (category.code == "BuildYourOwn") "Pizza" else category.name
        mixAndMatchMenuAdapter = ProductLargerImageAdapter(mixAndMatchMenuAdapterListener, true, menuHelper)
        mixAndMatchMenuAdapter.setProductsList(category.couponTargetProducts)

        val rvProducts = getViewById(R.id.rvProducts) as RecyclerView
        // A span count of 1 gives a single column.
        rvProducts.setLayoutManager(GridLayoutManager(rvProducts.context, 1))
        // Nested scrolling is off, so an enclosing scroll container scrolls the list.
        rvProducts.setNestedScrollingEnabled(false)
        rvProducts.setHasFixedSize(true)
        rvProducts.setAdapter(mixAndMatchMenuAdapter)

        llBodySection = getViewById(R.id.lnrSectionBody) as LinearLayout

        if (showSpecialtyPizzaUpsellCost) {
            upsellBanner = SpecialtyUpsellBannerView(context)
            // Index 0 puts the banner above the product list; dips combo views are appended later
            // at the end.
            llBodySection.addView(upsellBanner, 0) // Add to beginning of list
        }

        val imgViewEdit = getViewById(R.id.imgViewEdit) as ImageView
        val rlHeader = getViewById(R.id.rlHeader) as ConstraintLayout
        // Toggles the product section between collapsed and expanded
        rlHeader.setOnClickListener { v ->
            if (upsellBanner != null) {
                // Visibility is read before the branch below changes it, so this reports the state
                // before the tap.
                listener.onSpecialtyPizzaUpdate(llBodySection.getVisibility() == VISIBLE, upsellBanner!!.getHeight())
            }
            // Visible body means this tap collapses it: white header, down chevron, black title.
            // Otherwise it expands, with action-bar header color, up chevron and white title.
            if (llBodySection.getVisibility() == VISIBLE) {
                Analytics.trackEvent(
                    Analytics.Builder().pageName("Available Products")
                        .eventName(String.format("%s Collapse", category.getName()))
                        .build()
                )
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
                imgViewEdit.setImageResource(R.drawable.ic_chevron_down)
                imgViewEdit.setContentDescription(getString(R.string.description_product_section_expand))
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_black))
                llBodySection.setViewGone()
            } else {
                Analytics.trackEvent(
                    Analytics.Builder().pageName("Available Products")
                        .eventName(String.format("%s Expand", category.getName()))
                        .build()
                )
                v.setBackgroundColor(ContextCompat.getColor(context, R.color.colorActionBar))
                imgViewEdit.setImageResource(R.drawable.ic_chevron_up)
                imgViewEdit.setContentDescription(getString(R.string.description_product_section_collapse))
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                llBodySection.setViewVisible()
            }
        }
        showSugarWarning(category.couponTargetProducts)

    }

    /**
     * Returns the banner's on-screen y. With no banner, the buffer is not updated, so it returns
     * the last stored y, or 0 if none was ever stored.
     */
    fun getBannerPosition(): Int {
        upsellBanner?.getLocationOnScreen(screenPosition)
        return screenPosition[1]
    }

    /**
     * Only GONE counts as collapsed; INVISIBLE would report expanded.
     */
    fun isCollapsed(): Boolean {
        if (llBodySection.getVisibility()
            == GONE
        ) {
            return true
        }
        return false
    }

    /**
     * Wraps the single product in a one-item list. Each call appends another combo view and
     * replaces the stored list.
     */
    fun setDipsDessertProducts(
        product: Product,
    ) {
        this.dipsProducts = listOf(product)
       val upgradeDipsView: UpgradeDipsComboView = UpgradeDipsComboView(context)
        upgradeDipsView.bind(this)
        llBodySection.addView(upgradeDipsView)
    }
    /**
     * Uses the given list as it is. Like the single-product setter, it appends a new combo view on
     * every call.
     */
    fun setDipsBreadProducts(
        arrayList: ArrayList<Product>
    ) {
        this.dipsProducts = arrayList
        val upgradeDipsView: UpgradeDipsComboView = UpgradeDipsComboView(context)
        upgradeDipsView.bind(this)
        llBodySection.addView(upgradeDipsView)
    }

    override fun onUpgradeButtonClicked() {
       // The !! holds because the combo view that triggers this callback only exists after a
       // setter has stored the list.
       val scrollPosition = mixAndMatchMenuAdapter.updateProductsList(dipsProducts!!)
        val rvProducts = getViewById(R.id.rvProducts) as RecyclerView
        rvProducts.scrollToPosition(scrollPosition)
        Analytics.trackEvent(
            Analytics.Builder().pageName("Available Products")
            .eventName("Upgrade for only \$2More - Dips")
            .build()
        )

        //Update the flag if user interacts with dips grid view
        Factory.appManager.session.setIsTwistsUpsellAccepted(true)


    }
}
