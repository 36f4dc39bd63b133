/*
 * Shows the food menu's subcategories in a three-column grid and sends taps either to the category
 * list screen or into the build-your-own pizza wizard. onAfterViews creates the wizard helper and
 * the adapter from the session's menu. It then sets up the bottom cart card from the two boolean
 * arguments written by newInstance. Each tap is logged to Analytics before navigating. The
 * build-your-own path initializes the wizard for the S_PIZZA product and opens the first screen
 * that product needs.
 */
package com.bralenor.product.menu.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.MenuManager
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.factory.Factory
import com.bralenor.helper.DomProductHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.product.flavor.FlavorListActivity
import com.bralenor.product.menu.activites.MenuListActivity
import com.bralenor.product.menu.adapter.MenuNewAdapter
import com.bralenor.product.menu.viewmodel.MenuViewModel
import com.bralenor.product.size.SizeListActivity

class MenuNewFragment : BaseFragment(), MenuNewAdapter.MenuListener {

    /**
     * Scoped to the host activity, so this fragment shares one MenuViewModel instance with the
     * activity and any fragment that asks the same way.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(MenuViewModel::class.java)
    }

    /**
     * Assigned in onAfterViews before the adapter exists, so taps that reach
     * onBuildYourOwnPizzaSelected always find it set.
     */
    private lateinit var productWizardHelper: ProductWizardHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_menu, container, false)
    }

    private fun handleBottomCardView() {
        // The coupon flag wins when both are true. Otherwise the label shows the quantity of the
        // first order product, for example 1 gives the singular string and 3 the plural. With
        // neither flag set, the card is left as the layout defines it.
        if (requireArguments().getBoolean(EXTRA_BOTTOM_COUPON) || requireArguments().getBoolean(EXTRA_BOTTOM_CART)) {
            if (requireArguments().getBoolean(EXTRA_BOTTOM_COUPON)) {
                requireView().findViewById<TextView>(R.id.menu_new_tc_qty).text = COUPON_COMPLETE
            } else {
                val orderProduct: OrderProduct? = session.orderProducts.get(0)
                if (orderProduct != null) {
                    if (orderProduct.quantity == 1) {
                        requireView().findViewById<TextView>(R.id.menu_new_tc_qty).text = getString(R.string.cart_product_added_message_singular_sized, orderProduct.quantity.toString())
                    } else {
                        requireView().findViewById<TextView>(R.id.menu_new_tc_qty).text = getString(R.string.cart_product_added_message_plural_sized, orderProduct.quantity.toString())
                    }
                }
            }
            requireView().findViewById<View>(R.id.menu_new_go_to_cart_layout).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.cart_card_view).setOnClickListener {
                viewModel.onGoToCartSelected() }
        }
    }


    override fun onAfterViews() {
        productWizardHelper = ProductWizardHelper(session)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.menu_new_recycler_view)
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        val menuManager: MenuManager = DominosSDK.getManagerFactory().getMenuManager(session)
        val foodCategory: Category = menuManager.getFoodCategory()
        // Only the direct subcategories of the food category become grid cells.
        val foodCategoryList: List<Category> = foodCategory.getCategories()
        val adapter = MenuNewAdapter(foodCategoryList, this)
        recyclerView.adapter = adapter
        handleBottomCardView()
    }

    override fun onMenuCategorySelected(category: Category) {
        val eventBuilder: Analytics.Builder = Analytics.Builder("Menu", category.getName(), "Tap")
        Analytics.trackEvent(eventBuilder.build())
        // Uses the same exact-case code check as the adapter's label, so the cell relabelled there
        // is the one that opens the wizard.
        if ("BuildYourOwn".equals(category.code, false)) {
            onBuildYourOwnPizzaSelected()
        } else {
            // The tapped category is passed on as a one-element list.
            MenuListActivity.openActivity(context, listOf(category))
        }
    }

    private fun onBuildYourOwnPizzaSelected() {
        // The product is fetched from the menu on each tap. The helper and the partial product are
        // then initialized from it before a screen is chosen, so hasFlavors and hasSizes answer
        // for this product.
        val product = DominosSDK.getManagerFactory().getMenuManager(session)
            .getProductFromMenu("S_PIZZA")
        val helper = DomProductHelper(session)
        productWizardHelper.initialize(product)
        helper.resetCurrentPartialProduct(product)
        productWizardHelper.setCreatedFromMenu(true)
        var intent: Intent
        // Flavors are checked before sizes. A product with neither goes straight to the builder
        // class that remote configuration picks for this session.
        if (productWizardHelper.hasFlavors()) {
            intent = Intent(context, FlavorListActivity::class.java)
        } else if (productWizardHelper.hasSizes()) {
            intent = Intent(context, SizeListActivity::class.java)
        } else {
            intent = Intent(context,
                Factory.remoteConfiguration.getProductBuilderClass(session)
            )
        }
        // REORDER_TO_FRONT is added only for the control experience of this test, and NEW_TASK is
        // added in every case.
        if (Factory.remoteConfiguration.isControlExperience(session, ConfigABTestKey.TEST_CART_MENU_NOT_FUNCTION_RETEST)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackScreenName("Menu")
    }

    companion object {
        private const val COUPON_COMPLETE = "Coupon Complete"
        private const val GRID_SPAN_COUNT = 3
        private const val EXTRA_BOTTOM_CART = "com.bralenor.product.menu.fragment.EXTRA_BOTTOM_CART"
        private const val EXTRA_BOTTOM_COUPON = "com.bralenor.product.menu.fragment.EXTRA_BOTTOM_COUPONS"

        /**
         * Both flags are stored in the fragment arguments, which Android keeps across fragment
         * recreation. handleBottomCardView reads them through requireArguments, which throws if
         * the arguments are missing, so instances should be created here.
         */
        fun newInstance(showBottomCart: Boolean, showBottomCoupon: Boolean): MenuNewFragment {
            val fragment = MenuNewFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_BOTTOM_CART, showBottomCart)
            bundle.putBoolean(EXTRA_BOTTOM_COUPON, showBottomCoupon)
            fragment.arguments = bundle
            return fragment
        }
    }
}
