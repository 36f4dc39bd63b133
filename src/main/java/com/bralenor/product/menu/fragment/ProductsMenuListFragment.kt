/*
 * Builds a single-column product list for one Category passed in the arguments, and forwards taps
 * and image pop-ups to the hosting context when it implements Listener. onAfterViews runs a fixed
 * pipeline: optionally reorder the category's product codes in place, resolve the codes to
 * Products through MenuHelper, drop hidden-plastic items, hand the result to
 * ProductLargerImageAdapter, then show a sugar warning if any listed product needs one. The Bread
 * category gets special handling twice: its codes may be moved into breadProductsOrder sequence,
 * and an F_CINNAT product is inserted ahead of the dips.
 */
package com.bralenor.product.menu.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.ProductLargerImageAdapter
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setViewVisible
import com.bralenor.views.WarningView
import com.vallerel.R

class ProductsMenuListFragment : BaseFragment(), ProductLargerImageAdapter.Listener {
    /**
     * Sequence the Bread codes follow when reordered. Codes found here are moved to the end of the
     * list in this order, and codes not listed keep their original relative order ahead of them.
     */
    private val breadProductsOrder = listOf(
        "F_SCBRD",
        "F_SPBRD",
        "F_SSBRD",
        "F_SBBRD",
        "F_PARMT",
        "F_GARLICT",
        "F_PBITES",
        "F_CINNAT",
        "P_FVCHPAIR",
        "P_MARPAIR",
        "F_MARDIP",
        "F_FVCHEDIP"
    )

    /* =========================================================================
     * Extras and members
     * ========================================================================= */

