/*
 * Runs the startup loading on a background scope and reports each outcome through read-only
 * LiveData streams. An intent with the tracker-info extra takes one path, whose result is posted
 * with the intent's extras. Any other intent, or none, goes to the primary loading routine, with a
 * callback that routes its three outcomes to their own streams.
 */
package com.bralenor.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.q

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus

import kotlinx.coroutines.launch

class InitialLaunchViewModel : BaseViewModel() {

    private val _launchDarklyLoadedLiveData = q<Pair<Bundle, Boolean>>()
    val launchDarklyLoadedLiveData: LiveData<Pair<Bundle, Boolean>>
        get() = _launchDarklyLoadedLiveData

    private val _fatalConfigStatusLiveData = q<Int>()
    val fatalConfigStatusData: LiveData<Int>
        get() = _fatalConfigStatusLiveData

    private val _initSuccessStateLiveData = q<TrackerOrderStatus>()
    val initSuccessStateData: LiveData<TrackerOrderStatus>
        get() = _initSuccessStateLiveData

    private val _deeplinkFailureLiveData = q<Uri>()
    val deeplinkFailureData: LiveData<Uri>
        get() = _deeplinkFailureLiveData

    fun initializeAppDataInBG(
        context: Context,
        mobileAppSession: MobileAppSession,
        intent: Intent?,
    ) {
        // A null intent counts as having no tracker info, so it falls to the primary path.
        val hasTrackerInfo = intent != null && intent.hasExtra("EXTRA_TRACKER_INFO")
        if (hasTrackerInfo) {
            bgViewModelScope.launch {
                val fatalConfigStatus = launchDarklyLoadTask(
                    context,
                    mobileAppSession
                )
                // The flag is true only when the load task returned a non-null status. The !!
                // assertions rest on hasTrackerInfo, which already required a non-null intent
                // holding at least one extra.
                _launchDarklyLoadedLiveData
                    .k(Pair(intent!!.extras!!, fatalConfigStatus != null))
            }
        } else {
            // Passes the intent's data URI, or null when there is no intent.
            loadPrimaryLoadTasks(
                context,
                mobileAppSession,
                intent?.data,
                bgViewModelScope,
                PrimaryLoadTask()
            )
        }
    }

    /**
     * Each callback forwards its argument unchanged to the matching stream.
     */
    private inner class PrimaryLoadTask : PrimaryLoadTaskCallback {
        override fun fatalConfigStatus(status: Int) {
            _fatalConfigStatusLiveData.k(status)
        }

        override fun success(trackerOrderStatus: TrackerOrderStatus) {
            _initSuccessStateLiveData.k(trackerOrderStatus)
        }

        override fun deeplinkFailure(deeplinkUri: Uri) {
            _deeplinkFailureLiveData.k(deeplinkUri)
        }
    }
}
