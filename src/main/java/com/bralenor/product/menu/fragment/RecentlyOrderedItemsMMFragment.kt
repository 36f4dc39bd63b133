/*
 * Turns a list of recently ordered OrderProducts into one grid per Category, stacked in a
 * LinearLayout in the order the categories were given. Both lists arrive as Serializable
 * arguments. For each category, setupProductsLists picks the products whose category code matches,
 * skips empty groups and the Specialty and Hoagie categories, and adds an OrderProductGridView
 * bound with MenuHelper and this fragment as listener. Taps come back through
 * OrderProductsAdapter.Listener and are forwarded to the hosting context, with an analytics event
 * sent first for modified products. The view binding lives from onCreateView to onDestroyView.
 */
package com.bralenor.product.menu.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.OrderProductsAdapter
import com.bralenor.product.menu.view.OrderProductGridView
import com.vallerel.R
import com.vallerel.databinding.RecentlyOrderedItemsMmBinding

/**
 * Shows recently ordered products grouped by category.
 */
class RecentlyOrderedItemsMMFragment : BaseFragment(), OrderProductsAdapter.Listener {

    /* =========================================================================
     * Bindings
     * ========================================================================= */

    private var binding: RecentlyOrderedItemsMmBinding? = null

    /* =========================================================================
     * Extras and members
     * ========================================================================= */

    /**
     * [OrderProduct] list passed in the arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private val orderProductList: ArrayList<OrderProduct>? by lazy {
        // Lazy, so the arguments are first read when setupProductsLists touches the list. A
        // missing extra leaves it null, and then no grid is built.
        val bundle = requireArguments()
        if (Build.VERSION.SDK_INT >= 33) {
            // The class check covers only ArrayList; element types are not checked, hence the
            // suppressed warning.
            bundle.getSerializable(ARG_MM_RECENTLY_PRODUCTS, ArrayList::class.java) as ArrayList<OrderProduct>?
        } else {
            bundle.getSerializable(ARG_MM_RECENTLY_PRODUCTS) as? ArrayList<OrderProduct>
        }
    }

    /**
     * [Listener] for this [RecentlyOrderedItemsMMFragment].
     */
    private var listener: Listener? = null

    /**
     * Filled by the post callback in onAfterViews; it stays null until that callback runs.
     */
    private var llProductListLayoutParams: ViewGroup.MarginLayoutParams? = null

    /**
     * Holds the container's top margin once the post callback in onAfterViews has run; it is 0
     * before then.
     */
    private var llProductListTopMargin = 0

    private val menuHelper: MenuHelper by lazy { MenuHelper(session) }

