package com.bralenor.product.menu.activites

import android.content.Context
import android.content.Intent
import android.os.Build
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.common.ProductBaseActivity
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.menu.fragment.ProductsMenuListFragment
import com.bralenor.product.size.SizeListActivity
import com.google.android.material.tabs.TabLayout
import com.vallerel.R

/**
 * The products of one menu category, or of several as tabs (a category's sub-categories): each tab shows the
 * category's product list (ProductsMenuListFragment).
 */
class MenuListActivity : ProductBaseActivity(), ProductsMenuListFragment.Listener {

    private lateinit var categories: List<Category>

    override fun onAfterViews() {
        setContentView(R.layout.activity_menu_list)
        onBackPresOverride { handleBackPress() }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        categories = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(EXTRA_CATEGORIES, ArrayList::class.java)
            else intent.getSerializableExtra(EXTRA_CATEGORIES)) as? ArrayList<Category> ?: arrayListOf()
        if (categories.isEmpty()) {
            finish()
            return
        }
        setUpToolBar(R.drawable.ic_back_arrow, if (categories.size == 1) categories[0].name else getString(R.string.menu))
        val tabs = findViewById<TabLayout>(R.id.menu_list_tabs)
        if (categories.size > 1) {
            categories.forEach { tabs.addTab(tabs.newTab().setText(it.name)) }
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showCategory(categories[tab.position])
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } else {
            tabs.visibility = android.view.View.GONE
        }
        val selected = categories.indexOfFirst { it.code == intent.getStringExtra(EXTRA_SELECTED_CATEGORY) }.coerceAtLeast(0)
        if (categories.size > 1) tabs.getTabAt(selected)?.select()
        showCategory(categories[selected])
    }

    private fun showCategory(category: Category) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.menu_list_container, ProductsMenuListFragment.newInstance(category))
            .commit()
    }

    /**
     * A tapped product starts its wizard, as the menu's build-your-own tile does (MenuFragment): the product becomes the
     * partial product, then its flavors, else its sizes, else the builder.
     */
    override fun onProductTapped(product: Product) {
        productWizardHelper.initialize(product)
        domProductHelper.resetCurrentPartialProduct(product)
        productWizardHelper.setCreatedFromMenu(true)
        val next = when {
            productWizardHelper.hasFlavors() -> FlavorListActivity::class.java
            productWizardHelper.hasSizes() -> SizeListActivity::class.java
            else -> ProductBuilderActivity::class.java
        }
        startActivity(Intent(this, next))
    }

    /** The product's larger image leads to the same product. */
    override fun onImagePopUp(product: Product) = onProductTapped(product)

    /** Back leaves the list (the default back handling goes ahead). */
    fun handleBackPress(): Boolean = true

    companion object {
        private const val EXTRA_CATEGORIES = "com.bralenor.MenuListActivity.EXTRA_CATEGORIES"
        private const val EXTRA_SELECTED_CATEGORY = "com.bralenor.MenuListActivity.EXTRA_SELECTED_CATEGORY"
        private const val EXTRA_SPECIALITY_EXP_B = "com.bralenor.MenuListActivity.EXTRA_SPECIALITY_EXP_B"

        /** Opens the categories' products; [selectedCategoryCode] picks the tab shown first (else the first). */
        @JvmStatic
        @JvmOverloads
        fun openActivity(context: Context?, categories: List<Category>, selectedCategoryCode: String? = null) {
            context ?: return
            context.startActivity(Intent(context, MenuListActivity::class.java)
                .putExtra(EXTRA_CATEGORIES, ArrayList(categories))
                .putExtra(EXTRA_SELECTED_CATEGORY, selectedCategoryCode))
        }

        /** The specialty upsell test's experience B (mix and match coupon wizard): the same list, marked for the test. */
        @JvmStatic
        fun openActivityForSpecialityABTestExpB(context: Context?, categories: List<Category>) {
            context ?: return
            context.startActivity(Intent(context, MenuListActivity::class.java)
                .putExtra(EXTRA_CATEGORIES, ArrayList(categories))
                .putExtra(EXTRA_SPECIALITY_EXP_B, true))
        }
    }
}
