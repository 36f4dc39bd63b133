/*
 * Shows a map centred on a delivery spot passed in the arguments, lets the user drag the map so a
 * pin stays at the camera centre, and reports the chosen point and map type to the host.
 * onAfterViews wires the buttons, requests the map asynchronously and fills the map type spinner.
 * onMapReady runs later, places the pin, moves the camera and syncs the spinner with the map type
 * from the arguments. The binding lives between onCreateView and onDestroyView, and googleMap
 * stays null until onMapReady runs. Clicks reach the host only if it implements the listener
 * interface.
 */
package com.bralenor.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseFragment
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot
import com.bralenor.utils.ViewUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.FragmentDeliverToMeLocatorBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class DeliverToMeLocatorFragment : BaseFragment(), OnMapReadyCallback {

    private var binding: FragmentDeliverToMeLocatorBinding? = null
    private var fragment: SupportMapFragment? = null
    /**
     * Set in onAttach from the host context and stays null when the host does not implement the
     * interface, so the click handlers then do nothing.
     */
    private var listener: DeliverToMeLocatorFragmentListener? = null
    private var googleMap: GoogleMap? = null
    /**
     * Stays null until the camera first moves, so pressing set location before any drag passes
     * null to the listener.
     */
    private var selectedPosition: LatLng? = null
    /**
     * Null before onMapReady has run.
     */
    val mapType: Int?
        get() = googleMap?.mapType

    /**
     * The set location button is disabled here, and the camera move listener re-enables it once
     * the user moves the map.
     */
    fun handleNoAccessPointFound() {
        with(binding!!) {
            backgroundImage.setBackgroundResource(R.drawable.ui_satellite_failed)
            accessPointText.visibility = View.GONE
            noAccessPointText.visibility = View.VISIBLE
            setLocationButton.isEnabled = false
        }
    }

    override fun onAfterViews(savedInstance: Bundle?) {
        val event = Analytics.Builder("Pinpoint Delivery Set New Location").build()
        Analytics.trackEvent(event)

        // If no map fragment is found under this id, getMapAsync is skipped and onMapReady never
        // runs.
        fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fragment?.getMapAsync(this)
        val binding = this.binding!!
        binding.previousPinpointButton.setOnClickListener {
            listener?.onSelectPreviousPinpointClicked(googleMap?.mapType)
        }

        binding.setLocationButton.setOnClickListener {
            listener?.onSetLocationClicked(selectedPosition, googleMap?.mapType)
        }

        // The button's tag holds one of two string resources that mark whether the info panel is shown
        binding.infoToggleButton.setOnClickListener {
            if (it.tag.equals(getString(R.string.deliver_to_me_info_shown))) {
                it.tag = getString(R.string.deliver_to_me_info_hidden)
                (it as ImageButton).setImageResource(R.drawable.ui_deliver_to_me_info_on)
                binding.deliverToMeLocatorLlInfoContainer.setViewGone()
            } else {
                it.tag = getString(R.string.deliver_to_me_info_hidden)
                it.tag = getString(R.string.deliver_to_me_info_shown)
                (it as ImageButton).setImageResource(R.drawable.ui_deliver_to_me_info_off)
                binding.deliverToMeLocatorLlInfoContainer.setViewVisible()
            }
        }
        // The spinner is set up before the map may be ready, which is why its listener checks
        // googleMap for null.
        setUpSpinner()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val bundle = requireArguments()
        // On API 33 and above the spot is read through CheckoutArgsExtractor, and older versions
        // cast the serializable directly; as? yields null instead of throwing on a type mismatch.
        val mapType = if (Build.VERSION.SDK_INT >= 33) {
            CheckoutArgsExtractor.getDefaultDeliverToMeSpot(bundle) as? DeliverToMeSpot
        } else {
            bundle.getSerializable(DEFAULT_DELIVER_TO_ME_SPOT) as? DeliverToMeSpot
        }

        // Requires the spot that newInstance stores; the variable named mapType holds that spot,
        // not a map type.
        val lat = LatLng(mapType!!.latitude, mapType.longitude)

        val mark: MarkerOptions = MarkerOptions()
        mark.position(lat)
        mark.icon(BitmapDescriptorFactory.fromResource(R.drawable.ui_pin_deliver_to_me))
        val markerDefence = googleMap.addMarker(mark)
        googleMap.isMyLocationEnabled = true
        // Each camera move puts the pin at the new centre, so the pin always shows
        // selectedPosition; the first move also re-enables a button disabled by
        // handleNoAccessPointFound.
        googleMap.setOnCameraMoveListener {
            selectedPosition = googleMap.cameraPosition.target
            markerDefence?.position = googleMap.cameraPosition.target
            val setLocationButton = binding!!.setLocationButton
            if (!setLocationButton.isEnabled) {
                setLocationButton.isEnabled = true
            }
        }
        ViewUtil.safelyUpdateCamera(
            googleMap, binding!!.mapContainer, false,
            CameraUpdateFactory.newLatLngZoom(LatLng(mapType.latitude, mapType.longitude), DEFAULT_ZOOM)
        )

        val spinner = binding!!.spinner
        // Spinner indexes 0, 1 and 2 match the branches in setUpSpinner's listener, so the spinner
        // shows the type applied here; a missing key gives 0, MAP_TYPE_NONE, which matches no
        // branch and leaves the spinner as is.
        val mapTypeDefault = requireArguments().getInt(MAP_TYPE_DEFAULT)
        googleMap.mapType = mapTypeDefault
        when (mapTypeDefault) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                spinner.setSelection(0)
            }

            GoogleMap.MAP_TYPE_SATELLITE -> {
                spinner.setSelection(1)
            }

            GoogleMap.MAP_TYPE_HYBRID -> {
                spinner.setSelection(2)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_deliver_to_me_locator, container, false)
        binding = FragmentDeliverToMeLocatorBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        binding = null
        fragment?.onDestroy()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? DeliverToMeLocatorFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Keeps the current target and animates only zoom and tilt; callers must make sure googleMap
     * is set.
     */
    private fun setUpCameraPosition(zoom: Float, tilt: Float) {
        val currentTarget: CameraPosition = googleMap!!.cameraPosition
        val cameraPosition = CameraPosition.Builder()
            .target(currentTarget.target)
            .zoom(zoom)
            .tilt(tilt).build()
        googleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun setUpSpinner() {
        // The order of the mapTypes array must match positions 0 normal, 1 satellite and 2 hybrid
        // used in onItemSelected and onMapReady.
        val items = resources.getStringArray(R.array.mapTypes)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_seat_number, items
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner: Spinner = binding!!.spinner
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (googleMap != null) {
                    when (pos) {
                        0 -> {
                            googleMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                            setUpCameraPosition(DEFAULT_ZOOM, 0f)
                        }

                        1 -> {
                            googleMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                            setUpCameraPosition(DEFAULT_ZOOM, 0f)
                        }

                        2 -> {
                            googleMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                            // Hybrid is shown tilted at 80 degrees, while normal and satellite
                            // stay flat at 0.
                            setUpCameraPosition(DEFAULT_ZOOM, 80f)
                        }

                        else -> {}
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Implemented by the host activity; both callbacks receive googleMap's map type, which is null
     * if the map is not ready yet.
     */
    interface DeliverToMeLocatorFragmentListener {
        fun onSelectPreviousPinpointClicked(mapType: Int?)
        fun onSetLocationClicked(selectedLocation: LatLng?, mapType: Int?)
    }

    companion object {
        const val TAG = "DeliverToMeLocatorFragment"
        private const val DEFAULT_DELIVER_TO_ME_SPOT = "DEFAULT_DELIVER_TO_ME_SPOT"
        private const val MAP_TYPE_DEFAULT = "MAP_TYPE_DEFAULT"
        private const val DEFAULT_ZOOM = 19f
        /**
         * Packs the spot and the initial map type, a GoogleMap.MAP_TYPE_ constant, into the
         * arguments that onMapReady reads.
         */
        fun newInstance(deliverToMeSpot: DeliverToMeSpot, mapType: Int): DeliverToMeLocatorFragment {
            return DeliverToMeLocatorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DEFAULT_DELIVER_TO_ME_SPOT, deliverToMeSpot)
                    putInt(MAP_TYPE_DEFAULT, mapType)
                }
            }
        }
    }
}
