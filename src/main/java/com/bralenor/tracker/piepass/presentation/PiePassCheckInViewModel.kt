/*
 * Turns the fragment's button clicks into repository calls or one-off view events. Check-in state
 * is not held here: checkInStateLiveData is the repository's own LiveData, so every instance of
 * this view model exposes the same stream. View events go through a private MutableLiveData that
 * is exposed read-only.
 */
package com.bralenor.tracker.piepass.presentation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.models.order.PushNotify
import com.bralenor.factory.Factory
import com.bralenor.helper.PushHelper
import com.bralenor.tracker.piepass.utils.trackPiePassCheckInButtonClick
import com.bralenor.tracker.piepass.utils.trackPiePassEvent

class PiePassCheckInViewModel : BaseViewModel() {

    private val _piePassViewLiveData = MutableLiveData<PiePassViewState>()
    val checkInStateLiveData = Factory.piePassCheckInRepository.checkInStateLiveData
    val piePassViewLiveData: LiveData<PiePassViewState>
        get() = _piePassViewLiveData

    /**
     * Returns null when notifications are off at device level (checked first) or in the app's own
     * setting; only when both checks pass is a PushNotify built from the session.
     */
    private fun getPushNotifyObject(context: Context, session: MobileAppSession): PushNotify? {
        if (PushHelper.isDeviceNotificationSettingsEnabled(context).not()) return null
        if (PushHelper.isNotificationSettingEnabled().not()) return null
        return PushHelper.getPushNotifyObject(session)
    }

    /**
     * The click is logged before the branch, so it is counted in both cases. If the repository
     * reports check-in as not enabled, the fragment shows the early check-in dialog; otherwise the
     * request is sent, with a null push object when notifications are off.
     */
    fun onCheckInButtonClicked(context: Context, session: MobileAppSession) {
        trackPiePassCheckInButtonClick()
        if (Factory.piePassCheckInRepository.isCheckInEnabled().not()) {
            _piePassViewLiveData.postValue(PiePassViewState.INACTIVE_DIALOG)
        } else {
            Factory.piePassCheckInRepository.sendCheckInRequest(getPushNotifyObject(context,session))
        }
    }

    fun onInformationButtonClicked() {
        // postValue hands the event to the main thread later, so the fragment may receive it after
        // the event below is logged.
        _piePassViewLiveData.postValue(PiePassViewState.INFORMATIVE_POPUP)
        trackPiePassEvent("Informational")
    }
}
