/*
 * Builds the "recently added" product strip at the top of the menu from a remote configuration
 * entry and starts the product flow when one of its items is added. Construction runs the whole
 * build at once, so the fragment's view must already exist. The config's product codes and variant
 * codes are turned into products through the menu helper. One variant product, with its flavor, is
 * placed either before or after the product-code entries. The strip is shown only when at least
 * one code resolves, and a tap resets the wizard helpers before opening the size list or the
 * product builder.
 */
package com.bralenor.product.menu

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.factory.Factory
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.menu.fragment.MenuFragment
import com.bralenor.product.menu.view.RecentMenuItemsView
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.ProductUtil
import com.bralenor.utils.setViewVisible

class MenuRecentItemsDelegate(
    private val fragment: MenuFragment,
    val productWizardHelper: ProductWizardHelper,
    private val ninaHelper: DomProductHelper,
    private val menuHelper: MenuHelper,
    val session: MobileAppSession,
) {
    /**
     * Runs during construction, so the delegate must be created only after the fragment's view
     * exists, since requireView throws otherwise.
     */
    init {
        addPreviouslyOrdered()
    }

    private fun addPreviouslyOrdered() {
        val productList = mutableListOf<Product>()
        var crust: Flavor? = null
        val regexData = Factory.remoteConfiguration.getJsonValue(
            ConfigKey.MENU_RECENTLY_ADDED_PRODUCT_LIST,
            NewProductsConfig::class.java
        )

        if (regexData != null) {
            // A missing shownyOnTop counts as false. For example, products ["A","B"] and variants
            // ["V1","V2"], where only V2 resolves: true gives [V2's product, A, B], while false or
            // null gives [A, B, V2's product].
            crust = if (regexData.shownyOnTop == true) {
                addRecentNewCrust(regexData, productList)
            } else {
                null
            }

            // Codes the menu does not resolve are skipped silently, so the list may be shorter
            // than the config.
            regexData.productsCode?.forEach { productCode ->
                val menuItem = menuHelper.getProductFromProductCode(productCode)
                menuItem?.let {
                    productList.add(menuItem)
                }
            }

            if (regexData.shownyOnTop != true) {
                crust = addRecentNewCrust(regexData, productList)
            }

            // When nothing resolves, the recent-items view and the category padding are left
            // untouched.
            if (productList.isNotEmpty()) {
                // Pad the category list at the sides and top
                val horizontalPadding = fragment.resources.getDimensionPixelOffset(R.dimen.spacing_lg)
                val categoryRecyclerView: RecyclerView = fragment.requireView().findViewById(
                    R.id.menu_category_list
                )
                categoryRecyclerView.setPadding(
                    horizontalPadding,
                    horizontalPadding,
                    horizontalPadding,
                    0
                )

                val recentMenuItemsView: RecentMenuItemsView =
                    fragment.requireView().findViewById(
                        R.id.recentMenuItemsView
                    )
                recentMenuItemsView.setViewVisible()
                recentMenuItemsView.bind(
                    productList = productList,
                    regexData.title!!,
                    flavor = crust,
                    onAddProductClicked = { product -> onAddProductClicked(product) }
                )
            }
        }
    }

    /**
     * Walks the variant codes in order and adds only the first one that resolves to both a flavor
     * and a product, returning that flavor. It returns null, with the list unchanged, when none
     * resolves.
     */
    private fun addRecentNewCrust(regexData: NewProductsConfig, productList: MutableList<Product>): Flavor? {
        regexData.nyVariantsCode?.forEach { variantCode ->
            val crust = menuHelper.getFlavor(variantCode)
            crust?.let {
                val product = menuHelper.getProductFromVariantCode(variantCode)

                if (product != null) {
                    productList.add(product)
                    return crust
                }
            }
        }
        return null
    }

    private fun onAddProductClicked(product: Product) {
        // The wizard is initialized and the partial product is reset before the flags and the
        // size/crust defaults are applied on top of them.
        productWizardHelper.initialize(product)
        ninaHelper.resetCurrentPartialProduct(product)
        productWizardHelper.isCreatedFromMenu = true

        if (ProductUtil.isBuildYourOwnPizza(product)) {
            productWizardHelper.setPSCSizeAndCrust()
        }

        // The builder opens only when the product has flavors and several sizes are available;
        // every other case goes to the size list.
        val fragmentActivity: Class<*> = if (productWizardHelper.hasFlavors() && menuHelper.isMultipleAvailableSizes) {
            ProductBuilderActivity::class.java
        } else {
            SizeListActivity::class.java
        }

        fragment.startActivity(Intent(fragment.requireContext(), fragmentActivity))
    }
}
