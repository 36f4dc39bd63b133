/*
 * Renders a live order tracker inside a WebView by loading a tracker theme page and sending it
 * JSON status messages through window.postMessage. onAfterViews reads the fragment arguments,
 * builds the stage labels, loads the theme page from the configured web root and then feeds the
 * activity-scoped TrackerViewModel's status into updateStatus, both once directly and on every
 * later change. updateStatus fans out to the status text, the stage pill and the order-details
 * wait message. The last status, pill, labels and some order-details messages are cached in fields
 * so onPageFinished can replay them, because status updates can arrive before the page has loaded.
 * A separate check-in text view is shown or hidden from remote config, the service method and the
 * check-in LiveData.
 */
package com.bralenor.fragments.tracker

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.common.kt.BaseFragment
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.DeliveryStatus
import com.bralenor.ecommerce.order.models.tracker.FulfillmentState
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.storecheckin.duc.fragments.TrackerDucViewModel
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.TrackerStatusUtil
import com.bralenor.views.custom.TextView
import java.net.MalformedURLException
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

class TrackerWebFragment : BaseFragment() {
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; it supplies
     * tracker and store-profile data and receives status text and theme-load failures.
     */
    private lateinit var mViewModel: TrackerViewModel
    private lateinit var mWebView: WebView
    /**
     * Web root from ConfigProvider, set in onAfterViews before the first loadWebHTML or
     * setupScript call; both read it, so that order must stay.
     */
    private lateinit var mRootUrl: String

    /**
     * The next four values come from the arguments. Three of them default to an empty string, and
     * only mFutureOrderTime may stay null; callers test them with isNotBlank rather than for null.
     */
    private var mStorePlaceOrderID: String? = null
    private var mStorePlaceOrderTime: String? = null
    private var mEstimatedWaitMinutes: String? = null
    private var mFutureOrderTime: String? = null
    private var mServiceMethod: ServiceMethod? = null

    /**
     * Last setFlavorText and statusChange payloads, replayed by onPageFinished once the theme page
     * is ready.
     */
    private var mStatusScript = ""
    private var mStatusPillScript = ""

    /**
     * Last setOrderDetails payload built from an estimated wait range; only the two estimated-time
     * branches of setOrderStatus write it, so the other order-details messages are not replayed on
     * page load.
     */
    private var mCarryoutOrderScript = ""
    /**
     * setLabels payload built once in onAfterViews; it stays null until then, which is why
     * onPageFinished reads it through orEmpty.
     */
    private var mLabelsInjectScript: String? = null

    /**
     * Sends a setOrderDetails message whose estimatedWaitTime is empty, which blanks the wait line
     * in the page; the carryout or delivery template is picked by service method.
     */
    private fun clearOrderStatus() {
        val script = String.format(
            if (TrackerStatusUtil.isCarryout(mServiceMethod)) CARRYOUT_ORDER_STATUS_SCRIPT else DELIVERY_ORDER_STATUS_SCRIPT,
            getString(R.string.app_language_name),
            ""
        )
        mWebView.loadUrl(setupScript(script))
    }

    /**
     * Picks the wait range in order of preference: the live tracker status, then the value passed
     * in the arguments, then the store profile's carryout or delivery estimate. It returns null
     * when none of these is available.
     */
    private fun getEstimatedWaitMinutes(trackerOrderStatus: TrackerOrderStatus?): String? {
        if (trackerOrderStatus != null && StringUtil.isNotBlank(trackerOrderStatus.estimatedWaitMinutes)) {
            return trackerOrderStatus.estimatedWaitMinutes
        } else if (StringUtil.isNotBlank(mEstimatedWaitMinutes)) {
            return mEstimatedWaitMinutes
        }
        // Only reached when neither the status nor the argument has a non-blank value, so the
        // store profile is the last fallback.
        return if (session.storeProfile != null) {
            if (TrackerStatusUtil.isCarryout(mServiceMethod)) {
                session.storeProfile.estimatedCarryoutWaitMinutes
            } else {
                session.storeProfile.estimatedDeliveryWaitMinutes
            }
        } else null
    }

