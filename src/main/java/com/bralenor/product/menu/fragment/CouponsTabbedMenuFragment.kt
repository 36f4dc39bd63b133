/*
 * Shows a two-page tabbed coupon menu: page 0 lists coupon categories (with dips combo products
 * when there are any) and page 1 lists recently ordered products. newInstance stores three
 * serializable lists in the arguments, and onAfterViews reads them back and hands them to a
 * ViewPager2 adapter. It also attaches a TabLayoutMediator for the tab titles and a listener that
 * tracks tab selections. The binding lives only between onCreateView and onDestroyView, so
 * onAfterViews must run inside that window.
 */
package com.bralenor.product.menu.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.ViewUtil
import com.vallerel.R
import com.vallerel.databinding.CouponsTabbedMenuBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CouponsTabbedMenuFragment : BaseFragment() {

    // Nullable binding to use in lifecycle
    private var binding: CouponsTabbedMenuBinding? = null

    override fun onAfterViews() {
        val tabLayout = binding!!.tabLayout
        val viewPager = binding!!.viewPager
        val bundle = requireArguments()

        // On API 33 and up the list comes from CheckoutArgsExtractor; below that it comes from the
        // serializable key. A null result throws at !!. The cast to ArrayList<Category> is
        // unchecked, so element types are not verified here.
        val categories = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getCouponsCategories(bundle)
        } else {
            // This key must match the one written in newInstance, or the value is null and the !!
            // throws.
            bundle.getSerializable(ARG_CATEGORIES) as? ArrayList<*>
        })!! as ArrayList<Category>

        val dipsComboProducts = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getCouponsDipsComboProducts(bundle)
        } else {
            bundle.getSerializable(ARG_DIPS_COMBO_PRODUCTS) as? ArrayList<*>
        })!! as ArrayList<Product>

        val recentMMProducts = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CheckoutArgsExtractor.getCouponsRecentlyProducts(bundle)
        } else {
            bundle.getSerializable(ARG_MM_RECENTLY_PRODUCTS) as? ArrayList<*>
        })!! as ArrayList<OrderProduct>
        // Page fragments are created through childFragmentManager and this fragment's lifecycle,
        // so they are owned by this fragment.
        viewPager.adapter = ViewPagerFragmentAdapter(
            childFragmentManager, lifecycle, categories,
            dipsComboProducts, recentMMProducts
        )

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 is reported as "Previous Items"; for
                // example, position 1 gives "Previous Items" and position 0 gives "All Items".
                val eventName = if (tab?.position == 0) {
                    "All Items"
                } else {
                    "Previous Items"
                }
                val analytics = Analytics.Builder()
                    .pageName("Available Products")
                    .eventName(eventName)
                    .build()
                Analytics.trackEvent(analytics)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The mediator creates one tab per adapter page and names each one through setTabTitle; no
        // tabs exist until attach() is called.
        val tabLayoutMediator =
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position -> setTabTitle(tab, position) }
        tabLayoutMediator.attach()

        // Called after attach(), so the tabs built by the mediator are already in the layout.
        ViewUtil.addDividerToTabs(tabLayout)
    }

    /**
     * The titles follow the adapter's page order: position 0 is the combo/coupon list and every
     * other position is recently ordered.
     */
    private fun setTabTitle(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val tabString =
            getString(if (position == 0) R.string.combo_label else R.string.recently_ordered)
        tab.text = tabString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = CouponsTabbedMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases view references once the view is gone; the fragment itself
        // may outlive its view.
        binding = null
        super.onDestroyView()
    }

    inner class ViewPagerFragmentAdapter(
        fragment: FragmentManager,
        lifecycle: Lifecycle,
        private val categories: ArrayList<Category>,
        private val dipsProductList: ArrayList<Product>,
        private val recentMMProducts: ArrayList<OrderProduct>
    ) : FragmentStateAdapter(fragment, lifecycle) {
        override fun getItemCount(): Int {
            // The page count is fixed at 2 and matches the two branches in createFragment and
            // setTabTitle.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                // An empty dips list uses the categories-only factory, so the list fragment never
                // receives an empty product list.
                if (dipsProductList.isEmpty()) {
                    CouponsMenuListFragment.newInstance(categories)
                } else {
                    CouponsMenuListFragment.newInstance(categories, dipsProductList)
                }
            } else {
                // Populate the 'Previoulsy Ordered' tab with most recently
                // ordered MM products
                RecentlyOrderedItemsMMFragment.newInstance(categories, recentMMProducts)
            }
        }
    }

    companion object {
        private const val ARG_CATEGORIES = "com.bralenor.CouponsTabbedMenu.ARG_CATEGORIES"
        private const val ARG_DIPS_COMBO_PRODUCTS =
            "com.bralenor.CouponsTabbedMenu.ARG_DIPS_COMBO_PRODUCTS"
        private const val ARG_MM_RECENTLY_PRODUCTS =
            "com.bralenor.CouponsTabbedMenu.ARG_MM_RECENTLY_PRODUCTS"

        /**
         * All three lists are required, because onAfterViews throws if any of them is missing.
         * Pass empty lists rather than omitting one.
         */
        fun newInstance(
            categories: ArrayList<Category>,
            dipsProductList: ArrayList<Product>,
            recentMMProducts: ArrayList<OrderProduct>
        ): CouponsTabbedMenuFragment {
            val fragment = CouponsTabbedMenuFragment()
            val args = Bundle()
            args.putSerializable(ARG_CATEGORIES, categories)
            args.putSerializable(ARG_DIPS_COMBO_PRODUCTS, dipsProductList)
            args.putSerializable(ARG_MM_RECENTLY_PRODUCTS, recentMMProducts)
            fragment.arguments = args
            return fragment
        }
    }
}