    /**
     * [Category] this [ProductsMenuListFragment] represents.
     */
    private val category: Category by lazy {
        // requireArguments throws if there are no arguments, and the !! throws if the extra is
        // absent or not a Category. On API 33 and up the typed getSerializable overload is used.
        val bundle = requireArguments()
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(ARG_CATEGORIES, Category::class.java)
        else bundle.getSerializable(ARG_CATEGORIES) as? Category)!!
    }

    /**
     * Built lazily from the session, so it is created the first time the fragment looks up a
     * product.
     */
    private val menuHelper: MenuHelper by lazy { MenuHelper(session) }

    /**
     * Listener implemented by the hosting context, if any.
     */
    private var listener: Listener? = null

    /* =========================================================================
     * LifeCycle methods
     * ========================================================================= */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_products_menu_list, container, false)
    }

    override fun onAfterViews() {
        // The reorder runs only when the remote flag is off and the category code is "Bread"
        // (case-insensitive). It mutates the productsCodes lists of this Category and its
        // subcategories in place, before the product list is built from them.
        if (Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.BREAD_MENU_ORDER, false) == false &&
            category.code.equals("Bread", true)) {
            // Runs before getProductList because that method reads the same productsCodes lists
            // this call rewrites.
            reorderProductsAndUpdateList(breadProductsOrder, category)
        }
        val products = getProductList()
        // Hidden-plastic products are dropped only when the store is single-use-plastic and
        // INCLUDE_FORK is enabled; otherwise the list passes through unchanged.
        val productsFiltered = if (session.storeProfile.isSingleUsePlastic &&
            Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.INCLUDE_FORK)
        ) {
            products.filterNot { it.tags.isHiddenPlastic }.toMutableList()
        } else {
            products
        }
        val productLargerImageAdapter = ProductLargerImageAdapter(this, false, menuHelper)

        productLargerImageAdapter.setProductsList(productsFiltered)

        val mProductRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        mProductRecyclerView.apply {
            // A span count of 1 makes the grid a single vertical column.
            layoutManager = GridLayoutManager(context, 1)
            setHasFixedSize(true)
            adapter = productLargerImageAdapter
        }
        // Checks the filtered list, so products removed above cannot trigger the warning.
        showSugarWarning(productsFiltered)

    }


    /* =========================================================================
     * Listeners
     * ========================================================================= */

    override fun onProductTapped(product: Product) {
        // listener is null when the host does not implement Listener, and in that case the tap is
        // dropped.
        listener?.onProductTapped(product)
    }

    override fun onImagePopUp(product: Product) {
        listener?.onImagePopUp(product)
    }


    /* =========================================================================
     * Private methods
     * ========================================================================= */

    private fun getProductList(): List<Product> {
        // Subcategory products come first, in subcategory order, followed by the category's own
        // product codes; each code becomes exactly one Product via MenuHelper.
        val productsList = mutableListOf<Product>()
        for (subCategory in category.categories) {
            for (productCode in subCategory.productsCodes) {
                val product: Product = menuHelper.getProductFromProductCode(productCode)
                productsList.add(product)
            }
        }
        for (productCode in category.productsCodes) {
            val product: Product = menuHelper.getProductFromProductCode(productCode)
            productsList.add(product)
        }

        // Matched ignoring case, so "bread" also qualifies.
        if ("Bread".equals(category.code, ignoreCase = true)) {
            val cinnamonTwists = menuHelper.getProductFromProductCode("F_CINNAT")
            if (cinnamonTwists != null) {
                // Inserts cinnamon twists just before the first product that is a bread-dips combo
                // or a dip. If no such product is found, it is appended at the end.
                val iterator: MutableListIterator<Product> = productsList.listIterator()
                while (iterator.hasNext()) {
                    val product: Product = iterator.next()
                    if (ProductUtil.isBreadDipsCombo(product)) {
                        // Stepping back puts the cursor before the matched product, so add places
                        // the new item ahead of it: [A, Dip, B] becomes [A, Cinnamon, Dip, B].
                        // Returning at once ends iteration right after the list is modified.
                        iterator.previous()
                        iterator.add(cinnamonTwists)
                        return productsList
                    } else if (ProductUtil.isDips(product)) {
                        iterator.previous()
                        iterator.add(cinnamonTwists)
                        return productsList
                    }
                }
                productsList.add(cinnamonTwists)
            }
        }

        return productsList
    }

    /**
     * Reorder the products catalog based on the specified product codes list
     * @param productsCodesOrderList the ordered products list code
     * @param category the category that should be reordered
     */
    private fun reorderProductsAndUpdateList(
        productsCodesOrderList: List<String>,
        category: Category) {
        // Subcategories are reordered before the parent. Each list is handled on its own, so codes
        // never move between lists.
        for (subCategory in category.categories) {
            reorderProductsInCategory(productsCodesOrderList, subCategory)
        }
        reorderProductsInCategory(productsCodesOrderList,  category)
    }

    /**
     * Reorder the products codes in the category
     * @param productsCodesOrderList the ordered products list code
     * @param category the category that should be reordered
     */
    private fun reorderProductsInCategory(productsCodesOrderList: List<String>,
                                          category: Category) {
        // Each present code is removed and re-added at the end, so after the whole order list is
        // processed, listed codes sit last in order-list sequence. Example: [X, F_SPBRD, Y,
        // F_SCBRD] becomes [X, Y, F_SCBRD, F_SPBRD]. remove takes only the first occurrence, so
        // any other copies of a duplicated code stay in place.
        for (productCode in productsCodesOrderList) {
            if (category.productsCodes.contains(productCode)) {
                category.productsCodes.remove(productCode)
                category.productsCodes.add(productCode)
            }
        }
    }

    private fun showSugarWarning(products: List<Product>) {
        if (session.storeProfile.isSugarWarningEnabled &&
            Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE)
        ) {
            // Every tagged product rebinds the same WarningView, so the drink flag of the last
            // matching product in list order is the one shown. Products with null tags count as
            // having no warning.
            for (product in products) {
                if (product.tags?.isSugarWarningEnabled == true) {
                    val warningView: WarningView = requireView().findViewById(R.id.warning_message)
                    warningView.bindSugarView(
                        warningView.session.storeProfile.sugarWarningInfo,
                        ProductUtil.isDrinkProduct(product)
                    )
                    warningView.setViewVisible()
                }
            }
        }
    }

    /* =========================================================================
     * Overrides methods
     * ========================================================================= */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves listener null. It is cleared on detach so
        // the fragment holds no reference to its former context.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    /* =========================================================================
     * Interfaces
     * ========================================================================= */

    interface Listener {
        /**
         * Called when a product is tapped.
         *
         * @param product Tapped [Product].
         */
        fun onProductTapped(product: Product)

        /**
         * Called when a [Product] pop up.
         *
         * @param product POPped [Product].
         */
        fun onImagePopUp(product: Product)
    }

    /* =========================================================================
     * Companion
     * ========================================================================= */

    companion object {
        /**
         * [Category] argument extra.
         */
        private const val ARG_CATEGORIES = "com.bralenor.ProductsMenuListFragment.ARG_CATEGORIES"

        /**
         * Get a new instance of a [ProductsMenuListFragment].
         *
         * @param category [Category] to be used by the [ProductsMenuListFragment].
         *
         * @return New fresh instance of [ProductsMenuListFragment].
         */
        fun newInstance(category: Category): ProductsMenuListFragment {
            return ProductsMenuListFragment().apply {
                // The Category is stored as a Serializable extra and read back lazily by the
                // category property.
                arguments = bundleOf(ARG_CATEGORIES to category)
            }
        }
    }
}
