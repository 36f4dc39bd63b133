/*
 * Shows the menu's food categories in a two-column grid and reacts to category taps. A tap on the
 * category coded "BuildYourOwn" starts the pizza wizard directly; any other category opens
 * MenuListActivity for that single category. setup runs from onAfterViews and creates
 * productWizardHelper, so category taps depend on it having run first. A page view is tracked each
 * time the fragment starts.
 */
package com.bralenor.product.menu.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.product.builder.ProductBuilderActivity
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.menu.MenuRecentItemsDelegate
import com.bralenor.product.menu.activites.MenuListActivity
import com.bralenor.product.menu.adapter.MenuAdapter
import com.bralenor.product.size.SizeListActivity
import com.vallerel.R

/**
 * This is the Fragment that should display the Product Categories
 *
 * Pass any arguments to the Fragment through the Arguments of this fragment, do not create constructors in the Fragment
 *
 */
class MenuFragment : BaseFragment(),
    MenuAdapter.MenuListener {
    /**
     * Both helpers are created lazily on first use, which happens after session is available.
     */
    private val menuHelper: MenuHelper by lazy { MenuHelper(session) }
    private val ninaHelper: DomProductHelper by lazy { DomProductHelper(session) }
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned in setup(); calling onBuildYourOwnPizzaSelected before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productWizardHelper: ProductWizardHelper

    /**
     * The wizard is initialized with the S_PIZZA menu product, the partial product is reset, and
     * the wizard is marked as created from the menu. Only then is the first screen chosen.
     */
    private fun onBuildYourOwnPizzaSelected() {
        val menuManager = DominosSDK.getManagerFactory().getMenuManager(session)
        val sPizza = menuManager.getProductFromMenu("S_PIZZA")
        productWizardHelper.initialize(sPizza)
        ninaHelper.resetCurrentPartialProduct(sPizza)
        productWizardHelper.setCreatedFromMenu(true)

        // When eligible, default size and crust are applied and the flavor and size screens are
        // skipped. The early return means this path does not get FLAG_ACTIVITY_NEW_TASK.
        if (productWizardHelper.isDefaultSizeAndCrustEligible) {
            productWizardHelper.setDefaultSizeAndCrustAB()
            startActivity(Intent(context, ProductBuilderActivity::class.java))
            return
        }

        // Flavors take priority over sizes; for example, a pizza with both flavors and sizes opens
        // FlavorListActivity first.
        val intent: Intent = if (productWizardHelper.hasFlavors()) {
            Intent(context, FlavorListActivity::class.java)
        } else if (productWizardHelper.hasSizes()) {
            Intent(context, SizeListActivity::class.java)
        } else {
            Intent(context, ProductBuilderActivity::class.java)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onAfterViews() {
        setup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.main_menu_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackPageView(Analytics.Builder("Menu").build())
    }

    private fun setup() {
        productWizardHelper = ProductWizardHelper(session)
        // The view found under menu_category_list is cast to RecyclerView, which throws if the
        // layout holds a different view type there.
        recyclerView = requireView().findViewById<View>(R.id.menu_category_list) as RecyclerView
        recyclerView.setHasFixedSize(true)
        // With a span count of 2, five categories fill three rows and the last row has one item.
        val layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        recyclerView.setLayoutManager(layoutManager)
        val categories =
            DominosSDK.getManagerFactory().getMenuManager(session).foodCategory.categories
        val menuAdapter = MenuAdapter(categories, this, menuHelper)
        recyclerView.setAdapter(menuAdapter)

        // hook up MenuRecentItemsDelegate to handle recently ordered items
        MenuRecentItemsDelegate(this, productWizardHelper, ninaHelper, menuHelper, session)
    }

    /**
     * The code match is exact and case-sensitive, so only "BuildYourOwn" takes the wizard path.
     */
    override fun onMenuCategorySelected(category: Category) {
        Analytics.trackEvent(Analytics.Builder("Menu", category.name, "Tap").build())
        // build your own category, product flow act a little different so call right away
        if ("BuildYourOwn" == category.code) {
            onBuildYourOwnPizzaSelected()
        } else {
            val categories: List<Category> = listOf(category)
            // The list holds only the tapped category, and null is passed as the third argument.
            MenuListActivity.openActivity(context, categories, null)
        }
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2

        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }
}
