/*
 * Shows a titled vertical list of products. bind sets the title, builds a new
 * MenuRecentItemsAdapter from the list and optional flavor, and forwards each add tap to the
 * caller's callback.
 */
package com.bralenor.product.menu.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.product.menu.adapter.MenuRecentItemsAdapter
import com.bralenor.views.custom.TextView

class RecentMenuItemsView(
    context: Context,
    attributeSet: AttributeSet
) : BaseLinearLayout(context, attributeSet) {

    /**
     * Looked up lazily on first access, which happens in bind after the layout is inflated.
     */
    private val productsRv by lazy { getViewById(R.id.rvCategory) as RecyclerView }

    override fun getLayoutId(): Int {
        return R.layout.reccent_menu_item_view
    }

    override fun onAfterViews() {
    }


    fun bind(
        productList: List<Product>,
        title: String,
        flavor: Flavor?,
        onAddProductClicked: Function1<Product, Unit>
    ) {
        (getViewById(R.id.tvTitle) as TextView).text = title
        // The lambda passes each tapped product on to the caller's callback unchanged.
        val adapter = MenuRecentItemsAdapter(productList, flavor, { onAddProductClicked(it) })
        productsRv.setLayoutManager(LinearLayoutManager(productsRv.context, LinearLayoutManager.VERTICAL, false))
        productsRv.setHasFixedSize(true)
        productsRv.setAdapter(adapter)
    }
}
