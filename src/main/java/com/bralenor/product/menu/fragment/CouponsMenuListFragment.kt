/*
 * Builds a scrolling list of product grids from the serialized categories in the fragment
 * arguments, adding one ProductsGridView per category or subcategory to a LinearLayout. Dips combo
 * products passed in the arguments go to Bread and Dessert grids, either merged into the
 * category's target products or handed to the grid, depending on whether the session accepted the
 * twists upsell. For some coupon types a sticky banner is added, its screen position is recorded
 * after layout, and a scroll listener on the Specialty grid then shows or hides it. Grid callbacks
 * either go to the host's Listener or shift the list margin and scroll when the Specialty grid
 * collapses.
 */
package com.bralenor.product.menu.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.bralenor.R
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.ProductLargerImageAdapter
import com.bralenor.product.menu.view.ProductsGridView
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.menu.SpecialtyUpsellBannerView

/**
 * CouponsMenuListFragment is a fragment containing all the [ProductsGridView]'s used to display
 * categories[Category] within a [Category] to user.
 */
class CouponsMenuListFragment : BaseFragment(),
    ProductsGridView.Listener,
    ProductLargerImageAdapter.Listener {

    /**
     * Host callbacks; onAttach takes the implementation from the attaching context.
     */
    interface Listener {
        fun onProductTapped(product: Product)
        fun onImagePopUp(product: Product)
    }

    companion object {
        private const val ARG_CATEGORIES = "com.bralenor.specialtyupsell.ARG_CATEGORIES"
        private const val ARG_DIPS_COMBO_PRODUCTS =
            "com.bralenor.specialtyupsell.ARG_DIPS_COMBO_PRODUCTS"
        /**
         * Only the product with this code is taken from the dips combos for the Dessert category.
         */
        private const val APPLE_COMBO_PRODUCT_CODE = "P_APPCINPAIR"

        /**
         * Without dips combo products in the arguments, addSpecialtyGridView reads null and skips
         * all Bread and Dessert combo handling.
         */
        fun newInstance(categories: ArrayList<Category>): CouponsMenuListFragment {
            val fragment = CouponsMenuListFragment()

            val args = bundleOf(ARG_CATEGORIES to categories)

            fragment.arguments = args
            return fragment
        }

        fun newInstance(
            categories: ArrayList<Category>,
            products: ArrayList<Product>,
        ): CouponsMenuListFragment {
            val fragment = CouponsMenuListFragment()

            val args = Bundle()
            args.putSerializable(ARG_CATEGORIES, categories)
            args.putSerializable(ARG_DIPS_COMBO_PRODUCTS, products)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built from the session on first use and shared by every grid this fragment binds.
     */
    val menuHelper: MenuHelper by lazy {
        MenuHelper(session)
    }

    private lateinit var llProductList: LinearLayout

    private lateinit var nsvScrollContainer: NestedScrollView
    private lateinit var bannerView: SpecialtyUpsellBannerView

    /**
     * Top margin of the product list as laid out, kept so onSpecialtyPizzaUpdate can add the
     * collapse height to it and later restore it.
     */
    private var llProductListTopMargin = 0
    private var llProductListLayoutParams: ViewGroup.MarginLayoutParams? = null

    private var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_coupons_menu_list, container, false)
    }

    override fun onAfterViews() {
        llProductList = requireView().findViewById(R.id.ll_product_list)
        // Posted so the params and margin are read after layout; onSpecialtyPizzaUpdate
        // dereferences them with !! and so needs this block to have run first.
        llProductList.post {
            val layoutParams = llProductList.layoutParams as ViewGroup.MarginLayoutParams
            llProductListLayoutParams = layoutParams
            llProductListTopMargin = layoutParams.topMargin
        }
        nsvScrollContainer = requireView().findViewById(R.id.nsv_scroll_container)

        nsvScrollContainer.setViewVisible()

        // The banner is created only for mix-and-match, MOREflation or Cos coupons; in every other
        // case bannerView stays uninitialized.
        if (CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode) ||
            CouponUtil.isMOREflationCoupon(session.couponLine.couponCode) ||
            CouponUtil.isCosCoupon(session.couponLine.couponCode)
        ) {
            bannerView = SpecialtyUpsellBannerView(requireContext()).apply {
                bindSticky(session.couponLine.couponCode)
            }
            val frameLayout = requireView().findViewById<FrameLayout>(R.id.fl_specialty_banner)
            frameLayout.addView(bannerView)
        }

        // Stays at 0,0 unless the post below fills it; index 1 holds the banner's y on screen and
        // is the threshold used by the Specialty scroll listener.
        val bannerPosition = IntArray(2)
        if (CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode) ||
            CouponUtil.isMOREflationCoupon(session.couponLine.couponCode)) {
            // Records where the banner sits once laid out, then hides it until scrolling or a
            // collapse shows it again.
            bannerView.post {
                bannerView.getLocationOnScreen(bannerPosition)
                bannerView.setViewGone()
            }
        }
        val bundle = requireArguments()
        // From Tiramisu on, the list is read through CheckoutArgsExtractor; earlier versions use
        // the untyped getSerializable.
        val categories = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getSpecialtyCategories(bundle)
        } else {
            bundle.getSerializable(ARG_CATEGORIES) as? ArrayList<*>
        } as ArrayList<Category>?

        categories?.forEach { category ->
            if (category.couponTargetProducts == null || category.couponTargetProducts.isEmpty()) {
                // A category with no target products of its own is treated as a group, and each
                // direct subcategory gets its own grid; deeper levels are not checked.
                category.categories?.forEach {
                    addSpecialtyGridView(it, bannerPosition)
                }
            } else {
                addSpecialtyGridView(category, bannerPosition)
            }
        }
    }

    private fun addSpecialtyGridView(category: Category, stickyBannerCoords: IntArray) {
        val productsGridView = ProductsGridView(requireContext())
        // Read again on each call, so every grid gets the same argument list.
        val dipsComboProducts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getSpecialtyDipsComboProducts(requireArguments())
        } else {
            requireArguments().getSerializable(ARG_DIPS_COMBO_PRODUCTS) as? ArrayList<*>
        } as ArrayList<Product>?

        if (session.isTwistsUpsellAccepted &&
            dipsComboProducts != null &&
            (
                CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode) ||
                    CouponUtil.isMOREflationCoupon(session.couponLine.couponCode)
                )
        ) {
            // Appends each combo whose code is not already present, so repeated calls add no
            // duplicates.
            if ("Bread" == category.code) {
                category.couponTargetProducts.addAll(dipsComboProducts.filter { combo ->
                    category.couponTargetProducts.none { it.code == combo.code }
                })
            }
            if ("Dessert" == category.code && (
                    CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode) ||
                        CouponUtil.isMOREflationCoupon(session.couponLine.couponCode))) {
                // Adds only the product with the apple combo code, and only if a product with that
                // code is not already listed.
                dipsComboProducts.forEach {
                    if (it.code == APPLE_COMBO_PRODUCT_CODE &&
                        category.couponTargetProducts.none { p -> p.code == it.code }) {
                        category.couponTargetProducts.add(it)
                    }
                }
            }
        }
        if ("Specialty" == category.code) {
            // The second argument is true only for mix-and-match or MOREflation coupons.
            productsGridView.bind(category,
                CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode)
                    || CouponUtil.isMOREflationCoupon(session.couponLine.couponCode),
                this, this,
                menuHelper
            )
            // The scroll container has a single listener, so a later Specialty category would
            // replace this one.
            nsvScrollContainer.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    if(!productsGridView.isCollapsed && (CouponUtil.isMixAndMatchCoupon(
                            session.couponLine.couponCode)
                        || CouponUtil.isMOREflationCoupon(session.couponLine.couponCode))) {
                        // While the grid is expanded, compares its banner position with the
                        // recorded banner y: with y 300, a position of 250 shows the banner and
                        // 320 hides it; the visibility checks skip calls that change nothing.
                        if (productsGridView.bannerPosition <= stickyBannerCoords[1]
                            && bannerView.visibility == View.GONE) {
                            bannerView.setViewVisible()
                        } else if (productsGridView.bannerPosition > stickyBannerCoords[1]
                            && bannerView.visibility == View.VISIBLE) {
                            bannerView.setViewGone()
                        }
                    }
                }
            )
        } else {
            productsGridView.bind(category, false, this, this, menuHelper)
        }
        // When the upsell was not accepted, the combos are passed to the grid separately instead
        // of being merged into the category's products.
        if (!session.isTwistsUpsellAccepted &&
            ("Bread" == category.code || "Dessert" == category.code) &&
            (
                CouponUtil.isMixAndMatchCoupon(session.couponLine.couponCode) ||
                    CouponUtil.isMOREflationCoupon(session.couponLine.couponCode)
                ) &&
            dipsComboProducts != null
        ) {
            if ("Bread" == category.code) {
                productsGridView.setDipsBreadProducts(dipsComboProducts)
            } else {
                // Calls setDipsDessertProducts once for each combo with the apple code.
                dipsComboProducts.forEach {
                    if (it.code == APPLE_COMBO_PRODUCT_CODE) {
                        productsGridView.setDipsDessertProducts(it)
                    }
                }
            }
        }
        llProductList.addView(productsGridView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the context does not implement Listener, in which case taps and pop-ups
        // are dropped.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onProductTapped(product: Product) {
        // Forward event to activity
        listener?.onProductTapped(product)
    }

    override fun onImagePopUp(product: Product) {
        listener?.onImagePopUp(product)
    }

    /**
     * Collapsing adds the grid height to the stored top margin and scrolls down by the same
     * amount, so the visible content stays in place; for example, a margin of 16 and a height of
     * 200 give a margin of 216 and a scroll of 200, and expanding restores 16 and scrolls back by
     * 200.
     */
    override fun onSpecialtyPizzaUpdate(collapsed: Boolean, height: Int) {
        if (collapsed) {
            llProductListLayoutParams!!.setMargins(llProductListLayoutParams!!.leftMargin,
                llProductListTopMargin + height, llProductListLayoutParams!!.rightMargin,
                llProductListLayoutParams!!.bottomMargin)
            nsvScrollContainer.scrollBy(0, height)
            bannerView.setViewVisible()
        } else {
            llProductListLayoutParams!!.setMargins(llProductListLayoutParams!!.leftMargin,
                llProductListTopMargin, llProductListLayoutParams!!.rightMargin,
                llProductListLayoutParams!!.bottomMargin)
            nsvScrollContainer.scrollBy(0, -height)
            bannerView.setViewGone()
        }
        // The params are assigned back to the view so the new margin is applied.
        llProductList.layoutParams = llProductListLayoutParams
    }
}
