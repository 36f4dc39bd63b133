/*
 * Inflates a list layout and, once the views exist, fills its RecyclerView with the customer's
 * recent orders that have no delivery hotspot, merged with the easy order by the shared
 * ReorderViewModel and shown through ReorderRecentOrdersAdapter. A tap on a row's reorder button
 * hands that order to the view model and then sends an analytics event. onAfterViews reads
 * requireView(), which throws if no view has been created yet.
 */
package com.bralenor.reorders.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.reorders.adapter.ReorderRecentOrdersAdapter
import com.bralenor.reorders.viewmodel.ReorderViewModel
import com.bralenor.utils.CustomerUtil

/**
 * A fragment which shows the [Session.recentOrders] in a reorder-able format.
 */
class RecentOrdersFragment : BaseFragment() {

    private lateinit var reorderViewModel: ReorderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reorder_recent, container, false)
    }

    override fun onAfterViews() {
        // Scoping the ViewModel to the activity gives this fragment the same instance that other
        // fragments of the activity get.
        reorderViewModel = ViewModelProvider(requireActivity()).get(ReorderViewModel::class.java)

        val recentOrdersRecycler = requireView().findViewById<RecyclerView>(R.id.recent_orders_recycler)

        // The adapter treats row 0 as the easy order whenever this value is non-null, so the same
        // value must go to both the list builder and the adapter.
        val easyOrder = CustomerUtil.getEasyOrder(session)
        recentOrdersRecycler.layoutManager = LinearLayoutManager(recentOrdersRecycler.context)
        recentOrdersRecycler.apply {
            addItemDecoration(
                DividerItemDecoration(recentOrdersRecycler.context, DividerItemDecoration.VERTICAL).apply {
                    // If the drawable is missing, the decoration keeps its default divider.
                    context.getDrawable(R.drawable.adapter_divider_tray)?.let { setDrawable(it) }
                }
            )
            // This tells RecyclerView that adapter changes never resize the RecyclerView itself.
            setHasFixedSize(true)
            // we filter to avoid ones with hotspots.
            val recentAdapter = ReorderRecentOrdersAdapter(
                reorderViewModel.createOrderList(
                    CustomerUtil.getRecentOrders(session).filter { it.deliveryHotspot == null },
                    easyOrder
                ),
                easyOrder
            ) {
                // The new order is created before the tap is tracked.
                reorderViewModel.createNewOrderFromHistoricalOrder(session, it)
                Analytics.Builder(
                    "Your Orders",
                    "Reorder Now",
                    "Tap"
                ).build().also { Analytics.trackEvent(it) }
            }

            adapter = recentAdapter
        }
    }
}
