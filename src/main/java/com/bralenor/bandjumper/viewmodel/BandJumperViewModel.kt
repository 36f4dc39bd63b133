/*
 * Loads a customer's band-jumper campaign and later activates it, exposing each step as LiveData
 * of status pairs. getBandJumperData keeps the whole response in requestBody, which
 * activateBandJumper edits and sends back, so a load must finish first. If it has not, the !!
 * dereference throws and the error is reported as a failed activation. Both run on
 * bgViewModelScope, publish IN_PROGRESS first, then SUCCESS or FAILED.
 */
package com.bralenor.bandjumper.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.bandjumper.model.BandJumperDto
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.factory.DataSourceFactory
import com.bralenor.utils.AlertType
import kotlinx.coroutines.launch

class BandJumperViewModel : BaseViewModel() {

    /**
     * Holds the last non-null load response, even one without any campaign customer.
     */
    private var requestBody: BandJumperDto? = null

    private val _bandJumperStatus = MutableLiveData<Pair<LoadingDataStatus, CampaignCustomer>>()
    val bandJumperStatus: LiveData<Pair<LoadingDataStatus, CampaignCustomer>>
        get() = _bandJumperStatus

    fun getBandJumperData(customer: AuthorizedCustomer, programName: String) = bgViewModelScope.launch {
        postStatus(LoadingDataStatus.IN_PROGRESS, null, _bandJumperStatus)
        val presentationDataSource = DataSourceFactory.promoPresentationDataSource

        val responseBody = presentationDataSource.getBandJumperData(
            customer.oauthToken,
            programName,
            customer.customerId)

        if (responseBody != null) {
            // Stored before the campaign customer is checked, so a later activation can run on a
            // response whose list is empty.
            requestBody = responseBody
            // A response without data or without any campaign customer counts as a failure.
            val campaignCustomer: CampaignCustomer? = responseBody.data?.attributes?.campaignCustomers?.firstOrNull()
            if (campaignCustomer != null) {
                postStatus(LoadingDataStatus.SUCCESS, campaignCustomer, _bandJumperStatus)
            } else {
                postStatus(LoadingDataStatus.FAILED, null, _bandJumperStatus)
            }
        } else {
            postStatus(LoadingDataStatus.FAILED, null, _bandJumperStatus)
        }
    }

    private val _bandJumperActivation = MutableLiveData<Pair<LoadingDataStatus, Any>>()
    val bandJumperActivation: LiveData<Pair<LoadingDataStatus, Any>>
        get() = _bandJumperActivation

    /**
     * Never reset, not even by a successful activation, so it counts failures across every attempt
     * made through this view model.
     */
    private var bandJumperFailedActivations = 0

    // After three failed attempts a different alert is shown and the counter stops growing.
    private fun failedActivation() {
        if (bandJumperFailedActivations >= 3) {
            // Trace: the first three failures post BAND_JUMPER_ACTIVATION_ERROR and raise the
            // count to 3; the fourth and any later ones post this alert instead.
            _bandJumperActivation.postValue(Pair(LoadingDataStatus.FAILED, AlertType.BAND_JUMPER_MULTIPLE_ACTIVATION_ERROR))
        } else {
            _bandJumperActivation.postValue(Pair(LoadingDataStatus.FAILED, AlertType.BAND_JUMPER_ACTIVATION_ERROR))
            bandJumperFailedActivations++
        }
    }

    fun activateBandJumper(customer: AuthorizedCustomer) = bgViewModelScope.launch {
        postStatus(LoadingDataStatus.IN_PROGRESS, null, _bandJumperActivation)
        try {
            val presentationDataSource = DataSourceFactory.promoPresentationDataSource

            // Throws if no response was loaded or it had no data; the catch below turns that into
            // a failed activation.
            val attributes = requestBody!!.data!!.attributes
            val programName = attributes.programName
            // The activation request carries only the first campaign customer.
            attributes.campaignCustomers?.let {
                // This changes the stored requestBody in place. After one call campaignCustomers
                // is null, so a retry skips this block and reuses the campaignCustomer already
                // set. An empty list makes it[0] throw, which also ends in failedActivation.
                attributes.campaignCustomer = it[0]
                attributes.campaignCustomers = null
            }

            val responseBody = presentationDataSource.activateBandJumper(
                customer.oauthToken,
                programName,
                customer.customerId,
                requestBody!!)

            if (responseBody != null) {
                // The whole response body is published as the success payload, typed as Any.
                _bandJumperActivation.postValue(Pair(LoadingDataStatus.SUCCESS,
                    responseBody as Any))
            } else {
                failedActivation()
            }
        } catch (e: Exception) {
            failedActivation()
        }
    }
}
