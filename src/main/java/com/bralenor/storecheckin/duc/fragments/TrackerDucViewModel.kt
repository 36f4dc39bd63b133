/*
 * Tracks a drive-up order's check-in and the two-minute countdown that follows it. An order's
 * server-sent event stream is opened, and each message is parsed into Dcd2MgData and routed to one
 * of two LiveData streams by its event name. Check-in calls run on bgViewModelScope and post their
 * success flags. A CountDownTimer posts mm:ss text every second, and when it finishes it posts any
 * end state stored meanwhile. handleSseOnStop closes the stream and the timer, and
 * handleSseOnStart later reopens the stream from the saved request.
 */
package com.bralenor.storecheckin.duc.fragments

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.SDKSetup
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.json.Gsons
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.bralenor.storecheckin.duc.dto.Dcd2MGState
import com.bralenor.storecheckin.duc.dto.Dcd2MgData
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInStatusDto
import com.bralenor.storecheckin.duc.dto.DucImpromptuArrivedAlertDto
import com.bralenor.storecheckin.duc.oksee.OkSse
import com.bralenor.storecheckin.duc.oksee.ServerSentEvent

import kotlinx.coroutines.launch

import okhttp3.Request
import okhttp3.Response

class TrackerDucViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "TrackerDucViewModel"
        /**
         * Length of the countdown in seconds; format2MgTime returns an empty string for this value
         * and above.
         */
        private const val DCD_2_MG_TIMEOUT = 120
    }

    /**
     * Kept so handleSseOnStart can reopen the stream with the same request.
     */
    private var sseRequest: Request? = null
    /**
     * One listener instance, reused for every connection this view model opens.
     */
    private val serverSentEventClass: ServerSentEventClass by lazy {
        ServerSentEventClass()
    }
    private var serverSentEvent: ServerSentEvent? = null
    /**
     * Receives every event that is not one of the two drive-up states, including events whose
     * state is null.
     */
    private val _sseStatusLiveData = MutableLiveData<Pair<Dcd2MGState?, Dcd2MgData>>()
    private val _sseDCDStatusLiveData = MutableLiveData<Pair<Dcd2MGState?, Dcd2MgData>>()
    private val _checkedInLiveData = MutableLiveData<Boolean?>()
    /**
     * First is the call's success flag; second is true only when an orderPlacement was passed.
     */
    private val _dcd2MGCheckInLiveData = MutableLiveData<Pair<Boolean?, Boolean>>()
    private val _dcd2MGTimerLiveData = MutableLiveData<String>()
    private val _dcd2MGEndStateLiveData = MutableLiveData<Dcd2MgData>()
    /**
     * Set only when an open stream is closed on stop, so handleSseOnStart reconnects in that case
     * alone.
     */
    private var isSseOnStop: Boolean = false

    /**
     * End state held back while a timer runs, then posted by onFinish.
     */
    private var dcd2MgDataEndState: Dcd2MgData? = null

    /**
     * Null means no timer is running; start2MGTimerIfItsNotAlreadyRunning and
     * switchTo2MGEndAfterTimer branch on this.
     */
    private var countDownTimer: CountDownTimer? = null

    val autoCheckInLiveData: LiveData<DucGeofenceCheckInStatusDto?>
        get() = Factory.ducCheckInRepository.geofenceCheckedInLiveData

    val checkedInLiveData: LiveData<Boolean?>
        get() = _checkedInLiveData

    val dcd2MGCheckInLiveData: LiveData<Pair<Boolean?, Boolean>>
        get() = _dcd2MGCheckInLiveData

    val dcd2MGEndStateLiveData: LiveData<Dcd2MgData>
        get() = _dcd2MGEndStateLiveData

    val dcd2MGTimerLiveData: LiveData<String>
        get() = _dcd2MGTimerLiveData

    val sseDCDStatusLiveData: LiveData<Pair<Dcd2MGState?, Dcd2MgData>>
        get() = _sseDCDStatusLiveData

    val sseStatusLiveData: LiveData<Pair<Dcd2MGState?, Dcd2MgData>>
        get() = _sseStatusLiveData

    // Formats the remaining seconds of the two-minute countdown as mm:ss.
    private fun format2MgTime(secondsUntilInt: Int): String {
        return when {
            secondsUntilInt < 10 -> "00:0$secondsUntilInt"
            secondsUntilInt < 60 -> "00:$secondsUntilInt"
            // For example, 65 gives "01:05" and 119 gives "01:59".
            secondsUntilInt < 70 -> "01:0${secondsUntilInt - 60}"
            secondsUntilInt < DCD_2_MG_TIMEOUT -> "01:${secondsUntilInt - 60}"
            else -> ""
        }
    }

    private fun run2MGTimer(startingNextTimerAfterAmount: Int) {
        // format2MgTime yields an empty string at 120, so a full-length countdown posts its
        // starting text here.
        if (startingNextTimerAfterAmount == DCD_2_MG_TIMEOUT) {
            _dcd2MGTimerLiveData.postValue("02:00")
        }
        // Seconds become milliseconds, with one tick each second.
        countDownTimer = object : CountDownTimer((startingNextTimerAfterAmount * 1000).toLong(), 1000L) {
            override fun onTick(milliSecondsUntilFinished: Long) {
                // Integer division truncates, so 65,900 ms shows as 65 seconds, "01:05".
                val secondsUntilInt = (milliSecondsUntilFinished / 1000).toInt()
                _dcd2MGTimerLiveData.postValue(format2MgTime(secondsUntilInt))
            }

            override fun onFinish() {
                // Clearing the field lets a new timer start and makes switchTo2MGEndAfterTimer
                // post directly.
                countDownTimer = null
                dcd2MgDataEndState?.let {
                    _dcd2MGEndStateLiveData.postValue(it)
                }
            }
        }.start()
    }

    inner class ServerSentEventClass : ServerSentEvent.Listener {

        override fun onComment(sse: ServerSentEvent?, comment: String?) {
            LogUtil.d(TAG, "onComment - $comment")
        }

        override fun onMessage(sse: ServerSentEvent?, id: String?, event: String?, message: String?) {
            LogUtil.d(TAG, "onMessage - id - $id")
            LogUtil.d(TAG, "onMessage - event - $event")
            LogUtil.d(TAG, "onMessage - message - $message")
            // A message needs both an event name and a body to be routed.
            if (event == null || message == null) {
                return
            }

            val sseEvent = Dcd2MGState.nullableValueOf(event)
            // The body is parsed with the shared Gson instance before the state decides the target
            // stream.
            val dcd2MGData: Dcd2MgData = Gsons.DEFAULT_GSON.fromJson(message, Dcd2MgData::class.java)
            when (sseEvent) {
                Dcd2MGState.DRIVE_UP_CARRYOUT, Dcd2MGState.DRIVE_UP_CARRYOUT_STATUS -> {
                    _sseDCDStatusLiveData.postValue(sseEvent to dcd2MGData)
                }
                else -> {
                    _sseStatusLiveData.postValue(sseEvent to dcd2MGData)
                }
            }
        }

        override fun onOpen(sse: ServerSentEvent?, response: Response?) {
            LogUtil.d(TAG, "onOpen")
        }

        override fun onPreRetry(sse: ServerSentEvent?, originalRequest: Request?): Request? {
            LogUtil.d(TAG, "onPreRetry")
            return null
        }

        override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
            LogUtil.d(TAG, "onRetryTime")
            return true
        }

        override fun onRetryError(sse: ServerSentEvent?, throwable: Throwable?, response: Response?): Boolean {
            LogUtil.d(TAG, "onRetryError")
            return true
        }

        override fun onClosed(sse: ServerSentEvent?) {
            LogUtil.d(TAG, "onClosed")
        }
    }

    /**
     * Null IDs are sent as empty strings; the call's success flag is posted to checkedInLiveData.
     */
    fun checkIn(pulseOrderGuid: String?, storeId: String?, orderPlacement: String? = null) =
        bgViewModelScope.launch {
            _checkedInLiveData.postValue(
                DataSourceFactory.storeCheckInDataSource.ducCheckInAsync(
                    pulseOrderGuid.orEmpty(),
                    storeId.orEmpty(),
                    orderPlacement,
                ).successful,
            )
        }

    /**
     * Same result path as the other checkIn, but the request is built from an arrival alert.
     */
    fun checkIn(ducImpromptuArrivedAlertDto: DucImpromptuArrivedAlertDto) =
        bgViewModelScope.launch {
            _checkedInLiveData.postValue(
                DataSourceFactory.storeCheckInDataSource.ducCheckInAsync(
                    ducImpromptuArrivedAlertDto,
                ).successful,
            )
        }

    /**
     * Shows the time left when paused: a start at 10:00:00 and a pause at 10:00:45 give 45 seconds
     * elapsed, so 75 seconds remain and the result is "01:15". Returns an empty string if either
     * date does not parse.
     */
    fun calculatePauseAtTimeForPauseEvent(data: Dcd2MgData): String {
        val startTime = DateFormatUtil.formatDateStringForDcd2Mg(data.guaranteeStartAt)
        val pauseTime = DateFormatUtil.formatDateStringForDcd2Mg(data.guaranteePausedAt)
        return if (startTime != null && pauseTime != null) {
            val diffSeconds: Int = (pauseTime.time.minus(startTime.time) / 1000).toInt()
            val diffCounterSeconds = DCD_2_MG_TIMEOUT - diffSeconds
            format2MgTime(diffCounterSeconds)
        } else {
            ""
        }
    }

    /**
     * Unlike checkIn, also posts whether orderPlacement was given, alongside the success flag.
     */
    fun dcd2MGCheckIn(pulseOrderGuid: String?, storeId: String?, orderPlacement: String? = null) =
        bgViewModelScope.launch {
            _dcd2MGCheckInLiveData.postValue(
                DataSourceFactory.storeCheckInDataSource.ducCheckInAsync(
                    pulseOrderGuid.orEmpty(),
                    storeId.orEmpty(),
                    orderPlacement,
                ).successful to (orderPlacement != null),
            )
        }

    fun handleSseOnStart() {
        // Reconnects only after handleSseOnStop has closed a live stream.
        if (isSseOnStop) {
            isSseOnStop = false
            serverSentEvent = OkSse().newServerSentEvent(sseRequest, serverSentEventClass)
        }
    }

    fun handleSseOnStop() {
        // Does nothing if no stream was ever opened.
        if (serverSentEvent != null) {
            isSseOnStop = true
            serverSentEvent?.close()
            stop2MgTimerIfRunning()
        }
    }

    /**
     * False until the repository holds a status, or when that status belongs to another order.
     */
    fun isAutoCheckedIn(currentPulseOrderId: String?): Boolean {
        return autoCheckInLiveData.value?.let {
            currentPulseOrderId == it.orderId && it.successFull
        } ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // The field is nulled so no closed stream is kept after the view model is cleared.
        serverSentEvent?.close()
        serverSentEvent = null
    }

    fun onReceivedAutoCheckInStatus(currentPulseOrderId: String?, checkInStatus: DucGeofenceCheckInStatusDto) {
        // Statuses for other orders are ignored.
        if (currentPulseOrderId == checkInStatus.orderId) {
            _checkedInLiveData.postValue(checkInStatus.successFull)
        }
    }

    /**
     * Fire and forget: the result is not posted anywhere.
     */
    fun requestCustomerStillWaiting(pulseOrderGuid: String?, storeId: String?, customerStillWaiting: Boolean) =
        bgViewModelScope.launch {
            DataSourceFactory.storeCheckInDataSource.requestCustomerStillWaitingAsync(
                pulseOrderGuid.orEmpty(),
                storeId.orEmpty(),
                customerStillWaiting,
            )
        }

    fun start2MGTimerIfItsNotAlreadyRunning(dcd2MgData: Dcd2MgData) {
        // Guards against two timers posting to the same LiveData.
        if (countDownTimer == null) {
            timerEvent(dcd2MgData)
        }
    }

    fun startSseConnectionIfNotAlready(pulseOrderGuid: String?) {
        // Missing or blank order IDs are only logged.
        if (pulseOrderGuid == null || pulseOrderGuid.isBlank()) {
            LogUtil.d(TAG, "pulseOrderGuid is missing")
        } else {
            // An existing stream is reused; the request is built and saved only on first connect.
            if (serverSentEvent == null) {
                sseRequest = SDKSetup.getTpsSseRequest(pulseOrderGuid)
                serverSentEvent = OkSse().newServerSentEvent(sseRequest, serverSentEventClass)
            }
        }
    }

    fun stop2MgTimerIfRunning() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun switchTo2MGEndAfterTimer(data: Dcd2MgData) {
        // With no timer running, the end state is posted now; otherwise it waits for onFinish.
        if (countDownTimer == null) {
            _dcd2MGEndStateLiveData.postValue(data)
        } else {
            dcd2MgDataEndState = data
        }
    }

    /**
     * Uses eventAt as the current moment: an event 30 seconds after guaranteeStartAt starts a
     * 90-second timer. A negative gap is treated as zero, giving the full 120 seconds and the
     * "02:00" post. Nothing starts if either date fails to parse.
     */
    fun timerEvent(data: Dcd2MgData) {
        val startTime = DateFormatUtil.formatDateStringForDcd2Mg(data.guaranteeStartAt)
        val pauseTime = DateFormatUtil.formatDateStringForDcd2Mg(data.eventAt)
        if (startTime != null && pauseTime != null) {
            val diffSecond: Int = (pauseTime.time.minus(startTime.time) / 1000).toInt()
            val diffCounterSeconds = DCD_2_MG_TIMEOUT.minus(
                if (diffSecond > 0) {
                    diffSecond
                } else {
                    0
                },
            )
            run2MGTimer(diffCounterSeconds)
        }
    }
}
