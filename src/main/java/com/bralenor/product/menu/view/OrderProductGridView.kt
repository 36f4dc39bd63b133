/*
 * Shows one menu category as a collapsible section: a header with the category name and a chevron,
 * and a single-column list of the category's products below it. bind builds the RecyclerView with
 * an OrderProductsAdapter, sets the title and attaches a header click handler. The expanded or
 * collapsed state is not stored anywhere. Each click reads the container's current visibility and
 * flips it, together with the header colors, the chevron icon and its accessibility description,
 * and sends an analytics event.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.OrderProductsAdapter
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class OrderProductGridView(context: Context) : BaseLinearLayout(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_grid_products
    }

    /**
     * Views are looked up in bind instead, so nothing is held between calls.
     */
    override fun onAfterViews() {}

    fun bind(
        category: Category, orderProductList: List<OrderProduct?>,
        menuHelper: MenuHelper, listener: OrderProductsAdapter.Listener,
    ) {
        // Each bind sets a new layout manager, adapter and header listener; header colors and
        // collapsed state left from an earlier bind are not reset here.
        val productsGrid: RecyclerView = getViewById(R.id.viewGridProducts_rvProducts)
        // A GridLayoutManager with span count 1 lays the products out as one column.
        productsGrid.setLayoutManager(GridLayoutManager(productsGrid.getContext(), 1))
        productsGrid.setNestedScrollingEnabled(false)
        productsGrid.setHasFixedSize(true)
        productsGrid.setAdapter(
            OrderProductsAdapter(
                listener, menuHelper,
                orderProductList,
            ),
        )
        val categoryName: TextView = getViewById(R.id.viewGridProducts_tvName)
        // The "BuildYourOwn" category code is shown under the fixed title "Pizza"; every other
        // category uses its own name.
        categoryName.setText(
            if (category.code == "BuildYourOwn") "Pizza" else category.getName(),
        )
        val chevron: ImageView = getViewById(R.id.viewGridProducts_ivChild)
        val collapseView: LinearLayout =
            getViewById(R.id.viewGridProducts_llIndicatorView)
        val categoryIndicator: ConstraintLayout =
            getViewById(R.id.viewGridProducts_clIndicator)
        categoryIndicator.setOnClickListener { clickedView ->
            val v = collapseView.getVisibility()
            // Visible means the section is open, so this branch collapses it: white header, black
            // title, down chevron labeled for expanding, and the product container hidden.
            if (v == View.VISIBLE) {
                // The event name is the category name followed by "Collapse" or "Expand", under
                // the "Available Products" page.
                Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Available Products")
                        .eventName(
                            String.format(
                                "%s Collapse",
                                category.getName(),
                            ),
                        )
                        .build(),
                )
                clickedView.setBackgroundColor(
                    ContextCompat.getColor(
                        getContext(), R.color.white,
                    ),
                )
                chevron.setImageResource(R.drawable.ic_chevron_down)
                chevron.setContentDescription(getString(R.string.expand_cat))
                categoryName.setTextColor(
                    ContextCompat.getColor(
                        getContext(),
                        R.color.black,
                    ),
                )
                collapseView.setViewGone()
            } else {
                // Otherwise the section opens with the opposite styling: grey header, white title,
                // up chevron labeled for collapsing, and the container shown.
                Analytics.trackEvent(
                    Analytics.Builder()
                        .pageName("Available Products")
                        .eventName(
                            String.format(
                                "%s Expand",
                                category.getName(),
                            ),
                        )
                        .build(),
                )
                clickedView.setBackgroundColor(
                    ContextCompat.getColor(
                        getContext(), R.color.grey_background,
                    ),
                )
                chevron.setImageResource(R.drawable.ic_chevron_up)
                chevron.setContentDescription(getString(R.string.collapse_cat))
                categoryName.setTextColor(
                    ContextCompat.getColor(
                        getContext(), R.color.white,
                    ),
                )
                collapseView.setViewVisible()
            }
        }
    }
}