    /**
     * endRange is the upper bound of the estimate, and startRange is the width of the range as
     * passed by setOrderStatus. For example, range 15-25 after 12 minutes gives 25-12=13, which is
     * above the width of 10, so "13" is returned. After 20 minutes it gives 5, which is clamped to
     * 11.
     */
    private fun getMaxWaitTime(startRange: Int, endRange: Int, minutesSinceStart: Long): String {
        var time = endRange - minutesSinceStart
        // Case when order is running slightly late
        if (time <= startRange) {
            time = (startRange + 1).toLong()
        }
        return time.toString()
    }

    /**
     * Remaining minutes to the lower bound, never below 1. For example, with a lower bound of 15,
     * after 12 minutes this gives "3", and after 20 minutes it gives -5, which is clamped to "1".
     */
    private fun getMinWaitTime(startRange: Int, minutesSinceStart: Long): String {
        var time = startRange - minutesSinceStart
        // Case when order is running slightly late
        if (time <= 0) {
            time = 1
        }
        return time.toString()
    }

    /**
     * A non-null status always wins, even if its startTime is null; the place-order time from the
     * arguments is parsed only when no status exists.
     */
    private fun getOrderStartTime(trackerOrderStatus: TrackerOrderStatus?): Date? {
        return if (trackerOrderStatus != null) {
            trackerOrderStatus.startTime
        } else if (StringUtil.isNotBlank(mStorePlaceOrderTime)) {
            DateFormatUtil.getDateFromPlaceOrderString(mStorePlaceOrderTime)
        } else {
            null
        }
    }

    /**
     * Runs once from onAfterViews with whatever status is current then; later status changes do
     * not re-run it, and only the two LiveData observers below can change the view afterwards.
     */
    private fun handleShowingDCDCheckInText() {
        val dcdCheckInText = requireView().findViewById<TextView>(R.id.store_check_in_text)
        // && binds tighter than ||, so the text stays hidden when the remote flag is off, or when
        // the order is neither CARSIDE nor flagged by the ARGS_IS_DCD_ORDER argument (which is
        // false when absent).
        val shouldHide = !Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DCD_SHOW_CHECK_IN_TEXT) || mServiceMethod != ServiceMethod.CARSIDE && !requireArguments().getBoolean(ARGS_IS_DCD_ORDER, false)
        if (shouldHide) return

        val trackerOrderStatus = mViewModel.trackerStatusData.value
        // True only when a status exists but carries no carside order yet; a null status counts as
        // neither placed nor not placed and falls through to the visible branch.
        val carSideOrderNotPlaced = trackerOrderStatus != null && trackerOrderStatus.carsideOrder == null

        // "Placed" here means a carside order exists whose status has moved past ORDER_PLACED.
        val carSideOrderPlaced = trackerOrderStatus?.carsideOrder != null &&
                trackerOrderStatus.carsideOrder?.status != FulfillmentState.ORDER_PLACED

