/*
 * Relays tracker events to observers. Each method posts one value into a private MutableLiveData
 * that is exposed only as read-only LiveData, so updates can come from any thread.
 */
package com.bralenor.tracker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.dtm.api.model.EtaDistanceMode

class DtmEtaViewModel : BaseViewModel() {

    private val _dtmCustomerEta = MutableLiveData<EtaDistanceMode>()
    fun getDtmCustomerEta(): LiveData<EtaDistanceMode> = _dtmCustomerEta

    private val _dtmDriverStatus = MutableLiveData<Boolean>()
    fun getDtmDriverStatus(): LiveData<Boolean> = _dtmDriverStatus

    private val _dtmFirstEtaCall = MutableLiveData<Boolean>()
    val dtmFirstEtaCall: LiveData<Boolean>
        get() = _dtmFirstEtaCall

    fun onCustomerEtaChanged(etaDistanceMode: EtaDistanceMode) {
        _dtmCustomerEta.postValue(etaDistanceMode)
    }

    /**
     * Only ever posts true; nothing here resets the driver status.
     */
    fun onDriverArrived(){
        _dtmDriverStatus.postValue(true)
    }

    /**
     * Posts true to the first-ETA-call flag on every pause, and the flag is never set back to
     * false here.
     */
    fun onPause(){
        _dtmFirstEtaCall.postValue(true)
    }

}
