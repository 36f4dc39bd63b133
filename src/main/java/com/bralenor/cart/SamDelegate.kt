/*
 * Runs the cart's order-settings panel. At construction it picks one of two forms from an A/B
 * experience: a bottom-sheet modal or a widget at the top of the cart. It then sends the panel's
 * clicks to the address, store, hotspot, order-time and service-method screens. The delegate must
 * be built after the fragment's view exists, because init observes with viewLifecycleOwner and the
 * lazy views use requireView or requireActivity. When store availability finishes loading, the
 * pickup and delivery methods are worked out again and the service-method picker opens. Most click
 * handlers set isByPassConfirmationAccepted on the shared session before they navigate.
 */
package com.bralenor.cart

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentResultListener
import com.bralenor.MobileAppSession
import com.bralenor.R
import com.bralenor.activities.AddressTypeActivity
import com.bralenor.activities.HotspotActivity
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.SavedAddressActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.StoreUtil
import com.bralenor.cart.bypass.OrderSettingsSamActivity
import com.bralenor.cart.bypass.dialog.SamDialogButtons
import com.bralenor.cart.bypass.dialog.SamOrderSettingsDialog
import com.bralenor.cart.bypass.view.SamModalView
import com.bralenor.cart.bypass.view.SamWidgetView
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ABExperiences
import com.bralenor.config.ConfigABTestKey
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.util.OrderUtil
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.handlers.LocationUpdateHandler
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.PermissionUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tracking.AnalyticsEvents

/**
 * Acts as the click listener for both SamModalView and SamWidgetView, but only the one chosen in
 * init is ever bound to it.
 */
