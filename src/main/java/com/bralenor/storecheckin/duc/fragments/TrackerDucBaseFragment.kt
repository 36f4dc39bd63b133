/*
 * Base fragment that gives subclasses two view models shared across the host activity, a list of
 * installed navigation apps, and an intent that routes the chosen app to a store. The package
 * names in mapAppData are the values that getNavigationIntent expects. Both view models resolve
 * lazily from the activity, so the first read must happen while the fragment is attached.
 */
package com.bralenor.storecheckin.duc.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.lifecycle.ViewModelProvider

import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.storecheckin.duc.dialogs.picker.AppData
import com.bralenor.tracker.viewmodel.TrackerViewModel

abstract class TrackerDucBaseFragment : BaseFragment() {
    var storeProfile: StoreProfile? = null

    /**
     * Scoped to the activity's store, so every fragment in that activity gets the same instance;
     * reading it before attachment makes requireActivity throw.
     */
    val viewModel: TrackerDucViewModel by lazy { resolveViewModel() }
    val trackerViewModel: TrackerViewModel by lazy { resolveTrackerViewModel() }

    val mapAppData: List<AppData>
        get() {
            // Asks for default-matching handlers of a geo URI, keeps only the two known packages
            // and maps them to their names. It is recomputed on each read, and an empty list means
            // neither app is installed.
            return requireContext().packageManager
                .queryIntentActivities(
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=")),
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                // Only Waze and Google Maps are offered as navigation apps
                .filter {
                    (it.activityInfo.packageName == WAZE_PACKAGE
                            || it.activityInfo.packageName == GOOGLE_MAPS_PACKAGE)
                }
                .map { resolveInfo -> AppData(resolveInfo.activityInfo.packageName) }
        }

    fun StoreProfile.getNavigationIntent(packageName: String): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            val storeCoordinates = this@getNavigationIntent.storeCoordinates
            // Google Maps gets its navigation scheme and any other package gets the Waze link;
            // latitude 40.1 and longitude -75.2 give google.navigation:q=40.1,-75.2.
            data = if (packageName == GOOGLE_MAPS_PACKAGE) {
                Uri.parse("google.navigation:q=${storeCoordinates.storeLatitude},${storeCoordinates.storeLongitude}")
            } else {
                Uri.parse("https://waze.com/ul?q=${storeCoordinates.storeLatitude},${storeCoordinates.storeLongitude}&navigate=yes")
            }
            // Restricts the intent to the chosen package so only that app can resolve it.
            setPackage(packageName)
        }
    }

    private fun resolveViewModel(): TrackerDucViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[TrackerDucViewModel::class]
    }

    private fun resolveTrackerViewModel(): TrackerViewModel {
        val activity = requireActivity()
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[TrackerViewModel::class]
    }

    protected companion object {

        /**
         * String keys shared with subclasses through the protected companion.
         */
        const val AUTO_CHECKIN_OPTED_IN = "AUTO_CHECKIN_OPTED_IN"
        const val PULSE_ORDER_GUID = "PULSE_ORDER_GUID"
        const val CHECK_IN_STATUS = "CHECK_IN_STATUS"
        const val STORE_ID = "STORE_ID"
        const val DCD_FUTURE_ORDER = "DCD_FUTURE_ORDER"

        const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
        const val WAZE_PACKAGE = "com.waze"
    }
}
