package com.bralenor.product.menu.fragment

import com.bralenor.analytics.Analytics
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.product.menu.adapter.MenuPOIAdapter
import com.bralenor.product.menu.adapter.StickHeaderItemDecoration
import com.bralenor.product.menu.view.POIListener
import com.bralenor.product.menu.viewmodel.MenuViewModel
import com.vallerel.R

class MenuPOIFragment : BaseFragment(), POIListener {

    private val viewModel: MenuViewModel by lazy {
        ViewModelProvider(requireActivity())[MenuViewModel::class.java]
    }

    private val recyclerView: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.poi_recycler_view)
    }

    private var bottomView: View? = null
    private var countTv: TextView? = null

    // Kept for local count calculation
    private var displayList: MutableList<Any>? = null

    // getting the recyclerview to update group headings
    private fun displayByCategories(recyclerView: RecyclerView) {

        // The list holds both headings and products, and it is kept so updateLocalCartCount can
        // sum the quantities.
        displayList = viewModel.getPOIProductsWithCategory(session)

        // Adding the string data to the top to display the heading
        displayList!!.add(0, getString(R.string.last_time_others_ordered))

        viewModel.let {
            val adapter = MenuPOIAdapter(displayList!!, MenuHelper(session), this)
            recyclerView.adapter = adapter

            // The decoration is built from the same adapter so the headings it pins match the
            // list.
            val headerItem = StickHeaderItemDecoration(adapter)
            recyclerView.addItemDecoration(headerItem)
        }
    }

    private fun setUpBottomGoToCartButtonMenu() {

        bottomView = requireView().findViewById(R.id.layout_goToCart)
        countTv = requireView().findViewById(R.id.tv_cart_count)
        if (arguments?.getBoolean(ARG_FROM_REORDER) == true) {
            bottomView!!.visibility = View.GONE
            return
        }

        val goToCartBtn: Button = requireView().findViewById(R.id.btn_goToCart)
        goToCartBtn.setOnClickListener {
            Analytics.trackEvent(Analytics.Builder("Menu", "Go To Cart Overlay", "Tap").build())
            viewModel.onGoToCartSelected()
        }

        // This fragment is the lifecycle owner, so the observer is removed only when the fragment
        // is destroyed, not when its view goes.
        viewModel.productCountData.observe(
            this
        ) { updateLocalCartCount() }
    }

    private fun setUpRecyclerView() {

        // set up recycler view of the POI products
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        displayByCategories(recyclerView)
    }

    private fun updateLocalCartCount() {

        // Only OrderProduct entries add to the count; heading strings and any other items are
        // skipped. For example, quantities 2 and 1 show the multiple items text with 3.
        var totalCount = 0

        displayList?.let {
            for (item in it) {
                if (item is OrderProduct) {
                    totalCount += item.quantity
                }
            }
            // A count of zero hides the bar, and a later nonzero count makes it visible again.
            if (totalCount > 0) {
                bottomView!!.visibility = View.VISIBLE
                if (totalCount == 1) {
                    countTv!!.text = getString(R.string.item_in_cart, totalCount.toString())
                } else {
                    countTv!!.text = getString(R.string.multiple_item_in_cart, totalCount.toString())
                }
            } else {
                bottomView!!.visibility = View.GONE
            }
        }
    }

    // BaseFragment method
    override fun onAfterViews() {
        // The list must be built before the observer is set, since updateLocalCartCount reads
        // displayList.
        setUpRecyclerView()
        setUpBottomGoToCartButtonMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_poi, container, false)
    }

    companion object {
        // Consumers of fragment construct only with this
        private const val ARG_FROM_REORDER = "com.bralenor.product.menu.fragment.ARG_FROM_REORDER"

        /** fromReorder: shown by the reorder screen, whose toolbar holds the cart button (no bottom go to cart bar). */
        fun newInstance(fromReorder: Boolean = false): MenuPOIFragment {
            return MenuPOIFragment().apply { arguments = bundleOf(ARG_FROM_REORDER to fromReorder) }
        }
    }

    // Item quantity has been updated in the POI list and is passed on to the view model
    override fun onProductQuantityUpdated(orderProduct: OrderProduct) {
        viewModel.onPOIProductQuantityUpdated(orderProduct, session)
    }
}