    /* =========================================================================
     * Lifecycle methods
     * ========================================================================= */

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.recently_ordered_items_mm, container, false)
        binding = RecentlyOrderedItemsMmBinding.bind(root)
        return root
    }

    override fun onAfterViews() {
        // Relies on onAfterViews running while the view exists, between onCreateView and
        // onDestroyView, since binding is null outside that window.
        val vBinding = binding!!
        // post defers reading the layout params to a later pass of the main message queue, after
        // this setup code has returned.
        vBinding.llProductList.post {
            val layoutParams = vBinding.llProductList.layoutParams as ViewGroup.MarginLayoutParams
            llProductListLayoutParams = layoutParams
            llProductListTopMargin = layoutParams.topMargin
        }
        // Uses the same version split as orderProductList. A missing categories extra gives null,
        // and the container stays empty.
        val categories: ArrayList<Category>? = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ARG_CATEGORIES, ArrayList::class.java) as ArrayList<Category>?
        } else {
            requireArguments().getSerializable(ARG_CATEGORIES) as? ArrayList<Category>
        }
        if (categories != null) {
            categories.forEach {
                setupProductsLists(it, vBinding.llProductList)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the old views after they are destroyed; a new
        // binding is created on the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /* =========================================================================
     * Listeners
     * ========================================================================= */

    override fun onProductTapped(orderProduct: OrderProduct) {
        // A description containing "No" in any letter case counts as modified and is tracked as
        // "<name> - Modified" before the host is notified.
        if (orderProduct.productDescription.contains(NO, ignoreCase = true)) {
            Analytics.trackEvent(Analytics.Builder()
                .pageName("Available Products")
                .eventName(String.format("%s - Modified", (orderProduct.name)))
                .build())
        }
        // Forwarded whether or not an event was tracked, and dropped when the host does not
        // implement Listener.
        listener?.onOrderProductTapped(orderProduct)
    }

    override fun onImagePopUp(product: Product) {
        listener?.onImagePopUp(product)
    }

    /* =========================================================================
     * Private methods
     * ========================================================================= */

    /**
     * Load the recently ordered products matching a given category
     * @param category the current product category
     * @param couponRecentlyOrderedItemsLlProductList  the container where all products are loaded
     */
    private fun setupProductsLists(
        category: Category,
        couponRecentlyOrderedItemsLlProductList: LinearLayout) {
        // Don't ever display Specialty and Hoagie products...
        if (!(category.code.equals("Specialty") || category.code.equals("Hoagie"))) {
            // A product matches when its categoryCode equals the category's code or parentCode,
            // ignoring case; the Bread category also takes BreadDipCombos items. A product
            // matching several categories appears in each of their grids. The Specialty and Hoagie
            // exclusion above compares case-sensitively, unlike these matches.
            val orderProductListFiltered = ArrayList<OrderProduct>()
            orderProductList?.forEach { orderproduct ->
                if ((orderproduct.categoryCode.equals(category.code, ignoreCase = true) ||
                        orderproduct.categoryCode.equals(category.parentCode, ignoreCase = true)) ||
                    (category.code == "Bread" &&
                        orderproduct.categoryCode.equals("BreadDipCombos", ignoreCase = true))) {
                    // Inserting at size appends, so products keep the order of the argument list.
                    orderProductListFiltered.add(orderProductListFiltered.size, orderproduct)
                }
            }

            // If there's nothing to display then skip...
            if (!orderProductListFiltered.isNullOrEmpty()) {
                val gridView = OrderProductGridView(requireContext())
                // BuildYourOwn is limited to the first four matches in list order; for example,
                // six matches show only the first four.
                val itemsShownForInBuildYourOwn = 4
                val filteredList = if (
                    category.code == "BuildYourOwn") {
                    orderProductListFiltered.take(itemsShownForInBuildYourOwn)
                } else {
                    orderProductListFiltered
                }
                gridView.bind(category, filteredList, menuHelper, this)
                // Each grid is appended to the container, so categories appear in the order of the
                // categories argument.
                couponRecentlyOrderedItemsLlProductList.addView(gridView)
            }
        }
    }

    /* =========================================================================
     * Interfaces
     * ========================================================================= */

    interface Listener {

        /**
         * Notify wrapping listener an [OrderProduct] was tapped.
         *
         * @param orderProduct [OrderProduct] tapped by the user.
         */
        fun onOrderProductTapped(orderProduct: OrderProduct)

        /**
         * Called when a product pop up is tapped.
         *
         * @param product Tapped [Product].
         */
        fun onImagePopUp(product: Product)
    }

    /* =========================================================================
     * Companion
     * ========================================================================= */


    companion object {

        /**
         * Extra arguments supported by a [RecentlyOrderedItemsMMFragment].
         */
        private const val ARG_CATEGORIES = "com.bralenor.RecentlyOrderedItemsMMFragment.ARG_CATEGORIES"
        private const val ARG_MM_RECENTLY_PRODUCTS = "com.bralenor.RecentlyOrderedItemsMMFragment.ARG_MM_RECENTLY_PRODUCTS"

        private const val NO = "No"

        /**
         * Get a new fresh instance of [RecentlyOrderedItemsMMFragment].
         *
         * @param categories [Category] the @[Category] list.
         * @param recentMMProducts [OrderProduct] the @[OrderProduct] list.
         *
         * @return Fresh instance of [RecentlyOrderedItemsMMFragment].
         */
        fun newInstance(
            categories: ArrayList<Category>,
            recentMMProducts: ArrayList<OrderProduct>): RecentlyOrderedItemsMMFragment = RecentlyOrderedItemsMMFragment().apply {
                // Both lists travel as Serializable extras under the keys read back by
                // onAfterViews and the orderProductList property.
                val arguments = Bundle()
                arguments.putSerializable(ARG_CATEGORIES, categories)
                arguments.putSerializable(ARG_MM_RECENTLY_PRODUCTS, recentMMProducts)
                setArguments(arguments)
        }
    }
}