        if (mServiceMethod == ServiceMethod.CARSIDE && carSideOrderPlaced) {
            // Hide check in text once the car side order has been placed
            dcdCheckInText.visibility = View.GONE
        } else if (mServiceMethod == ServiceMethod.CARSIDE && carSideOrderNotPlaced) {
            // Hide check in text until the car side order has been placed on the tracker
            dcdCheckInText.visibility = View.GONE
        } else {
            dcdCheckInText.visibility = View.VISIBLE
            // The check-in LiveData is activity-scoped, but the observers use this fragment as
            // lifecycle owner, so they stop with the fragment; any emission on either one hides
            // the text.
            requireActivity().let {
                ViewModelProvider(it)[TrackerDucViewModel::class.java].also { trackerDucViewModel ->
                    trackerDucViewModel.dcd2MGCheckInLiveData.observe(this) {
                        dcdCheckInText.visibility = View.GONE
                    }
                    trackerDucViewModel.checkedInLiveData.observe(this) {
                        dcdCheckInText.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Builds a javascript: URL that appends a style element holding the STYLE_LARGER_DEVICES media
     * rule to the page body.
     */
    private fun injectStyle(): String {
        return "javascript: var node = document.createElement('style'); node.innerHTML = '$STYLE_LARGER_DEVICES'; document.body.appendChild(node);"
    }

    /**
     * Configures the WebView and its client, then loads the page only if java.net.URL accepts the
     * string. A malformed URL is logged and nothing is loaded, so onPageFinished never fires in
     * that case.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebHTML(url: String) {
        val webViewSettings = mWebView.settings
        webViewSettings.javaScriptEnabled = true
        webViewSettings.allowContentAccess = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        // Clearing the cache, including disk files, makes each fragment start fetch the theme page
        // again.
        mWebView.clearCache(true)
        mWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                LogUtil.d(TAG, "onPageFinished -$url")
                // Messages are pushed only for a URL containing TRACKER_THEME_URL_ENDS_WITH and
                // while the fragment is attached, since getString needs a context. Any other
                // finished URL, or a detached fragment, is reported to the view model as a theme
                // failure.
                if (StringUtil.contains(url, TRACKER_THEME_URL_ENDS_WITH) && isAdded) {
                    view.loadUrl(injectStyle())
                    view.loadUrl(
                        setupScript(
                            "{\"trackerHeader\":\"Domino's Tracker®\",\"trackerDescription\":\"" +
                                getString(R.string.top_description_of_tracker_gps) +
                                ".\",\"lang\":\"" +
                                LocalizationUtil.getPhoneLang() +
                                "\",\"num1\":\"1\",\"num2\":\"2\",\"num3\":\"3\",\"num4\":\"4\",\"num5\":\"5\",\"type\":\"setNonStatusText\"}"
                        )
                    )
                    // Replays the cached payloads in a fixed order: labels, status text, pill,
                    // then order details. Any of them that are still empty become JSON.stringify()
                    // calls with no argument.
                    view.loadUrl(setupScript(mLabelsInjectScript.orEmpty()))
                    view.loadUrl(setupScript(mStatusScript))
                    view.loadUrl(setupScript(mStatusPillScript))
                    view.loadUrl(setupScript(mCarryoutOrderScript))
                } else {
                    mViewModel.onTrackerWebThemeFailedToLoad()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
                if (BuildConfigUtil.isDebugMode() && StringUtil.containsIgnoreCase(mRootUrl, "qa")) {
                    handler.proceed()
                } else {
                    // Outside the branch above, the SSL error is logged and reported as a theme
                    // load failure.
                    LogUtil.e(TAG, error.toString())
                    mViewModel.onTrackerWebThemeFailedToLoad()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                LogUtil.d(TAG, "shouldOverrideUrlLoading -" + request.url)
                // Returning false lets the WebView itself load every navigation; the request is
                // only logged.
                return false
            }
        }
        val urlObject: URL? = try {
            URL(url)
        } catch (e: MalformedURLException) {
            LogUtil.d(TAG, e.message)
            null
        }

        if (urlObject != null) {
            mWebView.loadUrl(url)
        }
    }

    /**
     * Chooses one order-details message by precedence: cancelled, complete, carryout on the rack,
     * delivery out the door, future or advanced order, and finally the estimated wait range.
     * Branches that cannot form a message clear the wait line instead.
     */
    private fun setOrderStatus(trackerOrderStatus: TrackerOrderStatus?) {
        if (trackerOrderStatus?.orderStatus == OrderStatus.CANCELLED) {
            clearOrderStatus()
            return
        }
        // A complete delivery with a location timestamp shows the checked-out time formatted as
        // "hh:mmaa". A complete carryout, or a delivery with no timestamp, clears the line.
        if (trackerOrderStatus?.orderStatus == OrderStatus.COMPLETE) {
            if (!TrackerStatusUtil.isCarryout(mServiceMethod) && trackerOrderStatus.locationUpdatedAt != null) {
                mWebView.loadUrl(
                    setupScript(
                        "{\"lang\":\"" +
                            getString(R.string.app_language_name) +
                            "\", \"estimatedWaitTime\":\"" +
                            String.format(
                                getString(R.string.tracker_checked_out_msg),
                                DateFormatUtil.formatDate(trackerOrderStatus.locationUpdatedAt, "hh:mmaa")
                            ) +
                            "\", \"serviceMethod\":\"Carryout\", \"type\":\"setOrderDetails\"}"
                    )
                )
            } else {
                clearOrderStatus()
            }
        } else if (trackerOrderStatus != null && TrackerStatusUtil.isCarryout(mServiceMethod) && trackerOrderStatus.orderStatus == OrderStatus.ON_THE_RACK) {
            // Carryout on the rack shows the rack time in "hh:mmaa" format.
            mWebView.loadUrl(
                setupScript(
                    "{\"lang\":\"" +
                        getString(R.string.app_language_name) +
                        "\", \"estimatedWaitTime\":\"" +
                        String.format(getString(R.string.tracker_ontherack_msg), DateFormatUtil.formatDate(trackerOrderStatus.rackTime, "hh:mmaa")) +
                        "\", \"serviceMethod\":\"Carryout\", \"type\":\"setOrderDetails\"}"
                )
            )
        } else if (trackerOrderStatus != null && !TrackerStatusUtil.isCarryout(mServiceMethod) && trackerOrderStatus.orderStatus == OrderStatus.OUT_THE_DOOR) {
            // A zero or negative ETA clears the line rather than showing a time.
            if (trackerOrderStatus.customerEtaInSeconds > 0) {
                // Seconds are rounded to the nearest minute, so 150 s gives 3. An ETA under 30 s
                // rounds to 0, and the "1" fallback below is shown instead.
                val estimateDeliveryWaitTimeMin = Math.round(trackerOrderStatus.customerEtaInSeconds / 60.0).toInt()
                val driverNotesText = getString(
                    R.string.tracker_outthedoor_msg,
                    if (StringUtil.isNotBlank(trackerOrderStatus.driverName)) "${trackerOrderStatus.driverName}," else "",
                    if (estimateDeliveryWaitTimeMin > 0) estimateDeliveryWaitTimeMin else "1"
                )
                mWebView.loadUrl(
                    setupScript(
                        "{\"lang\":\"" +
                            getString(R.string.app_language_name) +
                            "\", \"estimatedWaitTime\":\"" +
                            driverNotesText +
                            "\", \"serviceMethod\":\"Delivery\", \"type\":\"setOrderDetails\"}"
                    )
                )
            } else {
                clearOrderStatus()
            }
        } else if (StringUtil.isNotBlank(mFutureOrderTime) || trackerOrderStatus?.advancedOrderTime != null) {
            // Future or advanced orders send nothing here, so the page keeps whatever order
            // details it last received.
            return
        } else {
            // A wait value that is missing or has no "-" yields null, and the line is cleared.
            val estimatedTime = splitEstimatedTime(trackerOrderStatus)
            if (estimatedTime == null) {
                clearOrderStatus()
                return
            }
            // With the ready-time flag on, the raw range is shown as given (for example "15" and
            // "25"). Otherwise the remaining range is recomputed from the time elapsed since the
            // order started.
            if (Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.TRACKER_READY_TIME)) {
                val currentScript: String
                val script = getString(
                    if (TrackerStatusUtil.isCarryout(mServiceMethod)) R.string.carryout_order_status_msg else R.string.delivery_order_status_msg,
                    estimatedTime[0],
                    estimatedTime[1]
                )
                currentScript = String.format(
                    if (TrackerStatusUtil.isCarryout(mServiceMethod)) CARRYOUT_ORDER_STATUS_SCRIPT else DELIVERY_ORDER_STATUS_SCRIPT,
                    getString(R.string.app_language_name),
                    script
                )
                mCarryoutOrderScript = currentScript
                mWebView.loadUrl(setupScript(currentScript))
            } else {
                // Calculate the remaining wait range from the order start time
                val orderStartTime = getOrderStartTime(trackerOrderStatus)
                if (orderStartTime == null) {
                    clearOrderStatus()
                    return
                }
                // Whole minutes since the order start, truncated. A non-numeric range part makes
                // the toInt calls below throw NumberFormatException.
                val timeInStoreMin = TimeUnit.MILLISECONDS.toMinutes(Date().time - orderStartTime.time)
                val max = estimatedTime[1].toInt()
                val min = estimatedTime[0].toInt()
                // Once elapsed time passes the upper bound (for example 26 minutes on a 15-25
                // range), the late message replaces the range.
                if (max - timeInStoreMin < 0) {
                    showOrderStatusLateMsg()
                } else {
                    // getMaxWaitTime receives the range width (max - min) as its floor, so the
                    // displayed maximum never drops to the width or below while the order is
                    // within the upper bound.
                    val estimatedTimeMessage = getString(
                        if (TrackerStatusUtil.isCarryout(mServiceMethod)) R.string.carryout_order_status_msg else R.string.delivery_order_status_msg,
                        getMinWaitTime(min, timeInStoreMin),
                        getMaxWaitTime(max - min, max, timeInStoreMin)
                    )
                    val currentScript = String.format(
                        if (TrackerStatusUtil.isCarryout(mServiceMethod)) CARRYOUT_ORDER_STATUS_SCRIPT else DELIVERY_ORDER_STATUS_SCRIPT,
                        getString(R.string.app_language_name),
                        estimatedTimeMessage
                    )
                    mCarryoutOrderScript = currentScript
                    mWebView.loadUrl(setupScript(mCarryoutOrderScript))
                }
            }
        }
    }

    /**
     * Builds the major and GPS status lines, pushes them to the view model, caches them as a
     * setFlavorText payload and sends it to the page.
     */
    private fun setStatusText(trackerOrderStatus: TrackerOrderStatus?) {
        var trackerStatusMajorText = ""
        var trackerStatusGpsText = ""

        if (trackerOrderStatus == null) {
            if (StringUtil.isNotBlank(mStorePlaceOrderID) && StringUtil.isNotBlank(mStorePlaceOrderTime)) {
                // The place-order ID is split on "#" and the second part is shown, so an ID such
                // as "a#42" shows "42". The time is reformatted from "yyyy-MM-dd HH:mm:ss" to
                // "h:mm".
                val strings = mStorePlaceOrderID!!.split("#").toTypedArray()
                trackerStatusMajorText = getString(
                    R.string.tracker_body_attn_local,
                    strings[1],
                    DateFormatUtil.formatDate(mStorePlaceOrderTime!!, "yyyy-MM-dd HH:mm:ss", "h:mm")
                )
            }
        } else {
            // The store phone number is passed only for cancelled orders, so the cancellation text
            // can include it.
            val storeProfile = if (trackerOrderStatus.orderStatus == OrderStatus.CANCELLED) mViewModel.storeProfileData.value else null
            trackerStatusMajorText = TrackerStatusUtil.getNewTrackerStatusText(trackerOrderStatus, context, storeProfile?.phoneNumber)
            if (trackerOrderStatus.deliveryStatus == DeliveryStatus.LEFT_STORE) {
                // The GPS sequence line appears only after the driver has left the store and there
                // is at least one preceding stop.
                if (trackerOrderStatus.precedingStops != null && trackerOrderStatus.precedingStops.isNotEmpty()) {
                    trackerStatusGpsText = getString(R.string.gps_sequence_text)
                }
            }
            // Cancelled text is split at ". ". For example "Order cancelled. Call the store."
            // becomes major "Order cancelled." and GPS "Call the store.". Only the first two
            // pieces are kept.
            if (trackerOrderStatus.orderStatus == OrderStatus.CANCELLED) {
                if (trackerStatusMajorText.contains(". ")) {
                    val split = trackerStatusMajorText.split(". ")
                    trackerStatusMajorText = split[0] + "."
                    trackerStatusGpsText = split[1]
                }
            }
        }

        mViewModel.onGpsTrackerStatusTextUpdate(trackerStatusMajorText, trackerStatusGpsText)

        mStatusScript = "{\"lang\":\"" +
            getString(R.string.app_language_name) +
            "\", \"major\":\"" +
            trackerStatusMajorText +
            "\", \"gpsStatus\":\"" + trackerStatusGpsText + "\", \"type\":\"setFlavorText\"}"
        mWebView.loadUrl(setupScript(mStatusScript))
    }

    /**
     * Maps the tracker state number to a pill status: 1 and 6 are complete, 7 is cancelled, and
     * every other value is pending. The stage sent is capped at MAX_STAGE, so state 6 is sent as
     * stage "5" with status "complete", and state 7 as stage "5" with status "canceled".
     */
    private fun setTrackerStatus(trackerState: Int) {
        val trackerOrderState = when (trackerState) {
            1, 6 -> COMPLETE_STAGE
            7 -> CANCELED_STAGE
            else -> PENDING_STAGE
        }
        mStatusPillScript =
            "${"{\"lang\":\"${getString(R.string.app_language_name)}\", \"stage\":\"" + (if (trackerState > MAX_STAGE) {
                MAX_STAGE
            } else {
                trackerState
            })}\", \"status\":\"$trackerOrderState\", \"type\":\"statusChange\"}"

        mWebView.loadUrl(setupScript(mStatusPillScript))
    }

    /**
     * Wraps a JSON object literal in a javascript: URL that stringifies it and posts it to the
     * page. The target origin is mRootUrl with its path removed, so a root with path "/x/" is
     * posted to its scheme, host and port only.
     */
    private fun setupScript(currentScript: String): String {
        val host = Uri.parse(mRootUrl).path
        val url = StringUtil.replace(mRootUrl, host, "")
        return JAVASCRIPT_PREFIX + currentScript + "),'${url}');"
    }


    private fun showOrderStatusLateMsg() {
        val script = String.format(
            if (TrackerStatusUtil.isCarryout(mServiceMethod)) CARRYOUT_ORDER_STATUS_SCRIPT else DELIVERY_ORDER_STATUS_SCRIPT,
            getString(R.string.app_language_name),
            getString(if (TrackerStatusUtil.isCarryout(mServiceMethod)) R.string.order_running_late_msg else R.string.default_estimated_wait_time_delivery)
        )
        mWebView.loadUrl(setupScript(script))
    }

    /**
     * "15-25" becomes ["15", "25"]; a value without "-" gives null. Callers read only the first
     * two elements.
     */
    private fun splitEstimatedTime(trackerOrderStatus: TrackerOrderStatus?): Array<String>? {
        val waitMinutes = getEstimatedWaitMinutes(trackerOrderStatus)
        return if (StringUtil.isNotBlank(waitMinutes) && waitMinutes!!.contains("-")) {
            waitMinutes.split("-").toTypedArray()
        } else {
            null
        }
    }

    /**
     * The order matters: setStatusText and setTrackerStatus refresh their cached payloads before
     * setOrderStatus. Each step sends its message immediately, even if the page has not finished
     * loading, which is why the caches are replayed.
     */
    private fun updateStatus(trackerOrderStatus: TrackerOrderStatus?) {
        setStatusText(trackerOrderStatus)
        val trackerStatusNumber = TrackerStatusUtil.getTrackerStateNumber(trackerOrderStatus)
        setTrackerStatus(trackerStatusNumber)
        setOrderStatus(trackerOrderStatus)
    }

    override fun onAfterViews() {
        mViewModel = ViewModelProvider(requireActivity())[TrackerViewModel::class.java]
        mWebView = requireView().findViewById(R.id.tracker_web_web_view)

        // Arguments are read before the labels are built, because the fifth stage label depends on
        // the service method.
        mStorePlaceOrderID = requireArguments().getString(ARGS_STORE_PLACE_ORDER_ID, "")
        mStorePlaceOrderTime = requireArguments().getString(ARGS_EXTRA_STORE_PLACE_ORDER_TIME, "")
        mEstimatedWaitMinutes = requireArguments().getString(ARGS_EXTRA_ESTIMATED_WAIT_TIME, "")
        mFutureOrderTime = requireArguments().getString(ARGS_FUTURE_ORDER_TIME)
        mServiceMethod = requireArguments().getSerializable(ARG_SERVICE_METHOD) as ServiceMethod?

        val appLangName = getString(R.string.app_language_name)
        val stage1 = getString(R.string.top_stage_text_1)
        val stage2 = getString(R.string.top_stage_text_2)
        val stage3 = getString(R.string.top_stage_text_3)
        val stage4 = getString(R.string.top_stage_text_4)
        val stage5 = getString(
            if (TrackerStatusUtil.isCarryout(mServiceMethod)) {
                R.string.top_stage_text_5_carryout
            } else {
                R.string.top_stage_text_5
            }
        )
        mLabelsInjectScript = StringBuilder()
            .append("{\"lang\":\"")
            .append(appLangName)
            .append("\", \"stage1\":\"")
            .append(stage1)
            .append("\", \"stage2\":\"")
            .append(stage2)
            .append("\", \"stage3\":\"")
            .append(stage3)
            .append("\", \"stage4\":\"")
            .append(stage4)
            .append("\", \"stage5\":\"")
            .append(stage5)
            .append("\", \"type\":\"setLabels\"}")
            .toString()

        // mRootUrl must be assigned before loadWebHTML and updateStatus below, since both reach
        // setupScript.
        mRootUrl = ConfigProvider.getWebURL()

        // A non-blank theme path from app configuration is appended to the root; otherwise
        // DEFAULT_THEME_URI is used.
        val themeUri = appConfiguration.trackerTheme
        if (StringUtil.isNotBlank(themeUri)) {
            val urlBuilder = StringBuilder()
            urlBuilder.append(mRootUrl)
            urlBuilder.append(themeUri)
            loadWebHTML(urlBuilder.toString())
        } else {
            val urlBuilder = StringBuilder()
            urlBuilder.append(mRootUrl)
            urlBuilder.append(DEFAULT_THEME_URI)
            loadWebHTML(urlBuilder.toString())
        }

        // Applies the status already held by the view model right away, because the observer below
        // is attached afterwards.
        updateStatus(mViewModel.trackerStatusData.getValue())
        mViewModel.trackerStatusData.observe(this, mOrderStatusObserver)

        handleShowingDCDCheckInText()
    }

    /**
     * Initialised at construction with the other properties, so it is ready before onAfterViews
     * registers it.
     */
    private val mOrderStatusObserver = Observer<TrackerOrderStatus> { status ->
        updateStatus(status)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tracker_web, container, false)
    }

    /**
     * Pausing and resuming the WebView with the fragment suspends and restarts its page work while
     * the fragment is not resumed.
     */
    override fun onPause() {
        mWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    companion object {
        const val TAG = "TrackerWebFragment"
        private const val PENDING_STAGE = "pending"
        private const val COMPLETE_STAGE = "complete"
        private const val CANCELED_STAGE = "canceled"
        private const val STYLE_LARGER_DEVICES =
            "@media screen and (-webkit-min-device-pixel-ratio: 2) { .tracker .header h3 { float: right; } }"
        /**
         * Highest stage number the page accepts; setTrackerStatus caps larger state numbers to it.
         */
        private const val MAX_STAGE = 5
        private const val ARG_SERVICE_METHOD = "arg.TrackerWebFragment.service.method"
        private const val PILL_STATUS_SCRIPT =
            "{\"lang\":\"%s\", \"stage\":\"%s\", \"status\":\"%s\", \"type\":\"statusChange\"}"
        private const val STATUS_TEXT_SCRIPT =
            "{\"lang\":\"%s\", \"major\":\"%s\", \"gpsStatus\":\"%s\", \"type\":\"setFlavorText\"}"
        private const val CARRYOUT_ORDER_STATUS_SCRIPT =
            "{\"lang\":\"%s\", \"estimatedWaitTime\":\"%s\", \"serviceMethod\":\"Carryout\", \"type\":\"setOrderDetails\"}"
        private const val DELIVERY_ORDER_STATUS_SCRIPT =
            "{\"lang\":\"%s\", \"estimatedWaitTime\":\"%s\", \"serviceMethod\":\"Delivery\", \"type\":\"setOrderDetails\"}"
        private const val LABELS_SCRIPT =
            "{\"lang\":\"%s\", \"stage1\":\"%s\", \"stage2\":\"%s\", \"stage3\":\"%s\", \"stage4\":\"%s\", \"stage5\":\"%s\", \"type\":\"setLabels\"}"
        private const val HEADER_SCRIPT =
            "{\"trackerHeader\":\"Domino's Tracker®\",\"trackerDescription\":\"%s.\",\"lang\":\"%s\",\"num1\":\"1\",\"num2\":\"2\",\"num3\":\"3\",\"num4\":\"4\",\"num5\":\"5\",\"type\":\"setNonStatusText\"}"
        /**
         * Combined with the ")," + origin tail built in setupScript, this forms
         * window.postMessage(JSON.stringify({...}),'origin').
         */
        private const val JAVASCRIPT_PREFIX = "javascript:window.postMessage(JSON.stringify("
        private const val JAVASCRIPT_SUFFIX = "),'%s');"
        private const val DEFAULT_THEME_URI = "assets/build/js/site/tracker/themes/gps/build/index.html"
        /**
         * Matched with contains, not endsWith, so it also accepts a URL with a query string or
         * fragment after the file name.
         */
        private const val TRACKER_THEME_URL_ENDS_WITH = "index.html"
        private const val ARGS_STORE_PLACE_ORDER_ID = "ARGS_STORE_PLACE_ORDER_ID"
        private const val ARGS_FUTURE_ORDER_TIME = "ARGS_FUTURE_ORDER_TIME"
        private const val ARGS_EXTRA_STORE_PLACE_ORDER_TIME = "ARGS_EXTRA_STORE_PLACE_ORDER_TIME"
        private const val ARGS_EXTRA_ESTIMATED_WAIT_TIME = "ARGS_EXTRA_ESTIMATED_WAIT_TIME"
        private const val ARGS_IS_DCD_ORDER = "ARGS_IS_DCD_ORDER"

        /**
         * Creates an instance of [TrackerWebFragment]
         * 
         * @param serviceMethod the [ServiceMethod] of the order
         * @param storePlaceOrderTime time the order was placed at the store
         * @param estimatedWaitMinutes estimated wait time in minutes
         * @param storePlaceOrderId the id associated with the place order
         * @param isDcdOrder boolean for if it is a DCD order or not
         * @param futureOrderTime the future order time
         * @return [TrackerWebFragment] instance
         */
        @JvmStatic
        fun newInstance(
            serviceMethod: ServiceMethod?,
            storePlaceOrderTime: String?,
            estimatedWaitMinutes: String?,
            storePlaceOrderId: String?,
            isDcdOrder: Boolean?,
            futureOrderTime: String?
        ): TrackerWebFragment {
            // The arguments are read back in onAfterViews; the three string extras read there
            // default to an empty string when missing.
            val args = Bundle()
            args.putSerializable(ARG_SERVICE_METHOD, serviceMethod)
            args.putString(ARGS_EXTRA_STORE_PLACE_ORDER_TIME, storePlaceOrderTime)
            args.putString(ARGS_EXTRA_ESTIMATED_WAIT_TIME, estimatedWaitMinutes)
            args.putString(ARGS_STORE_PLACE_ORDER_ID, storePlaceOrderId)
            args.putString(ARGS_FUTURE_ORDER_TIME, futureOrderTime)
            // A null isDcdOrder leaves the key out, and handleShowingDCDCheckInText then reads it
            // as false.
            isDcdOrder?.let { args.putBoolean(ARGS_IS_DCD_ORDER, it) }
            val fragment = TrackerWebFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
