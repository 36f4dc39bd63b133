/*
 * Shows a two-tab pager: the first tab holds MenuFragment and the second holds MenuPOIFragment,
 * with a TabLayout titled from string resources. onAfterViews wires these in a fixed order:
 * adapter onto the pager, pager into the tab layout, tab titles, then the selection listener. Each
 * tab selection sends an analytics event. The Previous Items event also carries the current
 * poiProductCounts from the activity-scoped MenuViewModel.
 */
package com.bralenor.product.menu.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.product.menu.viewmodel.MenuViewModel
import com.bralenor.utils.ViewUtil
import com.bralenor.utils.setAlphaAnimation
import com.vallerel.R
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class MenuTabbedFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    private lateinit var viewModel: MenuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu_tabbed, container, false)
    }

    override fun onAfterViews() {
        // Scoped to the activity, so any other fragment that requests MenuViewModel from the same
        // activity gets this same instance; onTabSelected reads from it.
        viewModel = ViewModelProvider(requireActivity())[MenuViewModel::class.java]

        val viewPager: ViewPager = requireView().findViewById(R.id.view_pager)
        // childFragmentManager owns the page fragments, so they are tied to this fragment rather
        // than to the activity.
        viewPager.adapter = TabPageAdapter(childFragmentManager)

        val tabLayout: TabLayout = requireView().findViewById(R.id.tab_layout)
        // setupWithViewPager builds the tabs from the adapter's two pages, so the titles below
        // must be set after it. The !! relies on positions 0 and 1 existing, which getCount
        // returning 2 provides.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(MENU_FRAGMENT_POSITION)!!.text = getString(R.string.menu)
        tabLayout.getTabAt(PREVIOUS_ITEM_FRAGMENT_POSITION)!!.text = getString(R.string.previous_item)
        // Registered only after setup, so only selections from this point on reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this)
        ViewUtil.addDividerToTabs(tabLayout)

        viewPager.setAlphaAnimation(400L)
    }

    class TabPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Any position other than 1, including 0, yields MenuFragment.
            return if(position == PREVIOUS_ITEM_FRAGMENT_POSITION) {
                MenuPOIFragment.newInstance()
            } else { MenuFragment.newInstance() }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            if (tab.position == MENU_FRAGMENT_POSITION) {
                val analyticsObject = Analytics.Builder("Menu", "Menu Tab", "Tap")
                    .build()
                Analytics.trackEvent(analyticsObject)
            } else {
                val analyticsObject = Analytics.Builder("Menu", "Previous Items", "Tap")
                    .group(String.format(Locale.US,
                        "Displayed Items: %s",
                        viewModel.poiProductCounts.toString()))
                    .build()
                Analytics.trackEvent(analyticsObject)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    companion object {
        private const val MENU_FRAGMENT_POSITION = 0
        private const val PREVIOUS_ITEM_FRAGMENT_POSITION = 1

        fun newInstance(): MenuTabbedFragment = MenuTabbedFragment()
    }
}
