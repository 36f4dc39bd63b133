/*
 * Decides at launch whether this install gets the redesign experience, loads app data, and starts
 * a Branch deeplink session, reporting each outcome to the activity through LiveData. The redesign
 * choice works in a fixed order. A forced flag wins first. Without one, a CDN rollout percentage
 * is compared with a random bucket stored per install. A redesign result then also waits for the
 * LaunchDarkly client and a CMS sync. The CDN fetch keeps the config version in
 * applicationConfigVersion, and initializeAppDataInBG passes it on to loadPrimaryLoadTasks, where
 * it is null unless that fetch has already succeeded.
 */
package com.bralenor.loadingscreen.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.ConnectionUtilProvider
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.cdn.RetrofitCDNMobileDataSource
import com.bralenor.common.BaseViewModel
import com.bralenor.dommain.infrastructure.cms.CMSKoinUtility
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.domtogglesdk.infrastructure.di.LDKoinUtility
import com.bralenor.dommain.deeplink.BranchDeeplinkHelper
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.impl.RetrofitHeaderInterceptor
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.SharedPreferencesHelper
import com.bralenor.launcher.launchDarklyLoadTask
import com.bralenor.launcher.loadPrimaryLoadTasks
import com.bralenor.launcher.PrimaryLoadTaskCallback
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.model.TrackerInfo
import com.bralenor.utils.BuildConfigUtil

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.OkHttpClient

import org.json.JSONObject

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.random.Random

/**
 * Every write below uses postValue, which works from any thread, so coroutines in bgViewModelScope
 * can publish results without switching threads.
 */
class InitialLaunchViewModel : BaseViewModel() {

    private val _onLoadingComplete = MutableLiveData<Boolean>()
    private val _onRedesignExp = MutableLiveData<Boolean>()
    private val _deeplinkFailureLiveData = MutableLiveData<Uri>()
    private val _initSuccessStateLiveData = MutableLiveData<TrackerOrderStatus?>()
    private val _fatalConfigStatusLiveData = MutableLiveData<Int>()
    private val _onRedesignLDInitComplete = MutableLiveData<Boolean>()
    /**
     * Set only when getRedesignRolloutPercentageFromCDN gets a version back. It stays null when
     * offline, when a force flag skips the fetch, on timeout, or when no version is returned.
     */
    private var applicationConfigVersion: ApplicationConfigVersion? = null
    private val _launchDarklyLoadedLiveData = MutableLiveData<Bundle>()
    private val _onBranchFinish = MutableLiveData<Boolean>()

    val onLoadingComplete: LiveData<Boolean>
        get() = _onLoadingComplete
    val onRedesignExpLiveData: LiveData<Boolean>
        get() = _onRedesignExp
    val deeplinkFailureData: LiveData<Uri>
        get() = _deeplinkFailureLiveData
    val initSuccessStateData: LiveData<TrackerOrderStatus?>
        get() = _initSuccessStateLiveData
    val fatalConfigStatusData: LiveData<Int>
        get() = _fatalConfigStatusLiveData
    val onRedesignLDInitCompleteLiveData: LiveData<Boolean>
        get() = _onRedesignLDInitComplete
    val launchDarklyLoadedLiveData: LiveData<Bundle>
        get() = _launchDarklyLoadedLiveData
    val onBranchFinishLiveData: LiveData<Boolean>
        get() = _onBranchFinish

    /**
     * forceLegacyExp is checked before forceRedesignExp, so if both are set the legacy experience
     * wins.
     */
    fun initializeRedesignExp(initialLaunchActivity: InitialLaunchActivity) = bgViewModelScope.launch {
        val sharedPreferencesHelper = PreferenceProvider.getPreferencesHelper()
        PreferenceProvider.getDebugPreferenceHelper()

        val isOnRedesignExp: Boolean = if (sharedPreferencesHelper.forceLegacyExp) {
            false
        } else if (sharedPreferencesHelper.forceRedesignExp) {
            true
        } else {
            determineRolloutStatus(initialLaunchActivity, sharedPreferencesHelper)
        }

        // initLDRedesign starts its own coroutine and returns at once, so _onRedesignExp is
        // usually posted before _onRedesignLDInitComplete.
        initLDRedesign(isOnRedesignExp)

        _onRedesignExp.postValue(isOnRedesignExp)
    }

