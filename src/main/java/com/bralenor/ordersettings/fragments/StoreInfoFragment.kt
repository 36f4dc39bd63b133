/*
 * Shows the store's details and a map of its location, and opens a full map screen when the map
 * overlay is tapped. onAfterViews rearranges the layout for delivery orders, then calls
 * loadMapData. That method sets latLng from the stored coordinates or, failing that, from a
 * background geocode of the store address. setMapData then adds a map fragment at that position or
 * shows a map-unavailable message.
 */
package com.bralenor.ordersettings.fragments

import com.bralenor.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.commit
import com.bralenor.activities.MapActivity
import com.bralenor.android.sdk.common.AddressUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.fragments.map.GoogleMapFragment
import com.bralenor.helper.OrderHelper
import com.bralenor.loader.LoaderClient
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.FragmentStoreInfoBinding
import com.google.android.gms.maps.model.LatLng

class StoreInfoFragment : BaseFragment() {

    private var _binding: FragmentStoreInfoBinding? = null
    private val binding get() = _binding!!

    private var address: String? = null
    /**
     * Null until the coordinates are parsed or geocoded, and stays null when both fail.
     */
    private var latLng: LatLng? = null

    private val orderHelper: OrderHelper by lazy { OrderHelper(session) }

    // Uses the stored coordinates if present, else geocodes the store address in the background
    private fun loadMapData() {
        latLng = AddressUtil.parseStoreCoordinates(session.storeProfile.storeCoordinates)
        // When parsing succeeds, the let block runs setMapData and yields a non-null value, so the
        // method returns before the background geocode.
        if (latLng?.let { setMapData() } != null) return
        LoaderClient<LatLng>().load(this, object : LoaderClient.LoaderClientCallback<LatLng> {
            override fun onLoadInBackground(): LatLng? {
                // Any geocoding exception becomes null, which setMapData turns into the
                // map-unavailable message.
                return try {
                    AddressUtil.getLatLngFromAddress(context, AddressUtil.formatAddress(session.storeProfile))
                } catch (e: Exception) {
                    null
                }
            }

            override fun onResult(result: LatLng?) {
                latLng = result
                setMapData()
            }
        })
    }

    private fun navigateToMapActivity() {
        Analytics.trackEvent(Analytics.Builder("Order Settings", "Your Store", "Tap").build())
        // Taps made before the geocode finishes, or after it fails, are logged but open nothing.
        latLng?.let { latLng ->
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra("mLatLng", latLng)
            startActivity(intent)
        }
    }

    private fun setMapData() = latLng?.let { latLng ->
        childFragmentManager.commit {
            add(R.id.frame0, GoogleMapFragment.newInstance(latLng, false))
        }
    } ?: binding.tvMapUnavailable.setViewVisible()

    override fun onAfterViews() {
        // Computed for every service method but shown only in the delivery branch below.
        address = AddressUtil.getStoreCompleteAddress(session.storeProfile)
        // For delivery, the constraints are rewired so the store info sits at the start side of
        // the map and the map is pinned to the top of the parent. The store id and address lines
        // are then shown. Other service methods keep the layout as inflated.
        if (orderHelper.serviceMethod == ServiceMethod.DELIVERY) {
            ConstraintSet().apply {
                clone(binding.clStoreInfo)
                clear(R.id.frame0, ConstraintSet.TOP)
                clear(R.id.ll_store_info, ConstraintSet.END)
                connect(
                    R.id.ll_store_info,
                    ConstraintSet.END,
                    R.id.frame0,
                    ConstraintSet.START
                )
                connect(
                    R.id.frame0,
                    ConstraintSet.START,
                    R.id.ll_store_info,
                    ConstraintSet.END
                )
                connect(R.id.frame0, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                applyTo(binding.clStoreInfo)
            }
            with(binding) {
                tvStoreId.run {
                    setViewVisible()
                    text = getString(R.string.store_id, session.storeProfile.storeId)
                }
                tvServiceMethodDetail.run {
                    setViewVisible()
                    text = address
                }
            }
        }
        binding.flMapOverlay.setOnClickListener { navigateToMapActivity() }
        loadMapData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoreInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
