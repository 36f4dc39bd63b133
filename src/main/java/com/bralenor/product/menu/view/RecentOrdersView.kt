/*
 * Shows a banner card with one primary button that either hands off to a build-from-scratch flow
 * or, in recent-pizza mode, swaps itself for an add button and lists up to three previously
 * ordered pizzas as selectable rows. The owner sets recentPizzas and then calls initViews. Each
 * row reports its index back through onPizzaClicked, which records the choice, enables the add
 * button and unchecks the other rows. The add button then passes that index to Listener.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseRelativeLayout
import com.bralenor.ecommerce.order.models.order.OrderProduct

class RecentOrdersView(context: Context, val isBuildFromScratch: Boolean, val isCouponFlow: Boolean, val listener: Listener) : BaseRelativeLayout(context), RecentPizzaItemView.RecentPizzaItemListener {

    /**
     * Holds the row views in the order they were created, so an index here equals the position
     * each row reports back.
     */
    private val recentPizzaItemsViews: ArrayList<RecentPizzaItemView> by lazy {
        ArrayList<RecentPizzaItemView>()
    }

    var recentPizzas = listOf<OrderProduct>()

    /**
     * Index into recentPizzas of the checked row; it stays -1 until onPizzaClicked runs.
     */
    private var selectedItem = -1
    private lateinit var btnSeeRecentPizzaStartFromScratch: Button
    private lateinit var btnAddPizzaToOrderCoupon: Button

    private fun initCommonViews() {
        btnSeeRecentPizzaStartFromScratch = findViewById(R.id.btnSeeRecentPizzaStartFromScratch)
        // In recent-pizza mode the button hides itself, so another tap can't append a second copy
        // of the list to the container.
        btnSeeRecentPizzaStartFromScratch.setOnClickListener {
            if (isBuildFromScratch) {
                Analytics.trackEvent(Analytics.Builder(COMPONENT_NAME).eventName("START FROM SCRATCH").build())
                listener.onStartFromScratchClicked()
            } else {
                it.visibility = View.INVISIBLE
                btnAddPizzaToOrderCoupon.visibility = View.VISIBLE
                showRecentPizzas()
            }
        }

        btnAddPizzaToOrderCoupon = findViewById(R.id.btnAddPizzaToOrderCoupon)
        btnAddPizzaToOrderCoupon.text = if(isCouponFlow) getString(R.string.txt_add_pizza_to_coupon) else getString(R.string.txt_add_pizza_to_order)
        btnAddPizzaToOrderCoupon.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder(COMPONENT_NAME).eventName("ADD PIZZA TO COUPON").build())
            // Maps the chosen position to a label: 0 gives "1", 1 gives "2", and 2 gives "3".
            val selectedAbTestValue: String = when (selectedItem) {
                0 -> "1"
                1 -> "2"
                else -> "3"
            }
            Analytics.trackEvent(Analytics.Builder(COMPONENT_NAME)
                .custom("abtest_4", recentPizzas[selectedItem].name)
                .custom("abtest_4", selectedAbTestValue)
                .build())
            // The index sent here is the row position, which is also the index into recentPizzas.
            listener.onAddToOrderCouponClicked(selectedItem)
        }
    }

    private fun initSeeRecentPizzaViews() {
        findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_recent_pizza_banner)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_recent_pizza_title)
        findViewById<TextView>(R.id.tvMessage).text = getString(R.string.txt_recent_pizza_msg)
        // This must run after initCommonViews, because it writes to the lateinit button that
        // initCommonViews assigns.
        btnSeeRecentPizzaStartFromScratch.text = getString(R.string.txt_see_your_recent_pizza)
    }

    private fun initBuildFromScratchViews() {
        findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_build_scratch_banner)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.txt_build_pizza_title)
        findViewById<TextView>(R.id.tvMessage).text = getString(R.string.txt_build_pizza_msg)
        btnSeeRecentPizzaStartFromScratch.text = getString(R.string.txt_build_pizza_title)
    }

    override fun getLayoutId() = R.layout.view_recent_orders

    override fun onAfterViews() {

    }

    private fun showRecentPizzas() {
        val container = findViewById<LinearLayout>(R.id.containerRecentPizzas)
        // Caps the list at three rows: with five recent pizzas, rows 0 to 2 are built and row 2 is
        // marked as the last one.
        val count = if (recentPizzas.size > 3) 3 else recentPizzas.size
        for (i in 0 until count) {
            val recentPizzaItemView = RecentPizzaItemView(context, recentPizzas[i], i, this)
            // isLastItem must be set before init(), because init reads it to hide the row
            // separator.
            if (i == count - 1) {
                recentPizzaItemView.isLastItem = true
            }
            recentPizzaItemView.init()
            recentPizzaItemsViews.add(recentPizzaItemView)
            container.addView(recentPizzaItemView)
        }
    }

    fun initViews() {
        // This must come first, because both mode-specific setups set the text of a button that is
        // only assigned here.
        initCommonViews()

        if (isBuildFromScratch) {
            initBuildFromScratchViews()
        } else {
            initSeeRecentPizzaViews()
        }
    }

    override fun onPizzaClicked(selectedItem: Int) {
        btnAddPizzaToOrderCoupon.apply {
            // Enables and restyles the add button on every selection, not only the first one.
            isEnabled = true;
            setTextColor(ContextCompat.getColor(context, R.color.color_white))
            background = context.getDrawable(R.drawable.btn_bg)
        }

        this.selectedItem = selectedItem
        // Unchecks every row except the chosen one, which keeps a single selection even though
        // each radio button sits in its own row.
        for (i in 0 until recentPizzaItemsViews.size) {
            if (this.selectedItem != i) {
                recentPizzaItemsViews[i].unSelectItem()
            }
        }
    }

    companion object {
        private const val COMPONENT_NAME = "Your Recent Pizzas"
    }

    interface Listener {
        fun onStartFromScratchClicked()
        fun onAddToOrderCouponClicked(position: Int)
    }
}