    /**
     * Returns true with no network or no CDN answer. Otherwise it redraws the decision only when
     * the percentage differs from the saved one, and reuses the stored isOnRedesignExp when it is
     * unchanged.
     */
    private suspend fun determineRolloutStatus(
        activity: InitialLaunchActivity,
        sharedPreferencesHelper: SharedPreferencesHelper,
    ): Boolean {
        val isNetworkAvailable =
            ConnectionUtilProvider.getInstance().getConnectionUtil().isNetworkAvailable(activity)

        if (!isNetworkAvailable) {
            return true
        }

        // This 5000 ms cap cancels the whole fetch, even though the OkHttp client allows 20
        // seconds per call.
        val newRolloutPercentage = withTimeoutOrNull(5000L) {
            getRedesignRolloutPercentageFromCDN()
        }

        // Null here covers both the timeout and a CDN reply without a version, although the log
        // text mentions only the timeout.
        if (newRolloutPercentage == null) {
            LogUtil.e(TAG, "Failed to fetch redesign rollout percentage from CDN within timeout")
            // Fail safe - go to new redesign if cached or not
            return true
        }

        val oldRolloutPercentage = sharedPreferencesHelper.savedRolloutPercentage
        return if (newRolloutPercentage != oldRolloutPercentage) {
            sharedPreferencesHelper.savedRolloutPercentage = newRolloutPercentage
            // The user value is 1 to 100, so a percentage of 0 admits nobody and 100 admits
            // everyone. For example, a user value of 40 is off at a rollout of 30 and on at 50.
            val isOnRedesignExp = getUserRolloutValue() <= newRolloutPercentage
            sharedPreferencesHelper.isOnRedesignExp = isOnRedesignExp
            isOnRedesignExp
        } else {
            sharedPreferencesHelper.isOnRedesignExp
        }
    }

    private suspend fun getRedesignRolloutPercentageFromCDN(): Int? {

        val cdnMobileBaseUrl: String = ConfigProvider.getCDNMobileBaseURL()
        // These fixed headers, including the user agent built below, go on every request made
        // through this client.
        val headerInterceptor = RetrofitHeaderInterceptor(
            hashMapOf<String, String>(
                "User-Agent" to getUserAgent(),
                "Connection" to "Close",
                "DPZ-Market" to "US",
                "DPZ-Language" to "EN",
            ),
            true
        )
        // A fresh client and data source are built on every call, and nothing here reuses them.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .callTimeout(20, TimeUnit.SECONDS).build()
        val mobileCDNMobileDataSource = RetrofitCDNMobileDataSource(cdnMobileBaseUrl, okHttpClient)

        val version: ApplicationConfigVersion? =
            mobileCDNMobileDataSource.getConfigVersion(BuildConfigUtil.getVersionName())
        // The version is stored even before its percentage is read, so loadPrimaryLoadTasks gets
        // it whatever the percentage holds.
        version?.let {
            applicationConfigVersion = it
            return it.redesignRolloutPercentage
        }

        return null
    }

    /**
     * Fills in the app version name, OS release, manufacturer, model and the default locale's
     * language code, in that order.
     */
    private fun getUserAgent() = String.format(
        "DominosAndroid/%s (Android %s; %s/%s; %s)",
        BuildConfigUtil.getVersionName(),
        Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.MODEL,
        Locale.getDefault().language
    )

    /**
     * A value of -1 means no bucket has been drawn yet. Once drawn, it persists, so the same
     * install keeps its bucket across launches and percentage changes.
     */
    private fun getUserRolloutValue(): Int {
        if (PreferenceProvider.getPreferencesHelper().rolloutValue == -1) {
            // Random.nextInt(1, 101) draws a value from 1 to 100, so a rollout of N percent
            // places about N percent of users on the redesign.
            PreferenceProvider.getPreferencesHelper().rolloutValue = Random.nextInt(1, 101)
        }
        return PreferenceProvider.getPreferencesHelper().rolloutValue
    }

    /**
     * Only the redesign path runs this, so on the legacy path _onRedesignLDInitComplete is never
     * posted.
     */
    private fun initLDRedesign(isOnRedesignExp: Boolean) {
        if (!isOnRedesignExp) {
            return
        }

        bgViewModelScope.launch {
            // Wait for the LaunchDarkly client before syncing the CMS modules
            LDKoinUtility.getLDClientProvider()?.getClientWithBlocking()

            // If either provider is null, its step is skipped and completion is still posted as
            // true.
            CMSKoinUtility.getCMSProviderClient()?.syncCMSJsonFileAndLoadModules()
            _onRedesignLDInitComplete.postValue(true)
        }
    }

    fun onLoadingComplete() {
        _onLoadingComplete.postValue(true)
    }

    /**
     * An inner class so it can post to this view model's private LiveData. It is the callback
     * handed to loadPrimaryLoadTasks.
     */
    inner class PrimaryLoadTask : PrimaryLoadTaskCallback {
        override fun success(trackerOrderStatus: TrackerOrderStatus?) {
            _initSuccessStateLiveData.postValue(trackerOrderStatus)
        }

        override fun fatalConfigStatus(status: Int) {
            _fatalConfigStatusLiveData.postValue(status)
        }

        /**
         * A null URI is dropped without posting anything.
         */
        override fun deeplinkFailure(deeplinkUri: Uri?) {
            deeplinkUri?.let { _deeplinkFailureLiveData.postValue(it) }
        }
    }