class SamDelegate(
    private val fragment: CartMainFragment,
    private val mobileAppSession: MobileAppSession
) : SamModalView.SamModalClickListener, SamWidgetView.SamWidgetClickListener {
    /**
     * Lazy, so the lookup happens on first use; the bottom sheet and the modal views are looked up
     * in the activity, not in the fragment's view.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from<LinearLayout>(fragment.requireActivity().findViewById(R.id.sam_bottom_sheet))
    }
    private val samModalView by lazy {
        fragment.requireActivity().findViewById<SamModalView>(R.id.bypass_sam_bottom)
    }
    private val samModalOverlay by lazy {
        fragment.requireActivity().findViewById<View>(R.id.overlay_sam)
    }

    /**
     * Looked up in the fragment's own view, so requireView throws if it is used before the view is
     * created or after it is destroyed.
     */
    private val samWidgetView by lazy {
        fragment.requireView().findViewById<SamWidgetView>(R.id.bypass_sam_top)
    }

    init {
        // Every status other than IN_PROGRESS, a failed load included, hides the loader and opens
        // the method picker. LiveData also hands its current value to a new observer, so a value
        // that is already set triggers this at once.
        fragment.storeViewModel.intervalLoadingStatusLiveData.observe(fragment.viewLifecycleOwner) { loadingStatus ->
            if (loadingStatus == LoadingDataStatus.IN_PROGRESS) {
                fragment.showLoading()
            } else {
                fragment.hideLoading()
                loadAvailableServiceMethods()
            }
        }
        // Experience B shows the order settings as a bottom sheet, otherwise as a widget at the top
        if (Factory.remoteConfiguration.isUserOnThisTestExperience(mobileAppSession, ConfigABTestKey.TEST_LOCATOR_BY_PASS, ABExperiences.B)) {
            setUpSamBottom()
        } else {
            setUpSamTop()
        }
    }

    /**
     * With a future order time, curbside needs both the DCD feature flag and a carside flag of
     * true in that time slot's availability; a null availability counts as unavailable. With no
     * future time, only the store profile decides.
     */
    private fun isCarSideAvailable(): Boolean {
        return if (StringUtil.isNotBlank(mobileAppSession.orderData.futureOrderTime)) {
            return Factory.remoteConfiguration
                .isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE) && fragment.storeViewModel.getAvailabilityForSelectedTime(mobileAppSession.orderData.futureOrderTime)?.carside == true
        } else {
            StoreUtil.isDriveUpCarryoutAvailable(mobileAppSession.storeProfile)
        }
    }

    /**
     * Builds the two lists in a fixed order: pickup is CARSIDE, CARRYOUT, DRIVE_THRU and delivery
     * is DELIVERY, HOTSPOT. For example, a store with carryout and delivery, with hotspot enabled
     * and no future time, gives pickup [CARRYOUT] and delivery [DELIVERY, HOTSPOT]. Empty lists
     * are still passed on.
     */
    private fun loadAvailableServiceMethods() {
        val pickUpMethods = ArrayList<ServiceMethod>()
        val deliveryMethods = ArrayList<ServiceMethod>()
        val trimmedStoreProfile = mobileAppSession.storeProfile
        if (isCarSideAvailable()) {
            pickUpMethods.add(ServiceMethod.CARSIDE)
        }
        if (StoreUtil.isCarryOutAvailable(trimmedStoreProfile)) {
            pickUpMethods.add(ServiceMethod.CARRYOUT)
        }
        if (StoreUtil.isPickUpWindowCarryoutAvailable(trimmedStoreProfile)) {
            pickUpMethods.add(ServiceMethod.DRIVE_THRU)
        }
        if (StoreUtil.isDeliveryAvailable(trimmedStoreProfile)) {
            deliveryMethods.add(ServiceMethod.DELIVERY)
        }
        // Hotspot is offered only for orders with a blank future order time.
        if (mobileAppSession.applicationConfiguration.isHotspotEnabled && !StringUtil.isNotBlank(mobileAppSession.orderData.futureOrderTime)) {
            deliveryMethods.add(ServiceMethod.HOTSPOT)
        }
         OrderSettingsSamActivity.openActivity(
             fragment.requireContext(),
             pickUpMethods,
             deliveryMethods
         )
    }

    private fun navigateToHotspot() {
        // The SAM-specific hotspot entry is used only when permission is granted and the location
        // service is usable; every other case starts a plain HotspotActivity.
        if (PermissionUtil.isLocationPermissionGranted(fragment.requireContext())) {
            if (!LocationUpdateHandler.canUseLocationService(fragment.requireContext())) {
                fragment.startActivity(Intent(fragment.requireContext(), HotspotActivity::class.java))
            } else {
                HotspotActivity.openActivityFromSam(fragment.requireContext())
            }
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), HotspotActivity::class.java))
        }
    }

    /**
     * Shows the modal container, binds the modal to this delegate, and redraws it each time the
     * cart data refreshes.
     */
    private fun setUpSamBottom() {
        val bypassBottomSheetLayout = fragment.requireActivity().findViewById<View>(R.id.cart_main_sam_root_cl)
        bypassBottomSheetLayout.setViewVisible()
        samModalView.bind(this@SamDelegate)
        samModalView.updateSam(mobileAppSession)
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) {
            samModalView.updateSam(mobileAppSession)
        }
        // Tapping the overlay collapses the sheet; the collapse callback then hides the overlay.
        samModalOverlay.setOnClickListener { bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Called on every slide step, so the modal switches to its expanded content as
                // soon as a drag begins, not only once it settles.
                samModalView.onExpanded()
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging, settling and other states report the sheet as not expanded, and they
                // leave the overlay as it is.
                fragment.viewModel.setIsSamExpanded(newState == BottomSheetBehavior.STATE_EXPANDED)
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        samModalView.onExpanded()
                        samModalOverlay.setViewVisible()
                        Analytics.trackPageView(Analytics.Builder("Order Details").build())
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        samModalView.onCollapsed()
                        samModalOverlay.setViewGone()
                    }
                }
            }
        })

        // Observed with the fragment itself as owner, unlike the other observers here. true
        // collapses the sheet and false expands it, and the modal is redrawn in both cases.
        fragment.viewModel.collapseSamLiveData.observe(fragment) { collapse ->
            bottomSheetBehavior.state =
                if (collapse) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            samModalView.updateSam(mobileAppSession)
        }
    }

    private fun setUpSamTop() {
        samWidgetView.bind(this@SamDelegate)
        samWidgetView.update(mobileAppSession)
        samWidgetView.setViewVisible()
        fragment.viewModel.refreshCartViewsData.observe(fragment.viewLifecycleOwner) {
            samWidgetView.update(mobileAppSession)
        }
        // In widget mode, only a false value does anything: it opens the settings dialog, just as
        // a tap would.
        fragment.viewModel.collapseSamLiveData.observe(fragment) { collapse ->
            if (!collapse) onWidgetClicked()
        }
    }

    override fun onChangeAddressClicked() {
        mobileAppSession.isByPassConfirmationAccepted = true
        // Delivery hotspot orders go to the hotspot flow. Other delivery orders go to the
        // saved-address list if one exists, and otherwise to address-type selection. Every
        // non-DELIVERY method opens the store list.
        if (mobileAppSession.orderData.serviceMethod == ServiceMethod.DELIVERY) {
            AnalyticsEvents.trackEvent("Order Details", "Change Address")
            if (OrderUtil.isDeliveryHotspotOrder(mobileAppSession)) {
                navigateToHotspot()
            } else {
                val intent: Intent = if (CustomerUtil.isSavedAddressExists(mobileAppSession)) {
                    Intent(fragment.requireContext(), SavedAddressActivity::class.java)
                } else {
                    Intent(fragment.requireContext(), AddressTypeActivity::class.java)
                }
                fragment.startActivity(intent)
            }
        } else {
            AnalyticsEvents.trackEvent("Order Details", "Change Store")
            fragment.startActivity(Intent(fragment.requireContext(), StoreListActivity::class.java))
        }
    }

    override fun onChangeClicked() {
        AnalyticsEvents.trackEvent("Cart", "Change")
        // Expanding triggers onStateChanged, which shows the overlay and tracks the page view.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onChangeServiceMethod() {
        AnalyticsEvents.trackEvent("Order Details", "Change-Method")
        mobileAppSession.isByPassConfirmationAccepted = true
        // For a future non-delivery order with the DCD flag on, availability for that time is
        // loaded first. The init observer opens the picker once loading ends, so
        // isCarSideAvailable reads fresh data. All other cases open the picker right away.
        if (StringUtil.isNotBlank(mobileAppSession.orderData.futureOrderTime)) {
            if (mobileAppSession.orderData.serviceMethod != ServiceMethod.DELIVERY && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_FUTURE_ORDER_ENABLE)) {
                fragment.storeViewModel.loadFutureOrderAvailability(
                    mobileAppSession.storeProfile.storeId,
                    mobileAppSession.orderData.futureOrderTime
                )
            } else {
                loadAvailableServiceMethods()
            }
        } else {
            loadAvailableServiceMethods()
        }
    }

    override fun onCloseClicked() {
        AnalyticsEvents.trackEvent("Order Details", "X")
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onConfirmClicked() {
        AnalyticsEvents.trackEvent("Order Details", "Confirm")
        // The flag is set before the sheet collapses, so the collapse callback runs with the
        // confirmation already recorded.
        mobileAppSession.isByPassConfirmationAccepted = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onOrderTimingClicked() {
        AnalyticsEvents.trackEvent("Order Details", "Change Order Time")
        mobileAppSession.isByPassConfirmationAccepted = true
        OrderTimingActivity.openActivityFromSam(fragment.requireContext())
    }
    override fun onWidgetClicked() {
        AnalyticsEvents.trackOriginEvent("Order Details")
        mobileAppSession.isByPassConfirmationAccepted = true
        // The dialog reports which button was pressed through a fragment result, not through a
        // direct callback.
        val listener = FragmentResultListener { _, result ->
            val selectedButton = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("SamOrderSettingsDialog_result_key", SamDialogButtons::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("SamOrderSettingsDialog_result_key") as? SamDialogButtons
            }

            // Throws if the result has no SamDialogButtons under the key. Buttons not matched here
            // are ignored.
            when(selectedButton!!) {
                SamDialogButtons.CHANGE_ADDRESS -> onChangeAddressClicked()
                SamDialogButtons.CHANGE_SERVICE_METHOD -> onChangeServiceMethod()
                SamDialogButtons.CHANGE_ORDER_TIME -> onOrderTimingClicked()
                else -> {}
            }
        }
        // The listener is registered before the dialog is shown, keyed by the dialog's class name
        // and tied to the fragment's lifecycle. Registering again under the same key replaces the
        // earlier listener, so repeated taps do not pile up handlers.
        fragment.childFragmentManager.setFragmentResultListener(SamOrderSettingsDialog::class.java.name, fragment, listener)

        val dialog = SamOrderSettingsDialog.newInstance()
        dialog.show(fragment.childFragmentManager,  SamOrderSettingsDialog::class.java.name)
    }
}
