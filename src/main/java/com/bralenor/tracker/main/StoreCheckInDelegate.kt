/*
 * Shows the store check-in panel on the tracker screen and picks which check-in view fits the
 * order. With a just-placed order, the constructor takes the order and store IDs from it and
 * routes at once. Otherwise it reads them from the current tracker status, or waits for the first
 * status if there is none yet. It then routes only when the view model's check-in status arrives.
 * Both IDs are shared state: they must be set before routing, because each fragment is built from
 * them.
 */
package com.bralenor.tracker.main

import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Observer
import com.bralenor.R
import com.bralenor.android.sdk.common.MetaDataUtil
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.ecommerce.order.models.tracker.FulfillmentState
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.model.TrackerInfo
import com.bralenor.storecheckin.duc.fragments.CustomerTrackerVehicleInputFragment
import com.bralenor.storecheckin.duc.fragments.TrackerDCD2MGFragment
import com.bralenor.storecheckin.duc.fragments.TrackerDucFragment
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.piepass.utils.handlePiePassCheckIn
import com.bralenor.tracker.piepasspickup.PiePassPickupFragment
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.setViewVisible

class StoreCheckInDelegate(activity: TrackerActivity, trackerInfo: TrackerInfo, placeOrderTrackerInfo: PlaceOrderTrackerInfo?, private val showEnrolledDialog: Boolean) {

    /**
     * Order GUID and store ID passed to every check-in fragment; null until the placed order or a
     * tracker status supplies them.
     */
    private var pulseOrderGuid: String? = null
    private var storeId: String? = null

    init {
        val trackerViewModel = activity.trackerViewModel
        // Held in a val so the same instance can be removed once the check-in status arrives.
        val trackerStatusObserver = Observer<TrackerOrderStatus> {
            applyTrackerStatus(trackerViewModel, it)
        }

        // A placed order carries everything needed, so no LiveData is observed on this path and
        // routing runs immediately without a carside status.
        if (placeOrderTrackerInfo != null) {
            pulseOrderGuid = placeOrderTrackerInfo.orderDto.pulseOrderGUID
            storeId = placeOrderTrackerInfo.orderDto.storeId
            onCheckInStatusReceived(activity, trackerInfo, placeOrderTrackerInfo)
        } else {
            // A status already cached in the view model is applied directly; only when it is
            // absent does the observer wait for the first emission.
            val trackerStatus = trackerViewModel.trackerStatusData.value
            if (trackerStatus != null) {
                pulseOrderGuid = trackerStatus.pulseOrderGuid
                storeId = trackerStatus.storeId
                trackerViewModel.onReceivedTrackerStatus(trackerStatus)
            } else {
                trackerViewModel.trackerStatusData.observe(activity, trackerStatusObserver)
            }
            trackerViewModel.ducCheckedInStatusLiveData.observe(activity, {
                // The tracker status observer is detached before routing, so later status updates
                // stop overwriting the IDs the fragment was built with.
                trackerViewModel.trackerStatusData.removeObserver(trackerStatusObserver)
                onCheckInStatusReceived(activity, trackerInfo, placeOrderTrackerInfo, it)
            })
        }
    }


