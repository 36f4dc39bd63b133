/*
 * Shows a two-tab pager of pizza toppings, with meat on the first tab and non-meat on the second,
 * plus an optional tip line and a section header. bind stores both lists, attaches the inner
 * adapter and links the tab strip to the pager. The adapter builds each tab's list fragment from
 * the stored lists and asks the dynamic-height pager to remeasure whenever a different page
 * becomes primary.
 */
package com.bralenor.product.builder.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.product.builder.fragment.PizzaToppingListFragment
import com.bralenor.utils.ViewUtil
import com.bralenor.views.DynamicHeightViewPager
import com.bralenor.views.custom.FontUtil
import com.google.android.material.tabs.TabLayout

class PizzaToppingsView(context: Context) : BaseLinearLayout(context) {

    override fun getLayoutId(): Int {
        return R.layout.pizza_toppings
    }

    override fun onAfterViews() {
        // NOP
    }

    private lateinit var meatToppingList: ArrayList<ToppingOption>
    private lateinit var nonMeatToppingList: ArrayList<ToppingOption>

    fun bind(meatToppingList: ArrayList<ToppingOption>,
             nonMeatToppingList: ArrayList<ToppingOption>, orderProduct: OrderProduct,
             supportFragmentManager: FragmentManager) {
        // These are assigned before the adapter is set, because its getItem reads them when the
        // pager creates pages; until bind runs, reading them throws.
        this.meatToppingList = meatToppingList
        this.nonMeatToppingList = nonMeatToppingList

        val viewPager = findViewById<DynamicHeightViewPager>(R.id.toppings_view_pager)
        val adapter = ViewPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter

        val tabLayout = findViewById<TabLayout>(R.id.toppings_tablayout)
        tabLayout.setupWithViewPager(viewPager)

        // setupWithViewPager creates one tab per adapter page and titles them from getPageTitle,
        // which this adapter does not override, so the labels are set afterwards; the count of 2
        // guarantees both tabs exist.
        val meatTab = tabLayout.getTabAt(0)!!
        meatTab.setText(getString(R.string.toppings_meat_caps))
        val nonMeatTab = tabLayout.getTabAt(1)!!
        nonMeatTab.setText(getString(R.string.toppings_non_meat_caps))

        FontUtil.applyDominosFont(tabLayout)
        ViewUtil.addDividerToTabs(tabLayout)
    }

    fun bindDYKMessage() {
        val boldText = getString(R.string.txt_pizza_topping_dyk)
        val sb = StringBuilder(boldText)
        sb.append(getString(R.string.txt_pizza_topping_drag_here_to_add_topping))

        // Bold covers the lead text, and the hint gets normal weight at 80% size; a 10-character
        // lead with a 30-character hint gives bold over 0..10 and small text over 10..40.
        val spannableString = SpannableString(sb)
        //The Bold Dominos Text
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, boldText.length, 0)

        //Remaining Normal text with smaller Font
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), boldText.length, sb.toString().length, 0)
        spannableString.setSpan(RelativeSizeSpan(0.8f), boldText.length, sb.toString().length, 0)

        findViewById<TextView>(R.id.customize_pizza_tip).setText(spannableString, TextView.BufferType.SPANNABLE)
        findViewById<View>(R.id.pizza_toppings_rl_extra_topping_container).visibility = View.VISIBLE
        findViewById<View>(R.id.rl_customize_pizza_tip).visibility = View.VISIBLE
    }

    fun bindSectionHeader(number: Int? = null) {
        findViewById<SectionHeader>(R.id.tv_customize_title)
                .bind(number, getString(R.string.customize_pizza))
    }

    inner class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var currentPosition = -1

        override fun getCount() = 2

        override fun getItem(position: Int): Fragment {
            return if (position == 0) PizzaToppingListFragment.newInstance(meatToppingList, true)
            else PizzaToppingListFragment.newInstance(nonMeatToppingList, false)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // Re-measure the pager for the newly shown page
            if (position != currentPosition && container is DynamicHeightViewPager) {
                // currentPosition starts at -1 and is recorded only once the fragment has a view,
                // so repeated calls for the same page skip remeasuring, and a page whose view is
                // not created yet is measured on a later call.
                val view = (item as Fragment).view
                if (view != null) {
                    currentPosition = position
                    container.measureCurrentView(view)
                }
            }
        }
    }
}