    /**
     * Takes one of two paths. An intent carrying tracker info only loads LaunchDarkly for that
     * order's store and service method. Any other intent, including null, runs the full primary
     * load with the intent's data URI.
     */
    fun initializeAppDataInBG(
        activity: Activity,
        session: MobileAppSession,
        intent: Intent?
    ) {
        if (intent != null && intent.hasExtra("EXTRA_TRACKER_INFO")) {
            val trackerInfo: Parcelable? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    CheckoutArgsExtractor.getTrackerInfo(intent) as Parcelable?
                else
                    intent.getParcelableExtra<Parcelable>("EXTRA_TRACKER_INFO") as? TrackerInfo

            (trackerInfo!! as TrackerInfo).let { info ->
                val storeId = info.storeId
                // The intent's extras are posted only after launchDarklyLoadTask returns, so
                // observers get them once flags are loaded.
                bgViewModelScope.launch {
                    launchDarklyLoadTask(
                        activity, session, true, storeId, info.serviceMethod
                    )
                    _launchDarklyLoadedLiveData.postValue(intent.extras!!)
                }
            }
        } else {
            // applicationConfigVersion is passed as it is at this moment, so it is null unless the
            // CDN fetch finished earlier.
            loadPrimaryLoadTasks(
                activity,
                session,
                intent?.data,
                bgViewModelScope,
                applicationConfigVersion,
                PrimaryLoadTask()
            )
        }
    }

    /**
     * Posts false at once for a missing or non-Branch URI, so observers always get exactly one
     * value per call.
     */
    fun initBranchSession(intent: Intent, initialLaunchActivity: InitialLaunchActivity): Job {
        return bgViewModelScope.launch {
            if (intent.data == null || !BranchDeeplinkHelper.isBranchUri(intent.data.toString())) {
                _onBranchFinish.postValue(false)
                return@launch
            }

            // suspendCancellableCoroutine turns the Branch callback into a suspension.
            // withTimeoutOrNull gives up after 7000 ms and yields null.
            val branchCompleted: Boolean? = withTimeoutOrNull(7000L) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    Branch.sessionBuilder(initialLaunchActivity).withCallback(object : Branch.BranchUniversalReferralInitListener {
                        override fun onInitFinished(
                            branchUniversalObject: BranchUniversalObject?,
                            linkProperties: LinkProperties?,
                            error: BranchError?
                        ) {
                            // On a failed first init, the BRANCH_FORCE_NEW_SESSION extra is put on
                            // the intent and the session is re-initialised with a second listener,
                            // which resumes the coroutine itself.
                            if (error != null) {
                                LogUtil.e(TAG, "branch init failed. Caused by -" + error.message)
                                intent.putExtra(BRANCH_FORCE_NEW_SESSION, true)
                                Branch.sessionBuilder(initialLaunchActivity)
                                    .withCallback(object : Branch.BranchReferralInitListener {
                                        override fun onInitFinished(
                                            referringParams: JSONObject?,
                                            error: BranchError?
                                        ) {
                                            if (error == null) {
                                                LogUtil.i(TAG, referringParams.toString())
                                                continuation.resume(false)
                                            } else {
                                                LogUtil.i(TAG, error.message)
                                                continuation.resume(true)
                                            }
                                        }
                                    })
                                    .reInit()
                            } else {
                                // On success, the link object and properties are only logged.
                                // Nothing from them is stored here.
                                branchUniversalObject?.let {
                                    LogUtil.i(
                                        TAG,
                                        "title: ${it.title}, CanonicalIdentifier: ${it.canonicalIdentifier}, metadata: ${it.contentMetadata.convertToJson()}"
                                    )
                                }
                                linkProperties?.let {
                                    LogUtil.i(
                                        TAG,
                                        "Channel: " + linkProperties.channel + "," + " control params: " + linkProperties.controlParams
                                    )
                                }
                                continuation.resume(true)
                            }
                        }
                    }).withData(intent.data).init()
                }
            }

            // Only a timeout gives null. Any resumed value, true or false, leads to posting true,
            // because the Boolean itself is never inspected.
            if (branchCompleted == null) {
                _onBranchFinish.postValue(false)
                return@launch
            }
            _onBranchFinish.postValue(true)
        }
    }

    /**
     * TAG labels every log line in this class, the rollout failure log included.
     */
    companion object {
        private const val TAG = "BRANCH-SDK"
        private const val BRANCH_FORCE_NEW_SESSION = "branch_force_new_session"
    }

}