    private fun onCheckInStatusReceived(
        activity: TrackerActivity,
        trackerInfo: TrackerInfo,
        placeOrderTrackerInfo: PlaceOrderTrackerInfo?,
        carsideOrderStatus: CarsideOrder? = null
    ) {
        // A null placed order makes every such flag false through the == true comparison.
        val isCarsideOrder = placeOrderTrackerInfo?.isCarsideOrder == true

        val isPiePassPickupOrder =
            placeOrderTrackerInfo?.isPiePassPickupOrder == true
                || MetaDataUtil.isPiePassPickupOrder(activity.trackerViewModel.trackerStatusData.value?.metaData)

        val dcdAutoCheckInOptedIn = placeOrderTrackerInfo?.dcdAutoCheckInOptedIn == true
        val dcdFutureOrder = placeOrderTrackerInfo?.orderDto?.futureOrderTime

        // The carside branch also needs the CARSIDE service method. For example, a CARSIDE order
        // with status DUC_ELIGIBLE gets vehicle input, and one with any other or null status gets
        // drive-up carryout. A non-CARSIDE order falls through to the pie pass checks even when a
        // carside status exists.
        if ((isCarsideOrder || carsideOrderStatus != null) && trackerInfo.serviceMethod == ServiceMethod.CARSIDE) {
            if (carsideOrderStatus?.status == FulfillmentState.DUC_ELIGIBLE) {
                showPhoneOrder(activity, carsideOrderStatus)
            } else {
                showDriveUpCarryout(activity, carsideOrderStatus, dcdAutoCheckInOptedIn, dcdFutureOrder)
            }
        } else if (isPiePassPickupOrder) {
            showPiePassPickup(activity)
        } else {
            showPiePass(activity, trackerInfo, placeOrderTrackerInfo)
        }
    }

    private fun showDriveUpCarryout(
        activity: TrackerActivity,
        carsideOrderStatus: CarsideOrder?,
        dcdAutoCheckInOptedIn: Boolean,
        dcdFutureOrder: String?
    ) {
        activity.findViewById<View>(R.id.checkInContainerView).setViewVisible()
        // The remote config flag only chooses the fragment class; both receive identical
        // arguments.
        if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_2MG_ENABLED)) {
            // replace swaps out whatever occupies the container, so repeated check-in emissions
            // replace the view rather than stack fragments.
            activity.supportFragmentManager.commit {
                replace(
                    R.id.checkInContainerView,
                    TrackerDCD2MGFragment.newInstance(pulseOrderGuid, storeId, carsideOrderStatus, dcdAutoCheckInOptedIn, dcdFutureOrder),
                    null
                )
            }
        }else {
            activity.supportFragmentManager.commit {
                replace(
                    R.id.checkInContainerView,
                    TrackerDucFragment.newInstance(pulseOrderGuid, storeId, carsideOrderStatus, dcdAutoCheckInOptedIn, dcdFutureOrder),
                    null
                )
            }
        }
    }

    private fun showPhoneOrder(
        activity: TrackerActivity,
        carsideOrderStatus: CarsideOrder?
    ) {
        activity.findViewById<View>(R.id.checkInContainerView).setViewVisible()
        activity.supportFragmentManager.commit {
            replace(
                R.id.checkInContainerView,
                CustomerTrackerVehicleInputFragment.newInstance(pulseOrderGuid, storeId, carsideOrderStatus),
                null
            )
        }
    }

    private fun showPiePass(activity: TrackerActivity, trackerInfo: TrackerInfo, placeOrderTrackerInfo: PlaceOrderTrackerInfo?) {
        // Drive-up carry-out orders get no pie pass check-in here and the container is left as it
        // is.
        if (placeOrderTrackerInfo != null && placeOrderTrackerInfo.isDriverUpCarryOutOrder) {
            return
        }
        handlePiePassCheckIn(
            activity,
            trackerInfo,
            placeOrderTrackerInfo,
            activity.trackerViewModel.trackerStatusData.value,
            showEnrolledDialog
        )
    }

    private fun showPiePassPickup(activity: TrackerActivity) {
        activity.findViewById<View>(R.id.checkInContainerView).setViewVisible()
        // commitNow runs the transaction synchronously, and the tag lets the fragment be found
        // later by name.
        activity.supportFragmentManager.commitNow {
            replace(
                R.id.checkInContainerView,
                PiePassPickupFragment(),
                "PiePassPickupFragment"
            )
        }
    }

    /**
     * Called from the observer: the IDs are updated before the view model processes the status.
     */
    private fun applyTrackerStatus(trackerViewModel: TrackerViewModel, value: TrackerOrderStatus) {
        pulseOrderGuid = value.pulseOrderGuid
        storeId = value.storeId
        trackerViewModel.onReceivedTrackerStatus(value)
    }
}
